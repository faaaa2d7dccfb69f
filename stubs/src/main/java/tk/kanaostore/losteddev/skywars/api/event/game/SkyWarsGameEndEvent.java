// Stand-in for LostSkyWars (premium build) (stubs/): a game ends and a team has won.
package tk.kanaostore.losteddev.skywars.api.event.game;

import tk.kanaostore.losteddev.skywars.api.team.SkyWarsTeam;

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
