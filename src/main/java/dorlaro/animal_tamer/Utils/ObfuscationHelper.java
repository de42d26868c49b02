/*
 * Helpers that reach private server methods by reflection or go through CraftBukkit wrappers: a
 * fox spitting its item, ocelot trust, and stripping wild AI goals from a pet.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.EPet;

import java.lang.reflect.Method;
import java.util.Set;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.item.ItemStack;

import org.bukkit.craftbukkit.v1_20_R1.entity.CraftOcelot;

public class ObfuscationHelper {


    //drops the fox's held item through its private method, then empties its main hand
    public static void spitOutItem(EntityFox fox) {
        // The stack in slot EnumItemSlot.a is read before that slot is overwritten below.
        ItemStack stack = fox.c(EnumItemSlot.a);
        try {
            // If findMethod cannot resolve n(ItemStack), it returns null and invoke throws. The
            // empty catch swallows that, and the slot is still overwritten.
            findMethod(EntityFox.class, "n", ItemStack.class).invoke(fox, stack);
        } catch (Exception e) {

        }
        fox.setItemSlot(EnumItemSlot.a, ItemStack.b, true);
    }

    public static void setTrusting(EntityOcelot ocelot) {
        ((CraftOcelot) ocelot.getBukkitEntity()).setTrusting(true);
    }

    public static void removeWildGoals(EPet pet, EntityInsentient animal) {
        try {
            Set<PathfinderGoalWrapped> goals = EntityHelper.getGoalSet(EntityHelper.getGoalSelector(animal));
            // Removes each wrapped goal whose k() value the pet's goalPredicate accepts.
            goals.removeIf(g -> pet.goalPredicate.test(g.k()));
            // Unless the pet is marked extendedVanilla, every target goal is dropped and the
            // current target is cleared. Exceptions are printed, not rethrown.
            if (!pet.extendedVanilla) {
                Set<PathfinderGoalWrapped> targets = EntityHelper.getGoalSet(EntityHelper.getTargetSelector(animal));
                targets.clear();
                EntityHelper.setTarget(animal, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method m;
        try {
            // getDeclaredMethod searches only clazz itself, not superclasses, and setAccessible
            // lets private methods be invoked. Any failure returns null.
            m = clazz.getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (Exception e) {
            return null;
        }


    }

}
