// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.World;

import org.bukkit.craftbukkit.v1_20_R1.CraftServer;

public class WorldServer extends World {
	public final String name;

	public WorldServer(CraftServer server, String name) {
		super(server);
		this.name = name;
	}

	public Entity a(UUID id) {
		for (Entity entity : entities) {
			if (entity.uuid.equals(id)) {
				return entity;
			}
		}
		return null;
	}
}
