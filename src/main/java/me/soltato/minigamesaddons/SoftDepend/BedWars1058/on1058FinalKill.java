/*
 * Plays the killer's kill effect on the victim for BedWars1058 final kills, gated by the
 * soft-dependency flag and the SoftDepend.BedWars1058.FinalKillEffect setting.
 */
package me.soltato.minigamesaddons.SoftDepend.BedWars1058;

import com.andrei1058.bedwars.api.events.player.PlayerKillEvent;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class on1058FinalKill implements Listener{
	
	@EventHandler
	public void onFinalKill(PlayerKillEvent e) {
		if(!MinigamesAddons.soft_depend.get("BedWars1058") || !MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.BedWars1058.FinalKillEffect")) return;
		try {
			Player killer = e.getKiller();
			Player victim = e.getVictim();
			if(e.getCause().name().contains("FINAL_KILL")) {
				CosmeticManager.playKillEffect(killer, victim);
			}
		}catch(NullPointerException ex) {
			return;
		}
	}

}
