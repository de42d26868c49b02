// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalFollowOwner;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityCat extends EntityTameableAnimal {

	public EntityCat(World world) {
		super(world);
		breedItems.add(Material.COD);
		breedItems.add(Material.SALMON);
	}

	@Override
	protected void registerGoals() {
		bO.a(6, new PathfinderGoalFollowOwner(this, 1.0D, 10.0F, 5.0F, false));
	}
}
