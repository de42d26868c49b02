/*
 * Per-entity record of an owner ID string and an EPosition state, rebuilt from the "owner~ordinal"
 * text that EntityRegistry writes. An empty or null owner marks the entity untamed, and the owner
 * checks compare against a player's UUID as a string.
 */
package dorlaro.animal_tamer.Registry;

import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.UUID;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;

public class EntityData {

    private String owner;
    private EPosition state;

    public EntityData() {
        // A new record is untamed and STOPPED, which is also what EntityRegistry.initEntry hands
        // out.
        this.owner = "";
        this.state = EPosition.STOPPED;
    }

    public EntityData(String s) {
        // Example: "~0" splits to ["", "0"], giving owner "" and STOPPED, while "x~2" gives
        // FOLLOWING. Input without "~", or with an ordinal outside 0..2, throws.
        String[] strs = s.split("~");
        this.owner = strs[0];
        this.state = EPosition.values()[Integer.parseInt(strs[1])];
    }

    public String getOwnerID() {
        return owner;
    }

    public boolean isStopped() {
        return this.state == EPosition.STOPPED;
    }

    public void setOwnerID(String id) {
        this.owner = id;
    }

    public void setOwner(EntityPlayer player) {
        setOwnerID(EntityHelper.getID(player).toString());
    }

    public void setState(EPosition value) {
        this.state = value;
    }

    public boolean isOwner(String id) {
        return this.owner.equals(id);
    }

    public boolean isOwner(EntityPlayer entity) {
        return isOwner(EntityHelper.getID(entity).toString());
    }

    public EPosition getState() {
        return state;
    }

    public boolean isUntamed() {
        return this.owner == null || this.owner.equals("");
    }

    public Entity getOwner(WorldServer world) {
        try {
            // Any exception, including one from an owner string that is not a UUID, returns null.
            return world.a(UUID.fromString(this.getOwnerID()));
        } catch (Exception e) {
            return null;
        }
    }

}
