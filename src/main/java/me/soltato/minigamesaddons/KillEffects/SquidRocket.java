/*
 * Kill effect that spawns a frozen, named squid at the victim and lifts it by teleports every 2
 * ticks, with lava particles and rising chirps for the killer. Once it reaches 5 blocks up, the
 * squid is removed in an explosion. The task moves a shared location ahead of the squid and raises
 * the chirp pitch held in a shared array.
 */
package me.soltato.minigamesaddons.KillEffects;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Squid;
import org.bukkit.scheduler.BukkitRunnable;

public class SquidRocket {
    public static void Play(Player killer, Player victim){
        float[] i = {0.1f};

        Squid squid = (Squid) victim.getLocation().getWorld().spawnEntity(victim.getLocation(), EntityType.SQUID);
        squid.setAI(false);
        squid.setGravity(false);
        squid.setCustomName(ChatColor.translateAlternateColorCodes('&', "&e&lSquidRocket"));
        squid.setCustomNameVisible(true);

        Location location = victim.getLocation();
        double top = location.getY()+5;

       new BukkitRunnable(){
           public void run(){
               // Ends 5 blocks above the death spot; about 10 steps of 0.5 blocks at 2 ticks each.
               if (squid.getLocation().getY() < top){
               // The squid is sent to location before location is raised, so it trails by half a
               // block. It reaches top after 11 moves, the explosion plays at top + 0.5, and the
               // pitch climbs from 0.1 to about 1.1.
               squid.teleport(location);
               location.getWorld().spawnParticle(Particle.LAVA,location.getX(), location.getY(), location.getZ(), 5);
               killer.playSound(killer.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, i[0]);
               location.setY(location.getY()+0.5);
               i[0] += 0.1f;
                   squid.setHealth(10);
               } else {
                   cancel();
                   location.getWorld().spawnParticle(Particle.EXPLOSION_LARGE,location.getX(), location.getY(), location.getZ(), 5);
                   killer.playSound(killer.getLocation(), Sound.ENTITY_ENDERDRAGON_FIREBALL_EXPLODE, 1, 1);
                   squid.remove();
               }
           }
       }.runTaskTimer(MinigamesAddons.plugin,0, 2);
    }
}
