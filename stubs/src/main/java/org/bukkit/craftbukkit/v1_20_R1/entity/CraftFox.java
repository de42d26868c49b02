// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import net.minecraft.world.entity.animal.EntityFox;

public class CraftFox extends CraftAnimals {

	public CraftFox(EntityFox entity) {
		super(entity);
	}

	public void setSitting(boolean sitting) {
		((EntityFox) entity).sitting = sitting;
	}
}
