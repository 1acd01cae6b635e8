// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {
	/**
	 * Any id but 398 gives a null type here; Bukkit looks the id up among all materials.
	 */
	public ItemStack(int id, int amount) { this(id == 398 ? Material.CARROT_STICK : null, amount); }
}
