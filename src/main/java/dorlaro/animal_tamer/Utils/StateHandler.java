/*
 * Lambda-friendly check given a mob and an EPosition, returning a boolean.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.world.entity.EntityInsentient;

@FunctionalInterface
public interface StateHandler {
    boolean run(EntityInsentient animal, EPosition state);
}
