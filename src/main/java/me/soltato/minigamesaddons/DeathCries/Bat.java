package me.soltato.minigamesaddons.DeathCries;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Bat {
    /**
     * Played to both the victim and the killer: a bat's death sound.
     */
    public static void PlayBatSound(Player killer, Player victim){
        // Each player hears it at their own spot, at normal volume and pitch.
        killer.playSound(killer.getLocation(), Sound.ENTITY_BAT_DEATH, 1, 1);
        victim.playSound(victim.getLocation(), Sound.ENTITY_BAT_DEATH, 1, 1);
    }
}
