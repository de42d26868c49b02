// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;

/**
 * Moves the mob toward its target a fixed step a tick, scaled by speed, until within one block.
 */
public class NavigationAbstract {
	private final EntityInsentient mob;
	private Entity target;
	private double speed;

	public NavigationAbstract(EntityInsentient mob) {
		this.mob = mob;
	}

	public boolean a(Entity target, double speed) {
		this.target = target;
		this.speed = speed;
		return true;
	}

	public boolean s() {
		return target == null;
	}

	public void n() {
		target = null;
	}

	public void tick() {
		if (target == null) {
			return;
		}
		double dx = target.locX - mob.locX, dy = target.locY - mob.locY, dz = target.locZ - mob.locZ;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = Math.min(0.25 * speed, distance - 1);
		if (step > 0) {
			// Goes straight through blocks; the server walks a path found around them.
			mob.moveTo(mob.dI(), mob.locX + dx / distance * step, mob.locY + dy / distance * step, mob.locZ + dz / distance * step, mob.yaw, mob.pitch);
		}
		if (distance - step <= 1) {
			target = null;
		}
	}
}
