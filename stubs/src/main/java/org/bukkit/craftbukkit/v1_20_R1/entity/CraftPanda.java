// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import net.minecraft.world.entity.animal.EntityPanda;

public class CraftPanda extends CraftAnimals {

	public CraftPanda(EntityPanda entity) {
		super(entity);
	}

	public void setRolling(boolean rolling) {
		((EntityPanda) entity).rolling = rolling;
	}
}
