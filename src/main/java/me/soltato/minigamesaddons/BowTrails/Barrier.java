/*
 * Sends the given player one barrier particle at the location's coordinates, shown only to that
 * player.
 */
package me.soltato.minigamesaddons.BowTrails;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Barrier
{
    public static void ShowBarrier(Player player, Location loc)
    {
        player.spawnParticle(Particle.BARRIER, loc.getX(), loc.getY(), loc.getZ(), 1);
    }
}
