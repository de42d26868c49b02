// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.entity;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {

	public CraftPlayer(EntityPlayer entity) {
		super(entity);
	}

	@Override
	public EntityPlayer getHandle() {
		return (EntityPlayer) entity;
	}

	@Override
	public PlayerInventory getInventory() {
		return getHandle().inventory;
	}

	@Override
	public GameMode getGameMode() {
		return getHandle().gameMode;
	}

	@Override
	public boolean isSneaking() {
		return getHandle().sneaking;
	}

	/**
	 * A player has only the permissions granted to it.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return getHandle().permissions.contains(permission);
	}
}
