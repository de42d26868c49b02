// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.level.pathfinder;

/**
 * a blocked, b open, c walkable, j water.
 */
public enum PathType {
	a, b, c, d, e, f, g, h, i, j
}
