// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {

	/**
	 * Ignores its arguments and never starts, unlike the server's goal.
	 */
	public PathfinderGoalLookAtPlayer(EntityInsentient mob, Class<?> lookAt, float distance) {
	}
}
