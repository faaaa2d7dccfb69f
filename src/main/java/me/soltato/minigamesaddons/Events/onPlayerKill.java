/*
 * Plays the killer's cosmetic kill effect, death cry and kill message when one player kills
 * another. Nothing plays if any of the listed minigame plugins is flagged in soft_depend or if the
 * victim is a Citizens NPC.
 */
package me.soltato.minigamesaddons.Events;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import net.citizensnpcs.api.CitizensAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class onPlayerKill implements Listener {

    @EventHandler
    public void onKill(EntityDeathEvent e){

        // getKiller already returns a Player, so its instanceof test only rules out a death with
        // no player killer.
        if (e.getEntity() instanceof Player && e.getEntity().getKiller() instanceof Player) {

            // If any one of these five soft_depend flags is true, the handler stops, so none of
            // the three cosmetics fire.
            if (MinigamesAddons.soft_depend.get("BedWars1058")){
                return;
            }

            if (MinigamesAddons.soft_depend.get("BedwarsRel")){
                return;
            }

            if (MinigamesAddons.soft_depend.get("ScreamingBW")){
                return;
            }

            if (MinigamesAddons.soft_depend.get("LostSkyWars")){
                return;
            }

            if (MinigamesAddons.soft_depend.get("LostBedWars")){
                return;
            }

            if (CitizensAPI.getNPCRegistry().isNPC(e.getEntity())){
                return;
            }

            Player killer = e.getEntity().getKiller();
            Player killed = (Player) e.getEntity();

            // All three are called in this order, each with the killer first and the victim
            // second.
            CosmeticManager.playKillEffect(killer, killed);
            CosmeticManager.playDeathCry(killer, killed);
            CosmeticManager.sendKillMessages(killer, killed);
        }

    }

}
