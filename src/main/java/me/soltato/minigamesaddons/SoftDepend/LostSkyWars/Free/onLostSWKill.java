/*
 * Reacts to LostSkyWars (free) player deaths that have a killer by playing a kill effect and
 * broadcasting a kill message. Each feature sits behind its own LostSkyWars-Free config toggle, so
 * either can be on without the other. Both take the same killer and victim from the event.
 */
package me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Free;

import io.github.losteddev.skywars.api.event.player.SkyWarsPlayerDeathEvent;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onLostSWKill implements Listener {
    @EventHandler
    public void onLostKill(SkyWarsPlayerDeathEvent e){
        // The outer check covers both features, so neither runs unless the LostSkyWars entry is
        // true and the death has a killer.
        if(MinigamesAddons.soft_depend.get("LostSkyWars") && e.getKiller() != null){
            if(MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostSkyWars-Free.KillEffect")){
                Player p = e.getKiller();
                Player v = e.getPlayer();
                CosmeticManager.playKillEffect(p,v);
            }
            if(MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostSkyWars-Free.KillMessages")){
                Player p = e.getKiller();
                Player v = e.getPlayer();
                // One random message is built per kill and reused for every recipient, so all of
                // them see the same text.
                String message = CosmeticManager.getPlayerRandomMessages(p,v);
                // Recipients are every player currently in the killer's world.
                for(Player player : p.getWorld().getPlayers()){
                    player.sendMessage(message);
                }
            }
        }
    }
}
