// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
