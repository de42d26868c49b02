// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
	UUID getUniqueId();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	boolean isOnGround();

	List<Entity> getPassengers();

	boolean addPassenger(Entity passenger);

	boolean leaveVehicle();

	boolean isInsideVehicle();

	void setPersistent(boolean persistent);
}
