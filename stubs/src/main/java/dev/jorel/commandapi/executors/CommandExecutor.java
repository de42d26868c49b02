// Part of the stand-in for CommandAPI (stubs/): not the real library.
package dev.jorel.commandapi.executors;

import org.bukkit.command.CommandSender;

@FunctionalInterface
public interface CommandExecutor {
	void run(CommandSender sender, CommandArguments args);
}
