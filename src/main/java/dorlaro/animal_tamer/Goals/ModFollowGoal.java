/*
 * Makes a mob follow the owner recorded in its entity data while that data is in the FOLLOWING
 * state and not stopped. a() resolves the owner and caches it in a field that b() and e() read,
 * and d() clears it. c() zeroes the pathfinding malus for one path type, and d() restores the
 * saved value. e() re-plans every 10 calls. It walks toward the owner when the squared distance is
 * under 144 and otherwise tries a random nearby landing spot. Each teleport is announced as an
 * EntityTeleportEvent so that plugins can cancel it or change the destination.
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.WorldHelper;

import java.util.EnumSet;

import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.Navigation;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.ai.navigation.NavigationFlying;
import net.minecraft.world.level.World;
import net.minecraft.world.level.block.BlockLeaves;
import net.minecraft.world.level.block.state.IBlockData;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfinderNormal;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_20_R1.entity.CraftPlayer;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.util.Vector;

/**
 * Follow goal that follows the owner stored in the entity's data and teleports to it when too far away.
 */
public class ModFollowGoal extends PathfinderGoal implements IModGoal {
    private final EntityInsentient self;
    /**
     * Set by a() and cleared by d(). It is null whenever the goal has not started.
     */
    private Entity owner;
    private final World world;
    private final double followSpeed;
    private final NavigationAbstract navigator;
    /**
     * Countdown of e() calls until the next re-plan. c() sets it to 0, so the first e() call acts
     * at once.
     */
    private int timeToRecalcPath;
    private final float maxDist;
    private final float minDist;
    /**
     * Malus saved by c() so that d() can put it back.
     */
    private float oldWaterCost;
    private final boolean teleportToLeaves;

    public ModFollowGoal(EntityInsentient self, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
        this.self = self;
        this.world = self.dI();
        this.followSpeed = speed;
        this.navigator = EntityHelper.getNavigation(self);
        this.minDist = minDist;
        this.maxDist = maxDist;
        this.teleportToLeaves = teleportToLeaves;
        this.a(EnumSet.of(Type.b, Type.a));
        // Fields and flags are assigned before this check, but a mob with any other navigator type
        // throws before the goal is usable.
        if (!(navigator instanceof Navigation) && !(navigator instanceof NavigationFlying)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    /**
     * Is called by the GoalSelector when it shall check if can start.
     *
     * @return Is true if we can start this goal.
     */
    public boolean a() {
        EntityData data = ModHelper.getData(self);
        if (data.getState() != EPosition.FOLLOWING) {
            return false;
        }
        Entity ownerEntity = data.getOwner((WorldServer) world);
        if (ownerEntity == null) {
            return false;
        }
        if (ownerEntity.getBukkitEntity() instanceof CraftPlayer && ((CraftPlayer) ownerEntity.getBukkitEntity()).getGameMode() == GameMode.SPECTATOR) {
            return false;
        }
        if (data.isStopped()) {
            return false;
        }
        // Squared distances are compared, so the start threshold is minDist squared. With minDist
        // 2, the goal starts only once the squared distance reaches 4.
        if (EntityHelper.distanceToSqr(self, ownerEntity) < (this.minDist * this.minDist)) {
            return false;
        }
        // Cached only after every check passes, so a rejected start leaves the previous value
        // untouched.
        this.owner = ownerEntity;
        return true;
    }

    /**
     * Is called by GoalSelector to check if we shall continue.
     *
     * @return IS true if we can continue.
     */
    public boolean b() {
        EntityData data = ModHelper.getData(self);
        // Uses the owner cached by a() and does not look it up again.
        if (navigator.s()) {
            return false;
        }
        if (data.getState() != EPosition.FOLLOWING) {
            return false;
        }
        // Continues only while strictly beyond maxDist. With maxDist 10, a squared distance of 100
        // stops the goal and 101 keeps it running.
        return !(EntityHelper.distanceToSqr(self, owner) <= maxDist * maxDist);
    }

    public void c() {
        timeToRecalcPath = 0;
        oldWaterCost = EntityHelper.pathFindingMalus(self, PathType.j);
        // The malus is read before it is overwritten. If the order were reversed, d() would
        // restore 0 instead of the mob's own value.
        EntityHelper.setPathFindingMalus(self, PathType.j, 0.0F);
    }

    public void d() {
        this.owner = null;
        this.navigator.n();
        EntityHelper.setPathFindingMalus(self, PathType.j, oldWaterCost);
    }

    /**
     * Performs the act when the require conditions have been met.
     * This tries to follow the owner and tries to teleport if possible.
     */
    public void e() {
        EntityHelper.getLookController(self).a(owner, 10.0F, EntityHelper.getMaxHeadRotX(self));
        // Pre-decrement followed by a reset to 10 means path work runs on the first call after c()
        // and then on every tenth call.
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = 10;
            // Leashed or riding mobs still turn to look at the owner but neither path nor
            // teleport.
            if (EntityHelper.isLeashed(self) || EntityHelper.isPassenger(self)) {
                return;
            }

            double distanceToOwner = EntityHelper.distanceToSqr(self, owner);
            // The teleport threshold is a fixed 12 blocks and does not depend on maxDist.
            if (distanceToOwner >= 12.0 * 12.0) {
                tryToTeleportNearEntity();
            } else {
                navigator.a(this.owner, followSpeed);
            }
        }
    }

    /**
     * Tries up to 10 random block offsets around the owner, with x and z in -3..3 and y in -1..1,
     * and stops at the first success. If all 10 fail, nothing happens until the next re-plan.
     */
    private void tryToTeleportNearEntity() {
        Location loc = owner.getBukkitEntity().getLocation();
        for (int i = 0; i < 10; i++) {
            int x = randomIntInclusive(-3, 3);
            int y = randomIntInclusive(-1, 1);
            int z = randomIntInclusive(-3, 3);
            if (maybeTeleportTo(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z)) {
                return;
            }
        }
    }

    private boolean maybeTeleportTo(int x, int y, int z) {
        Location loc = owner.getBukkitEntity().getLocation();
        // Rejects candidates close to the owner on both axes, measured against the owner's exact
        // coordinates. With the owner at x 10.7, block x 9 gives 1.7, which is too close if z is
        // also within 2.
        if (Math.abs(x - loc.getX()) < 2.0 && Math.abs(z - loc.getZ()) < 2.0) {
            return false;
        } else if (!canTeleportTo(new Vector(x, y, z))) {
            return false;
        } else {
            CraftEntity entity = self.getBukkitEntity();
            // Targets the centre of the block (+0.5 on x and z) and keeps the mob's current yaw
            // and pitch.
            Location to = new Location(entity.getWorld(), x + 0.5, y, z + 0.5, EntityHelper.getYRot(self), EntityHelper.getXRot(self));
            EntityTeleportEvent event = new EntityTeleportEvent(entity, entity.getLocation(), to);
            EntityHelper.getWorld(self).getCraftServer().getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return false;
            } else {
                // Takes the destination back from the event, so a listener that changed it decides
                // where the mob lands.
                to = event.getTo();
                self.getBukkitEntity().teleport(to);
                navigator.n();
                return true;
            }
        }
    }

    /**
     * A candidate must pass three checks in turn. The path type at blockPosition.j() must be
     * PathType.c. The block state at blockPosition.d() must not be leaves unless teleportToLeaves
     * is set. The mob's bounding box, shifted by the block offset from its own position to the
     * candidate, must have no collision.
     */
    private boolean canTeleportTo(Vector vec) {
        BlockPosition blockPosition = new BlockPosition(vec.getBlockX(), vec.getBlockY(), vec.getBlockZ());
        PathType pathType = PathfinderNormal.a(world, blockPosition.j());
        if (pathType != PathType.c) {
            return false;
        } else {
            IBlockData blockState = WorldHelper.getBlockState(world, blockPosition.d());
            if (!teleportToLeaves && blockState.b() instanceof BlockLeaves) {
                return false;
            } else {
                Location loc = self.getBukkitEntity().getLocation();
                BlockPosition offset = new BlockPosition(vec.getBlockX() - loc.getBlockX(), vec.getBlockY() - loc.getBlockY(), vec.getBlockZ() - loc.getBlockZ());
                return WorldHelper.noCollision(world, self, EntityHelper.getBoundingBox(self).a(offset));
            }
        }
    }

    private int randomIntInclusive(int min, int max) {
        // nextInt(max - min + 1) + min covers both ends. For (-3, 3), nextInt(7) yields 0..6, and
        // adding -3 gives -3..3. This needs max >= min.
        return EntityHelper.getRandom(self).nextInt(max - min + 1) + min;
    }
}
