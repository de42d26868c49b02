// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_20_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Runs this task on the server's tick, first after delay ticks, then every period ticks.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		((CraftServer) plugin.getServer()).schedule(this, delay, period);
	}
}
