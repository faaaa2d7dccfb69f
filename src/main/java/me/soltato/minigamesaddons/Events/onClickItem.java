/*
 * Turns a named item into a toy stick: a player whose can_use_stick flag is true (onJoinSetMap
 * starts it at false) can click a block while holding an item with the configured name. The
 * non-air blocks around that block are then bounced, an explosion sound plays and the player is
 * launched. The VictoryDances configuration supplies the item name, radius and world rules.
 */
package me.soltato.minigamesaddons.Events;

import java.util.List;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.ServerManager;
import me.soltato.minigamesaddons.Utils.UsefulUntil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class onClickItem implements Listener {

    @EventHandler
    public void onClick(PlayerInteractEvent e){

        Player player = e.getPlayer();
        FileConfiguration file = ServerManager.getConfiguration("VictoryDances");

        try {
            // The held item's name is compared with ToyStick.Item.Name after '&' codes are turned
            // into colour codes, so the config can write e.g. &6Stick. Because && short-circuits,
            // can_use_stick is read only after both item checks pass.
            if (player.getInventory().getItemInHand().hasItemMeta()
                    && player.getInventory().getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', file.getString("ToyStick.Item.Name")))
                    && MinigamesAddons.can_use_stick.get(player)) {
                // Clicks in the air never trigger anything, so getClickedBlock below always has a
                // block to return.
                if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {

                    final Block clicked = e.getClickedBlock();
                    // Collects the blocks within ToyStick.ExplodeRadius of the clicked block; air
                    // among them is skipped below.
                    final List<Block> blocks = UsefulUntil.getBlocksInRadius(clicked.getLocation(), file.getInt("ToyStick.ExplodeRadius"), false);

                    // With WorldWhiteList on, blocks bounce only in worlds listed under
                    // ToyStick.BlockBreak.Worlds, but the sound and the launch still happen in
                    // other worlds.
                    if (ServerManager.getConfiguration("VictoryDances").getBoolean("ToyStick.BlockBreak.WorldWhiteList")){

                        List<String> worlds = ServerManager.getConfiguration("VictoryDances").getStringList("ToyStick.BlockBreak.Worlds");
                        if (worlds.contains(player.getWorld().getName())){
                            for (Block block : blocks) {
                                if (!block.getType().equals(Material.AIR)) {
                                    UsefulUntil.bounceBlock(block);
                                }
                            }
                        }

                    }else{
                        for (Block block : blocks) {
                            if (!block.getType().equals(Material.AIR)) {
                                UsefulUntil.bounceBlock(block);
                            }
                        }
                    }

                    try {
                        // The sound name comes from the main config and must match a Sound
                        // constant exactly. An unknown name throws IllegalArgumentException, which
                        // is logged to the console, and the launch below still runs.
                        player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Explosion")), 1, 1);
                    }catch(IllegalArgumentException x){
                        MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
                        MinigamesAddons.sendConsoleMsg("&4[MinigamesAddons] &cThere's no sound called &b{no}&c ! Please check your &bWinterfall sound config&c!".replace("{no}", MinigamesAddons.plugin.getConfig().getString("Sounds.Explosion")));
                        MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
                    }
                    // Velocity is in world coordinates: 3 upward and 1 toward negative Z,
                    // whichever way the player faces.
                    player.setVelocity(new Vector(0, 3, -1));
                }
            }
        } catch (NullPointerException x){
            // players with no item will throw this, just carry on..
        }

    }

}
