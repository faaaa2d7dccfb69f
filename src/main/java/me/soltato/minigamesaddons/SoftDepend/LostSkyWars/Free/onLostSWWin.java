/*
 * Runs a victory dance for each winning team member when a LostSkyWars (free) game ends. It runs
 * only when the LostSkyWars flag and the LostSkyWars-Free VictoryDances toggle are both true.
 */
package me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Free;

import io.github.losteddev.skywars.api.event.game.SkyWarsGameEndEvent;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onLostSWWin implements Listener {
    @EventHandler
    public void onWin(SkyWarsGameEndEvent e){
        if(MinigamesAddons.soft_depend.get("LostSkyWars")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostSkyWars-Free.VictoryDances")){
            for(Object o : e.getWinnerTeam().getMembers()){
                // Members come back untyped and are cast to Player one by one before each dance.
                Player p = (Player) o;
                CosmeticManager.runVictoryDance(p);
            }
        }
    }
}
