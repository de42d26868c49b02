// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event;

public interface Listener {
}
