// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

/**
 * a main hand, b off hand.
 */
public enum EnumItemSlot {
	/**
	 * Only the two hands; the server's enum also has armor slots.
	 */
	a, b
}
