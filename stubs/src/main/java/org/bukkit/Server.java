// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Entity getEntity(UUID id);

	PluginManager getPluginManager();
}
