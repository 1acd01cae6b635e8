// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.configuration.FileConfiguration;

public abstract class Plugin {
	public abstract FileConfiguration getConfig();
}
