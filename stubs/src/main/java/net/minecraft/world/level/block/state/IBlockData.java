// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class IBlockData {
	private final Block block;

	public IBlockData(Block block) {
		this.block = block;
	}

	public Block b() {
		return block;
	}
}
