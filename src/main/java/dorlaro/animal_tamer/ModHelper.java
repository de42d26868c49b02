package dorlaro.animal_tamer;

import dorlaro.animal_tamer.Goals.GoalHolder;
import dorlaro.animal_tamer.Goals.ModDolphinSittingGoal;
import dorlaro.animal_tamer.Goals.ModFollowGoal;
import dorlaro.animal_tamer.Goals.ModNoRunAway;
import dorlaro.animal_tamer.Goals.ModSittingGoal;
import dorlaro.animal_tamer.Goals.VanillaExtendedFollowGoal;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.ObfuscationHelper;
import dorlaro.animal_tamer.Utils.TameableAnimalHelper;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreath;
import net.minecraft.world.entity.ai.goal.PathfinderGoalLookAtPlayer;
import net.minecraft.world.entity.ai.goal.PathfinderGoalRandomLookaround;
import net.minecraft.world.entity.ai.goal.PathfinderGoalRandomSwim;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWater;

import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;

public class ModHelper {
    /**
     * Shared random source; the interact handler uses nextInt(4) != 0 to make three of four taming
     * attempts fail when multiple items are required.
     */
    public static Random rand = new Random();
    public static void actionBarMessage(EntityPlayer player, String text) // send An action bar message above the hotbar
    {
        player.a(IChatBaseComponent.a(text), true);
    }
    /**
     * Appends each argument's string form in order, so concat("a", 1, null) gives "a1null", and no
     * arguments give an empty string.
     */
    public static String concat(Object... obj) {
        StringBuilder str = new StringBuilder();
        for (Object object : obj)
            str.append(object);
        return str.toString();
    }
    /**
     * Only the first EPet that matches is handled, because of the break at the end or an early
     * return.
     */
    public static void initEntity(EntityLiving ent) {
        UUID entUUID = EntityHelper.getID(ent);
        for(EPet pet : EPet.values()) {
            if(pet.matchesAnimal(ent)) {
                EntityData data;
                if(ent instanceof EntityTameableAnimal) {
                    final EntityTameableAnimal tame = (EntityTameableAnimal) ent;
                    UUID id = TameableAnimalHelper.getOwnerUUID(tame);
                    // Returning here means no registry entry is created for an ownerless vanilla
                    // tameable.
                    if(id == null) { // animal has no owner
                        return;
                    }
                    // initEntry is used instead of getEntry because a vanilla owner is the source
                    // of truth, so an entry is created if none exists yet.
                    data = EntityRegistry.initEntry(entUUID);
                    boolean changedOwner = !data.getOwnerID().equals(id.toString());
                    data.setOwnerID(id.toString());
                    // The state is reset only when the stored owner differs, so a reload of the
                    // same pet keeps its saved state, and only then is the registry marked dirty.
                    if(changedOwner) {
                        if(TameableAnimalHelper.sitting(tame)) {
                            data.setState(EPosition.STOPPED);
                        }else {
                            data.setState(EPosition.FOLLOWING);
                        }
                        EntityRegistry.markDirty();
                    }
                    ObfuscationHelper.removeWildGoals(pet, (EntityInsentient) ent);
                    applyPetGoals(pet, (EntityInsentient) ent);
                } else { //not an vanilla tameable animal
                    // Non-vanilla pets keep their ownership only in the registry, so missing or
                    // untamed data means a wild animal that keeps its wild goals.
                    data = EntityRegistry.getEntry(entUUID);
                    if(data == null) {//no data
                        return;
                    }
                    if(data.isUntamed()) { // untamed, not an entity we're interested in, carry on
                        return;
                    }
                    ObfuscationHelper.removeWildGoals(pet, (EntityInsentient) ent);
                    applyPetGoals(pet, (EntityInsentient) ent);
                }
                break;
            }
        }
    }
    public static EntityData getData(EntityInsentient ent) {
        return EntityRegistry.getEntry(EntityHelper.getID(ent));
    }
    public static EntityData initData(EntityInsentient ent) {
        return EntityRegistry.initEntry(EntityHelper.getID(ent));
    }
    
    /**
     * Returns the NMS handle of the first passenger only, or null if nothing rides the entity.
     */
    public static Entity getRider(EntityInsentient ent) {
        List<org.bukkit.entity.Entity> linked = EntityHelper.getPassengers(ent.getBukkitEntity());
        if(linked.isEmpty()) {
            return null;
        }
        return ((CraftEntity) linked.get(0)).getHandle();

    }

    /**
     * Only FOLLOWING yields true. STOPPED, WANDERING and any other value yield false.
     */
    public static boolean vanillaStateChangeHook(EntityInsentient ent, EPosition next) {
        switch(next) {
            case STOPPED:
            case WANDERING:
                return false;
            case FOLLOWING:
                return true;
        }
        return false;
    }

    /**
     * Searches depth-first through e's passengers and their passengers, and returns true as soon
     * as entityIn appears anywhere in that tree. It never looks at what e itself is riding.
     */
    public static boolean isRidingOrBeingRiddenBy(org.bukkit.entity.Entity e, org.bukkit.entity.Entity entityIn) {
        for (org.bukkit.entity.Entity entity : EntityHelper.getPassengers(e)) {
            if (entity.equals(entityIn)) {
                return true;
            }

            if (isRidingOrBeingRiddenBy(entity, entityIn)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Works as a toggle: if the rabbit is already somewhere in the player's passenger tree it is
     * dismounted; otherwise it is first dismounted from anything else and then mounted on the
     * player.
     */
    public static void equipRabbitOnPlayer(EntityPlayer p, EntityInsentient rabbit) {
        if (isRidingOrBeingRiddenBy(p.getBukkitEntity(), rabbit.getBukkitEntity())) {
            EntityHelper.dismount(rabbit);
        }else{
            EntityHelper.dismount(rabbit);
            EntityHelper.mount(rabbit, p, true);
        }
    }
    public static void applyPetGoals(EPet pet, EntityInsentient ent) {
        // In a vanilla goal selector a lower number means a higher priority, so sitting (1) beats
        // following (2), which beats the no-run-away goal (3).
        if(!pet.extendedVanilla) { // not an extended vanilla pet, add our own goals
            PathfinderGoalSelector goalSelector = EntityHelper.getGoalSelector(ent);
            // Dolphins get a breathing goal and a water goal at top priority, next to their own
            // sitting goal, so they are kept supplied with air while tamed.
            if(pet == EPet.DOLPHIN) {
                goalSelector.a(1, new PathfinderGoalBreath((EntityCreature) ent));
                goalSelector.a(1, new PathfinderGoalWater((EntityCreature) ent));
                goalSelector.a(2, new ModDolphinSittingGoal(ent));
                goalSelector.a(4, new PathfinderGoalRandomSwim((EntityCreature) ent, 1.0D, 10));
                goalSelector.a(4, new PathfinderGoalRandomLookaround(ent));
                goalSelector.a(5, new PathfinderGoalLookAtPlayer(ent, EntityPlayer.class, 6.0F));
            }else{
            goalSelector.a(1, new ModSittingGoal(ent));
            goalSelector.a(2, new ModFollowGoal(ent, 2D, 10f, 2f, false));
            goalSelector.a(3, new ModNoRunAway(ent, 2D));
            }
        }else{ // pet.extendedVanilla
            // Extended vanilla pets keep their native goals and only run the pet's onTame
            // callback.
            pet.onTame.accept(ent);

        }

        // Custom goals are added for both kinds of pet, after the default ones, each at the
        // priority its GoalHolder gives.
        if(pet.customGoals != null) {
            PathfinderGoalSelector goalSelector = EntityHelper.getGoalSelector(ent);
            for(Function<EntityInsentient, GoalHolder> f : pet.customGoals)
            {
                GoalHolder goal = f.apply(ent);
                goalSelector.a(goal.priority, goal.goal);
            }
        }
    }
    /**
     * The entity must be an EntityTameableAnimal, or the cast throws ClassCastException.
     */
    public static void applyCustomFollow(EntityInsentient ent, int priority,float speed, float startDistance, float stopDistance, boolean ignoreLeaves) {
        PathfinderGoalSelector goalSelector = EntityHelper.getGoalSelector(ent);
        goalSelector.a(priority, new VanillaExtendedFollowGoal((EntityTameableAnimal) ent, speed, startDistance, stopDistance, ignoreLeaves));

    }
    /**
     * The cycle is STOPPED to WANDERING to FOLLOWING, and the default branch sends FOLLOWING back
     * to STOPPED. For a tameable animal that is sitting, the saved state is ignored and WANDERING
     * is returned; for example, saved FOLLOWING while sitting gives WANDERING, but saved FOLLOWING
     * while standing gives STOPPED.
     */
    public static EPosition nextState(EPosition current, EntityPlayer p, EntityInsentient ent) {
        EPosition position = EPosition.STOPPED;
        if(ent instanceof EntityTameableAnimal) { // vanilla animal maybe
            EntityTameableAnimal te = ((EntityTameableAnimal)ent);
            if(TameableAnimalHelper.sitting(te)) { // sitting
                position = EPosition.WANDERING;
            }else{  // not sitting, check previous saved state
                switch(current) 
                {
                    case STOPPED:
                        position = EPosition.WANDERING;
                        break;
                    case WANDERING: 
                            position = EPosition.FOLLOWING;
                        break;
                    default:
                        break;
                }
            }
        
        }else{ // check previous saved state
            switch(current) 
            {
                case STOPPED:
                    position = EPosition.WANDERING;
                    break;
                case WANDERING: 
                        position = EPosition.FOLLOWING;
                    break;
                default:
                    break;
            }
        }
        // The chosen state's text is shown to the clicking player before it is returned.
        position.displayText(p, ent);
        return position;

    }
    /**
     * The mapping must stay the same as in the method above, because both feed the same saved
     * state.
     */
    public static EPosition nextState(EPosition current, EntityInsentient ent) { // same as above, without displaying text
        EPosition position = EPosition.STOPPED;
        if(ent instanceof EntityTameableAnimal) { // vanilla animal maybe
            EntityTameableAnimal te = ((EntityTameableAnimal)ent);
            if(TameableAnimalHelper.sitting(te)) { // sitting
                position = EPosition.WANDERING;
            }else{  // not sitting, check previous saved state
                switch(current) 
                {
                    case STOPPED:
                        position = EPosition.WANDERING;
                        break;
                    case WANDERING: 
                            position = EPosition.FOLLOWING;
                        break;
                    default:
                        break;
                }
            }
        
        }else{ // check previous saved state
            switch(current) 
            {
                case STOPPED:
                    position = EPosition.WANDERING;
                    break;
                case WANDERING: 
                        position = EPosition.FOLLOWING;
                    break;
                default:
                    break;
            }
        }
        return position;

    }
    /**
     * Toggles only between two states: STOPPED gives WANDERING, and any other value gives STOPPED,
     * so FOLLOWING is never returned for dolphins.
     */
    public static EPosition nextStateDolphin(EPosition current, EntityPlayer p, EntityInsentient ent) {
        EPosition position = EPosition.STOPPED;
        if(current == position) {
            position = EPosition.WANDERING;
        }
        position.displayText(p, ent);
        return position;

    }
    /**
     * Because null data counts as wild, callers can pass a getData result straight in, and when
     * this returns false the data is known to be non-null.
     */
    public static boolean wild(EntityLiving ent, EntityData data) {
        // no data, or wild, not interested
        return data == null || data.isUntamed();
    }
}
