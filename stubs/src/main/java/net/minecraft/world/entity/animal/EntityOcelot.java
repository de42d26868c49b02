// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalOcelotAttack;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.entity.ai.goal.target.PathfinderGoalNearestAttackableTarget;
import net.minecraft.world.level.World;

public class EntityOcelot extends EntityAnimal {
	public boolean trusting;

	public EntityOcelot(World world) {
		super(world);
	}

	@Override
	protected void registerGoals() {
		bO.a(1, new PathfinderGoalPanic());
		bO.a(3, new PathfinderGoalTempt());
		bO.a(5, new PathfinderGoalOcelotAttack());
		bO.a(4, new PathfinderGoalAvoidTarget());
		bP.a(1, new PathfinderGoalNearestAttackableTarget());
	}
}
