// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
	PlayerInventory getInventory();

	GameMode getGameMode();

	boolean isSneaking();
}
