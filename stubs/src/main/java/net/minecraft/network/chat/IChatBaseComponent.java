// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.network.chat;

public class IChatBaseComponent {
	private final String text;

	private IChatBaseComponent(String text) {
		this.text = text;
	}

	public static IChatBaseComponent a(String text) {
		return new IChatBaseComponent(text);
	}

	public String getString() {
		return text;
	}
}
