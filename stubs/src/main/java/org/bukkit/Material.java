// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit;

/**
 * Items and the few blocks of the flat world. A block with hardness above 0 is solid.
 */
public enum Material {
	AIR, STONE(1.5f), GRASS, LEAD, NAME_TAG, SWEET_BERRIES, GLOW_BERRIES, CHICKEN, DANDELION, CARROT, GOLDEN_CARROT,
	WHEAT, COD, SALMON, TROPICAL_FISH, BAMBOO, CAKE, POTATO, BEETROOT, SADDLE, CARROT_ON_A_STICK, SHEARS, BUCKET, BOWL,
	BEETROOT_SEEDS, MELON_SEEDS, PUMPKIN_SEEDS, WHEAT_SEEDS, WARPED_FUNGUS, WARPED_FUNGUS_ON_A_STICK, CRIMSON_FUNGUS,
	COOKIE, BONE, BEEF, BLACK_DYE, BLUE_DYE, BROWN_DYE, CYAN_DYE, GRAY_DYE, GREEN_DYE, LIGHT_BLUE_DYE, LIGHT_GRAY_DYE,
	LIME_DYE, MAGENTA_DYE, ORANGE_DYE, PINK_DYE, PURPLE_DYE, RED_DYE, WHITE_DYE, YELLOW_DYE;

	public final float hardness;

	Material() {
		this(0);
	}

	Material(float hardness) {
		this.hardness = hardness;
	}

	public boolean isSolid() {
		return hardness > 0;
	}
}
