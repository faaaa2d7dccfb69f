// Stand-in for BedwarsRel (stubs/): a team and its players.
package io.github.bedwarsrel.game;

import java.util.List;

import org.bukkit.entity.Player;

public class Team {
	private final List<Player> players;

	public Team(List<Player> players) {
		this.players = players;
	}

	public List<Player> getPlayers() {
		return players;
	}
}
