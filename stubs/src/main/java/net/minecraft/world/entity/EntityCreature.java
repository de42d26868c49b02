// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

import net.minecraft.world.level.World;

public class EntityCreature extends EntityInsentient {

	public EntityCreature(World world) {
		super(world);
	}
}
