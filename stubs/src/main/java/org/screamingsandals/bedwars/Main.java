// Stand-in for ScreamingBW (stubs/): the plug-in itself (named BedWars); its verbs fire a kill and a game end.
package org.screamingsandals.bedwars;

import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.plugin.java.JavaPlugin;
import org.screamingsandals.bedwars.api.RunningTeam;
import org.screamingsandals.bedwars.api.events.BedwarsGameEndingEvent;
import org.screamingsandals.bedwars.api.events.BedwarsPlayerKilledEvent;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		StandIns.killAndWinVerbs("sbw", "BedWars", BedwarsPlayerKilledEvent::new, winners -> new BedwarsGameEndingEvent(new RunningTeam(winners)));
	}
}
