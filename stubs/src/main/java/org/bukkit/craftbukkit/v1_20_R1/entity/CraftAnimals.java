// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import net.minecraft.world.entity.animal.EntityAnimal;

import org.bukkit.inventory.ItemStack;

public class CraftAnimals extends CraftLivingEntity {

	public CraftAnimals(EntityAnimal entity) {
		super(entity);
	}

	public boolean isBreedItem(ItemStack stack) {
		return ((EntityAnimal) entity).breedItems.contains(stack.getType());
	}
}
