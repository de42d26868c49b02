// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockDamageEvent extends Event {
	private final Player player;
	private final Block block;
	private boolean instaBreak;

	public BlockDamageEvent(Player player, Block block, boolean instaBreak) {
		this.player = player;
		this.block = block;
		this.instaBreak = instaBreak;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return block;
	}

	public boolean getInstaBreak() {
		return instaBreak;
	}

	public void setInstaBreak(boolean instaBreak) {
		this.instaBreak = instaBreak;
	}
}
