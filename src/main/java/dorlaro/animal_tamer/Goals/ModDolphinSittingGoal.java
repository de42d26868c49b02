/*
 * Keeps a mob in place while its data marks it stopped and nothing rides it. Starting also
 * requires the mob to be tamed.
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;

/**
 * A second implementation of the Sitting Goal for Dolphins.
 */
public class ModDolphinSittingGoal extends PathfinderGoal implements IModGoal {
    private final EntityInsentient self;

    public ModDolphinSittingGoal(EntityInsentient entityIn) {
        this.self = entityIn;
        this.a(EnumSet.of(Type.c, Type.a));
    }

    /**
     * Unlike a(), this skips the untamed check, so once running it keeps going for as long as
     * there is no rider and the data stays stopped.
     */
    public boolean b() {
        EntityData data = ModHelper.getData(self);
        return ModHelper.getRider(self) == null && data.isStopped();
    }

    public boolean a() {
        EntityData data = ModHelper.getData(self);
        return ModHelper.getRider(self) == null && data.isStopped() && !data.isUntamed();
    }

    /**
     * Calls the navigator's n() once. d() is empty, so nothing is undone afterwards.
     */
    public void c() {
        EntityHelper.getNavigation(self).n();
    }

    public void d() {
    }
}
