package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.EnumSet;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.Navigation;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.ai.navigation.NavigationFlying;
import net.minecraft.world.item.ItemStack;

/**
 * Tempt-like goal that makes the entity walk after its owning player while it is following.
 */
public class ModNoRunAway extends PathfinderGoal implements IModGoal {

    private final EntityInsentient creature;
    private final double speed;
    private boolean isRunning;
    private final NavigationAbstract navigation;

    public ModNoRunAway(EntityInsentient creatureIn, double speedIn) {
        this.creature = creatureIn;
        this.speed = speedIn;
        this.navigation = EntityHelper.getNavigation(creatureIn);

        // Claims the same controls as ModFollowGoal, so the goal selector will not run both at
        // once.
        this.a(EnumSet.of(Type.b, Type.a));
        // Only ground and flying navigators are supported.
        if (!(navigation instanceof Navigation) && !(navigation instanceof NavigationFlying)) {
            throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
        }
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean a() {
        // Starts whenever the state is FOLLOWING, whether or not an owner is present.
        EntityData data = ModHelper.getData(creature);
        return data.getState() == EPosition.FOLLOWING;
    }

    /**
     * Tempted whenever the goal can start.
     */
    protected boolean isTempting(ItemStack stack) {
        // Ignores the stack; the answer depends only on the following state.
        return a();
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean b() {
        // Continues exactly as long as it would be allowed to start.
        return a();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void c() {
        EntityData data = ModHelper.getData(creature);
        // isRunning is true only when the owner is a player; otherwise the goal stays active but
        // e() does nothing.
        Entity entity = data.getOwner((WorldServer) EntityHelper.getWorld(creature));
        if (entity instanceof EntityPlayer) {
            this.isRunning = true;
        } else {
            this.isRunning = false;
        }
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void d() {
        this.navigation.n();
        this.isRunning = false;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void e() {
        EntityData data = ModHelper.getData(creature);
        // The owner is looked up again every tick rather than cached.
        Entity entity = data.getOwner((WorldServer) EntityHelper.getWorld(creature));
        if (entity instanceof EntityPlayer) {
            EntityPlayer owner = (EntityPlayer) entity;
            EntityHelper.getLookController(this.creature).a(owner, EntityHelper.getHeadRotY(this.creature) + 20.0F, EntityHelper.getMaxHeadRotX(this.creature));

            // 6.25 is 2.5 blocks squared; inside it the entity halts instead of crowding the
            // owner.
            if (EntityHelper.distanceToSqr(this.creature, owner) < 6.25) {
                this.navigation.n();
            } else {
                this.navigation.a(owner, this.speed);
            }
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }
}
