// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.target.PathfinderGoalNearestAttackableTarget;
import net.minecraft.world.level.World;

public class EntityFox extends EntityAnimal {
	public boolean sitting;

	public EntityFox(World world) {
		super(world);
	}

	@Override
	protected void registerGoals() {
		bO.a(1, new PathfinderGoalPanic());
		bO.a(4, new PathfinderGoalAvoidTarget());
		bP.a(1, new PathfinderGoalNearestAttackableTarget());
	}

	/**
	 * Drops the stack into the world.
	 */
	private void n(ItemStack stack) {
		dI().droppedItems.add(stack);
	}
}
