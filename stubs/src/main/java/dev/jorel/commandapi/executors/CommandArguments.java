// Part of the stand-in for CommandAPI (stubs/): not the real library.
package dev.jorel.commandapi.executors;

/**
 * The parsed arguments of a command; the plug-in's commands take none.
 */
public class CommandArguments {
}
