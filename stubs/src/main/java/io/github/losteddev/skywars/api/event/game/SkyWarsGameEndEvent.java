// Stand-in for LostSkyWars (free build) (stubs/): a game ends and a team has won.
package io.github.losteddev.skywars.api.event.game;

import io.github.losteddev.skywars.api.team.SkyWarsTeam;

import org.bukkit.event.Event;

public class SkyWarsGameEndEvent extends Event {
	private final SkyWarsTeam winnerTeam;

	public SkyWarsGameEndEvent(SkyWarsTeam winnerTeam) {
		this.winnerTeam = winnerTeam;
	}

	public SkyWarsTeam getWinnerTeam() {
		return winnerTeam;
	}
}
