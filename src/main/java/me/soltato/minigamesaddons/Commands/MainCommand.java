/*
 * Handles the plugin's main command by branching first on whether the sender is a player, then on
 * the number of arguments, then on the subcommand name, matched without regard to case. A player
 * can get help, reload files, see usage hints and open the menu with one argument. With two
 * arguments, an admin can set their own effects, which forwards a fixed type name to RunAddons, or
 * run a victory dance for an online player. Player outcomes pair a chat message with a success or
 * error sound from PlaySounds. The console can use only help, reload and runVictoryDance, and gets
 * no sounds.
 */
package me.soltato.minigamesaddons.Commands;

import me.soltato.minigamesaddons.Files.BowTrailsData;
import me.soltato.minigamesaddons.Files.DeathCriesData;
import me.soltato.minigamesaddons.Files.KillEffectsData;
import me.soltato.minigamesaddons.Files.VictoryDancesData;
import me.soltato.minigamesaddons.GUIs.MainGUI;
import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Runnable.PlaySounds;
import me.soltato.minigamesaddons.Runnable.RunAddons;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor
{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
    {
        // Fetches the running plugin instance by its class; it supplies the help texts and the
        // config reload used in the branches below.
        MinigamesAddons plugin = MinigamesAddons.getPlugin(MinigamesAddons.class);
        // Prefix put in front of every player message; translateAlternateColorCodes turns '&'
        // codes into colour codes, so "&b" becomes aqua.
        String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        
        // Any sender that is not a player, such as the console or a command block, takes the else
        // branch further down, which has no permission checks and uses no sounds.
        if (sender instanceof Player)
        {
            Player player = (Player)sender;
            // With one argument, subcommands that need a value only print their usage and
            // supported types and change nothing.
            if (args.length == 1)
            {
                String second = args[0];
                // equalsIgnoreCase makes "HELP", "Help" and "help" the same here and in every
                // subcommand and type check below.
                if (second.equalsIgnoreCase("help"))
                {
                    plugin.SendHelpMsg(player);
                    PlaySounds.SuccessSound(player);
                }
                else if (second.equalsIgnoreCase("reload"))
                {
                    // Reload is limited to players with ma.admin, while help and gui on this
                    // one-argument path need no permission.
                    if (player.hasPermission("ma.admin"))
                    {
                        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&aReloading Plugin..."));
                        // Reloads the main config first and then each of the four data files.
                        // Later lookups, such as reading a player's stored victory dance, then see
                        // the new file contents.
                        plugin.reloadConfig();
                        DeathCriesData.reload();
                        KillEffectsData.reload();
                        BowTrailsData.reload();
                        VictoryDancesData.reload();
                        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&aReloaded Successfully!"));
                        PlaySounds.SuccessSound(player);
                    }
                    else
                    {
                        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cYou don't have permission to do this!"));
                        PlaySounds.ErrorSound(player);
                    }
                }
                else if (second.equalsIgnoreCase("setKillEffect"))
                {
                    // The type is missing, so this prints the usage and the list of types that the
                    // two-argument branch accepts.
                    PlaySounds.ErrorSound(player);
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setKillEffect [Type]"));
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, Fireworks, Lightning, HeartExplosion, TNT, SquidRocket, SkullRotate, CakesFountain"));
                }
                else if (second.equalsIgnoreCase("setDeathCry"))
                {
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setDeathCry [Type]"));
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, Skeleton, Bat, Easter"));
                    PlaySounds.ErrorSound(player);
                }
                else if (second.equalsIgnoreCase("setBowTrail"))
                {
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setBowTrail [Type]"));
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, Barrier"));
                    PlaySounds.ErrorSound(player);
                }
                else if (second.equalsIgnoreCase("setVictoryDance"))
                {
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setVictoryDance [Type]"));
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, WitherRider, TimeShift"));
                    PlaySounds.ErrorSound(player);
                }
                else if (second.equalsIgnoreCase("runVictoryDance"))
                {
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma runVictoryDance [Player]"));
                    PlaySounds.ErrorSound(player);
                }
                else if (second.equalsIgnoreCase("gui"))
                {
                    // Any player can open the menu this way, since this branch has no permission
                    // check.
                    MainGUI.Open(player);
                    PlaySounds.SuccessSound(player);
                }
                else
                {
                    // An unknown single argument shows the full help and plays the error sound.
                    plugin.SendHelpMsg(player);
                    PlaySounds.ErrorSound(player);
                }
            }
            else if (args.length == 2)
            {
                String second = args[0];
                String third = args[1];
                // Every two-argument subcommand needs ma.admin; without it, neither argument is
                // looked at and the player gets only the permission message.
                if (player.hasPermission("ma.admin"))
                {
                    if (second.equalsIgnoreCase("setKillEffect"))
                    {
                        // Each accepted value is forwarded as a fixed spelling, so "fireworks" and
                        // "FIREWORKS" both reach RunAddons as "Fireworks". The sender is always
                        // the player it is applied to. An unlisted value falls through to the
                        // usage message.
                        if (third.equalsIgnoreCase("Fireworks"))
                            RunAddons.SetKillEffect("Fireworks", player);
                        else if (third.equalsIgnoreCase("None"))
                            RunAddons.SetKillEffect("None", player);
                        else if (third.equalsIgnoreCase("Lightning"))
                            RunAddons.SetKillEffect("Lightning", player);
                        else if (third.equalsIgnoreCase("HeartExplosion"))
                            RunAddons.SetKillEffect("HeartExplosion", player);
                        else if (third.equalsIgnoreCase("TNT"))
                            RunAddons.SetKillEffect("TNT", player);
                        else if (third.equalsIgnoreCase("SquidRocket"))
                            RunAddons.SetKillEffect("SquidRocket", player);
                        else if (third.equalsIgnoreCase("SkullRotate"))
                            RunAddons.SetKillEffect("SkullRotate", player);
                        else if (third.equalsIgnoreCase("CakesFountain"))
                            RunAddons.SetKillEffect("CakesFountain", player);
                        else
                        {
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setKillEffect [Type]"));
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, Fireworks, Lightning, HeartExplosion, TNT, SquidRocket, SkullRotate, CakesFountain"));
                            PlaySounds.ErrorSound(player);
                        }
                    }
                    else if (second.equalsIgnoreCase("setDeathCry"))
                    {
                        // Same pattern for death cries: the fixed names Skeleton, None, Bat or
                        // Easter are passed for the sender, and anything else shows the usage
                        // message.
                        if (third.equalsIgnoreCase("Skeleton"))
                            RunAddons.SetDeathCry("Skeleton", player);
                        else if (third.equalsIgnoreCase("None"))
                            RunAddons.SetDeathCry("None", player);
                        else if (third.equalsIgnoreCase("Bat"))
                            RunAddons.SetDeathCry("Bat", player);
                        else if (third.equalsIgnoreCase("Easter"))
                            RunAddons.SetDeathCry("Easter", player);
                        else
                        {
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setDeathCry [Type]"));
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, Skeleton, Bat, Easter"));
                            PlaySounds.ErrorSound(player);
                        }
                    }
                    else if (second.equalsIgnoreCase("setBowTrail"))
                    {
                        // Only None and Barrier are accepted as bow trails; the value is stored
                        // for the sender through RunAddons.
                        if (third.equalsIgnoreCase("None"))
                            RunAddons.SetBowTrail("None", player);
                        else if (third.equalsIgnoreCase("Barrier"))
                            RunAddons.SetBowTrail("Barrier", player);
                        else
                        {
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setBowTrail [Type]"));
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cSupport Type: &bNone, Barrier"));
                            PlaySounds.ErrorSound(player);
                        }
                    }
                    else if (second.equalsIgnoreCase("setVictoryDance"))
                    {
                        // Accepts None, WitherRider or TimeShift. Unlike the other setters, an
                        // unknown value here shows only the usage line, without the list of types.
                        if (third.equalsIgnoreCase("None"))
                            RunAddons.SetVictoryDance("None", player);
                        else if (third.equalsIgnoreCase("WitherRider"))
                            RunAddons.SetVictoryDance("WitherRider", player);
                        else if (third.equalsIgnoreCase("TimeShift"))
                            RunAddons.SetVictoryDance("TimeShift", player);
                        else
                        {
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cUsage: &b/ma setVictoryDance [Type]"));
                            PlaySounds.ErrorSound(player);
                        }
                    }
                    else if (second.equalsIgnoreCase("runVictoryDance"))
                    {
                        // An empty second argument skips the player lookup and shows the usage.
                        if (!third.isEmpty())
                        {
                            // getPlayerExact matches the full name of a player who is online and
                            // returns null when there is no such player.
                            Player target = Bukkit.getPlayerExact(args[1]);
                            // instanceof is false for a null reference, so this test works as the
                            // check that the target is online.
                            if (target instanceof Player)
                            {
                                // Reads the dance name stored under the target's name in the
                                // victory dances data and runs it on the target. On success the
                                // sender gets no message or sound.
                                RunAddons.RunVictoryDance(VictoryDancesData.get().getString(target.getName()), target);
                            }
                            else
                            {
                                // The placeholder is replaced after colour translation with the
                                // argument exactly as typed, so the sender sees the name they
                                // entered.
                                player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cThe Target Player &b{target} &cIs Not Online Or Not Exist!").replace("{target}", third));
                                PlaySounds.ErrorSound(player);
                            }
                        }
                        else
                        {
                            player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&e&cUsage: &b/ma runVictoryDance [Player]"));
                            PlaySounds.ErrorSound(player);
                        }
                    }
                    else
                    {
                        // An unknown two-argument subcommand shows the help and plays the error
                        // sound.
                        plugin.SendHelpMsg(player);
                        PlaySounds.ErrorSound(player);
                    }
                }
                else
                {
                    player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cYou don't have permission to do this!"));
                    PlaySounds.ErrorSound(player);
                }
            }
            else
            {
                // No arguments, or three or more, show the help.
                plugin.SendHelpMsg(player);
                PlaySounds.ErrorSound(player);
            }
                
        }
        else
        {
            // The console needs no permission. A single argument other than help, reload or
            // runVictoryDance matches no branch here, so it produces no output.
            if (args.length == 1)
            {
                String second = args[0];
                if (second.equalsIgnoreCase("help"))
                    plugin.SendConsoleHelp();
                else if (second.equalsIgnoreCase("reload"))
                {
                    // Runs the same five reloads as the player path, in the same order, and
                    // reports before and after through the console sender.
                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] &eReloading All Files..."));
                    plugin.reloadConfig();
                    DeathCriesData.reload();
                    KillEffectsData.reload();
                    BowTrailsData.reload();
                    VictoryDancesData.reload();
                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] &eReloaded Successfully!"));
                }
                else if (second.equalsIgnoreCase("runVictoryDance"))
                {
                    // runVictoryDance without a target name only prints its usage.
                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] &cUsage: /ma runVictoryDance [Player]"));
                }
            }
            else if (args.length == 2)
            {
                String second = args[0];
                String third = args[1];
                // runVictoryDance is the only two-argument subcommand open to the console; any
                // other first argument shows the console help.
                if (second.equalsIgnoreCase("runVictoryDance"))
                {
                    if (!third.isEmpty())
                    {
                        Player target = Bukkit.getPlayerExact(args[1]);
                        if (target instanceof Player)
                        {
                            // Same lookup as the player path, except that it also confirms to the
                            // console by naming the target.
                            RunAddons.RunVictoryDance(VictoryDancesData.get().getString(target.getName()), target);
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] &aSuccessfully Run VictoryDance For &b{target} &a!").replace("{target}", target.getName()));
                        }
                        else
                        {
                            // Reached when no online player has exactly that name; the name as
                            // typed is put into the message.
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] &cThe Target Player &b{target} &cIs Not Online Or Not Exist!").replace("{target}", third));
                        }
                    }
                    else
                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] &cUsage: /ma runVictoryDance [Player]"));
                }
                else
                    plugin.SendConsoleHelp();
            }
            else
                plugin.SendConsoleHelp();
        }
        // Every path returns true, so Bukkit never prints the command's registered usage by
        // itself. All feedback comes from the messages above.
        return true;
    }
}
