/*
 * Prepares a joining player in two steps. One handler makes sure the player's cosmetic records
 * exist, in MySQL or in the PlayerData YAML file depending on MySQL.Enable. The other resets the
 * per-player flags and entity list kept in MinigamesAddons maps, which the aura and toy-stick
 * listeners read by player.
 */
package me.soltato.minigamesaddons.Events;

import java.util.ArrayList;
import java.util.List;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.MySQL.MysqlTools;
import me.soltato.minigamesaddons.Utils.PlayerData;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onPlayerJoin implements Listener {

    @EventHandler
    public void onJoinCheckData(PlayerJoinEvent e){
        Player player = e.getPlayer();
        String uuid = player.getUniqueId().toString();

        // Each of the seven cosmetic names is checked on its own, so a player missing only one
        // record gets just that one registered.
        if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")){
            checkMysqlData(player, "VictoryDance");
            checkMysqlData(player, "KillEffect");
            checkMysqlData(player, "BowTrail");
            checkMysqlData(player, "DeathCry");
            checkMysqlData(player, "Aura");
            checkMysqlData(player, "ShopKeeperSkins");
            checkMysqlData(player, "KillMessages");
        }else {
            FileConfiguration playerData = PlayerData.get();

            // Nothing stored under the UUID means a first join: every cosmetic starts as "None"
            // and the file is saved at once.
            if (playerData.getString(player.getUniqueId().toString()) == null) {
                playerData.set(uuid + ".Name", player.getName());
                playerData.set(uuid + ".KillEffect", "None");
                playerData.set(uuid + ".VictoryDance", "None");
                playerData.set(uuid + ".DeathCry", "None");
                playerData.set(uuid + ".BowTrail", "None");
                playerData.set(uuid + ".Auras", "None");
                playerData.set(uuid + ".ShopKeeperSkins", "None");
                playerData.set(uuid + ".KillMessages", "None");
                PlayerData.save();
            }
            // Entries that exist but lack one of these two keys get "None" for it.
            if (playerData.getString(player.getUniqueId().toString() + ".ShopKeeperSkins") == null) {
                playerData.set(uuid + ".ShopKeeperSkins", "None");
            }
            if (playerData.getString(player.getUniqueId().toString() + ".KillMessages") == null) {
                playerData.set(uuid + ".KillMessages", "None");
            }
        }
    }

    @EventHandler
    public void onJoinSetMap(PlayerJoinEvent e){
        Player p = e.getPlayer();

        // Aura swaps start unlocked, the toy stick starts disabled and the player starts outside
        // any countdown. onMove and onClick read these maps with get, so the player needs an entry
        // in them.
        MinigamesAddons.aura_block_control.put(p, true);
        MinigamesAddons.can_run_dance.put(p, true);
        MinigamesAddons.can_use_stick.put(p, false);
        MinigamesAddons.is_in_countdown.put(p,false);
        // Each join gets a new empty entity list, replacing any list already mapped to the player.
        List<Entity> entities = new ArrayList<>();
        MinigamesAddons.player_entities.put(p,entities);

    }

    /**
     * A registered cosmetic is read and written back under the same name; a player with no record
     * for data_name is registered instead.
     */
    private void checkMysqlData(Player p, String data_name){
        if (MysqlTools.isRegisteredCosmetic(p, data_name)){
            // get the name of the cosmetic and set it back
            MysqlTools.setCosmetic(p, MysqlTools.getCosmetic(p, data_name), data_name);
        }else{
            MysqlTools.registerCosmetic(p, data_name);
        }
    }

}
