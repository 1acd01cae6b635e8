// Stand-in for Bukkit's Pig.
package org.bukkit.entity;

public class Pig {
	public void setSaddle(boolean saddle) { System.out.println("PIG saddled: " + saddle); }

	/**
	 * Only prints; Bukkit's remove takes the entity out of the world.
	 */
	public void remove() { System.out.println("PIG removed"); }
}
