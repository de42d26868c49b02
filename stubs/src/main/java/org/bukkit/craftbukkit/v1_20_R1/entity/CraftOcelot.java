// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import net.minecraft.world.entity.animal.EntityOcelot;

public class CraftOcelot extends CraftAnimals {

	public CraftOcelot(EntityOcelot entity) {
		super(entity);
	}

	public void setTrusting(boolean trusting) {
		((EntityOcelot) entity).trusting = trusting;
	}
}
