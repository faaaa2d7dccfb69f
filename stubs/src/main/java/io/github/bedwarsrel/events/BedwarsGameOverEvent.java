// Stand-in for BedwarsRel (stubs/): a game is over and a team has won.
package io.github.bedwarsrel.events;

import io.github.bedwarsrel.game.Team;

import org.bukkit.event.Event;

public class BedwarsGameOverEvent extends Event {
	private final Team winner;

	public BedwarsGameOverEvent(Team winner) {
		this.winner = winner;
	}

	public Team getWinner() {
		return winner;
	}
}
