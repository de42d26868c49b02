// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPosition;

public record AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

	/**
	 * This box moved by the offset.
	 */
	public AxisAlignedBB a(BlockPosition o) {
		return new AxisAlignedBB(minX + o.x(), minY + o.y(), minZ + o.z(), maxX + o.x(), maxY + o.y(), maxZ + o.z());
	}
}
