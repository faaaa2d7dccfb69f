/*
 * Kill effect that spawns an invisible, floating armor stand at the victim's spot, wearing the
 * victim's player head and named after them. It then turns the head every tick with redstone
 * particles and finally removes the stand in an explosion. The task shares the angle and the tick
 * count through one-element arrays, because the anonymous class can only capture effectively final
 * variables.
 */
package me.soltato.minigamesaddons.KillEffects;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;

public class SkullRotate
{
    /**
     * Adds 0.2 radians per call. The parameter is a local copy, so the caller must store the
     * result, as run() does with i[0].
     */
    private static double order(double i){
        i = i + 0.2;
        return i;
    }
    
    public static void PlaySkullRotate(Player killer, Player victim)
    {
        double[] i = {0};
        int[] t = {0};

        Location location = victim.getLocation();

        ArmorStand armorStand = (ArmorStand) victim.getLocation().getWorld().spawnEntity(victim.getLocation(), EntityType.ARMOR_STAND);

        armorStand.setVisible(false);
        armorStand.setGravity(false);


        armorStand.setCustomName(
                ChatColor.translateAlternateColorCodes(
                        '&', "&e&l{victim}".replace("{victim}", victim.getName())));
        armorStand.setCustomNameVisible(true);

        // The damage value taken from SkullType.PLAYER's ordinal selects the player-head variant
        // of SKULL_ITEM.
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal() );

        SkullMeta meta = (SkullMeta) head.getItemMeta();
        meta.setOwner(victim.getName());
        head.setItemMeta(meta);
        armorStand.setHelmet(head);

        new BukkitRunnable(){
            public void run(){
                i[0] = order(i[0]);
                armorStand.setHeadPose(new EulerAngle(0,i[0],0));
                location.getWorld().spawnParticle(Particle.REDSTONE,location.getX(), location.getY(), location.getZ(), 5);
                t[0] ++;
                // t rises before this check, so the stand is removed on the 31st tick. By then the
                // yaw is 31 × 0.2 = 6.2 radians, just under one full turn of 2π.
                if (t[0] > 30){
                    armorStand.remove();
                    location.getWorld().spawnParticle(Particle.EXPLOSION_LARGE,location.getX(), location.getY()+1, location.getZ(), 5);
                    killer.playSound(killer.getLocation(), Sound.ENTITY_ENDERDRAGON_FIREBALL_EXPLODE, 1, 1);
                    cancel();
                }
            }
        }.runTaskTimer(MinigamesAddons.plugin,0, 1);
    }
}
