// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityPortalExitEvent extends Event {
	private final Entity entity;

	public EntityPortalExitEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
