/*
 * Describes each supported animal as an enum constant: the server entity class it matches, a
 * predicate over pathfinder goals, optional hooks for state change, taming and shift-right-click,
 * a custom goal list and several flags. The constructors do not set tame or blocked items; init()
 * does. init() must run before any blocked-item check, because globalBlocked stays null until then
 * and looping over it would throw. Whether a pet is enabled or protected is read from Config on
 * every call, so config changes apply without rebuilding this enum.
 */
package dorlaro.animal_tamer;

import dorlaro.animal_tamer.Goals.GoalHolder;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.ItemHelper;
import dorlaro.animal_tamer.Utils.ObfuscationHelper;
import dorlaro.animal_tamer.Utils.ShiftClickHandler;
import dorlaro.animal_tamer.Utils.StateHandler;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalFollowOwner;
import net.minecraft.world.entity.ai.goal.PathfinderGoalOcelotAttack;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.entity.ai.goal.target.PathfinderGoalNearestAttackableTarget;
import net.minecraft.world.entity.animal.EntityCat;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityDolphin;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntityPolarBear;
import net.minecraft.world.entity.animal.EntityRabbit;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.EntityWolf;
import net.minecraft.world.entity.monster.EntityStrider;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum EPet {
	/**
	 * The fox state hook makes it sit only for EPosition.STOPPED and always returns false. Taming
	 * clears its target, and shift-right-click passes the fox to a helper.
	 */
	FOX(EntityFox.class, goal->goal instanceof PathfinderGoalNearestAttackableTarget || goal instanceof PathfinderGoalPanic || goal instanceof PathfinderGoalAvoidTarget, (entity, state)->{
		EntityHelper.setFoxSitting((EntityFox)entity, state == EPosition.STOPPED);
		return false;
	}, e->EntityHelper.setTarget(e, null), (p, e)->ObfuscationHelper.spitOutItem((EntityFox)e)),
	RABBIT(EntityRabbit.class, goal->goal instanceof PathfinderGoalAvoidTarget || goal instanceof PathfinderGoalPanic, null, null, ModHelper::equipRabbitOnPlayer),
	/**
	 * Uses the full constructor with extendedVanilla and invertClick false, hasProtection true,
	 * requiresMount false and no custom goals.
	 */
	POLAR_BEAR(EntityPolarBear.class, goal->goal instanceof PathfinderGoalNearestAttackableTarget || goal instanceof PathfinderGoalPanic || goal instanceof PathfinderGoalAvoidTarget, null, e->EntityHelper.forgetCurrentTargetAndRefreshUniversalAnger((EntityPolarBear)e), (p, e)->EntityHelper.toggleStandingBear((EntityPolarBear)e),
			false, false, true, false),
	PANDA(EntityPanda.class, goal->goal instanceof PathfinderGoalNearestAttackableTarget || goal instanceof PathfinderGoalPanic || goal instanceof PathfinderGoalAvoidTarget, null, null, (p, e)->EntityHelper.pandaRoll((EntityPanda)e, true)),
	OCELOT(EntityOcelot.class, goal->goal instanceof PathfinderGoalNearestAttackableTarget || goal instanceof PathfinderGoalPanic || goal instanceof PathfinderGoalOcelotAttack || goal instanceof PathfinderGoalTempt || goal instanceof PathfinderGoalAvoidTarget, null, e->ObfuscationHelper.setTrusting((EntityOcelot)e), null),
	/**
	 * The dolphin predicate accepts every goal, while the other constants pick goals by class.
	 */
	DOLPHIN(EntityDolphin.class, goal->true, null, EntityHelper::setPersistenceRequired, null),
	/**
	 * WOLF, CAT and PARROT are extendedVanilla, so their protection also depends on the
	 * vanilla_protection setting. init() gives them no tame or blocked items. Their follow
	 * settings differ only in the numbers passed.
	 */
	WOLF(EntityWolf.class, goal->goal instanceof PathfinderGoalFollowOwner, ModHelper::vanillaStateChangeHook, e->ModHelper.applyCustomFollow(e, 6, 1.0f, 10.0f, 2.0f, false), null, true),
	CAT(EntityCat.class, goal->goal instanceof PathfinderGoalFollowOwner, ModHelper::vanillaStateChangeHook, e->ModHelper.applyCustomFollow(e, 6, 1.0f, 10.0f, 5.0f, false), null, true),
	PARROT(EntityParrot.class, goal->goal instanceof PathfinderGoalFollowOwner, ModHelper::vanillaStateChangeHook, e->ModHelper.applyCustomFollow(e, 2, 1.0f, 5.0f, 1.0f, true), null, true),
	/**
	 * PIG and STRIDER set invertClick. Like SHEEP, COW and CHICKEN, they turn hasProtection off,
	 * so isProtected() is false for all five.
	 */
	PIG(EntityPig.class, goal->goal instanceof PathfinderGoalPanic, null, null, null, false, true, false, false),
	SHEEP(EntitySheep.class, goal->goal instanceof PathfinderGoalPanic, null, null, null, false, false, false, false),
	COW(EntityCow.class, goal->goal instanceof PathfinderGoalPanic, null, null, null, false, false, false, false),
	CHICKEN(EntityChicken.class, goal->goal instanceof PathfinderGoalPanic, null, null, null, false, false, false, false),
	STRIDER(EntityStrider.class, goal->goal instanceof PathfinderGoalPanic, null, null, null, false, true, false, false);
	
	public final Class<? extends EntityLiving> type; 
	
	/**
	 * Stays null for constants that init() does not fill (POLAR_BEAR, WOLF, CAT, PARROT).
	 * isBlockedItem handles that by returning false after the global and sheep checks.
	 */
	public Material[] blockingItems;
	/**
	 * Null for WOLF, CAT and PARROT, so for them the ItemStack overload of isTameItem never
	 * matches a non-empty stack.
	 */
	public Material tameItem;
	public Predicate<PathfinderGoal> goalPredicate;
	public StateHandler onChangeState;
	public Consumer<EntityInsentient> onTame;
	public ShiftClickHandler onShiftRightClick;
	public boolean extendedVanilla, invertClick;
	/**
	 * Constants built through the shorter constructors get an empty array here from the varargs
	 * call, not null.
	 */
	public Function<EntityInsentient, GoalHolder>[] customGoals;
	public boolean hasProtection, requiresMount;

	/**
	 * Shorthand for extended-vanilla pets: invertClick and requiresMount false, hasProtection
	 * true.
	 */
	EPet(Class<? extends EntityLiving> type, Predicate<PathfinderGoal> goalPredicate, StateHandler onChangeState, Consumer<EntityInsentient> onTame, ShiftClickHandler onShiftRightClick, boolean extendedVanilla){
		this(type, goalPredicate, onChangeState, onTame, onShiftRightClick, extendedVanilla, false, true, false);
	}

	/**
	 * Default shape: every flag false except hasProtection, which is true.
	 */
	EPet(Class<? extends EntityLiving> type, Predicate<PathfinderGoal> goalPredicate, StateHandler onChangeState, Consumer<EntityInsentient> onTame, ShiftClickHandler onShiftRightClick){
		this(type, goalPredicate, onChangeState, onTame, onShiftRightClick, false, false, true, false);
	}

	@SafeVarargs
	EPet(Class<? extends EntityLiving> type, Predicate<PathfinderGoal> goalPredicate, StateHandler onChangeState, Consumer<EntityInsentient> onTame, ShiftClickHandler onShiftRightClick, boolean extendedVanilla, boolean invertClick, boolean hasProtection, boolean requiresMount, Function<EntityInsentient, GoalHolder>... customGoals){
		this.type = type;
		this.goalPredicate = goalPredicate;
		this.onChangeState = onChangeState;
		this.onTame = onTame;
		this.onShiftRightClick = onShiftRightClick;
		this.extendedVanilla = extendedVanilla;
		this.invertClick = invertClick;
		this.hasProtection = hasProtection;
		this.requiresMount = requiresMount;
		
		this.customGoals = customGoals;
	}
	
	public boolean matchesAnimal(Entity e){
		return type.isInstance(e);
	}
	
	/**
	 * Items blocked for every pet; null until init() runs.
	 */
	private static Material[] globalBlocked;
	/**
	 * Checks run in a fixed order: global items first, then dyes for SHEEP only, then the pet's
	 * own list. Example: SHEEP with RED_DYE returns true at the dye check, before blockingItems
	 * (WHEAT, SHEARS) is scanned.
	 */
	public boolean isBlockedItem(Material i){
		for(Material item : globalBlocked)
			if(i==item)return true;
		if(this==SHEEP && isDyeItem(i)) return true;
		if(blockingItems==null)return false;
		for(Material item : blockingItems)
			if(i==item)return true;
		return false;
	}
	
	public boolean isBlockedItem(ItemStack stack){
		// Empty stacks are never blocked, so an empty hand passes.
		if(ItemHelper.isEmpty(stack))return false;
		return isBlockedItem(stack.getType());
	}

	public boolean isTameItem(Material i){
		return i==tameItem;
	}
	
	public boolean isTameItem(ItemStack stack){
		if(ItemHelper.isEmpty(stack))return false;
		return isTameItem(stack.getType());
	}
	
	/**
	 * Returns the hook's result, or false when the pet has no state hook.
	 */
	public boolean changeState(EntityInsentient entity, EPosition state){
		if(onChangeState!=null)return onChangeState.run(entity, state);
		return false;
	}
	
	public void tame(EntityInsentient entity){
		if(onTame!=null) onTame.accept(entity);
	}
	
	public void shiftClick(EntityPlayer player, EntityInsentient entity){
		if(onShiftRightClick!=null) onShiftRightClick.run(player, entity);
	}
	
	public boolean enabled(){
		return Config.petEnabled(this);
	}
	
	/**
	 * Example: FOX is not extendedVanilla, so it is protected whatever the config says. WOLF is
	 * protected only while vanilla_protection is true. SHEEP never is, because hasProtection is
	 * false.
	 */
	public boolean isProtected() {
		return hasProtection && (!extendedVanilla || Config.vanilla_protection());
	}
	
	/**
	 * Must run before any item check. Calling it again only assigns fresh arrays with the same
	 * contents.
	 */
	public static void init() {
		globalBlocked = new Material[] { Material.LEAD, Material.NAME_TAG };

		FOX.blockingItems = new Material[] { Material.SWEET_BERRIES, Material.GLOW_BERRIES };
		FOX.tameItem = Material.CHICKEN;
		
		RABBIT.blockingItems = new Material[] { Material.DANDELION, Material.CARROT, Material.GOLDEN_CARROT };
		RABBIT.tameItem = Material.WHEAT;
		
		POLAR_BEAR.tameItem = Material.COD;
		
		PANDA.blockingItems = new Material[] { Material.BAMBOO, Material.CAKE };
		PANDA.tameItem = Material.WHEAT;
		
		OCELOT.blockingItems = new Material[] { Material.COD, Material.SALMON };
		OCELOT.tameItem = Material.CHICKEN;
		
		DOLPHIN.blockingItems = new Material[] { Material.COD, Material.SALMON };
		DOLPHIN.tameItem = Material.TROPICAL_FISH;
		
		PIG.blockingItems = new Material[] { Material.POTATO, Material.CARROT, Material.BEETROOT, Material.SADDLE, Material.CARROT_ON_A_STICK,  Material.GOLDEN_CARROT };
		PIG.tameItem = Material.WHEAT;
		
		SHEEP.blockingItems = new Material[] { Material.WHEAT, Material.SHEARS };
		SHEEP.tameItem = Material.GRASS;
		
		COW.blockingItems = new Material[] { Material.WHEAT, Material.BUCKET, Material.BOWL, Material.SHEARS };
		COW.tameItem = Material.GRASS;
		
		CHICKEN.blockingItems = new Material[] { Material.BEETROOT_SEEDS, Material.MELON_SEEDS, Material.PUMPKIN_SEEDS, Material.WHEAT_SEEDS };
		CHICKEN.tameItem = Material.WHEAT;
		
		STRIDER.blockingItems = new Material[] { Material.WARPED_FUNGUS, Material.WARPED_FUNGUS_ON_A_STICK, Material.SADDLE };
		STRIDER.tameItem = Material.CRIMSON_FUNGUS;
	}

	/**
	 * Decides for the given pet (the parameter, not this constant) whether an interaction is
	 * blocked. The leash and parrot checks come before the empty-stack test, so they return true
	 * even with an empty hand.
	 */
	public boolean vanillaBlockedItems(EntityPlayer player, ItemStack stack, EPet pet, EntityTameableAnimal entity) {
		// The leash holder is compared by reference with the player's Bukkit entity. A leash held
		// by anyone else falls through to the checks below.
		if (EntityHelper.isLeashed(entity) && EntityHelper.getLeashHolder(entity) == player.getBukkitEntity())
			return true;
		// only touch parrot if it's on ground
		if (pet == EPet.PARROT && !EntityHelper.isOnGround(entity)) 
			return true;

		if(ItemHelper.isEmpty(stack)) return false;
		Material i = stack.getType();
		// Uses the same global list as isBlockedItem, but the pet-specific blockingItems arrays
		// are not consulted here.
		for(Material item : globalBlocked)
			if(i==item)return true;
		switch(pet){
		case CAT:
		case WOLF:
			// block dyes and the animal's food items
			return isDyeItem(i) || EntityHelper.isFood(entity, stack);
		case PARROT:
			return i==Material.COOKIE;
		// Any other pet is blocked here only by the global items.
		default:
			return false;
		}
	}
	
	/**
	 * True for each of the sixteen dye colours and false for every other material. It is used for
	 * SHEEP in isBlockedItem and for CAT and WOLF in vanillaBlockedItems.
	 */
	public static boolean isDyeItem(Material i){
		switch(i){
		case BLACK_DYE:
		case BLUE_DYE:
		case BROWN_DYE:
		case CYAN_DYE:
		case GRAY_DYE:
		case GREEN_DYE:
		case LIGHT_BLUE_DYE:
		case LIGHT_GRAY_DYE:
		case LIME_DYE:
		case MAGENTA_DYE:
		case ORANGE_DYE:
		case PINK_DYE:
		case PURPLE_DYE:
		case RED_DYE:
		case WHITE_DYE:
		case YELLOW_DYE:
			return true;
		default:
			return false;
		}
	}
}
