package me.soltato.minigamesaddons.DeathCries;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Easter {
    /**
     * Played to both the victim and the killer: an egg being laid.
     */
    public static void PlayEasterSound(Player killer, Player victim){
        // Each player hears it at their own spot, at normal volume and pitch.
        killer.playSound(killer.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
        victim.playSound(victim.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
    }
}
