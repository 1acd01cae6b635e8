/*
 * Handles the in-game parts of pig riding. A sign whose first line is "[RideAPig]" gets colored
 * and marked ready when its creator holds rideapig.sign.create. Right-clicking such a sign gives a
 * carrot on a stick and spawns a saddled pig at the player. When RideAPig.RemoveItems.Enabled is
 * true, leaving any pig removes it and the player's carrots on sticks.
 */
package me.BriviTo.RideAPig;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class RideAPigListener implements Listener {

	/**
	 * Used only to read config, so a reload takes effect at the next exit.
	 */
	private Plugin plugin;
	
	public RideAPigListener(Plugin plugin) {
        this.plugin = plugin;
    }
	
@EventHandler
	public void onSignCreate(SignChangeEvent event) {

		// Matches the typed text case-insensitively, before any color codes are added.
		if (event.getLine(0).equalsIgnoreCase("[RideAPig]")) {
				
			Player player = event.getPlayer();
			if (!player.hasPermission("rideapig.sign.create")){
				player.sendMessage(ChatColor.RED + "You dont have Permissions to create this Sign!");
				// Without permission the sign block drops as an item, so no working sign is left.
				event.getBlock().breakNaturally();
			} else {
				
				event.setLine(0, ChatColor.DARK_RED + "[RideAPig]");
				event.setLine(1, ChatColor.BLUE + ">> Ready");
				player.sendMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + "Sign successful created!");
			}
		}
}
	
@EventHandler (priority = EventPriority.NORMAL)
	
	 	public void onPlayerInteract(PlayerInteractEvent event) {
			if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				BlockState Zustand = event.getClickedBlock().getState();
				
				if(Zustand instanceof Sign) {
					Sign Schild = (Sign) Zustand;
					Player p = event.getPlayer();
					
					// Uses contains rather than equals because creation put a DARK_RED color code
					// before the tag.
					if(Schild.getLine(0).contains("[RideAPig]")) {
					
					p.sendMessage(ChatColor.GREEN + "Leeets Rideee! *Grunz Grunz*");
					p.getInventory().addItem(new ItemStack(Material.CARROT_STICK, 1));
					Pig e = (Pig) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG); //Safe original Entity (Pig) reference
					//Making it saddled
					e.setSaddle(true);
				}				
			}
	 }
}
	
@EventHandler
       public void onVehicleExit(VehicleExitEvent e) {
           // Read at every exit, so toggling the flag needs no restart.
           if (plugin.getConfig().getBoolean("RideAPig.RemoveItems.Enabled")) {
           if(!(e.getVehicle() instanceof Pig)) {
               return;
           }
           if (!(e.getExited() instanceof Player)) {
               return;
           }
           Pig pig = (Pig) e.getVehicle();
           Player player = (Player) e.getExited();
           pig.remove();
           if (player.getInventory().contains(Material.CARROT_STICK)){
               // Removes every carrot-on-a-stick stack in the inventory, not just the one handed
               // out.
               player.getInventory().remove(Material.CARROT_STICK);
           }
   }
}

/**
 * Not registered: onSignCreate does the same work and also checks rideapig.sign.create.
 */
	public void Signit(SignChangeEvent sign) {
	Player player = sign.getPlayer();

		if (sign.getLine(0).equalsIgnoreCase("[RideAPig]")) {
		sign.setLine(0, ChatColor.DARK_RED + "[RideAPig]");
		sign.setLine(1, ChatColor.BLUE + ">> Ready");
		player.sendMessage(ChatColor.DARK_AQUA + "[RideAPig] " + ChatColor.GREEN + "Sign successful created!");

		}
	}
}
