/*
 * Drives each job of the plug-in end to end on the stub server that ServerTest builds fresh for
 * every test. The jobs are taming, stepping a pet's state, sneak actions, protection, breeding,
 * keeping pets over a restart, world changes, the two commands and breaking blocks at once. Most
 * tests tame through tamed(), then read the result back three ways: the action-bar text through
 * click(), the "owner~state" entry in data.yml through saved(), and the goal list through goals().
 */
package dorlaro.animal_tamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.animal.EntityDolphin;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityPolarBear;
import net.minecraft.world.entity.animal.EntityRabbit;
import net.minecraft.world.entity.animal.EntityWolf;
import net.minecraft.world.item.ItemStack;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of the plug-in, reached through what its start registered.
 */
class JobsTest extends ServerTest {
	/**
	 * The goal class names an owned pet ends with, in order. goals() returns a list, so both the
	 * order and the count must match.
	 */
	static final List<String> PET_GOALS = List.of("ModSittingGoal", "ModFollowGoal", "ModNoRunAway");

	@Test
	void startWritesConfigLoadsPetsAndRegistersListenerCommandsAndTimer() throws Exception {
		String config = Files.readString(file("config.yml").toPath());
		for (String line : List.of("fox: true", "polar_bear: true", "strider: true", "vanilla-fox: false", "multiple-items: false", "protection: true", "vanilla_protection: true")) {
			assertTrue(config.contains(line), line);
		}
		EntityFox fox = spawn(new EntityFox(world));
		server.stop();
		// Entry format: "<pet uuid>: <owner uuid>~<state>". State 0 is stopped.
		Files.writeString(file("data.yml").toPath(), fox.uuid + ": " + alex.uuid + "~0\n");
		plugin = server.loadPlugin(new File("target/classes"));
		// Twenty ticks reach the timer's first run, which sets pet goals up again (see the portal
		// test).
		server.tick(20);
		assertEquals(PET_GOALS, goals(fox));
		hold(alex, Material.BUCKET, 1);
		// A wild fox clicked with the wrong item gives the hint, which shows the listener is
		// registered. dispatchCommand returning true below shows both commands exist.
		assertEquals("Tamable with Chicken", click(alex, spawn(new EntityFox(world))));
		assertTrue(server.dispatchCommand(server.console, "execute as " + fox.uuid + " run animal_tamer:reload"));
		assertTrue(server.dispatchCommand(server.console, "execute as " + fox.uuid + " run animal_tamer:state"));
	}

	@Test
	void tameWithItsItem() {
		EntityOcelot ocelot = spawn(new EntityOcelot(world));
		org.bukkit.inventory.ItemStack chickens = hold(alex, Material.CHICKEN, 3);
		assertEquals("Ocelot is now tamed!", click(alex, ocelot));
		// Taming uses up one item: 3 becomes 2.
		assertEquals(2, chickens.getAmount());
		assertEquals(PET_GOALS, goals(ocelot));
		// The second selector, bP, is left empty, so the tamed ocelot keeps no targets.
		assertTrue(ocelot.bP.b().isEmpty());
		assertTrue(ocelot.trusting);
		assertEquals(alex.uuid + "~0", saved(ocelot));
	}

	@Test
	void ownerClickCyclesState() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		assertTrue(fox.sitting);
		assertEquals("Fox is now wandering!", click(alex, fox));
		assertEquals(alex.uuid + "~1", saved(fox));
		assertFalse(fox.sitting);
		assertEquals("Fox is now following!", click(alex, fox));
		assertEquals(alex.uuid + "~2", saved(fox));
		assertEquals("Fox is now stopped!", click(alex, fox));
		assertEquals(alex.uuid + "~0", saved(fox));
		assertTrue(fox.sitting);
	}

	@Test
	void sneakClickActions() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		EntityRabbit rabbit = tamed(spawn(new EntityRabbit(world)), Material.WHEAT);
		EntityPolarBear bear = tamed(spawn(new EntityPolarBear(world)), Material.COD);
		EntityPanda panda = tamed(spawn(new EntityPanda(world)), Material.WHEAT);
		fox.setItemSlot(EnumItemSlot.a, new ItemStack(Material.SWEET_BERRIES, 1), false);
		alex.sneaking = true;
		server.rightClick(alex, fox);
		assertEquals("Sweet Berries", world.droppedItems.get(0).y().getString());
		assertSame(ItemStack.b, fox.c(EnumItemSlot.a));
		server.rightClick(alex, rabbit);
		assertSame(alex, rabbit.vehicle);
		alex.sneaking = false;
		// While the rabbit rides Alex, a plain click is cancelled and shows nothing.
		assertTrue(server.rightClick(alex, rabbit).isCancelled());
		assertNull(alex.actionBar);
		alex.sneaking = true;
		server.rightClick(alex, rabbit);
		assertNull(rabbit.vehicle);
		server.rightClick(alex, bear);
		assertTrue(bear.w());
		server.rightClick(alex, bear);
		assertFalse(bear.w());
		server.rightClick(alex, panda);
		assertTrue(panda.rolling);
		assertNull(alex.actionBar);
	}

	@Test
	void gameTamedWolfIsRecordedAndCyclesWithTheGame() {
		EntityWolf wolf = spawn(new EntityWolf(world));
		server.tame(wolf, alex);
		assertEquals(alex.uuid + "~0", saved(wolf));
		assertEquals(List.of("VanillaExtendedFollowGoal"), goals(wolf));
		hold(alex, Material.BONE, 1);
		assertEquals("Wolf is now wandering!", click(alex, wolf));
		assertFalse(wolf.fV());
		assertEquals("Wolf is now following!", click(alex, wolf));
		assertFalse(wolf.fV());
		assertEquals("Wolf is now stopped!", click(alex, wolf));
		assertTrue(wolf.fV());
		assertEquals(alex.uuid + "~0", saved(wolf));
	}

	@Test
	void stoppedStaysFollowingComesToOwnerWanderingDoesNeither() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		alex.getBukkitEntity().teleport(new Location(world.getWorld(), 20, 0, 0));
		server.tick(40);
		assertEquals(3, fox.locX, 1e-9);
		click(alex, fox);
		server.tick(40);
		assertEquals(3, fox.locX, 1e-9);
		click(alex, fox);
		server.tick(3);
		assertTrue(distance(fox, alex) < 5, "teleported near the owner");
		// The gap is now 8 blocks, under the 12 at which the fox teleports, so after one tick it
		// is still more than 7 away. It then has 40 ticks to walk the rest.
		alex.getBukkitEntity().teleport(new Location(world.getWorld(), fox.locX + 8, 0, 0));
		server.tick(1);
		assertTrue(distance(fox, alex) > 7, "no teleport under 12 blocks");
		server.tick(40);
		assertTrue(distance(fox, alex) < 3, "walked to the owner");
		EntityDolphin dolphin = tamed(spawn(new EntityDolphin(world)), Material.TROPICAL_FISH);
		// A tamed dolphin keeps its own goals and gets ModDolphinSittingGoal third, instead of the
		// usual pet goals.
		assertEquals(List.of("PathfinderGoalBreath", "PathfinderGoalWater", "ModDolphinSittingGoal", "PathfinderGoalRandomSwim", "PathfinderGoalRandomLookaround", "PathfinderGoalLookAtPlayer"), goals(dolphin));
	}

	@Test
	void ownedPetTakesNoDamageButFromTheVoid() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		assertTrue(server.damage(fox, DamageCause.ENTITY_ATTACK, 4, sam).isCancelled());
		assertTrue(server.damage(fox, DamageCause.FALL, 4, null).isCancelled());
		assertEquals(10, fox.health);
		assertFalse(server.damage(fox, DamageCause.VOID, 4, null).isCancelled());
		assertEquals(6, fox.health);
	}

	@Test
	void babyOfOwnedParentBelongsToParentsOwner() throws Exception {
		EntityFox mother = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		// Sam is passed as the breeder, yet the baby belongs to the mother's owner, Alex, at state
		// 0 with pet goals.
		EntityFox baby = server.breed(mother, spawn(new EntityFox(world)), sam);
		assertEquals(alex.uuid + "~0", saved(baby));
		assertEquals(PET_GOALS, goals(baby));
	}

	@Test
	void petsAreSavedAndSetUpAgainAfterRestart() throws Exception {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		// Leaves the fox at state 1. After the restart, one more click gives "following", so the
		// state was read back and not reset to 0.
		click(alex, fox);
		assertEquals(alex.uuid + "~1", saved(fox));
		restart();
		assertEquals(PET_GOALS, goals(fox));
		assertEquals("Fox is now following!", click(alex, fox));
	}

	@Test
	void goalsAreSetUpAgainAfterPortalAndOnTimerInAnotherWorld() {
		WorldServer nether = server.createWorld("nether");
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		EntityRabbit rabbit = tamed(spawn(new EntityRabbit(world)), Material.WHEAT);
		server.tick(20);
		server.portal(fox, new Location(nether.getWorld(), 0, 0, 0));
		assertEquals(PET_GOALS, goals(fox));
		rabbit.getBukkitEntity().teleport(new Location(nether.getWorld(), 5, 0, 0));
		assertEquals(List.of("PathfinderGoalPanic", "PathfinderGoalAvoidTarget"), goals(rabbit));
		server.tick(20);
		assertEquals(PET_GOALS, goals(rabbit));
	}

	@Test
	void commandsReloadAndStepTheExecutingEntity() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		fox.resetGoals();
		assertTrue(server.dispatchCommand(server.console, "execute as " + fox.uuid + " run animal_tamer:reload"));
		assertEquals(PET_GOALS, goals(fox));
		assertTrue(server.dispatchCommand(server.console, "execute as " + fox.uuid + " run animal_tamer:state"));
		assertEquals(alex.uuid + "~1", saved(fox));
		assertTrue(server.dispatchCommand(server.console, "execute as " + spawn(new EntityFox(world)).uuid + " run animal_tamer:state"));
		assertEquals("Fox is now following!", click(alex, fox));
	}

	@Test
	void blockBreaksAtOnceWhenItsBreakSpeedIsOverPointSix() {
		Block grass = world.getWorld().getBlockAt(1, 0, 1);
		grass.setType(Material.GRASS);
		server.hitBlock(alex, grass);
		assertEquals(Material.AIR, grass.getType());
		Block stone = world.getWorld().getBlockAt(1, -1, 1);
		assertFalse(server.hitBlock(alex, stone).getInstaBreak());
		assertEquals(Material.STONE, stone.getType());
	}
}
