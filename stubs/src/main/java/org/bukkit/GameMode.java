// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
