/*
 * Lambda-friendly callback given a server player and a mob; it returns nothing.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.EntityInsentient;

@FunctionalInterface
public interface ShiftClickHandler {
    void run(EntityPlayer entityPlayer, EntityInsentient animal);
}
