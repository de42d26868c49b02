/*
 * Registers the permission-gated command animal_tamer:reload through CommandAPI. When a proxied
 * sender's callee is a living entity, the command hands that entity's server handle to
 * ModHelper.initEntity. Any other sender is ignored without a message.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.ModHelper;

import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.executors.CommandArguments;

import net.minecraft.world.entity.EntityLiving;

import org.bukkit.command.ProxiedCommandSender;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftLivingEntity;

public class ReloadEntityCommand {

    public static void init() {
        new CommandAPICommand("animal_tamer:reload").executes((sender, args) -> {
            //only run if a living entity is executing the command
            if (sender instanceof ProxiedCommandSender && ((ProxiedCommandSender) sender).getCallee() instanceof CraftLivingEntity) {
                // Unwraps the callee to its server EntityLiving before handing it on.
                finish(((CraftLivingEntity) ((ProxiedCommandSender) sender).getCallee()).getHandle(), args);
            }
        }).withPermission("animal_tamer.permission").register();
    }

    public static void finish(EntityLiving entity, CommandArguments args) {
        ModHelper.initEntity(entity);
    }

}
