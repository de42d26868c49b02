// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event;

/**
 * Base of the events; the cancel flag is read only for the events that the host lets be cancelled.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
