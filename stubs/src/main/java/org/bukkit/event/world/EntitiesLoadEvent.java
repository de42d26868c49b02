// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event.world;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntitiesLoadEvent extends Event {
	private final List<Entity> entities;

	public EntitiesLoadEvent(List<Entity> entities) {
		this.entities = entities;
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
