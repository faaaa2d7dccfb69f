/*
 * Plays a feedback sound to one player, taking the sound name from the Sounds section of config on
 * each call, so a reloaded config takes effect at once. The three methods differ only in their
 * config key and pitch.
 */
package me.soltato.minigamesaddons.Utils;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundManager {
	public static void playSuccessSound(Player player){
		try{
			// Sound.valueOf needs the exact enum constant name used by the running server. Volume
			// is 1 and pitch is 1.5, higher than the 1.0 used for the error and click sounds.
			player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Success")), 1, 1.5f);
		}catch(IllegalArgumentException e){
			// An unknown name throws IllegalArgumentException, which is caught here: the player
			// hears nothing, and the console shows the bad name instead of the error reaching the
			// caller.
			MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
			MinigamesAddons.sendConsoleMsg("&4[MinigamesAddons] &cThere's no sound called &b{no}&c ! Please check your config!".replace("{no}", MinigamesAddons.plugin.getConfig().getString("Sounds.Success")));
			MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
		}
	}
	public static void playErrorSound(Player player){
		try{
			player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Error")), 1, 1.0f);
		}catch(IllegalArgumentException e){
			MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
			MinigamesAddons.sendConsoleMsg("&4[MinigamesAddons] &cThere's no sound called &b{no}&c ! Please check your config!".replace("{no}", MinigamesAddons.plugin.getConfig().getString("Sounds.Error")));
			MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
		}
	}
	public static void playClickSound(Player player){
		try{
			player.playSound(player.getLocation(), Sound.valueOf(MinigamesAddons.plugin.getConfig().getString("Sounds.Click")), 1, 1.0f);
		}catch(IllegalArgumentException e){
			MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
			MinigamesAddons.sendConsoleMsg("&4[MinigamesAddons] &cThere's no sound called &b{no}&c ! Please check your config!".replace("{no}", MinigamesAddons.plugin.getConfig().getString("Sounds.Click")));
			MinigamesAddons.sendConsoleMsg("&c-------------------------------------------------------");
		}
	}
}
