// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.level.World;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;

public class Entity {
	public final UUID uuid = UUID.randomUUID();
	public final List<Entity> passengers = new ArrayList<>();
	public Entity vehicle;
	public double locX, locY, locZ;
	public float yaw, pitch;
	public boolean onGround = true, inWater, persistent;
	private World world;
	private CraftEntity bukkitEntity;

	public Entity(World world) {
		this.world = world;
	}

	public World dI() {
		return world;
	}

	public CraftEntity getBukkitEntity() {
		if (bukkitEntity == null) {
			bukkitEntity = CraftEntity.create(this);
		}
		return bukkitEntity;
	}

	/**
	 * Moves the entity, into another world too.
	 */
	public void moveTo(World to, double x, double y, double z, float yaw, float pitch) {
		// In this stub, a move to another world keeps the same object and only calls changedWorld.
		// The game instead copies the entity into a new one in the target world.
		if (to != world) {
			world.entities.remove(this);
			to.entities.add(this);
			world = to;
			changedWorld();
		}
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	protected void changedWorld() {
	}

	public AxisAlignedBB cE() {
		return new AxisAlignedBB(locX - 0.3, locY, locZ - 0.3, locX + 0.3, locY + 0.9, locZ + 0.3);
	}

	public boolean aY() {
		return inWater;
	}

	/**
	 * The kind's name, e.g. "Polar Bear".
	 */
	public IChatBaseComponent H_() {
		return IChatBaseComponent.a(getClass().getSimpleName().substring(6).replaceAll("(?<=.)(?=[A-Z])", " "));
	}
}
