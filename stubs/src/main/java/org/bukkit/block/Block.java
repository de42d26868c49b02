// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_20_R1.CraftWorld;
import org.bukkit.entity.Player;

import net.minecraft.core.BlockPosition;

public class Block {
	private final CraftWorld world;
	private final BlockPosition pos;

	public Block(CraftWorld world, BlockPosition pos) {
		this.world = world;
		this.pos = pos;
	}

	public Material getType() {
		return world.getHandle().getType(pos);
	}

	public void setType(Material type) {
		world.getHandle().setType(pos, type);
	}

	/**
	 * The share of the block broken in one tick by a bare hand: 1 / (hardness * 30).
	 */
	public float getBreakSpeed(Player player) {
		// Ignores the player's tool and effects, unlike Bukkit.
		return 1f / (getType().hardness * 30f);
	}
}
