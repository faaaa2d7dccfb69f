/*
 * Plays a cosmetic kill effect from killer to victim when BedwarsRel reports a player killed. It
 * runs only when the BedwarsRel soft-dependency flag and the BedwarsRel KillEffect config toggle
 * are both true.
 */
package me.soltato.minigamesaddons.SoftDepend.BedwarsRel;

import io.github.bedwarsrel.events.BedwarsPlayerKilledEvent;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onRelFinalKill implements Listener {
    @EventHandler
    public void onFinalKill(BedwarsPlayerKilledEvent e){
        // A kill with no killer is skipped here, so playKillEffect is only ever handed a non-null
        // killer.
        if(MinigamesAddons.soft_depend.get("BedwarsRel")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.BedwarsRel.KillEffect")&&e.getKiller()!=null){
            Player p = e.getKiller();
            Player v = e.getPlayer();
            CosmeticManager.playKillEffect(p,v);
        }
    }
}
