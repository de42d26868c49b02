/*
 * Gives descriptive names to two EntityTameableAnimal members, returning one boolean and one UUID
 * exactly as the server reports them.
 */
package dorlaro.animal_tamer.Utils;

import java.util.UUID;

import net.minecraft.world.entity.EntityTameableAnimal;

public class TameableAnimalHelper {

    public static boolean sitting(EntityTameableAnimal animal) {
        return animal.fV();
    }

    public static UUID getOwnerUUID(EntityTameableAnimal animal) {
        return animal.U_();
    }
}
