// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server value) {
		// Replaces any server already set, where Bukkit throws instead.
		server = value;
	}
}
