// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {

	public CraftLivingEntity(EntityLiving entity) {
		super(entity);
	}

	@Override
	public EntityLiving getHandle() {
		return (EntityLiving) entity;
	}

	@Override
	public Entity getLeashHolder() {
		return getHandle().leashHolder;
	}

	@Override
	public boolean isLeashed() {
		return getHandle().leashHolder != null;
	}
}
