// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

public interface IEntityAngerable {
	/**
	 * Forgets the current target.
	 */
	void O_();
}
