package me.soltato.minigamesaddons.KillEffects;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class TNT {
    /**
     * A huge explosion effect at the victim and an explosion sound to the killer; no real TNT, so
     * nothing is damaged.
     */
    public static void PlayTNT(Player killer, Player victim){
        Location location = victim.getLocation();
        // One huge explosion particle at the victim's spot; only the killer hears the sound.
        location.getWorld().spawnParticle(Particle.EXPLOSION_HUGE,location.getX(), location.getY(), location.getZ(), 1);
        killer.playSound(killer.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1, 1);
    }
}
