/*
 * Two passthroughs to World members: one takes a block position and returns IBlockData, and the
 * other takes an entity and a box and returns a boolean.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.World;
import net.minecraft.world.level.block.state.IBlockData;
import net.minecraft.world.phys.AxisAlignedBB;

public class WorldHelper {

    public static IBlockData getBlockState(World world, BlockPosition pos) {
        return world.a_(pos);
    }

    public static boolean noCollision(World world, Entity e, AxisAlignedBB box) {
        return world.a(e, box);
    }

}
