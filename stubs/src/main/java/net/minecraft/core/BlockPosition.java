// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.core;

public record BlockPosition(int x, int y, int z) {

	public BlockPosition j() {
		return new BlockPosition(x, y, z);
	}

	public BlockPosition d() {
		return new BlockPosition(x, y - 1, z);
	}
}
