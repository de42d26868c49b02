// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTameableAnimal;

/**
 * Starts when tamed, not sitting and the owner is farther than the start distance; goes on while
 * the path is not done and the owner is farther than the stop distance; moves toward the owner.
 */
public class PathfinderGoalFollowOwner extends PathfinderGoal {
	private final EntityTameableAnimal mob;
	private final double speed;
	private final float startDistance, stopDistance;
	private Entity owner;

	/**
	 * Ignores canFly and never teleports, unlike the server's goal, which jumps to a far owner.
	 */
	public PathfinderGoalFollowOwner(EntityTameableAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) {
		this.mob = mob;
		this.speed = speed;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		a(EnumSet.of(Type.a, Type.b));
	}

	@Override
	public boolean a() {
		owner = mob.U_() == null ? null : ((WorldServer) mob.dI()).a(mob.U_());
		return owner != null && !mob.fV() && distanceSqr() > startDistance * startDistance;
	}

	@Override
	public boolean b() {
		return !mob.J().s() && distanceSqr() > stopDistance * stopDistance;
	}

	@Override
	public void d() {
		mob.J().n();
	}

	@Override
	public void e() {
		mob.J().a(owner, speed);
	}

	private double distanceSqr() {
		return mob.getBukkitEntity().getLocation().distanceSquared(owner.getBukkitEntity().getLocation());
	}
}
