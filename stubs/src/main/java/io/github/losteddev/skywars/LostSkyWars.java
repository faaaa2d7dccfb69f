// Stand-in for LostSkyWars (stubs/): the plug-in itself; both builds share its name, so it fires the free build's events (lsw*) and the premium build's (plsw*).
package io.github.losteddev.skywars;

import io.github.losteddev.skywars.api.event.game.SkyWarsGameEndEvent;
import io.github.losteddev.skywars.api.event.player.SkyWarsPlayerDeathEvent;
import io.github.losteddev.skywars.api.team.SkyWarsTeam;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LostSkyWars extends JavaPlugin {
	@Override
	public void onEnable() {
		verbs("lsw", "");
		verbs("plsw", " (premium)");
	}

	private void verbs(String prefix, String build) {
		boolean premium = prefix.equals("plsw");
		StandIns.server().addVerb(prefix + "kill", "<killer> <victim>", args -> {
			StandIns.need(args, 2);
			Player killer = StandIns.player(args[0]);
			Player victim = StandIns.player(args[1]);
			StandIns.log("[LostSkyWars" + build + "] " + killer.getName() + " kills " + victim.getName());
			Bukkit.getPluginManager().callEvent(premium
					? new tk.kanaostore.losteddev.skywars.api.event.player.SkyWarsPlayerDeathEvent(victim, killer)
					: new SkyWarsPlayerDeathEvent(victim, killer));
		});
		StandIns.server().addVerb(prefix + "win", "<player> [player...]", args -> {
			StandIns.need(args, 1);
			List<Player> winners = StandIns.players(args, 0);
			StandIns.log("[LostSkyWars" + build + "] game end, winners: " + StandIns.names(winners));
			Bukkit.getPluginManager().callEvent(premium
					? new tk.kanaostore.losteddev.skywars.api.event.game.SkyWarsGameEndEvent(
							new tk.kanaostore.losteddev.skywars.api.team.SkyWarsTeam(winners))
					: new SkyWarsGameEndEvent(new SkyWarsTeam(winners)));
		});
	}
}
