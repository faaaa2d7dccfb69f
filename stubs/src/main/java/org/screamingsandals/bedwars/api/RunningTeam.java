// Stand-in for ScreamingBW (stubs/): a team in a running game; only its members still online count as connected.
package org.screamingsandals.bedwars.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RunningTeam {
	private final List<Player> players;

	public RunningTeam(List<Player> players) {
		this.players = players;
	}

	public List<Player> getConnectedPlayers() {
		List<Player> connected = new ArrayList<>();
		for (Player p : players) {
			if (Bukkit.getOnlinePlayers().contains(p)) {
				connected.add(p);
			}
		}
		return connected;
	}
}
