/*
 * Wraps the superclass follow-owner goal for tameable animals and adds one condition taken from
 * the mod's entity data. While that data reports the WANDERING state, the goal neither starts nor
 * continues. In every other state, a() and b() return whatever the superclass decides. The
 * constructor passes speed, distances and the leaves flag through unchanged and keeps the animal
 * in its own field for the data lookup.
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EPosition;

import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalFollowOwner;

/**
 * Vanilla follow-owner goal that neither starts nor continues while the entity is wandering.
 */
public class VanillaExtendedFollowGoal extends PathfinderGoalFollowOwner implements IModGoal {
    private final EntityTameableAnimal self;

    public VanillaExtendedFollowGoal(EntityTameableAnimal tameable, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
        super(tameable, speed, minDist, maxDist, teleportToLeaves);
        this.self = tameable;
    }

    @Override
    public boolean a() {
        EntityData data = ModHelper.getData(this.self);
        // This check runs before super.a(), so the superclass start logic is skipped entirely
        // while wandering.
        if (data.getState() == EPosition.WANDERING) {
            return false;
        }
        return super.a();
    }

    @Override
    public boolean b() {
        EntityData data = ModHelper.getData(this.self);
        // The state is checked again on every continue check, so switching to WANDERING mid-follow
        // ends the goal on the next check.
        if (data.getState() == EPosition.WANDERING) {
            return false;
        }
        return super.b();
    }
}
