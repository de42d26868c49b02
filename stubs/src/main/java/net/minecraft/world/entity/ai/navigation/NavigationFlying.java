// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.EntityInsentient;

public class NavigationFlying extends NavigationAbstract {

	public NavigationFlying(EntityInsentient mob) {
		super(mob);
	}
}
