// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalFollowOwner;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityWolf extends EntityTameableAnimal {

	public EntityWolf(World world) {
		super(world);
		// The server's wolves take any meat.
		breedItems.add(Material.BEEF);
	}

	@Override
	protected void registerGoals() {
		bO.a(6, new PathfinderGoalFollowOwner(this, 1.0D, 10.0F, 2.0F, false));
	}
}
