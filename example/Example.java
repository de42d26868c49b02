// The README's example: it does the server's part with the stand-in in stubs/, and is not part of the plug-in jar.
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
import net.minecraft.world.entity.animal.EntityFox;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_20_R1.CraftServer;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Example {

	public static void main(String[] args) throws Exception {
		// With no argument, the jar is taken from target/animal_tamer.jar, relative to the working
		// directory.
		File jar = new File(args.length > 0 ? args[0] : "target/animal_tamer.jar");
		// A new temporary plugins folder means every run starts with no config.yml and no
		// data.yml.
		File plugins = Files.createTempDirectory("plugins").toFile();
		CraftServer server = new CraftServer(plugins);
		WorldServer world = server.createWorld("world");
		server.loadPlugin(jar);
		// Prints whether the plug-in's start wrote its default config.yml.
		System.out.println("Server started, plug-in loaded from " + jar + "; config.yml written: " + new File(plugins, "AnimalTamer/config.yml").exists());
		EntityPlayer alex = world.spawn(new EntityPlayer(world, "Alex"), 0, 0, 0);
		EntityPlayer sam = world.spawn(new EntityPlayer(world, "Sam"), 0, 0, 5);
		EntityFox fox = world.spawn(new EntityFox(world), 3, 0, 0);
		System.out.println("Fox's goals: " + goals(fox));

		System.out.println("\n1. Alex right-clicks the wild fox with a bucket, then with a chicken, then twice more");
		// A bucket is not the fox's taming item, so this click shows the hint "Tamable with
		// Chicken" and tames nothing.
		hold(alex, Material.BUCKET, 1);
		server.rightClick(alex, fox);
		ItemStack chickens = hold(alex, Material.CHICKEN, 3);
		server.rightClick(alex, fox);
		// Taming uses one chicken, so this prints 2 of 3.
		System.out.println("  Alex holds " + chickens.getAmount() + " of 3 chickens; fox's goals: " + goals(fox));
		// Each click by the owner steps the state: stopped (0), wandering (1), following (2).
		// After these two clicks the fox is following.
		server.rightClick(alex, fox);
		server.rightClick(alex, fox);

		System.out.println("\n2. Alex walks 20 blocks away");
		alex.getBukkitEntity().teleport(new Location(world.getWorld(), 23, 0, 0));
		int ticks = 0;
		// The fox starts at x = 3 and Alex is now at x = 23, 20 blocks away. A following pet comes
		// back to its owner, and the 200-tick cap keeps the loop from running forever if it never
		// does.
		while (distance(fox, alex) > 5 && ticks < 200) {
			server.tick();
			ticks++;
		}
		System.out.printf("  after %d ticks the fox is %.1f blocks from Alex, at x = %.1f%n", ticks, distance(fox, alex), fox.locX);

		System.out.println("\n3. Sam hits the fox");
		// Hits on an owned pet are cancelled, so its health stays the same.
		EntityDamageEvent hit = server.damage(fox, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 4, sam);
		System.out.println("  hit cancelled: " + hit.isCancelled() + "; fox's health: " + fox.health);

		System.out.println("\n4. The console runs: execute as " + fox.uuid + " run animal_tamer:state");
		// The state command steps the state the same way a click does, here from following back to
		// stopped.
		System.out.println("  command ran: " + server.dispatchCommand(server.console, "execute as " + fox.uuid + " run animal_tamer:state"));
		// The offset is taken from the fox's position, so Alex is 20 blocks away wherever the fox
		// ended up. A stopped fox stays put.
		alex.getBukkitEntity().teleport(new Location(world.getWorld(), fox.locX + 20, 0, 0));
		server.tick(100);
		System.out.printf("  Alex walks 20 blocks away again; after 100 ticks the fox is %.1f blocks from him%n", distance(fox, alex));
		System.out.println("  Alex right-clicks it:");
		server.rightClick(alex, fox);

		System.out.println("\n5. The server stops and starts again");
		File data = new File(plugins, "AnimalTamer/data.yml");
		// The entry reads "<fox uuid>: <owner uuid>~<state>", here with state 1 (wandering).
		System.out.println("  data.yml: " + Files.readString(data.toPath()).trim() + " (Alex is " + alex.uuid + ")");
		server.stop();
		System.out.println("  stopped; fox's goals: " + goals(fox));
		server.loadPlugin(jar);
		// After a restart, loading the entities sets the pet goals up again from data.yml.
		server.loadEntities(world);
		System.out.println("  started with a fresh class loader, entities loaded; fox's goals: " + goals(fox));
		System.out.println("  Sam right-clicks the fox, then Alex does:");
		// A click by someone who is not the owner does nothing and shows no message.
		server.rightClick(sam, fox);
		System.out.println("  Sam's action bar: " + (sam.actionBar == null ? "(nothing)" : sam.actionBar));
		// Steps from wandering to following, and data.yml then ends in ~2.
		server.rightClick(alex, fox);
		System.out.println("  data.yml: " + Files.readString(data.toPath()).trim());
		server.stop();
	}

	static ItemStack hold(EntityPlayer player, Material type, int amount) {
		ItemStack stack = new ItemStack(type, amount);
		player.inventory.setItem(EquipmentSlot.HAND, stack);
		return stack;
	}

	static double distance(EntityFox fox, EntityPlayer player) {
		return Math.sqrt(fox.getBukkitEntity().getLocation().distanceSquared(player.getBukkitEntity().getLocation()));
	}

	static List<String> goals(EntityInsentient mob) {
		List<String> names = new ArrayList<>();
		for (PathfinderGoalWrapped goal : mob.bO.b()) {
			names.add(goal.k().getClass().getSimpleName());
		}
		return names;
	}
}
