// Stand-in for PlaceholderAPI (stubs/): the plug-in itself; its verb prints a text with its placeholders resolved.
package me.clip.placeholderapi;

import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
	@Override
	public void onEnable() {
		WorldVerbs.server().addVerb("papi", "<player> <text>", args -> {
			StandIns.need(args, 2);
			Player player = StandIns.player(args[0]);
			StringBuilder text = new StringBuilder(args[1]);
			for (int i = 2; i < args.length; i++) {
				text.append(' ').append(args[i]);
			}
			WorldVerbs.log("[PlaceholderAPI] " + player.getName() + ": " + PlaceholderAPI.setPlaceholders(player, text.toString()));
		});
	}
}
