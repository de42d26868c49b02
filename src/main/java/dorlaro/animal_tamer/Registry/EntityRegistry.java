/*
 * Keeps a static map from entity UUID to EntityData and mirrors it to the plugin's dataFile
 * configuration, one key per entity. Callers flag changes with markDirty and later call
 * saveIfDirty, which writes only when something was flagged.
 */
package dorlaro.animal_tamer.Registry;

import dorlaro.animal_tamer.AnimalTamer;
import dorlaro.animal_tamer.ModHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;

public class EntityRegistry {

    public static Map<UUID, EntityData> entries = new HashMap<UUID, EntityData>();
    public static boolean dirty = false;

    /**
     * Get-or-create: a new entry starts untamed and STOPPED, and creating it does not mark the
     * registry dirty.
     */
    public static EntityData initEntry(UUID id) {
        EntityData data = entries.get(id);
        if (data == null) {
            data = new EntityData();
            entries.put(id, data);
        }
        return data;
    }

    public static EntityData getEntry(UUID id) {
        return entries.get(id);
    }

    public static void load() {
        FileConfiguration dataFile = AnimalTamer.instance.dataFile;
        // Each key must parse as a UUID or load throws. Entries already in the map are
        // overwritten, not cleared.
        Set<String> keys = dataFile.getKeys(true);
        for (String s : keys) {
            entries.put(UUID.fromString(s), new EntityData(dataFile.getString(s)));
        }
    }

    public static void save() {
        FileConfiguration dataFile = AnimalTamer.instance.dataFile;
        for (UUID id : entries.keySet()) {
            EntityData data = entries.get(id);
            // Stores owner, "~" and the ordinal, the shape the EntityData string constructor
            // splits.
            dataFile.set(id.toString(), ModHelper.concat(data.getOwnerID(), "~", data.getState().ordinal()));
        }
        AnimalTamer.instance.saveCustomConfig();
    }

    public static void markDirty() {
        dirty = true;
    }

    public static void saveIfDirty() {
        if (dirty) {
            save();
            // Cleared only after save returns, so an exception in save leaves the flag set.
            dirty = false;
        }
    }
}
