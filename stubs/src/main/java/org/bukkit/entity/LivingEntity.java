// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	Entity getLeashHolder();

	boolean isLeashed();
}
