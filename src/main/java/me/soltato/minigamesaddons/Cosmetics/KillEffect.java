package me.soltato.minigamesaddons.Cosmetics;

import me.soltato.minigamesaddons.KillEffects.Fireworks;
import me.soltato.minigamesaddons.KillEffects.HeartExplosion;
import me.soltato.minigamesaddons.KillEffects.Lightning;
import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The kill effects CosmeticManager.playKillEffect plays at the victim. Heart explosion, firework
 * and lightning are the older KillEffects classes; fire dance and tornado run over a few ticks.
 */
public class KillEffect {

    public static void playHeartExplosion(Player victim) {
        // The older effect plays its sound to its first argument; only the victim is passed here.
        HeartExplosion.PlayHeartExplosion(victim, victim);
    }

    public static void playFirework(Player killer, Player victim) {
        Fireworks.PlayFireworks(killer, victim);
    }

    public static void playLightning(Player killer, Player victim) {
        Lightning.PlayLightning(killer, victim);
    }

    /**
     * A ring of flames, radius 1.5, around the victim's feet, shown every 2 ticks for 20 ticks and
     * turning a little each time.
     */
    public static void playFireDance(Player victim) {
        // The spot is taken once, so the ring stays where the victim was even if they move or
        // respawn.
        final Location center = victim.getLocation();
        // A one-element array, because the runnable cannot change a captured local; it counts the
        // runs.
        final int[] t = {0};
        new BukkitRunnable() {
            @Override
            public void run() {
                for (int i = 0; i < 16; i++) {
                    // 16 points 2π/16 apart on the circle, the whole ring turned 0.2 rad further
                    // each run; the last run, t = 9, is turned 1.8 rad.
                    double angle = Math.PI * 2 * i / 16 + t[0] * 0.2;
                    // clone() because add changes a Location in place; without it each point would
                    // start from the one before.
                    Location point = center.clone().add(Math.cos(angle) * 1.5, 0.2, Math.sin(angle) * 1.5);
                    ParticleEffect.FLAME.display(0.0F, 0.0F, 0.0F, 0.0F, 1, point, 32.0D);
                }
                t[0]++;
                // Runs at t = 0 to 9: ten runs, 2 ticks apart, the first at once.
                if (t[0] >= 10) {
                    cancel();
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin, 0L, 2L);
    }

    /**
     * A spiral of clouds rising from the victim's feet, 0.1 block and a wider turn each tick, for
     * 30 ticks.
     */
    public static void playTornado(Player victim) {
        final Location center = victim.getLocation();
        final int[] t = {0};
        new BukkitRunnable() {
            @Override
            public void run() {
                double height = t[0] * 0.1;
                // The radius widens as it rises: at t = 29 the height is 2.9 and the radius 0.3 +
                // 1.16 = 1.46.
                double radius = 0.3 + height * 0.4;
                for (int i = 0; i < 3; i++) {
                    // Three arms 120° apart, turning 0.5 rad per tick.
                    double angle = t[0] * 0.5 + Math.PI * 2 * i / 3;
                    Location point = center.clone().add(Math.cos(angle) * radius, height, Math.sin(angle) * radius);
                    ParticleEffect.CLOUD.display(0.0F, 0.0F, 0.0F, 0.0F, 1, point, 32.0D);
                }
                t[0]++;
                if (t[0] >= 30) {
                    cancel();
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin, 0L, 1L);
    }
}
