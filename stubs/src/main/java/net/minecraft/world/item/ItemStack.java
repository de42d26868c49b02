// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.item;

import net.minecraft.network.chat.IChatBaseComponent;

import org.bukkit.Material;

public class ItemStack {
	public static final ItemStack b = new ItemStack(Material.AIR, 0);
	private final Material type;
	private final int count;

	public ItemStack(Material type, int count) {
		this.type = type;
		this.count = count;
	}

	/**
	 * The item's name as a player reads it, e.g. "Tropical Fish".
	 */
	public IChatBaseComponent y() {
		StringBuilder name = new StringBuilder();
		for (String word : type.name().split("_")) {
			name.append(name.length() > 0 ? " " : "").append(word.charAt(0)).append(word.substring(1).toLowerCase());
		}
		return IChatBaseComponent.a(name.toString());
	}
}
