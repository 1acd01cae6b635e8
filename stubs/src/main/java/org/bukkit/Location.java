// Stand-in for Bukkit's Location: here only the world it lies in.
package org.bukkit;

public record Location(World getWorld) {}
