package me.soltato.minigamesaddons.DeathCries;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Skeleton {
    /**
     * Played to both the victim and the killer: a skeleton's death sound.
     */
    public static void PlaySkeletonSound(Player killer, Player victim){
        // Each player hears it at their own spot, at normal volume and pitch.
        killer.playSound(killer.getLocation(), Sound.ENTITY_SKELETON_DEATH, 1, 1);
        victim.playSound(victim.getLocation(), Sound.ENTITY_SKELETON_DEATH, 1, 1);
    }
}
