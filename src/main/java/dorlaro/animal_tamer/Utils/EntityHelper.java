/*
 * Static adapters between plugin code and server entity internals. Some go through the Bukkit view
 * returned by getBukkitEntity, often cast to a CraftBukkit class. Others read server fields or
 * call server methods directly and return their values unchanged. None of them keeps state except
 * the shared Random.
 */
package dorlaro.animal_tamer.Utils;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.IEntityAngerable;
import net.minecraft.world.entity.ai.control.ControllerLook;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityPolarBear;
import net.minecraft.world.level.World;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_20_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftAnimals;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftFox;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftPanda;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class EntityHelper {

    /**
     * One instance is shared by the whole plugin, and getRandom returns it for any entity.
     */
    public static Random random = new Random();


    public static List<Entity> getPassengers(Entity entity) {
        // Returns Bukkit's passenger list and takes a Bukkit entity, unlike most helpers here,
        // which take server entities.
        return entity.getPassengers();
    }

    public static void mount(net.minecraft.world.entity.Entity entity, net.minecraft.world.entity.Entity mount, boolean flag) {
        // Goes through Bukkit, so mount's Bukkit entity gains entity as a passenger.
        mount.getBukkitEntity().addPassenger(entity.getBukkitEntity());
    }

    public static void dismount(net.minecraft.world.entity.Entity entity) {
        // Bukkit leaveVehicle detaches entity from whatever it rides.
        entity.getBukkitEntity().leaveVehicle();
    }

    public static PathfinderGoalSelector getGoalSelector(EntityInsentient entityInsentient) {
        return entityInsentient.bO;
    }

    public static PathfinderGoalSelector getTargetSelector(EntityInsentient entityInsentient) {
        return entityInsentient.bP;
    }

    public static UUID getID(net.minecraft.world.entity.Entity e) {
        return e.getBukkitEntity().getUniqueId();
    }

    public static NavigationAbstract getNavigation(EntityInsentient entityInsentient) {
        return entityInsentient.J();
    }

    public static float pathFindingMalus(EntityInsentient entityInsentient, PathType type) {
        return entityInsentient.a(type);
    }

    public static void setPathFindingMalus(EntityInsentient entityInsentient, PathType type, float val) {
        entityInsentient.a(type, val);
    }

    public static ControllerLook getLookController(EntityInsentient e) {
        return e.E();
    }

    public static Entity getLeashHolder(EntityInsentient e) {
        // Bukkit's getLeashHolder throws IllegalStateException when the entity is not leashed, so
        // callers check isLeashed first.
        return ((CraftLivingEntity) e.getBukkitEntity()).getLeashHolder();
    }

    public static double distanceToSqr(net.minecraft.world.entity.Entity e, net.minecraft.world.entity.Entity e1) {
        // Compares Bukkit locations; entities 3 and 4 blocks apart on two axes give 25. Bukkit
        // throws IllegalArgumentException if the two are in different worlds.
        return e.getBukkitEntity().getLocation().distanceSquared(e1.getBukkitEntity().getLocation());
    }

    public static boolean isPassenger(net.minecraft.world.entity.Entity e) {
        return e.getBukkitEntity().isInsideVehicle();
    }

    public static boolean isLeashed(EntityInsentient e) {
        return ((CraftLivingEntity) e.getBukkitEntity()).isLeashed();
    }

    public static float getYRot(net.minecraft.world.entity.Entity e) {
        // Yaw and pitch come from the Bukkit location snapshot, not from server fields.
        return e.getBukkitEntity().getLocation().getYaw();
    }

    public static float getXRot(net.minecraft.world.entity.Entity e) {
        return e.getBukkitEntity().getLocation().getPitch();
    }

    public static World getWorld(net.minecraft.world.entity.Entity e) {
        // Assumes the Bukkit world is a CraftWorld and unwraps it to the server World.
        return ((CraftWorld) e.getBukkitEntity().getWorld()).getHandle();
    }

    public static AxisAlignedBB getBoundingBox(net.minecraft.world.entity.Entity e) {
        return e.cE();
    }

    public static Random getRandom(EntityLiving e) {
        return random;
    }

    public static void setTarget(EntityInsentient entityInsentient, EntityLiving target) {
        entityInsentient.h(target);
    }


    public static float getHeadRotY(EntityLiving living) {
        return living.getBukkitYaw();
    }

    public static int getMaxHeadRotX(EntityInsentient living) {
        return living.X();
    }

    public static EntityLiving getLastHitByMob(EntityLiving living) {
        return living.bW;
    }


    public static boolean isInWaterOrBubbleColumn(net.minecraft.world.entity.Entity e) {
        return e.aY();
    }

    public static boolean isOnGround(net.minecraft.world.entity.Entity e) {
        return e.getBukkitEntity().isOnGround();
    }

    public static IChatBaseComponent getDisplayName(net.minecraft.world.entity.Entity e) {
        return e.H_();
    }

    /**
     * Goes through the CraftFox cast, so the fox must be backed by CraftFox.
     */
    public static void setFoxSitting(EntityFox fox, boolean val) {
        ((CraftFox) fox.getBukkitEntity()).setSitting(val);
    }

    public static void forgetCurrentTargetAndRefreshUniversalAnger(IEntityAngerable angry) {
        angry.O_();
    }

    public static void setPolarStanding(EntityPolarBear bear, boolean val) {
        bear.w(val);
    }

    public static boolean isPolarBearStanding(EntityPolarBear bear) {
        return bear.w();
    }

    public static void toggleStandingBear(EntityPolarBear bear) {
        // The flip is built from the two wrappers: it negates what isPolarBearStanding reports and
        // passes the result to setPolarStanding.
        setPolarStanding(bear, !isPolarBearStanding(bear));
    }

    public static void setPersistenceRequired(EntityInsentient insentient) {
        // Only ever sets persistent to true; nothing here clears it.
        insentient.getBukkitEntity().setPersistent(true);
    }

    public static boolean isFood(EntityAnimal animal, ItemStack stack) {
        // Asks the Bukkit Animals view whether the Bukkit stack is a breeding item for that
        // animal.
        return ((CraftAnimals) animal.getBukkitEntity()).isBreedItem(stack);
    }

    /**
     * Rolling is set through the CraftPanda view.
     */
    public static void pandaRoll(EntityPanda panda, boolean val) {
        ((CraftPanda) panda.getBukkitEntity()).setRolling(val);
    }

    public static Set<PathfinderGoalWrapped> getGoalSet(PathfinderGoalSelector goalSelector) {
        return goalSelector.b();
    }

}
