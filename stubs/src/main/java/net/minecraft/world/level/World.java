// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.IBlockData;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_20_R1.CraftServer;
import org.bukkit.craftbukkit.v1_20_R1.CraftWorld;

/**
 * A flat world: stone below y = 0, air above, and the blocks set since.
 */
public class World {
	public final UUID uid = UUID.randomUUID();
	public final List<Entity> entities = new ArrayList<>();
	public final List<ItemStack> droppedItems = new ArrayList<>();
	private final Map<BlockPosition, Material> blocks = new HashMap<>();
	private final CraftServer server;
	private final CraftWorld world;

	protected World(CraftServer server) {
		this.server = server;
		this.world = new CraftWorld((WorldServer) this);
	}

	public CraftServer getCraftServer() {
		return server;
	}

	public CraftWorld getWorld() {
		return world;
	}

	public <T extends Entity> T spawn(T entity, double x, double y, double z) {
		entity.moveTo(this, x, y, z, 0, 0);
		entities.add(entity);
		return entity;
	}

	public Material getType(BlockPosition pos) {
		return blocks.getOrDefault(pos, pos.y() < 0 ? Material.STONE : Material.AIR);
	}

	public void setType(BlockPosition pos, Material type) {
		blocks.put(pos, type);
	}

	/**
	 * Always a fresh plain Block whatever the position, unlike the server, where the state matches
	 * the block there.
	 */
	public IBlockData a_(BlockPosition pos) {
		return new IBlockData(new Block());
	}

	/**
	 * True when the box touches no solid block.
	 */
	public boolean a(Entity entity, AxisAlignedBB box) {
		for (int x = (int) Math.floor(box.minX()); x < Math.ceil(box.maxX()); x++) {
			for (int y = (int) Math.floor(box.minY()); y < Math.ceil(box.maxY()); y++) {
				for (int z = (int) Math.floor(box.minZ()); z < Math.ceil(box.maxZ()); z++) {
					if (getType(new BlockPosition(x, y, z)).isSolid()) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
