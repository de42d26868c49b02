// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * a() may start, b() may go on, c() start, d() stop, e() tick. A goal that does not say otherwise
 * never starts.
 */
public abstract class PathfinderGoal {
	private EnumSet<Type> flags = EnumSet.noneOf(Type.class);

	public boolean a() {
		return false;
	}

	public boolean b() {
		return a();
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}

	public void a(EnumSet<Type> flags) {
		this.flags = flags;
	}

	public EnumSet<Type> getFlags() {
		return flags;
	}

	/**
	 * a move, b look, c jump.
	 */
	public enum Type {
		a, b, c, d
	}
}
