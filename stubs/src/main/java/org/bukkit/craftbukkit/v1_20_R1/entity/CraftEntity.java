// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.entity.animal.EntityPanda;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_20_R1.CraftWorld;

/**
 * The Bukkit view of a server entity; each entity has one, made by create for its kind.
 */
public class CraftEntity implements org.bukkit.entity.Entity {
	protected final Entity entity;

	public CraftEntity(Entity entity) {
		this.entity = entity;
	}

	public static CraftEntity create(Entity e) {
		if (e instanceof EntityPlayer) return new CraftPlayer((EntityPlayer) e);
		if (e instanceof EntityFox) return new CraftFox((EntityFox) e);
		if (e instanceof EntityPanda) return new CraftPanda((EntityPanda) e);
		if (e instanceof EntityOcelot) return new CraftOcelot((EntityOcelot) e);
		if (e instanceof EntityAnimal) return new CraftAnimals((EntityAnimal) e);
		if (e instanceof EntityLiving) return new CraftLivingEntity((EntityLiving) e);
		return new CraftEntity(e);
	}

	public Entity getHandle() {
		return entity;
	}

	@Override
	public UUID getUniqueId() {
		return entity.uuid;
	}

	@Override
	public CraftWorld getWorld() {
		return entity.dI().getWorld();
	}

	@Override
	public Location getLocation() {
		return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
	}

	@Override
	public boolean teleport(Location l) {
		entity.moveTo(((CraftWorld) l.getWorld()).getHandle(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		return true;
	}

	@Override
	public boolean isOnGround() {
		return entity.onGround;
	}

	@Override
	public List<org.bukkit.entity.Entity> getPassengers() {
		List<org.bukkit.entity.Entity> list = new ArrayList<>();
		for (Entity passenger : entity.passengers) {
			list.add(passenger.getBukkitEntity());
		}
		return list;
	}

	@Override
	public boolean addPassenger(org.bukkit.entity.Entity passenger) {
		Entity rider = ((CraftEntity) passenger).entity;
		rider.vehicle = entity;
		entity.passengers.add(rider);
		return true;
	}

	@Override
	public boolean leaveVehicle() {
		if (entity.vehicle == null) {
			return false;
		}
		entity.vehicle.passengers.remove(entity);
		entity.vehicle = null;
		return true;
	}

	@Override
	public boolean isInsideVehicle() {
		return entity.vehicle != null;
	}

	@Override
	public void setPersistent(boolean persistent) {
		entity.persistent = persistent;
	}

	@Override
	public boolean hasPermission(String permission) {
		return false;
	}
}
