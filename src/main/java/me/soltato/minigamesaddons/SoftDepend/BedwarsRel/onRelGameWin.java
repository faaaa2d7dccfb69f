/*
 * When a BedwarsRel game ends, runs a victory dance for each player on the winning team. It runs
 * only when the BedwarsRel soft-dependency flag and the VictoryDances config toggle are both true.
 */
package me.soltato.minigamesaddons.SoftDepend.BedwarsRel;

import io.github.bedwarsrel.events.BedwarsGameOverEvent;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onRelGameWin implements Listener {
    @EventHandler
    public void onWin(BedwarsGameOverEvent e){
        if(MinigamesAddons.soft_depend.get("BedwarsRel")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.BedwarsRel.VictoryDances")){
            // Each winner gets a separate dance call, and a winning team with no players runs
            // none.
            for(Player p : e.getWinner().getPlayers()){
                CosmeticManager.runVictoryDance(p);
            }
        }
    }
}
