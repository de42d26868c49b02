// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityCreature;

public class PathfinderGoalRandomSwim extends PathfinderGoal {

	/**
	 * Ignores its arguments and never starts, unlike the server's goal.
	 */
	public PathfinderGoalRandomSwim(EntityCreature mob, double speed, int interval) {
	}
}
