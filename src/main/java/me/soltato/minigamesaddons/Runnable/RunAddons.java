/*
 * Stores each player's chosen cosmetics and plays them back. Each of the four setters writes a
 * choice into its store under the player's name, saves it, then confirms in chat with a success
 * sound. Each of the four runners takes a choice name and does nothing for None. Otherwise it
 * matches the name case-insensitively to an effect class. An unknown name is logged to the console
 * and its stored entry is reset to None. Kill effects and death cries act on a killer and a
 * victim, bow trails on a player and a location, and victory dances on one player.
 */
package me.soltato.minigamesaddons.Runnable;

import me.soltato.minigamesaddons.BowTrails.Barrier;
import me.soltato.minigamesaddons.Cosmetics.VictoryDance;
import me.soltato.minigamesaddons.DeathCries.Bat;
import me.soltato.minigamesaddons.DeathCries.Easter;
import me.soltato.minigamesaddons.DeathCries.Skeleton;
import me.soltato.minigamesaddons.Files.BowTrailsData;
import me.soltato.minigamesaddons.Files.DeathCriesData;
import me.soltato.minigamesaddons.Files.KillEffectsData;
import me.soltato.minigamesaddons.Files.VictoryDancesData;
import me.soltato.minigamesaddons.KillEffects.CakesFountain;
import me.soltato.minigamesaddons.KillEffects.Fireworks;
import me.soltato.minigamesaddons.KillEffects.HeartExplosion;
import me.soltato.minigamesaddons.KillEffects.Lightning;
import me.soltato.minigamesaddons.KillEffects.SkullRotate;
import me.soltato.minigamesaddons.KillEffects.SquidRocket;
import me.soltato.minigamesaddons.KillEffects.TNT;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class RunAddons {
    /**
     * Keyed by player name, so a later call for the same name overwrites the earlier choice.
     * EffectType is stored as given, without any check; a name that no branch matches is only
     * caught when RunKillEffect runs and resets it.
     */
    public static void SetKillEffect(String EffectType, Player player) {
        String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        KillEffectsData.get().set(player.getName(), EffectType);
        KillEffectsData.save();
        // The placeholder is filled after color codes are translated, so any & codes inside
        // EffectType show literally. For example, "Fireworks" shows as "Set Your KillEffect To
        // Fireworks !", in yellow with the name in aqua.
        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                "&eSet Your KillEffect To &b{EffectType} &e!").replace("{EffectType}", EffectType));
        PlaySounds.SuccessSound(player);
    }

    /**
     * Same store, save and message sequence as SetKillEffect, applied to the death cry store.
     */
    public static void SetDeathCry(String SoundType, Player player) {
        String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        DeathCriesData.get().set(player.getName(), SoundType);
        DeathCriesData.save();
        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                "&eSet Your DeathCry To &b{SoundType} &e!").replace("{SoundType}", SoundType));
        PlaySounds.SuccessSound(player);
    }

    /**
     * Same pattern for bow trails; TrailType is not checked here either.
     */
    public static void SetBowTrail(String TrailType, Player player) {
        String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        BowTrailsData.get().set(player.getName(), TrailType);
        BowTrailsData.save();
        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                "&eSet Your BowTrail To &b{TrailType} &e!").replace("{TrailType}", TrailType));
        PlaySounds.SuccessSound(player);
    }

    /**
     * Same pattern for victory dances, again with no check on DanceType.
     */
    public static void SetVictoryDance(String DanceType, Player player) {
        String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        VictoryDancesData.get().set(player.getName(), DanceType);
        VictoryDancesData.save();
        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                "&eSet Your VictoryDance To &b{DanceType} &e!").replace("{DanceType}", DanceType));
        PlaySounds.SuccessSound(player);
    }

    //检查玩家的kill effects类型，如果不是None就运行对应的kill effect
    //如果是None就直接不运行
    public static void RunKillEffect(String EffectType, Player killer, Player victim) {
        // A null EffectType throws here. Matching ignores case, so a stored "lightning" still runs
        // Lightning.
        if (!EffectType.equalsIgnoreCase("None")) {
            if (EffectType.equalsIgnoreCase("Fireworks")) {
                Fireworks.PlayFireworks(killer,victim);
            } else if (EffectType.equalsIgnoreCase("Lightning")) {
                Lightning.PlayLightning(killer,victim);
            } else if (EffectType.equalsIgnoreCase("HeartExplosion")) {
                HeartExplosion.PlayHeartExplosion(killer,victim);
            } else if (EffectType.equalsIgnoreCase("TNT")) {
                TNT.PlayTNT(killer,victim);
            } else if (EffectType.equalsIgnoreCase("SquidRocket")) {
                SquidRocket.Play(killer,victim);
            } else if (EffectType.equalsIgnoreCase("SkullRotate")) {
                SkullRotate.PlaySkullRotate(killer, victim);
            } else if (EffectType.equalsIgnoreCase("CakesFountain")) {
                CakesFountain.PlayCakesFountain(killer, victim);
            } else {
                // An unknown name such as "Firework" is reported and the killer's entry is
                // overwritten with None. Because the reset is keyed by killer, EffectType must be
                // the killer's choice for the right entry to be cleared.
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] ERROR! Player {player}'s KillEffect Can Not Be Loaded!")
                        .replace("{player}", killer.getName()));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] Set {player}'s KillEffect To &bNone &4!")
                        .replace("{player}", killer.getName()));
                KillEffectsData.get().set(killer.getName(), "None");
                KillEffectsData.save();
            }
        }
    }

    //检查玩家的death cries类型，如果不是None就运行对应的death cry
    //如果是None就直接不运行
    public static void RunDeathCry(String SoundType, Player killer, Player victim){
        // Same null and case rules as RunKillEffect; only Skeleton, Bat and Easter are known here.
        if (!SoundType.equalsIgnoreCase("None")){
            if (SoundType.equalsIgnoreCase("Skeleton")) {
                Skeleton.PlaySkeletonSound(killer, victim);
            } else if (SoundType.equalsIgnoreCase("Bat")) {
                Bat.PlayBatSound(killer, victim);
            } else if (SoundType.equalsIgnoreCase("Easter")) {
                Easter.PlayEasterSound(killer, victim);
            } else {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] ERROR! Player {player}'s DeathCries Can Not Be Loaded!")
                        .replace("{player}", killer.getName()));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] Set {player}'s DeathCries To &bNone &4!")
                        .replace("{player}", killer.getName()));
                // Both the reset and the console messages use killer.getName(), so SoundType must
                // be the killer's stored choice.
                DeathCriesData.get().set(killer.getName(), "None");
                DeathCriesData.save();
            }
        }
    }

    //检查玩家的bow trail类型，如果不是None就运行对应的bow trail
    //如果是None就直接不运行
    public static void RunBowTrail(String TrailType, Player player, Location loc){
        // Barrier is the only known trail, and loc is passed to it unchanged.
        if (!TrailType.equalsIgnoreCase("None")){
            if (TrailType.equalsIgnoreCase("Barrier")) {
                Barrier.ShowBarrier(player, loc);
            } else {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] ERROR! Player {player}'s BowTrail Can Not Be Loaded!")
                        .replace("{player}", player.getName()));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] Set {player}'s BowTrail To &bNone &4!")
                        .replace("{player}", player.getName()));
                // Reset under the player's name, the same key that SetBowTrail writes.
                BowTrailsData.get().set(player.getName(), "None");
                BowTrailsData.save();
            }
        }
    }

    //检查玩家的victory dance类型，如果不是None就运行对应的victory dance
    //如果是None就直接不运行
    public static void RunVictoryDance(String DanceType, Player player){
        // Only WitherRider and TimeShift are known, and both run for the single player passed in.
        if (!DanceType.equalsIgnoreCase("None")) {
            if (DanceType.equalsIgnoreCase("WitherRider")) {
                VictoryDance.runWitherRider(player);
            } else if (DanceType.equalsIgnoreCase("TimeShift")) {
                VictoryDance.runTimeShift(player);
            } else {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] ERROR! Player {player}'s VictoryDance Can Not Be Loaded!")
                        .replace("{player}", player.getName()));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&4[MinigamesAddons] Set {player}'s VictoryDance To &bNone &4!")
                        .replace("{player}", player.getName()));
                // Reset under the same name key that SetVictoryDance writes, so the stored value
                // stays None until SetVictoryDance is called again.
                VictoryDancesData.get().set(player.getName(), "None");
                VictoryDancesData.save();
            }
        }
    }
}
