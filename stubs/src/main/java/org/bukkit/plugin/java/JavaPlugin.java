// Stand-in for Bukkit's JavaPlugin: a loaded plug-in with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {
	public Server server;
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public Server getServer() { return server; }

	public Command getCommand(String name) { return server.commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Reads only the data-folder file; Bukkit's reloadConfig also takes defaults from the jar's
	 * config.yml.
	 */
	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }

	public void saveConfig() { getConfig().save(); }
}
