/*
 * Tests the rules, branches and error paths the jobs rest on. Config keys are changed on the live
 * config without a restart, and the next click or damage event already follows them. Random taming
 * is made fixed by replacing ModHelper's random source inside the plug-in's own class loader.
 * Other players, missing permissions, creative mode, blocked items, items the game handles itself,
 * and data.yml entries that disagree with the game's own owner are each checked for what is saved
 * and what is shown.
 */
package dorlaro.animal_tamer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityDolphin;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntityRabbit;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.EntityWolf;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
class RulesTest extends ServerTest {

	@Test
	void creativePlayerKeepsTheItem() {
		// In creative the pet is still tamed, but the chicken stays at 1.
		alex.gameMode = GameMode.CREATIVE;
		ItemStack chicken = hold(alex, Material.CHICKEN, 1);
		assertEquals("Fox is now tamed!", click(alex, spawn(new EntityFox(world))));
		assertEquals(1, chicken.getAmount());
	}

	@Test
	void multipleItemsFailsThreeTriesInFour() throws Exception {
		// With multiple-items on, setRandom(1) makes the try fail. The chicken is still used (2
		// becomes 1) and no entry is saved. setRandom(0) then tames.
		plugin.getConfig().set("multiple-items", true);
		EntityFox fox = spawn(new EntityFox(world));
		ItemStack chickens = hold(alex, Material.CHICKEN, 2);
		setRandom(1);
		assertEquals("More food required!", click(alex, fox));
		assertEquals(1, chickens.getAmount());
		assertNull(saved(fox));
		setRandom(0);
		assertEquals("Fox is now tamed!", click(alex, fox));
	}

	/**
	 * Sets ModHelper.rand through the loader that loaded the plug-in. Each loadPlugin call gives
	 * its own loader, so the test's own copy of ModHelper would be a different class. The
	 * anonymous Random ignores the bound and always returns next.
	 */
	void setRandom(int next) throws Exception {
		plugin.getClass().getClassLoader().loadClass("dorlaro.animal_tamer.ModHelper").getField("rand").set(null, new Random() {
			@Override
			public int nextInt(int bound) {
				return next;
			}
		});
	}

	@Test
	void switchedOffPetAndVanillaFoxAreLeftAlone() {
		plugin.getConfig().set("rabbit", false);
		plugin.getConfig().set("vanilla-fox", true);
		ItemStack wheat = hold(alex, Material.WHEAT, 1);
		assertNull(click(alex, spawn(new EntityRabbit(world))));
		assertEquals(1, wheat.getAmount());
		ItemStack chicken = hold(alex, Material.CHICKEN, 1);
		assertNull(click(alex, spawn(new EntityFox(world))));
		assertEquals(1, chicken.getAmount());
		assertFalse(file("data.yml").exists());
	}

	@Test
	void blockedItemsGiveNoHintAndDoNotChangeState() {
		EntityFox fox = spawn(new EntityFox(world));
		// On a wild fox, berries, a lead and a name tag give no hint.
		for (Material item : List.of(Material.SWEET_BERRIES, Material.LEAD, Material.NAME_TAG)) {
			hold(alex, item, 1);
			assertNull(click(alex, fox), item.name());
		}
		hold(alex, Material.RED_DYE, 1);
		assertNull(click(alex, spawn(new EntitySheep(world))));
		// The same red dye gives no hint on a sheep or a wild wolf, but on a cow it shows that
		// kind's item.
		assertEquals("Tamable with Grass", click(alex, spawn(new EntityCow(world))));
		assertNull(click(alex, spawn(new EntityWolf(world))));
		tamed(fox, Material.CHICKEN);
		hold(alex, Material.SWEET_BERRIES, 1);
		// On an owned fox, berries leave the state at 0.
		assertNull(click(alex, fox));
		assertEquals(alex.uuid + "~0", saved(fox));
	}

	@Test
	void dolphinTogglesBetweenStoppedAndWandering() {
		EntityDolphin dolphin = tamed(spawn(new EntityDolphin(world)), Material.TROPICAL_FISH);
		// The dolphin turns persistent when tamed. Clicks then switch between only two states.
		assertTrue(dolphin.persistent);
		assertEquals("Dolphin is now wandering!", click(alex, dolphin));
		assertEquals("Dolphin is now stopped!", click(alex, dolphin));
		assertEquals("Dolphin is now wandering!", click(alex, dolphin));
	}

	@Test
	void pigSwapsPlainAndSneakClicks() {
		EntityPig pig = tamed(spawn(new EntityPig(world)), Material.WHEAT);
		assertNull(click(alex, pig));
		alex.sneaking = true;
		assertEquals("Pig is now wandering!", click(alex, pig));
		assertEquals(alex.uuid + "~1", saved(pig));
	}

	@Test
	void itemsTheGameHandlesLeaveWolfAndParrotState() {
		EntityWolf wolf = spawn(new EntityWolf(world));
		server.tame(wolf, alex);
		for (Material item : List.of(Material.RED_DYE, Material.BEEF, Material.LEAD, Material.NAME_TAG)) {
			hold(alex, item, 1);
			assertNull(click(alex, wolf), item.name());
		}
		hold(alex, Material.BONE, 1);
		wolf.leashHolder = alex.getBukkitEntity();
		assertNull(click(alex, wolf));
		EntityParrot parrot = spawn(new EntityParrot(world));
		server.tame(parrot, alex);
		parrot.onGround = false;
		assertNull(click(alex, parrot));
		parrot.onGround = true;
		hold(alex, Material.COOKIE, 1);
		assertNull(click(alex, parrot));
		hold(alex, Material.BONE, 1);
		assertEquals("Parrot is now wandering!", click(alex, parrot));
	}

	@Test
	void protectionFollowsConfigKindAndOwner() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		EntitySheep sheep = tamed(spawn(new EntitySheep(world)), Material.GRASS);
		EntityWolf wolf = spawn(new EntityWolf(world));
		server.tame(wolf, alex);
		assertFalse(server.damage(fox, DamageCause.ENTITY_ATTACK, 1, alex).isCancelled());
		EntityRabbit rabbit = tamed(spawn(new EntityRabbit(world)), Material.WHEAT);
		alex.sneaking = true;
		server.rightClick(alex, rabbit);
		assertTrue(server.damage(rabbit, DamageCause.ENTITY_ATTACK, 1, alex).isCancelled());
		assertFalse(server.damage(spawn(new EntityFox(world)), DamageCause.ENTITY_ATTACK, 1, sam).isCancelled());
		assertFalse(server.damage(sheep, DamageCause.ENTITY_ATTACK, 1, sam).isCancelled());
		assertTrue(server.damage(wolf, DamageCause.ENTITY_ATTACK, 1, sam).isCancelled());
		plugin.getConfig().set("vanilla_protection", false);
		assertFalse(server.damage(wolf, DamageCause.FALL, 1, null).isCancelled());
		plugin.getConfig().set("protection", false);
		assertFalse(server.damage(fox, DamageCause.ENTITY_ATTACK, 1, sam).isCancelled());
		assertFalse(server.damage(fox, DamageCause.FALL, 1, null).isCancelled());
	}

	@Test
	void clickByAnotherPlayerDoesNothing() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		hold(sam, Material.BONE, 1);
		assertNull(click(sam, fox));
		assertEquals(alex.uuid + "~0", saved(fox));
		assertEquals("Fox is now wandering!", click(alex, fox));
	}

	@Test
	void commandNeedsThePermission() {
		EntityFox fox = tamed(spawn(new EntityFox(world)), Material.CHICKEN);
		String command = "execute as " + fox.uuid + " run animal_tamer:state";
		assertFalse(server.dispatchCommand(sam.getBukkitEntity(), command));
		assertEquals("Fox is now wandering!", click(alex, fox));
		sam.permissions.add("animal_tamer.permission");
		assertTrue(server.dispatchCommand(sam.getBukkitEntity(), command));
		assertEquals("Fox is now stopped!", click(alex, fox));
	}

	@Test
	void dataFileEntryIsReadBackAsOwnerAndStateAndWolfTakesItsOwnerFromTheGame() throws Exception {
		EntityFox fox = spawn(new EntityFox(world));
		EntityWolf wolf = spawn(new EntityWolf(world));
		wolf.owner = alex.uuid;
		server.stop();
		Files.writeString(file("data.yml").toPath(), fox.uuid + ": " + sam.uuid + "~2\n" + wolf.uuid + ": " + sam.uuid + "~1\n");
		plugin = server.loadPlugin(new File("target/classes"));
		server.loadEntities(world);
		hold(alex, Material.BONE, 1);
		hold(sam, Material.BONE, 1);
		assertNull(click(alex, fox));
		assertEquals("Fox is now stopped!", click(sam, fox));
		assertNull(click(sam, wolf));
		assertEquals("Wolf is now stopped!", click(alex, wolf));
		assertEquals(alex.uuid + "~0", saved(wolf));
	}

	@Test
	void breedingGivesWolfPupsFollowingTheirOwnerAndWildFoxKitsOnlyWithVanillaFox() throws Exception {
		EntityWolf mother = spawn(new EntityWolf(world));
		server.tame(mother, alex);
		EntityWolf pup = server.breed(mother, spawn(new EntityWolf(world)), sam);
		assertEquals(alex.uuid + "~2", saved(pup));
		alex.getBukkitEntity().teleport(new Location(world.getWorld(), 14, 0, 0));
		server.tick(60);
		assertTrue(distance(pup, alex) < 3, "pup walked to its owner");
		EntityFox vixen = spawn(new EntityFox(world)), tod = spawn(new EntityFox(world));
		assertNull(saved(server.breed(vixen, tod, sam)));
		plugin.getConfig().set("vanilla-fox", true);
		assertEquals(sam.uuid + "~0", saved(server.breed(vixen, tod, sam)));
	}
}
