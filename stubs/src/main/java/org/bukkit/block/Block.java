// Stand-in for Bukkit's Block: here a placed sign.
package org.bukkit.block;

public class Block {
	private BlockState state = new Sign();

	public BlockState getState() { return state; }

	public void breakNaturally() {
		state = new BlockState();
		System.out.println("Sign broken and dropped");
	}
}
