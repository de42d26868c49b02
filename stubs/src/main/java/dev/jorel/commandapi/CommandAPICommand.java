// Part of the stand-in for CommandAPI (stubs/): not the real library.
package dev.jorel.commandapi;

import dev.jorel.commandapi.executors.CommandArguments;
import dev.jorel.commandapi.executors.CommandExecutor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_20_R1.CraftServer;

/**
 * A command by name, with its executor and permission; register() puts it into the server's command map.
 */
public class CommandAPICommand {
	private final String name;
	private CommandExecutor executor;
	private String permission;

	public CommandAPICommand(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public CommandAPICommand executes(CommandExecutor executor) {
		this.executor = executor;
		return this;
	}

	public CommandAPICommand withPermission(String permission) {
		this.permission = permission;
		return this;
	}

	public void register() {
		((CraftServer) Bukkit.getServer()).register(this);
	}

	/**
	 * Runs the command as source when the caller has its permission.
	 */
	public boolean run(CommandSender caller, CommandSender source) {
		if (permission != null && !caller.hasPermission(permission)) {
			return false;
		}
		executor.run(source, new CommandArguments());
		return true;
	}
}
