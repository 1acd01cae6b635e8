// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class PlayerInventory {
	private final String owner;
	private final List<ItemStack> items = new ArrayList<>();

	public PlayerInventory(String owner) { this.owner = owner; }

	/**
	 * Appends without stacking or limit; Bukkit's addItem merges stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		items.add(item);
		System.out.println(owner + " gets " + item);
	}

	public boolean contains(Material type) { return items.stream().anyMatch(i -> i.type() == type); }

	public void remove(Material type) {
		if (items.removeIf(i -> i.type() == type)) System.out.println(owner + " loses every " + type);
	}
}
