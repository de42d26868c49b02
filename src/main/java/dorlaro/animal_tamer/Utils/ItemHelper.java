/*
 * Item utilities that mix a display-name lookup on a server ItemStack with Bukkit stack checks.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.item.ItemStack;

public class ItemHelper {


    public static IChatBaseComponent getDisplayName(ItemStack stack) {
        return stack.y();
    }

    public static boolean isEmpty(org.bukkit.inventory.ItemStack stack) {
        // Null and zero-amount stacks both count as empty.
        return stack == null || stack.getAmount() == 0;
    }

    public static void shrink(org.bukkit.inventory.ItemStack stack, int count) {
        // Subtracts with no lower bound; for example, an amount of 3 shrunk by 1 becomes 2.
        stack.setAmount(stack.getAmount() - count);
    }
}
