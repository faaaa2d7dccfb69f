/*
 * When a ScreamingBW game is ending, runs a victory dance for the winning team's players. It runs
 * only when the ScreamingBW flag and the VictoryDances config toggle are both true.
 */
package me.soltato.minigamesaddons.SoftDepend.ScreamingBW;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.screamingsandals.bedwars.api.events.BedwarsGameEndingEvent;

public class onScreamingWin implements Listener {
    @EventHandler
    public void onWin(BedwarsGameEndingEvent e){
        if(MinigamesAddons.soft_depend.get("ScreamingBW")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.ScreamingBW.VictoryDances")){
            // Only players the team reports as connected are iterated, so members it does not list
            // get no dance.
            for(Player p : e.getWinningTeam().getConnectedPlayers()){
                CosmeticManager.runVictoryDance(p);
            }
        }
    }
}
