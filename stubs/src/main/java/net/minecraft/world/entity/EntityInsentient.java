// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.control.ControllerLook;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.Navigation;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;
import net.minecraft.world.level.pathfinder.PathType;

/**
 * A mob: goal and target selectors, navigation, look control, path costs, target and equipment.
 */
public class EntityInsentient extends EntityLiving {
	public final PathfinderGoalSelector bO = new PathfinderGoalSelector();
	public final PathfinderGoalSelector bP = new PathfinderGoalSelector();
	public EntityLiving target;
	private final NavigationAbstract navigation;
	private final ControllerLook lookControl = new ControllerLook();
	private final Map<PathType, Float> pathCosts = new EnumMap<>(PathType.class);
	private final Map<EnumItemSlot, ItemStack> equipment = new EnumMap<>(EnumItemSlot.class);

	public EntityInsentient(World world) {
		super(world);
		navigation = createNavigation();
		registerGoals();
	}

	protected NavigationAbstract createNavigation() {
		return new Navigation(this);
	}

	/**
	 * The goals the mob is made with.
	 */
	protected void registerGoals() {
	}

	public void resetGoals() {
		bO.b().clear();
		bP.b().clear();
		navigation.n();
		registerGoals();
	}

	/**
	 * The game makes the mob anew in the world it comes to, with the goals it is made with.
	 */
	@Override
	protected void changedWorld() {
		resetGoals();
	}

	public void tick() {
		bO.tick();
		bP.tick();
		navigation.tick();
	}

	public NavigationAbstract J() {
		return navigation;
	}

	public ControllerLook E() {
		return lookControl;
	}

	public int X() {
		return 40;
	}

	public float a(PathType type) {
		return pathCosts.getOrDefault(type, type == PathType.j ? 8.0f : 0.0f);
	}

	public void a(PathType type, float cost) {
		pathCosts.put(type, cost);
	}

	public void h(EntityLiving target) {
		this.target = target;
	}

	public ItemStack c(EnumItemSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.b);
	}

	public void setItemSlot(EnumItemSlot slot, ItemStack stack, boolean silent) {
		equipment.put(slot, stack);
	}
}
