package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.EnumSet;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

/**
 * Keeps a tamed entity in place while it is stopped.
 */
public class ModSittingGoal extends PathfinderGoal implements IModGoal {
    private final EntityInsentient self;
    private final NavigationAbstract navigation;

    public ModSittingGoal(EntityInsentient entityIn) {
        this.self = entityIn;
        this.navigation = EntityHelper.getNavigation(self);
        // Claims the same controls as the dolphin sitting goal, stopping other goals that use
        // them.
        this.a(EnumSet.of(Type.c, Type.a));
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean b() {
        // Keeps running while stopped, even after leaving the ground or entering water.
        EntityData data = ModHelper.getData(self);
        return data.isStopped();
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean a() {
        EntityData data = ModHelper.getData(self);
        WorldServer world = (WorldServer) EntityHelper.getWorld(self);

        // Untamed entities never sit.
        if (data.isUntamed()) {
            return false;
        }
        // Sitting needs dry ground, so it cannot start in water, bubble columns or mid-air.
        if (EntityHelper.isInWaterOrBubbleColumn(self)) {
            return false;
        }
        if (!EntityHelper.isOnGround(self)) {
            return false;
        }
        Entity entity = data.getOwner(world);
        // With no owner loaded it starts even when not stopped.
        if (entity == null) {
            return true;
        }
        // The owner is assumed to be a living entity; any other type would make this cast throw.
        EntityLiving livingEntity = (EntityLiving) entity;

        // Within 12 blocks, that is 144 squared, of an owner that some mob has hit, the entity
        // does not sit down.
        if (EntityHelper.distanceToSqr(self, livingEntity) < 144.0D && EntityHelper.getLastHitByMob(livingEntity) != null) {
            return false;
        }
        return data.isStopped();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void c() {
        navigation.n();
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void d() {
    }
}
