/*
 * Periodic task that re-initialises tamed entities after they change world. Each run walks
 * EntityRegistry.entries, looks each tamed UUID up on the server and compares the entity's world
 * UID with the one cached in cachedDims. On a mismatch it calls ModHelper.initEntity and records
 * the new world.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;
import org.bukkit.scheduler.BukkitRunnable;

public class NetherPortalCorrector extends BukkitRunnable {

    public static Map<UUID, UUID> cachedDims = new HashMap<UUID, UUID>();
    Server server;

    public NetherPortalCorrector(Server server) {
        this.server = server;
    }

    @Override
    public void run() {
        EntityRegistry.entries.forEach((id, data) -> {
            if (data.isUntamed()) return;
            CraftEntity ent = (CraftEntity) server.getEntity(id);
            if (ent != null) {
                UUID key = ent.getWorld().getUID();
                UUID cached = cachedDims.get(id);
                // A first sighting has no cached value and equals(null) is false, so every loaded
                // tamed mob is initialised once.
                if (!key.equals(cached)) {
                    Entity entity = ent.getHandle();
                    if (entity instanceof EntityInsentient) {
                        EntityInsentient e = (EntityInsentient) entity;
                        ModHelper.initEntity(e);
                        // The world is cached only after init, so an entity that is not an
                        // EntityInsentient is checked again on every run.
                        cachedDims.put(id, key);
                    }
                }
            }
        });
    }
}
