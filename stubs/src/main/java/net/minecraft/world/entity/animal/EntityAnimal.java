// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity.animal;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityAnimal extends EntityCreature {
	public final Set<Material> breedItems = EnumSet.noneOf(Material.class);

	public EntityAnimal(World world) {
		super(world);
	}
}
