package me.soltato.minigamesaddons.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class NMS {
	/**
	 * Shows a title and subtitle ('&' colour codes translated) with the fade-in, stay and fade-out
	 * times in ticks.
	 */
	public static void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Times are in ticks, 20 per second: 10, 70, 20 is half a second in, 3.5 s shown, 1 s out.
		player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
	}
}
