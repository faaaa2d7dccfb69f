// Stand-in for LostBedWars (stubs/): a game ends and a team has won.
package me.losteddev.bedwars.api.event.game;

import me.losteddev.bedwars.api.team.BedWarsTeam;

import org.bukkit.event.Event;

public class BedWarsGameEndEvent extends Event {
	private final BedWarsTeam winnerTeam;

	public BedWarsGameEndEvent(BedWarsTeam winnerTeam) {
		this.winnerTeam = winnerTeam;
	}

	public BedWarsTeam getWinnerTeam() {
		return winnerTeam;
	}
}
