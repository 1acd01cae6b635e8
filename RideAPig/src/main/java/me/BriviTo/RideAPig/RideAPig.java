package me.BriviTo.RideAPig;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class. Cooldowns are kept only in memory, keyed by player name, so they reset when
 * the server restarts.
 */
public class RideAPig extends JavaPlugin {
	
	/**
	* Last /pig usage per player name, in milliseconds
	*/
	private HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	
	/**
	 * Disabling the Plugin
	 * Following a little Message in Console 
	 */
	public void onDisable() {
		System.out.println("[RideAPig] Plugin disabled!");
	}

	/**
	 * Enabling the Plugin
	 * Following a little Message in Console 
	 * Registering Events
	 */
	public void onEnable() {
		System.out.println("[RideAPig] Plugin enabled!");
		System.out.println("[RideAPig] Plugin by ExampleDev");
		// Each command must be declared in plugin.yml, otherwise getCommand returns null here.
		getCommand("countdown").setPermissionMessage(ChatColor.RED + "You dont have Permission for this Command!");
		getCommand("pig").setPermissionMessage(ChatColor.RED + "You dont have Permission for this Command!");
		getCommand("rapreload").setPermissionMessage(ChatColor.RED + "You dont have Permission for this Command!");
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new RideAPigListener(this), this);
		// Writes any missing config keys so the getString and getInt reads in onCommand find
		// values.
		loadConfig();
	}

	/**
	 * Handles /pig, /countdown and /rapreload
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		//Checking who send the Command (Must be Player)
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You have to be a player to do that!");
			return true;
		}
		final Player p = (Player) sender;
		World w = p.getLocation().getWorld();
		
		///////////////////////////////
		//PIG
		//////////////////////////////
		if (cmd.getName().equalsIgnoreCase("pig")){
			if (args.length == 0) {
			}
			String Message = getConfig().getString("RideAPig.RideMessage");
			//Checking Permission Node
			if (p.hasPermission("rideapig.pig")) {
					//Delay
					long time = System.currentTimeMillis();
					// A player with no recorded use passes straight through.
					if (cooldowns.containsKey(p.getName())) {
						Long lastUsage = cooldowns.get(p.getName());
						// Delay.Time is in seconds. With 10, a use stored at 50000 ms blocks every
						// call before 60000 ms.
						if (lastUsage + (getConfig().getInt("RideAPig.Delay.Time") * 1000) > time) {
							p.sendMessage(ChatColor.GOLD + ">> " + ChatColor.RED + "You can only use that command every "
									+ ChatColor.GOLD + getConfig().getInt("RideAPig.Delay.Time") + ChatColor.RED + " seconds!");
							return true;
						}
					}
						//Giving Player some Items (398: carrot on a stick)
						p.getInventory().addItem(new ItemStack(398, 1));
						//Displaying Message (Getting message from config)
						p.sendMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + Message);
						//Spawning the Pig
						Pig e = (Pig) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG); //Safe original Entity (Pig) reference
						//Making it saddled
						e.setSaddle(true);
						//Playing a Sound
						w.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1000, 1);
						// The use is recorded only while Delay.Enabled is true. Entries stored
						// earlier stay in the map and are still checked.
						if (getConfig().getBoolean("RideAPig.Delay.Enabled")) {
							cooldowns.put(p.getName(), time);
						}
					}
				

			}
		/////////////////////////////////
		//COUNTDOWN
		///////////////////////////////
		if (cmd.getName().equalsIgnoreCase("countdown")){
			if (args.length == 0) {
			}
			//Checking Permission of Player
			if (p.hasPermission("rideapig.countdown")) {
				final String start = getConfig().getString("RideAPig.Countdown.Start");
				final String end = getConfig().getString("RideAPig.Countdown.End");
			//Messages 
			//Broadcasting Countdown start message
			Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + start);
			//Setting up the Scheduler
			PigRunnable countdown = new PigRunnable ( end , getConfig().getInt("RideAPig.Countdown.Seconds") );
			countdown.taskId = getServer().getScheduler().scheduleSyncRepeatingTask( this , countdown , 20L , 20L );
			}
		}
		/////////////////////////////////
		//Reload the Config with User Command
		/////////////////////////////////
		if (cmd.getName().equalsIgnoreCase("rapreload")){
			//Reloading Config
			reloadConfig();
			
			
			
			if (args.length == 0) {
			}
			//Checking Permissions
			if (p.hasPermission("rideapig.rapreload")) {
			//Displaying Message 
			p.sendMessage(ChatColor.DARK_AQUA + "[RideAPig]" + ChatColor.GREEN + " Configuration reloaded!");
			
			}
		}
		
		
		
		// Always true, so Bukkit never prints the plugin.yml usage text, even when a permission
		// check fails silently.
		return true;
	}
	/////////////////////////////////
	//Load Configuration
	/////////////////////////////////
	private void loadConfig(){
        this.getConfig().addDefault("RideAPig.RideMessage", "Lets Rideee! *Grunz Grunz*");
        this.getConfig().addDefault("RideAPig.Countdown.Start", "The Game begins in ...");
        this.getConfig().addDefault("RideAPig.Countdown.End", "GOOOOOOOOOOOOOO!");
        this.getConfig().addDefault("RideAPig.Countdown.Seconds", 10);
        this.getConfig().addDefault("RideAPig.Delay.Enabled", true);
        this.getConfig().addDefault("RideAPig.Delay.Time", 10);
        this.getConfig().addDefault("RideAPig.RemoveItems.Enabled", true);
        // copyDefaults adds only absent keys and keeps values already in config.yml. saveConfig
        // then writes the merged result to disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
	}
	
}
