// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.craftbukkit.v1_20_R1.inventory;

import net.minecraft.world.item.ItemStack;

public final class CraftItemStack {
	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack stack) {
		return new ItemStack(stack.getType(), stack.getAmount());
	}
}
