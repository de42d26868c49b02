// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class ControllerLook {
	public Entity lookAt;

	/**
	 * maxYaw and maxPitch are ignored; the server caps each tick's turn by them.
	 */
	public void a(Entity entity, float maxYaw, float maxPitch) {
		lookAt = entity;
	}
}
