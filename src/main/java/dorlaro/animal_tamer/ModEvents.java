package dorlaro.animal_tamer;

import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.ItemHelper;
import dorlaro.animal_tamer.Utils.ObfuscationHelper;
import dorlaro.animal_tamer.Utils.PlayerHelper;
import dorlaro.animal_tamer.Utils.TextHelper;

import java.util.List;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.level.World;

import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPortalExitEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ModEvents implements Listener{

  @EventHandler
  public static void onEntityLoad(EntitiesLoadEvent event) {
    // animal init here
    List<Entity> entities = event.getEntities();
    for(Entity listed : entities) {
        CraftEntity e = (CraftEntity) listed;
        net.minecraft.world.entity.Entity ent = e.getHandle();
        if(ent instanceof EntityLiving) {
            ModHelper.initEntity((EntityLiving) ent);
        }
    }
  }
  @EventHandler
  public static void onDamageBlockEvent(BlockDamageEvent event) {
      float speed = event.getBlock().getBreakSpeed(event.getPlayer());
      if(speed > .6f) {
        event.setInstaBreak(true);
      }
  }
  @EventHandler
  public static void onEntityUsePortal(EntityPortalExitEvent event) {
    // animal init here
    CraftEntity e = (CraftEntity) event.getEntity();
    net.minecraft.world.entity.Entity ent = e.getHandle();
    if(ent instanceof EntityLiving) {
        ModHelper.initEntity((EntityLiving) ent);
    }
  }

  @EventHandler
  public static void entityHurt(EntityDamageByEntityEvent e) {
    net.minecraft.world.entity.Entity ent = ((CraftEntity)e.getEntity()).getHandle();
    World world = ent.dI();
    if(Config.protection()) {
        for(EPet pet : EPet.values()) {
            if(pet.isProtected() && pet.matchesAnimal(ent)) {
                // we found the pet in question
                EntityInsentient insent = (EntityInsentient) ent;
                EntityData data = ModHelper.getData(insent);

                if(ModHelper.wild(insent, data)) { // animal belongs to nobody, carry on
                    continue;
                }

                final net.minecraft.world.entity.Entity damager = ((CraftEntity)e.getDamager()).getHandle();

                net.minecraft.world.entity.Entity owner = data.getOwner((WorldServer) world);

                if((owner instanceof EntityPlayer)) { // person 1 owns
                    if(damager == owner) { // if the damager is the owner, make sure they are riding the animal before making it invuln
                        if(ModHelper.isRidingOrBeingRiddenBy(owner.getBukkitEntity(), insent.getBukkitEntity())) {
                            // the owner is riding the animal
                            e.setDamage(0);
                            e.setCancelled(true);
                        }
                    }else { // person2 is damaging that animal, which we dont want them to do
                        e.setDamage(0);
                        e.setCancelled(true);
                    }
                }else { // animal uuid belongs to a non existent player, or it doesnt belong to anyone, carry on and become invuln
                    e.setDamage(0);
                    e.setCancelled(true);
                }

            }
        }
    }
  }

  @EventHandler
  public static void entityHurt(EntityDamageEvent e) {
    // Entity-caused damage also arrives as this base event; returning here stops it being handled
    // twice, since the other handler already decides it.
    if(e instanceof EntityDamageByEntityEvent) return;
    net.minecraft.world.entity.Entity ent = ((CraftEntity)e.getEntity()).getHandle();
    if(Config.protection()) {
        for(EPet pet : EPet.values()) {
            if(pet.isProtected() && pet.matchesAnimal(ent)) {
                // we found the pet in question
                EntityInsentient insent = (EntityInsentient) ent;
                EntityData data = ModHelper.getData(insent);
                if(ModHelper.wild(insent, data)) { // animal belongs to nobody, carry on dont waste the time :)
                    return;
                }

                // Void damage is allowed through even for owned pets so an animal that falls out
                // of the world can still die instead of falling forever.
                if(e.getCause().equals(EntityDamageEvent.DamageCause.VOID)) { // void damage is always let through
                    return;
                }
                // Every other cause of damage to an owned protected pet, such as fall, fire or
                // drowning, is cancelled.
                e.setDamage(0);
                e.setCancelled(true);
                return;
            }
        }
    }
  }
  @EventHandler
  public void animalBaby(EntityBreedEvent e) {
    LivingEntity breeder = e.getBreeder();
    if(breeder != null) {
        EntityPlayer player = ((CraftPlayer) breeder).getHandle();
        EntityInsentient mother = (EntityInsentient) ((CraftLivingEntity)e.getMother()).getHandle();
        EntityInsentient father = (EntityInsentient) ((CraftLivingEntity)e.getFather()).getHandle();

        EntityInsentient baby = (EntityInsentient) ((CraftLivingEntity)e.getEntity()).getHandle();
        for(EPet pet : EPet.values()) {
            if(pet.matchesAnimal(baby)) {
                // With vanilla fox handling on, a bred fox always goes to the breeder, whether or
                // not its parents were owned, and it starts out stopped.
                if(pet == EPet.FOX && Config.vanillaFox()) {
                    EntityData baby_data = ModHelper.initData(baby);
                    baby_data.setOwner(player);
                    ObfuscationHelper.removeWildGoals(pet, baby);
                    ModHelper.applyPetGoals(pet, baby);
                    pet.tame(baby);
                    pet.changeState(baby, EPosition.STOPPED);
                    EntityRegistry.markDirty();
                    break;
                }
                // Only the mother is checked against this pet type first; the father's owner is
                // used only when the mother gave none. An empty string means no owner was found.
                String owner = ""; // inherit the owner if the pets parents were owned
                if(pet.matchesAnimal(mother)) {
                    EntityData data = ModHelper.getData(mother);
                    if(data != null) {
                        owner = data.getOwnerID();
                    }
                }
                if(owner.equals("")) {
                    EntityData data = ModHelper.getData(father);
                    if(data != null) {
                        owner = data.getOwnerID();
                    }
                }
                if(!owner.equals("")) { // we have found an owner!
                    EntityData baby_data = ModHelper.initData(baby);
                    baby_data.setOwnerID(owner);
                    ObfuscationHelper.removeWildGoals(pet, baby);
                    ModHelper.applyPetGoals(pet, baby);
                    pet.tame(baby);
                    baby_data.setState(pet.extendedVanilla ? EPosition.FOLLOWING : EPosition.STOPPED);
                    pet.changeState(baby, pet.extendedVanilla ? EPosition.FOLLOWING : EPosition.STOPPED);
                    EntityRegistry.markDirty();
                }
                break;
            }
        }
    }
    // Runs even when there was no breeder or no pet matched; it writes to disk only if something
    // above marked the registry dirty.
    EntityRegistry.saveIfDirty();
  }

  @EventHandler
  public void tameVanillaAnimal(EntityTameEvent e) {
    CraftEntity entityPet = (CraftEntity) e.getEntity();
    net.minecraft.world.entity.Entity entity = entityPet.getHandle();

    for(EPet pet : EPet.values()) {
        // Only extended vanilla pets are tracked here. The game has already tamed the animal, so
        // its goals are swapped but pet.tame is not called.
        if(pet.extendedVanilla && pet.enabled() && pet.matchesAnimal(entity)) {
            EntityInsentient insent = (EntityInsentient) entity;
            EntityData data = ModHelper.initData(insent);
            data.setOwnerID(e.getOwner().getUniqueId().toString());

            ObfuscationHelper.removeWildGoals(pet, insent);
            ModHelper.applyPetGoals(pet, insent);
            pet.changeState(insent, EPosition.STOPPED);
            EntityRegistry.markDirty();
            break;
        }
    }
    EntityRegistry.saveIfDirty();
  }

  @EventHandler
  public void interactWithAnimal(PlayerInteractEntityEvent e) {
    CraftEntity entityPet = (CraftEntity) e.getRightClicked();
    net.minecraft.world.entity.Entity entity = entityPet.getHandle();
    Player bkPlayer = e.getPlayer();
    // The item is read from whichever hand fired the event, but only the main hand call gets past
    // the check below.
    ItemStack is = e.getPlayer().getInventory().getItem(e.getHand());
    // The event fires once for each hand. Only the main hand call is handled, so one click cannot
    // tame or cycle a state twice.
    if(e.getHand() == EquipmentSlot.HAND) { // vanilla fires this event twice for both hands, make sure we check only once for the main hand
        for(EPet pet : EPet.values()) {
                if(pet.enabled() && pet.matchesAnimal(entity)) {
                    EntityPlayer p = ((CraftPlayer)e.getPlayer()).getHandle();
                    EntityInsentient insent = (EntityInsentient) entity;
                    EntityData data = ModHelper.getData(insent);
                    if(ModHelper.wild(insent, data)) { // animal hasnt been tamed
                    if(pet == EPet.FOX && Config.vanillaFox()) {
                       break; // let vanilla deal with this
                    }
                    if(pet.isTameItem(is)) { // an item that can tame a pet is right clicked on it in the players main hand
                        // With multiple items on, three of four tries fail: nextInt(4) gives 0 to
                        // 3, and only 0 passes. A failed try still uses up the item for players
                        // who are not in creative.
                        if(Config.multipleItems() && ModHelper.rand.nextInt(4) != 0) {
                            // randomly fail, three times in four
                            TextHelper.onTameFail(p);
                            if(!PlayerHelper.isCreative(bkPlayer)) {
                                ItemHelper.shrink(is, 1);
                            }
                            e.setCancelled(true);
                            break;
                        }
                        TextHelper.onTameText(p, insent);

                        if(!PlayerHelper.isCreative(bkPlayer)) { // creative players keep their items
                            ItemHelper.shrink(is, 1);
                        }

                        // Data is created only after the tame succeeds, so wild animals and failed
                        // tries leave no registry entry behind.
                        data = ModHelper.initData(insent);
                        data.setOwner(p);

                        ObfuscationHelper.removeWildGoals(pet, insent);
                        ModHelper.applyPetGoals(pet, insent);
                        pet.tame(insent);
                        pet.changeState(insent, EPosition.STOPPED);
                        EntityRegistry.markDirty();
                        e.setCancelled(true);
                        break;
                    }else { // its not a taming item and it's right clicked with the main hand
                    if(pet.extendedVanilla || pet.isBlockedItem(is)) { // For extended vanilla pets, i let the vanilla option handle this
                        // extended vanilla pet or blocked item, ignore the click
                    }else{
                        TextHelper.onAttemptTame(p, pet); // gotta let em know what to do to tame it
                    }
                    break;
                    }
                    }else {
                        if(data.isOwner(p)) { // This animal is tame and the player who owns it is holding an item in their main hand and clicking
                            // While riding, a click without sneaking is cancelled so it cannot
                            // change the pet's state; sneaking lets the click carry on to the
                            // state logic.
                            if(!bkPlayer.isSneaking() && ModHelper.isRidingOrBeingRiddenBy(p.getBukkitEntity(), insent.getBukkitEntity())) {
                            e.setCancelled(true); // the owner is riding this animal
                            return;
                            }else if(pet.requiresMount && !p.equals(ModHelper.getRider(insent))) {
                            break;
                            }
                            if(pet.extendedVanilla) { // use the vanilla features and add some new ones
                                // Returns true when the held item is one the game handles itself,
                                // such as feeding, so the state is left unchanged.
                                if(pet.vanillaBlockedItems(p, is, pet, (EntityTameableAnimal) insent)) {
                                    // nothing since it handles this
                                }else {
                                    EPosition current = data.getState();
                                    EPosition next = ModHelper.nextState(current, p, insent);
                                    data.setState(next);
                                    if(pet.changeState(insent, next)) {
                                        e.setCancelled(true);
                                    }
                                EntityRegistry.markDirty();
                                }
                            }else{

                            if(pet.isBlockedItem(is)) { // don't do anything, the pet is tame but this item is something we want to ignore usage of
                            }else{
                            if(bkPlayer.isSneaking()) {
                                // invertClick swaps the controls: for these pets a plain click
                                // runs shiftClick, and a sneak click cycles the state.
                                if(pet.invertClick) {
                                    EPosition current = data.getState();
                                    // Dolphins only switch between STOPPED and WANDERING, since
                                    // they have no follow goal.
                                    EPosition next =  pet == EPet.DOLPHIN ? ModHelper.nextStateDolphin(current, p, insent) : ModHelper.nextState(current, p, insent);
                                    data.setState(next);
                                    if(pet.changeState(insent, next)) {
                                        e.setCancelled(true);
                                    }
                                    EntityRegistry.markDirty();
                                }else {
                                    pet.shiftClick(p, insent);
                                }
                            }else { // shift isnt pressed
                                if(pet.invertClick) {
                                    pet.shiftClick(p, insent);
                                }else {
                                    EPosition current = data.getState();
                                        EPosition next = pet == EPet.DOLPHIN ? ModHelper.nextStateDolphin(current, p, insent) : ModHelper.nextState(current, p, insent);
                                        data.setState(next);
                                        if(pet.changeState(insent, next)) {
                                            e.setCancelled(true);
                                        }
                                    EntityRegistry.markDirty();
                                }
                            }
                            break;
                            }
                            }
                        }
                    }
                    break;
                }
            }
        }
    // Every path ends here, so any markDirty above is saved at most once for each click.
    EntityRegistry.saveIfDirty();
  }

}
