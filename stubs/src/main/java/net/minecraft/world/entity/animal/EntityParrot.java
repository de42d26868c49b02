// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalFollowOwner;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.ai.navigation.NavigationFlying;
import net.minecraft.world.level.World;

public class EntityParrot extends EntityTameableAnimal {

	public EntityParrot(World world) {
		super(world);
	}

	@Override
	protected NavigationAbstract createNavigation() {
		// NavigationFlying here moves just as ground navigation does, unlike the server's flying
		// pathfinder.
		return new NavigationFlying(this);
	}

	@Override
	protected void registerGoals() {
		bO.a(2, new PathfinderGoalFollowOwner(this, 1.0D, 5.0F, 1.0F, true));
	}
}
