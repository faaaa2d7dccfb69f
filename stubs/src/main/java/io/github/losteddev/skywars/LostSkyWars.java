// Stand-in for LostSkyWars (stubs/): the plug-in itself; both builds share its name, so it fires the free build's events (lsw*) and the premium build's (plsw*).
package io.github.losteddev.skywars;

import io.github.losteddev.skywars.api.event.game.SkyWarsGameEndEvent;
import io.github.losteddev.skywars.api.event.player.SkyWarsPlayerDeathEvent;
import io.github.losteddev.skywars.api.team.SkyWarsTeam;

import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.plugin.java.JavaPlugin;

public class LostSkyWars extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.killAndWinVerbs("lsw", "LostSkyWars", SkyWarsPlayerDeathEvent::new, winners -> new SkyWarsGameEndEvent(new SkyWarsTeam(winners)));
		StandIns.killAndWinVerbs("plsw", "LostSkyWars (premium)", tk.kanaostore.losteddev.skywars.api.event.player.SkyWarsPlayerDeathEvent::new,
				winners -> new tk.kanaostore.losteddev.skywars.api.event.game.SkyWarsGameEndEvent(new tk.kanaostore.losteddev.skywars.api.team.SkyWarsTeam(winners)));
	}
}
