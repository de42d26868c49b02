// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.level.World;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftPlayer;
import org.bukkit.inventory.PlayerInventory;

public class EntityPlayer extends EntityLiving {
	public final String name;
	public final PlayerInventory inventory = new PlayerInventory();
	public final Set<String> permissions = new HashSet<>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean sneaking;
	public String actionBar;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	@Override
	public CraftPlayer getBukkitEntity() {
		return (CraftPlayer) super.getBukkitEntity();
	}

	@Override
	public IChatBaseComponent H_() {
		return IChatBaseComponent.a(name);
	}

	/**
	 * Shows the message over the hotbar when the flag is set; the screen renders its colour codes.
	 */
	public void a(IChatBaseComponent message, boolean actionBar) {
		// The flag is ignored in this stub, and every message is recorded as the action bar. In
		// the game, a message with the flag off goes to chat.
		this.actionBar = message.getString();
		System.out.println("  [" + name + "'s action bar] " + this.actionBar.replaceAll("\u00a7.", ""));
	}
}
