// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.command;

public interface ProxiedCommandSender extends CommandSender {
	CommandSender getCaller();

	CommandSender getCallee();
}
