// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.EntityInsentient;

public class Navigation extends NavigationAbstract {

	public Navigation(EntityInsentient mob) {
		super(mob);
	}
}
