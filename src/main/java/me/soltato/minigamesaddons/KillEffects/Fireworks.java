/*
 * Kill effect that launches one firework at the victim's position with its power set to 10 and
 * plays two launch sounds to the killer.
 */
package me.soltato.minigamesaddons.KillEffects;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class Fireworks {
    public static void PlayFireworks(Player killer, Player victim){
        Location RealLocation = victim.getLocation();
        Firework fw = (Firework) victim.getWorld().spawnEntity(RealLocation, EntityType.FIREWORK);
        FireworkMeta fwm = fw.getFireworkMeta();
        fwm.setPower(10);
        fw.setFireworkMeta(fwm);

        // Both sounds go only to the killer and are played at the killer's own position, not at
        // the victim's.
        killer.playSound(killer.getLocation(), Sound.ENTITY_FIREWORK_SHOOT, 1, 1);
        killer.playSound(killer.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 1, 1);
    }
}
