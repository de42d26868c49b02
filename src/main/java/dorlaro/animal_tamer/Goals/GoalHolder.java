/*
 * Pairs a pathfinder goal with its integer priority in one holder whose fields are both public and
 * mutable.
 */
package dorlaro.animal_tamer.Goals;

import net.minecraft.world.entity.ai.goal.PathfinderGoal;

public class GoalHolder {
    public int priority;
    public PathfinderGoal goal;

    public GoalHolder(int priority, PathfinderGoal goal) {
        this.priority = priority;
        this.goal = goal;
    }
}
