/*
 * Kill effect that strikes a visual-only lightning effect at the victim's position, with no damage
 * or fire, and plays thunder to the killer.
 */
package me.soltato.minigamesaddons.KillEffects;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Lightning {
    public static void PlayLightning(Player killer, Player victim){
        Location location = victim.getLocation();
        location.getWorld().strikeLightningEffect(location);
        killer.playSound(killer.getLocation(), Sound.ENTITY_LIGHTNING_THUNDER, 1, 1);
    }
}
