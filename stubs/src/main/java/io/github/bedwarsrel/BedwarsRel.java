// Stand-in for BedwarsRel (stubs/): the plug-in itself; its verbs fire a kill and a game over.
package io.github.bedwarsrel;

import io.github.bedwarsrel.events.BedwarsGameOverEvent;
import io.github.bedwarsrel.events.BedwarsPlayerKilledEvent;
import io.github.bedwarsrel.game.Team;

import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.plugin.java.JavaPlugin;

public class BedwarsRel extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.killAndWinVerbs("rel", "BedwarsRel", BedwarsPlayerKilledEvent::new, winners -> new BedwarsGameOverEvent(new Team(winners)));
	}
}
