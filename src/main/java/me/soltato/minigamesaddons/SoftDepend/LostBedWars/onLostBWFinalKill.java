/*
 * Plays a kill effect between killer and eliminated player when LostBedWars reports an
 * elimination. It runs only when the LostBedWars flag and the FinalKillEffect config toggle are
 * both set.
 */
package me.soltato.minigamesaddons.SoftDepend.LostBedWars;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.losteddev.bedwars.api.event.player.BedWarsPlayerEliminatedEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onLostBWFinalKill implements Listener {
    @EventHandler
    public void onLostBWFinal(BedWarsPlayerEliminatedEvent e){
        // Eliminations with no killer are skipped, so playKillEffect is only called with a
        // non-null killer.
        if(MinigamesAddons.soft_depend.get("LostBedWars")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostBedWars.FinalKillEffect")&&e.getKiller()!=null){
            Player p = e.getKiller();
            Player v = e.getPlayer();
            CosmeticManager.playKillEffect(p,v);
        }
    }
}
