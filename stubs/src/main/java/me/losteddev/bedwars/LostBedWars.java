// Stand-in for LostBedWars (stubs/): the plug-in itself; its verbs fire an elimination and a game end.
package me.losteddev.bedwars;

import java.util.List;

import me.losteddev.bedwars.api.event.game.BedWarsGameEndEvent;
import me.losteddev.bedwars.api.event.player.BedWarsPlayerEliminatedEvent;
import me.losteddev.bedwars.api.team.BedWarsTeam;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LostBedWars extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.server().addVerb("lbwkill", "<killer> <victim>", args -> {
			StandIns.need(args, 2);
			Player killer = StandIns.player(args[0]);
			Player victim = StandIns.player(args[1]);
			StandIns.log("[LostBedWars] " + killer.getName() + " eliminates " + victim.getName());
			Bukkit.getPluginManager().callEvent(new BedWarsPlayerEliminatedEvent(victim, killer));
		});
		StandIns.server().addVerb("lbwwin", "<player> [player...]", args -> {
			StandIns.need(args, 1);
			List<Player> winners = StandIns.players(args, 0);
			StandIns.log("[LostBedWars] game end, winners: " + StandIns.names(winners));
			Bukkit.getPluginManager().callEvent(new BedWarsGameEndEvent(new BedWarsTeam(winners)));
		});
	}
}
