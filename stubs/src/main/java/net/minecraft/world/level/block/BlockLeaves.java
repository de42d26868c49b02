// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.level.block;

public class BlockLeaves extends Block {
}
