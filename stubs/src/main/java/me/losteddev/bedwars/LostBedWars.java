// Stand-in for LostBedWars (stubs/): the plug-in itself; its verbs fire an elimination and a game end.
package me.losteddev.bedwars;

import me.losteddev.bedwars.api.event.game.BedWarsGameEndEvent;
import me.losteddev.bedwars.api.event.player.BedWarsPlayerEliminatedEvent;
import me.losteddev.bedwars.api.team.BedWarsTeam;

import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.plugin.java.JavaPlugin;

public class LostBedWars extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.killAndWinVerbs("lbw", "LostBedWars", BedWarsPlayerEliminatedEvent::new, winners -> new BedWarsGameEndEvent(new BedWarsTeam(winners)));
	}
}
