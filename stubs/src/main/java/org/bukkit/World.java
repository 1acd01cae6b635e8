// Stand-in for Bukkit's World.
package org.bukkit;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;

public class World {
	public Pig pig;

	/**
	 * Any type gives a Pig here; Bukkit spawns the type asked for.
	 */
	public Pig spawnEntity(Location location, EntityType type) {
		System.out.println(type + " spawned");
		return pig = new Pig();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound + " played"); }
}
