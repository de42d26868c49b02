// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

/**
 * The two hands of a player; the stacks are held, not copied, so a change to one shows here.
 */
public class PlayerInventory {
	private final Map<EquipmentSlot, ItemStack> hands = new EnumMap<>(EquipmentSlot.class);

	public ItemStack getItem(EquipmentSlot slot) {
		return hands.get(slot);
	}

	public void setItem(EquipmentSlot slot, ItemStack stack) {
		hands.put(slot, stack);
	}
}
