// Stand-in for Bukkit's Command: one that a plug-in declares in plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	public final String name, permission;
	public final JavaPlugin plugin;
	public String permissionMessage;

	public Command(String name, String permission, JavaPlugin plugin) {
		this.name = name;
		this.permission = permission;
		this.plugin = plugin;
	}

	public String getName() { return name; }

	public void setPermissionMessage(String message) { permissionMessage = message; }
}
