/*
 * At the end of a LostBedWars game, runs a victory dance for every member of the winning team. It
 * runs only when the LostBedWars flag and the VictoryDances toggle are both true.
 */
package me.soltato.minigamesaddons.SoftDepend.LostBedWars;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.losteddev.bedwars.api.event.game.BedWarsGameEndEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onLostBWWIn implements Listener {
    @EventHandler
    public void onWin(BedWarsGameEndEvent e){
        if(MinigamesAddons.soft_depend.get("LostBedWars")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostBedWars.VictoryDances")){
            for(Object o : e.getWinnerTeam().getMembers()){
                // The member list is untyped, so each entry is cast to Player, and the cast
                // assumes every member is a player.
                Player p = (Player) o;
                CosmeticManager.runVictoryDance(p);
            }
        }
    }
}
