// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityCreature;

public class PathfinderGoalWater extends PathfinderGoal {

	/**
	 * Ignores the mob and never starts, unlike the server's goal.
	 */
	public PathfinderGoalWater(EntityCreature mob) {
	}
}
