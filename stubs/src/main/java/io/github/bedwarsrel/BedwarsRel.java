// Stand-in for BedwarsRel (stubs/): the plug-in itself; its verbs fire a kill and a game over.
package io.github.bedwarsrel;

import io.github.bedwarsrel.events.BedwarsGameOverEvent;
import io.github.bedwarsrel.events.BedwarsPlayerKilledEvent;
import io.github.bedwarsrel.game.Team;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BedwarsRel extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.server().addVerb("relkill", "<killer> <victim>", args -> {
			StandIns.need(args, 2);
			Player killer = StandIns.player(args[0]);
			Player victim = StandIns.player(args[1]);
			StandIns.log("[BedwarsRel] " + killer.getName() + " kills " + victim.getName());
			Bukkit.getPluginManager().callEvent(new BedwarsPlayerKilledEvent(victim, killer));
		});
		StandIns.server().addVerb("relwin", "<player> [player...]", args -> {
			StandIns.need(args, 1);
			List<Player> winners = StandIns.players(args, 0);
			StandIns.log("[BedwarsRel] game over, winners: " + StandIns.names(winners));
			Bukkit.getPluginManager().callEvent(new BedwarsGameOverEvent(new Team(winners)));
		});
	}
}
