// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.level.World;

public class EntityCow extends EntityAnimal {

	public EntityCow(World world) {
		super(world);
	}

	@Override
	protected void registerGoals() {
		bO.a(1, new PathfinderGoalPanic());
	}
}
