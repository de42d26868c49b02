// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1;

import java.util.UUID;

import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;

import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftWorld implements World {
	private final WorldServer handle;

	public CraftWorld(WorldServer handle) {
		this.handle = handle;
	}

	public WorldServer getHandle() {
		return handle;
	}

	@Override
	public UUID getUID() {
		return handle.uid;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, new BlockPosition(x, y, z));
	}
}
