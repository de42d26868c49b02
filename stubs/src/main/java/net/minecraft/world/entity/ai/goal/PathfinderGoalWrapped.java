// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import java.util.Collections;

public class PathfinderGoalWrapped {
	public final int priority;
	private final PathfinderGoal goal;
	boolean running;

	PathfinderGoalWrapped(int priority, PathfinderGoal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public PathfinderGoal k() {
		return goal;
	}

	boolean sharesFlag(PathfinderGoalWrapped other) {
		return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
	}

	void stop() {
		running = false;
		goal.d();
	}
}
