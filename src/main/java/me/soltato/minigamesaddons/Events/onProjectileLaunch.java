/*
 * Gives arrows shot by players a particle trail. On launch the shooter's bow trail is looked up
 * and its Particle name is resolved to a ParticleEffect. A repeating task then shows that particle
 * at the arrow every tick. An unknown or missing particle name logs a console error and starts no
 * task.
 */
package me.soltato.minigamesaddons.Events;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.soltato.minigamesaddons.Utils.ParticleEffect;
import me.soltato.minigamesaddons.Utils.ServerManager;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class onProjectileLaunch implements Listener {

    @EventHandler
    public void onShoot(ProjectileLaunchEvent e) {
        // Other projectiles, and arrows not shot by a player, get no trail.
        if (!(e.getEntity() instanceof Arrow) || !(e.getEntity().getShooter() instanceof Player)) {
            return;
        }
        final Arrow arrow = (Arrow) e.getEntity();
        Player shooter = (Player) arrow.getShooter();
        String trail = CosmeticManager.getBowTrail(shooter);
        // No selection counts as None.
        if (trail == null || trail.equals("None")) {
            return;
        }
        // The trail's particle is the Particle entry of its BowTrails section.
        final ParticleEffect particle;
        try {
            particle = ParticleEffect.valueOf(ServerManager.getConfiguration("BowTrails").getString(trail + ".Particle"));
        } catch (Exception x) {
            MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cThere's no particle for the bow trail &b{no}&c ! Please check your BowTrails.yml!".replace("{no}", trail));
            return;
        }
        // One particle at the arrow each tick, until it lands or is gone.
        new BukkitRunnable() {
            @Override
            public void run() {
                // The task cancels itself here once the arrow rests in the ground or is removed;
                // its first run comes one tick after launch.
                if (arrow.isOnGround() || arrow.isDead() || !arrow.isValid()) {
                    cancel();
                    return;
                }
                particle.display(0.0F, 0.0F, 0.0F, 0.0F, 1, arrow.getLocation(), 64.0D);
            }
        }.runTaskTimer(MinigamesAddons.plugin, 1L, 1L);
    }
}
