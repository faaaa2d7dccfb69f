/*
 * Handles the plugin's chat command for players and for the console. It branches first on who sent
 * it, then on how many words follow the label, and then on the first word. Player subcommands open
 * menus, reload the plugin, show help, set cosmetics for the sender or for a named online player,
 * list a player's cosmetics, or start a victory dance. Console subcommands cover reload, help,
 * listing, dances and setting cosmetics for a named player. Every cosmetic assignment is checked
 * against the shared MinigamesAddons.available_cosmetics map before CosmeticManager is called.
 * Replies are built from templates in the Messages configuration, and most player replies also
 * play a SoundManager success or error sound.
 */
package me.soltato.minigamesaddons.Utils;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Bukkit calls onCommand with the words typed after the command label. The class keeps no fields,
 * so every call works only from its arguments and from static members of MinigamesAddons,
 * ServerManager, CosmeticManager, GuiManager and SoundManager.
 */
public class  CommandManager implements CommandExecutor {




    /**
     * Dispatch works on the raw argument count: one, two or three words each select a separate
     * block, and inside a block args[0] is compared by exact, case-sensitive equals. In two-word
     * set commands args[1] is the cosmetic and the sender is the target. In three-word ones
     * args[1] is the cosmetic and args[2] the target player's name. For example "setBowTrail Flame
     * Steve" gives Steve the Flame trail if Flame is listed under BowTrail.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The Messages configuration is fetched once at the start of each call, and every branch
        // below reads its templates from this one object through keys under the "Messages." path.
        FileConfiguration file = ServerManager.getConfiguration("Messages");
        // Only a Player gets the menu, sound and ma.admin-gated paths. Any other sender takes the
        // final else branch, where no permission is checked at all.
        if (sender instanceof Player) {
            Player player = (Player)sender;
            // Single-word commands. A word other than help, gui, test or reload matches no branch
            // and gets no reply.
            if (args.length == 1) {
                String second = args[0];
                if (second.equals("help")) {
                    ServerManager.sendHelpMsg(player);
                } else {
                    // With one word, gui opens the top-level menu. The two-word form further down
                    // opens a single category menu directly.
                    if (second.equals("gui")) {
                        GuiManager.mainGUI(player);
                    } else if (second.equals("test")) {

                    } else if (second.equals("reload")) {
                        // Reload needs ma.admin. The Reloaded template is sent only after
                        // reloadPlugin returns, so the confirmation and success sound follow the
                        // reload rather than precede it.
                        if (player.hasPermission("ma.admin")) {
                            ServerManager.reloadPlugin();
                                // translateAlternateColorCodes turns '&'-prefixed codes in the
                                // template into Minecraft color codes. Every player reply in this
                                // method is wrapped the same way before sending.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("Messages.Reloaded")));
                            SoundManager.playSuccessSound(player);
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                    }
                }

            } else if (args.length == 2) {
                // Two-word commands act on the sender. args[1] is a cosmetic name for the set
                // actions, a player name for runVictoryDance and getCosmetics, and a menu code for
                // gui.
                String second = args[0];
                String third = args[1];
                if (second.equals("setKillEffect")) {
                        // Each set branch checks in the same order. First comes ma.admin, then
                        // membership of args[1] in the category's available list, and only then
                        // the CosmeticManager call. A player without the permission therefore gets
                        // NoPermission and never sees the NotAvailable list.
                        if (player.hasPermission("ma.admin")) {
                            // The map key is the cosmetic category. The same key must be used for
                            // the contains check and for the {available} text, or the error would
                            // list a different category than the one checked.
                            if (MinigamesAddons.available_cosmetics.get("KillEffect").contains(third)) {
                                CosmeticManager.setKillEffect(player, third);
                                SoundManager.playSuccessSound(player);
                            } else {
                                // {input} is replaced by the typed name and {available} by the
                                // toString of the category's entry. The reply thus shows what was
                                // typed next to what is accepted, followed by an error sound.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("KillEffect").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setVictoryDance")) {
                            if (player.hasPermission("ma.admin")) {
                                // Same permission-then-availability sequence, checked against the
                                // VictoryDance category and stored through setVictoryDance.
                                if (MinigamesAddons.available_cosmetics.get("VictoryDance").contains(third)) {
                                    CosmeticManager.setVictoryDance(player, third);
                                    SoundManager.playSuccessSound(player);
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("VictoryDance").toString())));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                                SoundManager.playErrorSound(player);
                            }

                } else if (second.equals("setAuras")) {

                            // The category key here is "Aura", singular, while the command and the
                            // setter use the plural. Cosmetics offered through this command must
                            // be listed under that key.
                            if (player.hasPermission("ma.admin")) {
                                if (MinigamesAddons.available_cosmetics.get("Aura").contains(third)) {
                                    CosmeticManager.setAuras(player, third);
                                    SoundManager.playSuccessSound(player);
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("Aura").toString())));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                                SoundManager.playErrorSound(player);
                            }

                } else if (second.equals("setSkin")) {
                        if (player.hasPermission("ma.admin")) {
                            // The command word is setSkin, but availability is read from the
                            // ShopKeeperSkins category and the value is stored through
                            // setShopKeeperSkins.
                            if (MinigamesAddons.available_cosmetics.get("ShopKeeperSkins").contains(third)) {
                                CosmeticManager.setShopKeeperSkins(player, third);
                                SoundManager.playSuccessSound(player);
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("ShopKeeperSkins").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                    }else if (second.equals("setKillMessages")) {
                            if (player.hasPermission("ma.admin")) {
                                    // Kill messages use the KillMessages category, with the same
                                    // permission gate and NotAvailable reply as the other set
                                    // actions.
                                    if (MinigamesAddons.available_cosmetics.get("KillMessages").contains(third)) {
                                        CosmeticManager.setKillMessages(player, third);
                                        SoundManager.playSuccessSound(player);
                                    } else {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("KillMessages").toString())));
                                        SoundManager.playErrorSound(player);
                                    }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                                SoundManager.playErrorSound(player);
                            }

                } else if (second.equals("runVictoryDance")) {
                    // The five soft_depend flags are tested in a fixed order, and the first one
                    // that is true picks the hard-coded error shown. With both BedwarsRel and
                    // LostSkyWars enabled, for example, only the BedwarsRel message appears. Only
                    // when all five are false is ma.admin checked, so a player without the
                    // permission still sees these errors.
                    if (!MinigamesAddons.soft_depend.get("BedWars1058")) {
                        if (!MinigamesAddons.soft_depend.get("BedwarsRel")) {
                            if (!MinigamesAddons.soft_depend.get("ScreamingBW")) {
                                if (!MinigamesAddons.soft_depend.get("LostSkyWars")) {
                                    if (!MinigamesAddons.soft_depend.get("LostBedWars")) {
                                        if (player.hasPermission("ma.admin")) {
                                            try {
                                                // Bukkit.getPlayer looks up an online player by name
                                                // and returns null when none matches. Only a
                                                // NullPointerException raised while handling that
                                                // result leads to the NoPlayer reply. A dance that
                                                // starts sends no confirmation and plays no sound.
                                                Player target = Bukkit.getPlayer(third);
                                                CosmeticManager.runVictoryDance(target);
                                            } catch (NullPointerException e) {
                                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", third)));
                                                SoundManager.playErrorSound(player);
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                                            SoundManager.playErrorSound(player);
                                        }
                                    } else {
                                        // These refusals are literal strings rather than Messages
                                        // templates. Unlike the permission and availability
                                        // refusals, they play no error sound.
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4ERROR: &cVictoryDances cannot be run via COMMAND as &bLostBedWars &csoft-depend has been enabled!"));
                                    }
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4ERROR: &cVictoryDances cannot be run via COMMAND as &bLostSkyWars &csoft-depend has been enabled!"));
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4ERROR: &cVictoryDances cannot be run via COMMAND as &bScreamingBW &csoft-depend has been enabled!"));
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4ERROR: &cVictoryDances cannot be run via COMMAND as &bBedwarsRel &csoft-depend has been enabled!"));
                        }
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4ERROR: &cVictoryDances cannot be run via COMMAND as &bBedWars1058 &csoft-depend has been enabled!"));
                    }
                } else if (second.equals("setDeathCry")) {
                        if (player.hasPermission("ma.admin")) {
                                // Death cries follow the same pattern against the DeathCry
                                // category.
                                if (MinigamesAddons.available_cosmetics.get("DeathCry").contains(third)) {
                                    CosmeticManager.setDeathCry(player, third);
                                    SoundManager.playSuccessSound(player);
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("DeathCry").toString())));
                                    SoundManager.playErrorSound(player);
                                }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setBowTrail")) {
                        if (player.hasPermission("ma.admin")) {
                                // Bow trails follow the same pattern against the BowTrail
                                // category. The three-word setBowTrail further down applies it to
                                // another player.
                                if (MinigamesAddons.available_cosmetics.get("BowTrail").contains(third)) {
                                    CosmeticManager.setBowTrail(player, third);
                                    SoundManager.playSuccessSound(player);
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("BowTrail").toString())));
                                    SoundManager.playErrorSound(player);
                                }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("getCosmetics")) {
                        // getCosmetics needs ma.admin and sends the sender one chat line per entry
                        // of the CosmeticsList template, filled in for the named player.
                        if (player.hasPermission("ma.admin")) {
                            try {
                                    Player target = Bukkit.getPlayer(third);
                                    // getStringList yields an empty list when the key is absent.
                                    // In that case the loop sends nothing, and an unknown name
                                    // goes unreported, because target.getName() is reached only
                                    // inside the loop. With a non-empty list and an unknown name,
                                    // the first line already fails on the null target, so no
                                    // listing line is sent before NoPlayer.
                                    for (String lines : file.getStringList("Messages.CosmeticsList")) {
                                        // Placeholders are filled in turn: {target}, {killeffect},
                                        // {dance}, {deathcry}, {trail} and {auras}. A line lacking
                                        // one of them passes through unchanged, and no placeholder
                                        // exists here for shopkeeper skins or kill messages.
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', lines.replace("{target}", target.getName()).replace("{killeffect}", CosmeticManager.getKillEffectName(target)).replace("{dance}", CosmeticManager.getVictoryDanceName(target)).replace("{deathcry}", CosmeticManager.getDeathCryName(target)).replace("{trail}", CosmeticManager.getBowTrailName(target)).replace("{auras}", CosmeticManager.getAurasName(target))));
                                    }
                            } catch (NullPointerException e) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", third)));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }
                }else if (second.equals("gui")){
                    if (third.equals("KE")){
                        GuiManager.killEffectGUI(player);
                    }else if (third.equals("DC")){
                        GuiManager.openCriesGUI(player);
                    }else if (third.equals("BT")){
                        GuiManager.openTrailsGUI(player);
                    }
                    else if (third.equals("VD")){
                        GuiManager.victoryDanceGUI(player);
                    }
                    else if (third.equals("Auras")){
                        GuiManager.openAurasGUI(player);
                    }
                    else if (third.equals("Skins")){
                        GuiManager.openSkinsGUI(player);
                    }
                    else if (third.equals("KM")){
                        GuiManager.openKillMessagesGUI(player);
                    }
                    else {
                        ServerManager.sendHelpMsg(player);
                    }
                }
            } else if (args.length == 3) {
                // Three-word commands set a cosmetic for the player named in args[2]. The
                // availability of args[1] is checked before the player is looked up, so an
                // unlisted cosmetic is reported even when the player is offline.
                String second = args[0];
                String third = args[1];
                String forth = args[2];
                // Only the seven set actions have three-word forms. getCosmetics, runVictoryDance
                // or gui with three words match nothing and get no reply.
                if (second.equals("setBowTrail")) {
                        if (player.hasPermission("ma.admin")) {
                            if (MinigamesAddons.available_cosmetics.get("BowTrail").contains(third)) {
                                try {
                                    // The success sound goes to the sender, not the target, and
                                    // plays only if the setter returns without throwing.
                                    // Bukkit.getPlayer hands the setter null when no online player
                                    // matches. A NullPointerException from this call is answered
                                    // with NoPlayer, using args[2] as {input}.
                                    CosmeticManager.setBowTrail(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("BowTrail").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setDeathCry")) {
                        if (player.hasPermission("ma.admin")) {
                            if (MinigamesAddons.available_cosmetics.get("DeathCry").contains(third)) {
                                try {
                                    // Death cry for another player. The lookup happens inside the
                                    // try, so a NullPointerException from it is turned into
                                    // NoPlayer, as for bow trails.
                                    CosmeticManager.setDeathCry(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("DeathCry").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setKillEffect")) {
                        if (player.hasPermission("ma.admin")) {
                            if (MinigamesAddons.available_cosmetics.get("KillEffect").contains(third)) {
                                try {
                                    // Kill effect for another player, checked against the
                                    // KillEffect category before the target is resolved.
                                    CosmeticManager.setKillEffect(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("KillEffect").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setAuras")) {
                        if (player.hasPermission("ma.admin")) {
                            // Again the singular "Aura" key is used for the plural setAuras
                            // command.
                            if (MinigamesAddons.available_cosmetics.get("Aura").contains(third)) {
                                try {
                                    CosmeticManager.setAuras(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("Aura").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setVictoryDance")) {
                        if (player.hasPermission("ma.admin")) {
                            if (MinigamesAddons.available_cosmetics.get("VictoryDance").contains(third)) {
                                try {
                                    // Victory dance selection for another player. This stores the
                                    // choice through setVictoryDance and does not run the dance.
                                    CosmeticManager.setVictoryDance(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("VictoryDance").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setSkin")) {
                        if (player.hasPermission("ma.admin")) {
                            if (MinigamesAddons.available_cosmetics.get("ShopKeeperSkins").contains(third)) {
                                try {
                                    // Shopkeeper skin for another player, validated against
                                    // ShopKeeperSkins as in the two-word setSkin.
                                    CosmeticManager.setShopKeeperSkins(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("ShopKeeperSkins").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                } else if (second.equals("setKillMessages")) {
                        if (player.hasPermission("ma.admin")) {
                            if (MinigamesAddons.available_cosmetics.get("KillMessages").contains(third)) {
                                try {
                                    // Kill messages for another player. This is the last
                                    // three-word set action, and any other first word falls out of
                                    // the block silently.
                                    CosmeticManager.setKillMessages(Bukkit.getPlayer(forth), third);
                                    SoundManager.playSuccessSound(player);
                                } catch (NullPointerException e) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPlayer").replace("{input}", forth)));
                                    SoundManager.playErrorSound(player);
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("KillMessages").toString())));
                                SoundManager.playErrorSound(player);
                            }
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',file.getString("Messages.NoPermission")));
                            SoundManager.playErrorSound(player);
                        }

                }
            }else {
                // A player who types no words or more than three gets the help message.
                ServerManager.sendHelpMsg(player);
            }
        }else {
            // Console commands have no permission gate and play no sounds. Replies pass through
            // MinigamesAddons.sendConsoleMsg with their '&' codes untranslated here, so any color
            // handling is left to that method.
            if (args.length == 1) {
                String second = args[0];
                if (second.equals("help")) {
                    // Console help uses its own help text. gui and test are not handled for the
                    // console, and any other single word gets no reply.
                    ServerManager.sendConsoleHelpMsg();
                }else if (second.equals("reload")){
                    // Same reload as the player form but without the ma.admin gate. The raw
                    // Reloaded template is printed after reloadPlugin returns.
                    ServerManager.reloadPlugin();
                    MinigamesAddons.sendConsoleMsg(file.getString("Messages.Reloaded"));
                }
            }else if (args.length == 2) {
                // Two-word console commands cover only getCosmetics and runVictoryDance. The
                // two-word set forms target the sender, so they are not matched here and produce
                // no reply.
                String second = args[0];
                String third = args[1];
                if (second.equals("getCosmetics")){
                    // This is the console form of the listing above, with the same catch rules and
                    // the same empty-list case.
                    try {
                        Player target = Bukkit.getPlayer(third);
                        for (String lines : file.getStringList("Messages.CosmeticsList")) {
                            MinigamesAddons.sendConsoleMsg(lines.replace("{target}", target.getName()).replace("{killeffect}", CosmeticManager.getKillEffectName(target)).replace("{dance}", CosmeticManager.getVictoryDanceName(target)).replace("{deathcry}", CosmeticManager.getDeathCryName(target)).replace("{trail}", CosmeticManager.getBowTrailName(target)).replace("{auras}", CosmeticManager.getAurasName(target)));
                        }
                    } catch (NullPointerException e) {
                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", third));
                    }
                }else if (second.equals("runVictoryDance")){
                        // The console keeps the player form's flag order and messages. Once all
                        // five flags are false, the dance is started for the named player without
                        // any permission check.
                        if (!MinigamesAddons.soft_depend.get("BedWars1058")) {
                            if (!MinigamesAddons.soft_depend.get("BedwarsRel")) {
                                if (!MinigamesAddons.soft_depend.get("ScreamingBW")) {
                                    if (!MinigamesAddons.soft_depend.get("LostSkyWars")) {
                                        if (!MinigamesAddons.soft_depend.get("LostBedWars")) {
                                                    try {
                                                        Player target = Bukkit.getPlayer(third);
                                                        CosmeticManager.runVictoryDance(target);
                                                    } catch (NullPointerException e) {
                                                        // As in the player form, a NoPlayer reply depends on
                                                        // a NullPointerException while starting the dance. A
                                                        // run that starts is not confirmed.
                                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", third));
                                                    }
                                                }else {
                                                    MinigamesAddons.sendConsoleMsg("&4ERROR: &cVictoryDances cannot be run via COMMAND as &bLostBedWars &csoft-depend has been enabled!");
                                                }
                                            }else {
                                                MinigamesAddons.sendConsoleMsg("&4ERROR: &cVictoryDances cannot be run via COMMAND as &bLostSkyWars &csoft-depend has been enabled!");
                                            }
                                        }else {
                                            MinigamesAddons.sendConsoleMsg("&4ERROR: &cVictoryDances cannot be run via COMMAND as &bScreamingBW &csoft-depend has been enabled!");
                                        }
                                    }else {
                                        MinigamesAddons.sendConsoleMsg("&4ERROR: &cVictoryDances cannot be run via COMMAND as &bBedwarsRel &csoft-depend has been enabled!");
                                    }
                                }else {
                                    MinigamesAddons.sendConsoleMsg("&4ERROR: &cVictoryDances cannot be run via COMMAND as &bBedWars1058 &csoft-depend has been enabled!");
                                }
                            }
            }else if (args.length == 3) {
                // Console set commands mirror the three-word player forms without the permission
                // gate. A fixed "&aSuccess!" line takes the place of the success sound, and
                // refusals print text only.
                String second = args[0];
                String third = args[1];
                String forth = args[2];
                if (second.equals("setBowTrail")) {
                    if (MinigamesAddons.available_cosmetics.get("BowTrail").contains(third)) {
                          try {
                                // "&aSuccess!" is printed only if the setter returns normally. If
                                // it throws a NullPointerException, the NoPlayer template with
                                // args[2] as {input} is printed instead.
                                CosmeticManager.setBowTrail(Bukkit.getPlayer(forth), third);
                                MinigamesAddons.sendConsoleMsg("&aSuccess!");
                          } catch (NullPointerException e) {
                                MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                          }
                    }else {
                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("BowTrail").toString()));
                    }
                }else if (second.equals("setDeathCry")) {
                            if (MinigamesAddons.available_cosmetics.get("DeathCry").contains(third)) {
                                    try {
                                        CosmeticManager.setDeathCry(Bukkit.getPlayer(forth), third);
                                        MinigamesAddons.sendConsoleMsg("&aSuccess!");
                                    } catch (NullPointerException e) {
                                            MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                                    }
                            }else {
                                MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("DeathCry").toString()));
                            }
                }else if (second.equals("setAuras")) {
                            // The console form also reads the singular "Aura" key for setAuras.
                            if (MinigamesAddons.available_cosmetics.get("Aura").contains(third)) {
                                    try {
                                          CosmeticManager.setAuras(Bukkit.getPlayer(forth), third);
                                        MinigamesAddons.sendConsoleMsg("&aSuccess!");
                                    } catch (NullPointerException e) {
                                          MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                                    }
                            }else {
                                      MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("Aura").toString()));
                            }
                }else if (second.equals("setKillEffect")) {
                            if (MinigamesAddons.available_cosmetics.get("KillEffect").contains(third)) {
                                    try {
                                                CosmeticManager.setKillEffect(Bukkit.getPlayer(forth), third);
                                                MinigamesAddons.sendConsoleMsg("&aSuccess!");
                                    } catch (NullPointerException e) {
                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                                    }
                            }else {
                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("KillEffect").toString()));
                            }
                }else if (second.equals("setVictoryDance")){
                            if (MinigamesAddons.available_cosmetics.get("VictoryDance").contains(third)) {
                                    try {
                                        CosmeticManager.setVictoryDance(Bukkit.getPlayer(forth), third);
                                        MinigamesAddons.sendConsoleMsg("&aSuccess!");
                                    } catch (NullPointerException e) {
                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                                    }
                            }else {
                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("VictoryDance").toString()));
                            }
                }else if (second.equals("setSkin")){
                            // setSkin on the console validates against ShopKeeperSkins and stores
                            // through setShopKeeperSkins, as the player form does.
                            if (MinigamesAddons.available_cosmetics.get("ShopKeeperSkins").contains(third)) {
                                    try {
                                        CosmeticManager.setShopKeeperSkins(Bukkit.getPlayer(forth), third);
                                        MinigamesAddons.sendConsoleMsg("&aSuccess!");
                                    } catch (NullPointerException e) {
                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                                    }
                            }else {
                                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("ShopKeeperSkins").toString()));
                            }
                }else if (second.equals("setKillMessages")){
                    // Any first word other than the seven set actions falls out of this block with
                    // no console output.
                    if (MinigamesAddons.available_cosmetics.get("KillMessages").contains(third)) {
                        try {
                            CosmeticManager.setKillMessages(Bukkit.getPlayer(forth), third);
                            MinigamesAddons.sendConsoleMsg("&aSuccess!");
                        } catch (NullPointerException e) {
                            MinigamesAddons.sendConsoleMsg(file.getString("Messages.NoPlayer").replace("{input}", forth));
                        }
                    }else {
                        MinigamesAddons.sendConsoleMsg(file.getString("Messages.NotAvailable").replace("{input}", third).replace("{available}", MinigamesAddons.available_cosmetics.get("KillMessages").toString()));
                    }
                }

            }
        }
        // Returning true tells Bukkit the command was handled even when no branch matched. Bukkit
        // therefore never prints the usage text from the plugin description for this command.
        return true;
    }
}
