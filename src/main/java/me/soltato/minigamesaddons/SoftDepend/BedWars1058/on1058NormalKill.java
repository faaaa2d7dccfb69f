/*
 * Broadcasts a kill message to every player in the arena when a BedWars1058 kill has a killer. It
 * is gated by the BedWars1058 soft-dependency flag and the SoftDepend.BedWars1058.KillMessages
 * setting. The text comes from CosmeticManager for the killer and victim pair, and the
 * KillMessages configuration supplies the final-kill suffix.
 */
package me.soltato.minigamesaddons.SoftDepend.BedWars1058;

import com.andrei1058.bedwars.api.events.player.PlayerKillEvent;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.soltato.minigamesaddons.Utils.ServerManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class on1058NormalKill implements Listener{
	
	@EventHandler
	public void onKill(PlayerKillEvent e) {
		if(!MinigamesAddons.soft_depend.get("BedWars1058") || !MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.BedWars1058.KillMessages")) return;
		try {
			Player killer = e.getKiller();
			Player victim = e.getVictim();
			// A kill with no killer sends no message at all.
			if(killer == null) return;
			if(victim != null) {
				// Final kills get the random message plus the configured FinalKillMsg suffix;
				// other kills get the random message alone, picked once for every player.
				String message = CosmeticManager.getPlayerRandomMessages(killer, victim);
				if(e.getCause().name().contains("FINAL_KILL")) {
					for(Player p : e.getArena().getPlayers()) {
						p.sendMessage(message + ChatColor.translateAlternateColorCodes('&', ServerManager.getConfiguration("KillMessages").getString("Settings.FinalKillMsg")));
					}
				} else {
					for(Player p : e.getArena().getPlayers()) {
						p.sendMessage(message);
					}
				}
			}
		}catch(NullPointerException ex) {
			return;
		}
	}

}
