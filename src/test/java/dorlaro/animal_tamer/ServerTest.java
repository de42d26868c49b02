/*
 * Base class for the plug-in tests. Before each test it builds a server in a fresh temp folder
 * with one world, Alex at the origin and Sam 4 blocks along z. It then loads the plug-in from
 * target/classes, so the players exist before onEnable. The helpers cover spawning at x = 3,
 * putting an item in hand, taming, clicking and reading the cleaned action bar, and reading
 * data.yml and goal lists back. Tests that stop the server must set plugin again from loadPlugin,
 * as restart() does.
 */
package dorlaro.animal_tamer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_20_R1.CraftServer;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with one world, two players and the plug-in loaded from its plugin.yml.
 */
abstract class ServerTest {
	/**
	 * JUnit gives each test a new empty folder, so config.yml and data.yml never carry over
	 * between tests.
	 */
	@TempDir
	File plugins;
	CraftServer server;
	WorldServer world;
	JavaPlugin plugin;
	EntityPlayer alex, sam;

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(plugins);
		world = server.createWorld("world");
		alex = world.spawn(new EntityPlayer(world, "Alex"), 0, 0, 0);
		sam = world.spawn(new EntityPlayer(world, "Sam"), 0, 0, 4);
		plugin = server.loadPlugin(new File("target/classes"));
	}

	/**
	 * The plug-in is loaded before loadEntities, so the new instance sees the saved pets come in.
	 */
	void restart() throws Exception {
		server.stop();
		plugin = server.loadPlugin(new File("target/classes"));
		server.loadEntities(world);
	}

	<T extends Entity> T spawn(T entity) {
		// Every spawned entity starts at x = 3, three blocks from Alex. Distance checks in the
		// tests start from there.
		return world.spawn(entity, 3, 0, 0);
	}

	static ItemStack hold(EntityPlayer player, Material type, int amount) {
		ItemStack stack = new ItemStack(type, amount);
		player.inventory.setItem(EquipmentSlot.HAND, stack);
		return stack;
	}

	/**
	 * Alex tames the animal with its item and the click's message is cleared.
	 */
	<T extends EntityInsentient> T tamed(T animal, Material item) {
		hold(alex, item, 1);
		server.rightClick(alex, animal);
		// Switching to a bone means later owner clicks step the state instead of offering the
		// taming item again.
		hold(alex, Material.BONE, 1);
		alex.actionBar = null;
		return animal;
	}

	String click(EntityPlayer player, Entity target) {
		player.actionBar = null;
		server.rightClick(player, target);
		// Clears the bar first, so null means this click showed nothing. "§" and the character
		// after it are removed, which turns "§aFox is now tamed!" into "Fox is now tamed!".
		return player.actionBar == null ? null : player.actionBar.replaceAll("\u00a7.", "");
	}

	File file(String name) {
		return new File(plugins, "AnimalTamer/" + name);
	}

	String saved(Entity entity) {
		// Reads the file from disk each time, so it shows only what the plug-in has saved. It
		// gives null when there is no entry or no file.
		return YamlConfiguration.loadConfiguration(file("data.yml")).getString(entity.uuid.toString());
	}

	static List<String> goals(EntityInsentient mob) {
		List<String> names = new ArrayList<>();
		for (PathfinderGoalWrapped goal : mob.bO.b()) {
			names.add(goal.k().getClass().getSimpleName());
		}
		return names;
	}

	static double distance(Entity a, Entity b) {
		return Math.sqrt(a.getBukkitEntity().getLocation().distanceSquared(b.getBukkitEntity().getLocation()));
	}
}
