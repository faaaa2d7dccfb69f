/*
 * Leaves a temporary aura trail: on every move, the block under a player with a selected aura is
 * swapped for that aura's configured material and put back after Settings.AuraSpeed ticks. The
 * per-player aura_block_control flag works as a lock. It is set false when a block is swapped and
 * set true again only by the scheduled restore, so each player has at most one swapped block
 * waiting to be restored. Settings.Worlds is either the list of allowed worlds or, with
 * ReverseToDisableWorlds on, the list of excluded ones. getTargetMaterial maps an aura name to its
 * material.
 */
package me.soltato.minigamesaddons.Events;

import java.util.List;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.soltato.minigamesaddons.Utils.ServerManager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class onPLayerMove implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e){

        Player p = e.getPlayer();
        FileConfiguration file = ServerManager.getConfiguration("Auras");
        // Delay in server ticks before the block is restored; at 20 ticks per second, a value of
        // 10 gives half a second.
        long speed = file.getLong("Settings.AuraSpeed");

        if (file.getBoolean("Settings.EnableAura")) {
            // aura only in the listed worlds
            if (!file.getBoolean("Settings.ReverseToDisableWorlds")) {
                // Goes on only when the player's world is listed, no swap of theirs is waiting to
                // be restored and an aura other than "None" is selected.
                if (file.getStringList("Settings.Worlds").contains(p.getWorld().getName()) && MinigamesAddons.aura_block_control.get(p) && !(CosmeticManager.getAuras(p).equals("None"))) {

                    if (CosmeticManager.getAuras(p).equals("None")) {
                        return;
                    }

                    // The block one below the player's location, i.e. the one being stood on.
                    final Block blockOnFoot = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
                    // Type and data value are both captured before the swap so that the scheduled
                    // task can put both back.
                    final byte blockData = blockOnFoot.getData();
                    final Material original = blockOnFoot.getType();
                    final String selected = CosmeticManager.getAuras(p);

                    // white list
                    List<String> whitelist = file.getStringList("Settings.WhiteList");
                    // With the whitelist on, only blocks whose Material name (e.g. STONE) appears
                    // in Settings.WhiteList are swapped.
                    if (file.getBoolean("Settings.EnableWhiteList")) {
                        if (whitelist.contains(blockOnFoot.getType().name())) {

                            if (!blockOnFoot.getType().equals(Material.AIR)) {
                                // exempt typical fluids
                                if (!blockOnFoot.getType().equals(Material.WATER) && !blockOnFoot.getType().equals(Material.LAVA)) {
                                    // getTargetMaterial throws if <aura>.Material is not an exact
                                    // Material name. That happens before the lock line is reached,
                                    // so the player's flag stays true.
                                    blockOnFoot.setType(getTargetMaterial(selected));
                                    // Taking the lock after the swap stops later move events from
                                    // swapping more blocks until the restore below runs.
                                    MinigamesAddons.aura_block_control.put(p, false);
                                    new BukkitRunnable() {
                                        @Override
                                        public void run() {
                                            // Puts back the saved type, then the saved data value,
                                            // and only then releases the lock for the next swap.
                                            blockOnFoot.setType(original);
                                            blockOnFoot.setData(blockData);
                                            MinigamesAddons.aura_block_control.put(p, true);
                                        }
                                    }.runTaskLater(MinigamesAddons.plugin, speed);
                                }
                            }
                        }
                    } else {

                        // typical execute
                        if (!blockOnFoot.getType().equals(Material.AIR)) {
                            // exempt typical fluids
                            if (!blockOnFoot.getType().equals(Material.WATER) && !blockOnFoot.getType().equals(Material.LAVA)) {
                                // Without the whitelist, any block below the player is swapped
                                // except air, water and lava.
                                blockOnFoot.setType(getTargetMaterial(selected));
                                MinigamesAddons.aura_block_control.put(p, false);
                                new BukkitRunnable() {
                                    @Override
                                    public void run() {
                                        blockOnFoot.setType(original);
                                        blockOnFoot.setData(blockData);
                                        MinigamesAddons.aura_block_control.put(p, true);
                                    }
                                }.runTaskLater(MinigamesAddons.plugin, speed);
                            }
                        }
                    }
                }
            }else{
                // aura everywhere except the listed worlds
                if (!file.getStringList("Settings.Worlds").contains(p.getWorld().getName()) && MinigamesAddons.aura_block_control.get(p) && !(CosmeticManager.getAuras(p).equals("None"))) {

                    if (CosmeticManager.getAuras(p).equals("None")) {
                        return;
                    }

                    // In this branch the player's world must be absent from Settings.Worlds. From
                    // here on, the swap, whitelist and restore steps match the allowed-world
                    // branch.
                    final Block blockOnFoot = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
                    final byte blockData = blockOnFoot.getData();
                    final Material original = blockOnFoot.getType();
                    final String selected = CosmeticManager.getAuras(p);

                    // white list
                    List<String> whitelist = file.getStringList("Settings.WhiteList");
                    if (file.getBoolean("Settings.EnableWhiteList")) {
                        if (whitelist.contains(blockOnFoot.getType().name())) {

                            if (!blockOnFoot.getType().equals(Material.AIR)) {
                                // exempt typical fluids
                                if (!blockOnFoot.getType().equals(Material.WATER) && !blockOnFoot.getType().equals(Material.LAVA)) {
                                    blockOnFoot.setType(getTargetMaterial(selected));
                                    MinigamesAddons.aura_block_control.put(p, false);
                                    new BukkitRunnable() {
                                        @Override
                                        public void run() {
                                            blockOnFoot.setType(original);
                                            blockOnFoot.setData(blockData);
                                            MinigamesAddons.aura_block_control.put(p, true);
                                        }
                                    }.runTaskLater(MinigamesAddons.plugin, speed);
                                }
                            }
                        }
                    } else {

                        // typical execute
                        if (!blockOnFoot.getType().equals(Material.AIR)) {
                            // exempt typical fluids
                            if (!blockOnFoot.getType().equals(Material.WATER) && !blockOnFoot.getType().equals(Material.LAVA)) {
                                blockOnFoot.setType(getTargetMaterial(selected));
                                MinigamesAddons.aura_block_control.put(p, false);
                                new BukkitRunnable() {
                                    @Override
                                    public void run() {
                                        blockOnFoot.setType(original);
                                        blockOnFoot.setData(blockData);
                                        MinigamesAddons.aura_block_control.put(p, true);
                                    }
                                }.runTaskLater(MinigamesAddons.plugin, speed);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads <selected>.Material from the Auras configuration. For example, an aura named Ice with
     * Ice.Material set to ICE yields Material.ICE. The value must match a Material constant
     * exactly.
     */
    public static Material getTargetMaterial(String selected){

        FileConfiguration file = ServerManager.getConfiguration("Auras");

        return Material.valueOf(file.getString(selected+".Material"));
    }

}
