/*
 * Kill effect that bursts heart particles around the victim's death spot in one call, with no task
 * or shared state, and plays a high-pitched pickup sound to the killer.
 */
package me.soltato.minigamesaddons.KillEffects;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class HeartExplosion {
    public static void PlayHeartExplosion(Player killer, Player victim){
        Location location = victim.getLocation();

        // The first eight calls cover four points twice (the spot itself and one block along +X,
        // +Y and +Z), so each of those points gets 10 particles. The last four calls add
        // half-block offsets, giving 12 bursts of 5, or 60 particles in all.
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY(), location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX()+1, location.getY(), location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY()+1, location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY(), location.getZ()+1, 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY(), location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX()+1, location.getY(), location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY()+1, location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY(), location.getZ()+1, 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY(), location.getZ()+0.5, 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX()+1, location.getY()+0.5, location.getZ(), 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX(), location.getY()+1, location.getZ()+0.5, 5);
        location.getWorld().spawnParticle(Particle.HEART,location.getX()+0.5, location.getY(), location.getZ()+1, 5);

        // Pitch 2 makes this pickup sound higher than the pitch of 1 used by the other effects.
        killer.playSound(killer.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1, 2);
    }
}
