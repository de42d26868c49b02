/*
 * Builds the action-bar texts for taming: success, a hint naming the required item, and a failure
 * notice. Each text starts with Reference.colorCode and goes through ModHelper.actionBarMessage.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.EPet;
import dorlaro.animal_tamer.ModHelper;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.craftbukkit.v1_20_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class TextHelper {
    public static void onTameText(EntityPlayer p, EntityLiving entity) {
        ModHelper.actionBarMessage(p, ModHelper.concat(
                Reference.colorCode,
                EntityHelper.getDisplayName(entity).getString(),
                Reference.colorCode,
                " is now tamed!"
        ));
    }

    public static void onAttemptTame(EntityPlayer p, EPet pet) {
        // The item name comes from turning a fresh Bukkit stack of pet.tameItem into a server copy
        // and reading that copy's display name.
        String message = ModHelper.concat(
                Reference.colorCode,
                "Tamable with ",
                ItemHelper.getDisplayName(CraftItemStack.asNMSCopy(new ItemStack(pet.tameItem))).getString()
        );
        ModHelper.actionBarMessage(p, message);
    }

    public static void onTameFail(EntityPlayer p) {
        ModHelper.actionBarMessage(p, ModHelper.concat(
                Reference.colorCode,
                "More food required!"
        ));
    }
}
