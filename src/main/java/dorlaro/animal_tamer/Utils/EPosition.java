/*
 * Three movement states for a pet. Their ordinals are what EntityRegistry persists, so reordering
 * or inserting constants changes how saved data reads back.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.ModHelper;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.EntityInsentient;

public enum EPosition {
    STOPPED, WANDERING, FOLLOWING;

    /** Display the animal's new state in the player's action bar */
    public void displayText(EntityPlayer p, EntityInsentient animal) {
        // The message ends with the lowercased constant, for example "... is now wandering!".
        ModHelper.actionBarMessage(p, ModHelper.concat(
                Reference.colorCode,
                EntityHelper.getDisplayName(animal).getString(),
                Reference.colorCode,
                " is now ",
                this.name().toLowerCase(),
                "!"
        ));
    }
}
