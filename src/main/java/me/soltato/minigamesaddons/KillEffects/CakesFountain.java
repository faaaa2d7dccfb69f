/*
 * Kill effect that places a cake block at the victim's death spot and drops cake items one block
 * above it from a repeating task, with spark particles and pickup sounds for the killer. At the
 * end it clears the block with an explosion. The task shares both locations and a counter with
 * this method and stops itself with cancel().
 */
package me.soltato.minigamesaddons.KillEffects;

import java.util.ArrayList;
import java.util.List;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class CakesFountain {
    public static void PlayCakesFountain(Player killer, Player victim) {
        Location location = victim.getLocation();
        // loc keeps the death spot for the block, while location is raised one block and used for
        // the drops and particles.
        Location loc = victim.getLocation();
        ItemStack cake = new ItemStack(Material.CAKE);
        location.setY(location.getY()+1);
        location.getWorld().getBlockAt(loc).setType(Material.CAKE_BLOCK);
        List<Item> cakes = new ArrayList<>();
        final int[] t = {0};

        new BukkitRunnable(){
            public void run(){
                killer.playSound(killer.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1, 1);
                Item drop = location.getWorld().dropItem(location, cake);
                drop.setPickupDelay(20);
                location.getWorld().spawnParticle(Particle.FIREWORKS_SPARK,location.getX()+1, location.getY(), location.getZ(), 1);
                // The check comes after the drop and before the increment, so counts 0 to 11 each
                // drop a cake: 12 cakes, the last at tick 56 (first run at tick 1, then every 5).
                if (t[0] > 10){
                    location.getWorld().getBlockAt(loc).setType(Material.AIR);
                    location.getWorld().spawnParticle(Particle.EXPLOSION_HUGE,location.getX(), location.getY(), location.getZ(), 5);
                    killer.playSound(killer.getLocation(), Sound.ENTITY_ENDERDRAGON_FIREBALL_EXPLODE, 1, 1);
                    cancel();
                }
                t[0] ++;
            }
        }.runTaskTimer(MinigamesAddons.plugin,1,5);
    }
}
