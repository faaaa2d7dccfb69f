/*
 * Plays a kill effect from killer to victim when ScreamingBW reports a player killed. It runs only
 * when the ScreamingBW flag and its KillEffect toggle are both true.
 */
package me.soltato.minigamesaddons.SoftDepend.ScreamingBW;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.screamingsandals.bedwars.api.events.BedwarsPlayerKilledEvent;

public class onScreamingKill implements Listener {
    @EventHandler
    public void onKill(BedwarsPlayerKilledEvent e){
        // Short-circuit order means the config is read only when the flag is true, and a null
        // killer skips the effect.
        if(MinigamesAddons.soft_depend.get("ScreamingBW")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.ScreamingBW.KillEffect")&&e.getKiller()!=null){
            Player p = e.getKiller();
            Player v = e.getPlayer();
            CosmeticManager.playKillEffect(p,v);
        }
    }
}
