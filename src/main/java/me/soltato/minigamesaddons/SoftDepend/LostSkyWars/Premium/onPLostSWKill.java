package me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Premium;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import tk.kanaostore.losteddev.skywars.api.event.player.SkyWarsPlayerDeathEvent;

/**
 * Handles deaths in the premium LostSkyWars build, which has its own event class under a separate
 * package.
 */
public class onPLostSWKill implements Listener {
    @EventHandler
    public void onLSWPremiumKill(SkyWarsPlayerDeathEvent e){
        // The premium and free builds both check the same LostSkyWars entry, so they are switched
        // on together; a death with no killer plays and sends nothing.
        if(MinigamesAddons.soft_depend.get("LostSkyWars") && e.getKiller() != null){
            if(MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostSkyWars-Premium.KillEffect")){
                Player p = e.getKiller();
                Player v = e.getPlayer();
                CosmeticManager.playKillEffect(p,v);
            }
            // This reads the KillMessages key from the LostSkyWars-Free section, so that setting
            // controls messages for both builds.
            if(MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostSkyWars-Free.KillMessages")){
                Player p = e.getKiller();
                Player v = e.getPlayer();
                String message = CosmeticManager.getPlayerRandomMessages(p,v);
                for(Player player : p.getWorld().getPlayers()){
                    player.sendMessage(message);
                }
            }
        }
    }
}
