// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final String name;
	private final World world;
	private final PlayerInventory inventory;
	public Block sign;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
		inventory = new PlayerInventory(name);
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public String getName() { return name; }

	/**
	 * Carries only the world; a Bukkit location also has coordinates.
	 */
	public Location getLocation() { return new Location(world); }

	public World getWorld() { return world; }

	public PlayerInventory getInventory() { return inventory; }
}
