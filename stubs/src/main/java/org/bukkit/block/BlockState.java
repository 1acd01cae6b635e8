// Stand-in for Bukkit's BlockState: what a block holds; a plain one is empty.
package org.bukkit.block;

public class BlockState {}
