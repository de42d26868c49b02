// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.World;

public class PathfinderNormal {

	/**
	 * Walkable is air over a solid block.
	 */
	public static PathType a(World world, BlockPosition pos) {
		// Never gives water or other types, unlike the server.
		if (world.getType(pos).isSolid()) {
			return PathType.a;
		}
		return world.getType(pos.d()).isSolid() ? PathType.c : PathType.b;
	}
}
