// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PathfinderGoalSelector {
	private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

	public void a(int priority, PathfinderGoal goal) {
		goals.add(new PathfinderGoalWrapped(priority, goal));
	}

	public Set<PathfinderGoalWrapped> b() {
		return goals;
	}

	/**
	 * Stops the goals that may not go on; starts, lowest number first, each goal that may start and
	 * whose flags no running goal of the same or a lower number holds, stopping those of a higher
	 * number that hold them; then ticks the running goals.
	 */
	public void tick() {
		List<PathfinderGoalWrapped> list = new ArrayList<>(goals);
		list.sort(Comparator.comparingInt(w -> w.priority));
		for (PathfinderGoalWrapped w : list) {
			if (w.running && !w.k().b()) {
				w.stop();
			}
		}
		for (PathfinderGoalWrapped w : list) {
			if (!w.running && list.stream().noneMatch(o -> o.running && o.priority <= w.priority && o.sharesFlag(w)) && w.k().a()) {
				list.stream().filter(o -> o.running && o.sharesFlag(w)).forEach(PathfinderGoalWrapped::stop);
				w.running = true;
				w.k().c();
			}
		}
		for (PathfinderGoalWrapped w : list) {
			if (w.running) {
				w.k().e();
			}
		}
	}
}
