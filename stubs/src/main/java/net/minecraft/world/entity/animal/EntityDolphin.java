// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.level.World;

/**
 * Unlike the server's water-bound navigation, this moves straight at the target, ignoring blocks
 * and water.
 */
public class EntityDolphin extends EntityCreature {

	public EntityDolphin(World world) {
		super(world);
		onGround = false;
		inWater = true;
	}

	@Override
	protected NavigationAbstract createNavigation() {
		return new NavigationAbstract(this);
	}

	@Override
	protected void registerGoals() {
		bO.a(1, new PathfinderGoalPanic());
		bO.a(4, new PathfinderGoalAvoidTarget());
	}
}
