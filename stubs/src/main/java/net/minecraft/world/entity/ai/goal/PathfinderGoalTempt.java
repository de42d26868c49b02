// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

/**
 * Never starts, unlike the server's goal of this name.
 */
public class PathfinderGoalTempt extends PathfinderGoal {
}
