// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

import net.minecraft.world.level.World;

public class EntityLiving extends Entity {
	public EntityLiving bW;
	public org.bukkit.entity.Entity leashHolder;
	public double health = 10;

	public EntityLiving(World world) {
		super(world);
	}

	public float getBukkitYaw() {
		return yaw;
	}
}
