// Stand-in for ScreamingBW (stubs/): the plug-in itself (named BedWars); its verbs fire a kill and a game end.
package org.screamingsandals.bedwars;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.screamingsandals.bedwars.api.RunningTeam;
import org.screamingsandals.bedwars.api.events.BedwarsGameEndingEvent;
import org.screamingsandals.bedwars.api.events.BedwarsPlayerKilledEvent;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.server().addVerb("sbwkill", "<killer> <victim>", args -> {
			StandIns.need(args, 2);
			Player killer = StandIns.player(args[0]);
			Player victim = StandIns.player(args[1]);
			StandIns.log("[BedWars] " + killer.getName() + " kills " + victim.getName());
			Bukkit.getPluginManager().callEvent(new BedwarsPlayerKilledEvent(victim, killer));
		});
		StandIns.server().addVerb("sbwwin", "<player> [player...]", args -> {
			StandIns.need(args, 1);
			List<Player> winners = StandIns.players(args, 0);
			StandIns.log("[BedWars] game ending, winners: " + StandIns.names(winners));
			Bukkit.getPluginManager().callEvent(new BedwarsGameEndingEvent(new RunningTeam(winners)));
		});
	}
}
