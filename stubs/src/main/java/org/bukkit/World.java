// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit;

import java.util.UUID;

public interface World {
	UUID getUID();
}
