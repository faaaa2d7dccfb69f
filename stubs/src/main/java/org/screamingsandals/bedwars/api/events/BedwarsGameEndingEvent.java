// Stand-in for ScreamingBW (stubs/): a game is ending and a team has won.
package org.screamingsandals.bedwars.api.events;

import org.bukkit.event.Event;
import org.screamingsandals.bedwars.api.RunningTeam;

public class BedwarsGameEndingEvent extends Event {
	private final RunningTeam winningTeam;

	public BedwarsGameEndingEvent(RunningTeam winningTeam) {
		this.winningTeam = winningTeam;
	}

	public RunningTeam getWinningTeam() {
		return winningTeam;
	}
}
