/*
 * Plays feedback sounds to one player at their own position: a level-up for success, an enderman
 * teleport for errors and a button click for clicks, each at volume and pitch 1.
 */
package me.soltato.minigamesaddons.Runnable;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class PlaySounds {
    public static void SuccessSound(Player player){
        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
    }

    public static void ErrorSound(Player player){
        player.playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
    }

    public static void ClickSound(Player player){
        player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
    }
}
