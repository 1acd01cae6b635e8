// Stand-in for Bukkit's Sign.
package org.bukkit.block;

public class Sign extends BlockState {
	public String[] lines;

	public String getLine(int index) { return lines[index]; }
}
