/*
 * True only for GameMode.CREATIVE; survival, adventure and spectator all return false.
 */
package dorlaro.animal_tamer.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class PlayerHelper {

    public static boolean isCreative(Player player) {
        return player.getGameMode() == GameMode.CREATIVE;
    }

}
