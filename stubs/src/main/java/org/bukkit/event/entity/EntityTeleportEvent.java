// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityTeleportEvent extends Event {
	private final Location to;

	public EntityTeleportEvent(Entity entity, Location from, Location to) {
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
