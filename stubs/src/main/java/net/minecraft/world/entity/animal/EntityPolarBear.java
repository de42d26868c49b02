// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.IEntityAngerable;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.target.PathfinderGoalNearestAttackableTarget;
import net.minecraft.world.level.World;

public class EntityPolarBear extends EntityAnimal implements IEntityAngerable {
	public boolean standing;

	public EntityPolarBear(World world) {
		super(world);
	}

	@Override
	protected void registerGoals() {
		bO.a(1, new PathfinderGoalPanic());
		bO.a(4, new PathfinderGoalAvoidTarget());
		bP.a(1, new PathfinderGoalNearestAttackableTarget());
	}

	@Override
	public void O_() {
		h(null);
	}

	public boolean w() {
		return standing;
	}

	public void w(boolean standing) {
		this.standing = standing;
	}
}
