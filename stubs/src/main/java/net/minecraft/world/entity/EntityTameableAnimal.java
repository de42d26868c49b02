// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.level.World;

public class EntityTameableAnimal extends EntityAnimal {
	public UUID owner;
	public boolean sitting;

	public EntityTameableAnimal(World world) {
		super(world);
	}

	public UUID U_() {
		return owner;
	}

	public boolean fV() {
		return sitting;
	}
}
