/*
 * Registers animal_tamer:state through CommandAPI under the same permission as the reload command.
 * A proxied sender whose callee's server handle is an EntityInsentient reaches finish; anything
 * else does nothing.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;

import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.executors.CommandArguments;

import net.minecraft.world.entity.EntityInsentient;

import org.bukkit.command.ProxiedCommandSender;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;

public class StateEntityCommand {

    public static void init() {
        // Advances the executing mob to its next state and saves the registry.
        new CommandAPICommand("animal_tamer:state").executes((sender, args) -> {
            //only run if a mob is executing the command
            if (sender instanceof ProxiedCommandSender && ((ProxiedCommandSender) sender).getCallee() instanceof CraftEntity
                    && ((CraftEntity) ((ProxiedCommandSender) sender).getCallee()).getHandle() instanceof EntityInsentient) {
                // The cast holds because the condition above checked the handle's type.
                finish((EntityInsentient) ((CraftEntity) ((ProxiedCommandSender) sender).getCallee()).getHandle(), args);
            }
        }).withPermission("animal_tamer.permission").register();
    }

    public static void finish(EntityInsentient entity, CommandArguments args) {
        EntityData data = ModHelper.getData(entity);
        // Stops without change or save when ModHelper.wild is true for this entity and its data.
        if (ModHelper.wild(entity, data)) return;
        EPosition state = ModHelper.nextState(data.getState(), entity);
        data.setState(state);
        // Marking the registry and then calling saveIfDirty means every state change writes the
        // whole registry at once and leaves the flag cleared.
        EntityRegistry.markDirty();
        EntityRegistry.saveIfDirty();
    }

}
