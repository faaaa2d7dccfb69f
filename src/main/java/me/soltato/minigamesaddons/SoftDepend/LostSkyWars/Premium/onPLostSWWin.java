/*
 * Mirrors the free LostSkyWars win handler for the premium API's game-end event, giving each
 * winning team member a victory dance.
 */
package me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Premium;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import tk.kanaostore.losteddev.skywars.api.event.game.SkyWarsGameEndEvent;

public class onPLostSWWin implements Listener {
    @EventHandler
    public void onPLostWin(SkyWarsGameEndEvent e){
        // The plugin flag is the shared LostSkyWars entry, so only the Premium VictoryDances
        // config key separates this handler from the free one.
        if(MinigamesAddons.soft_depend.get("LostSkyWars")&&MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.LostSkyWars-Premium.VictoryDances")){
            for(Object o : e.getWinnerTeam().getMembers()){
                Player p = (Player) o;
                CosmeticManager.runVictoryDance(p);
            }
        }
    }
}
