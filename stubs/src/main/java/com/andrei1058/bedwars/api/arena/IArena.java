// Stand-in for BedWars1058 (stubs/): an arena: its name, state, teams and spectators (a class here, not an interface).
package com.andrei1058.bedwars.api.arena;

import com.andrei1058.bedwars.api.arena.team.ITeam;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class IArena {
	private final String name;
	private final List<ITeam> teams = new ArrayList<>();
	/** Members final-killed: still in the arena, no longer among its players. */
	private final List<Player> spectators = new ArrayList<>();
	private GameState status = GameState.waiting;

	public IArena(String name) {
		this.name = name;
	}

	public String getArenaName() {
		return name;
	}

	public GameState getStatus() {
		return status;
	}

	public void setStatus(GameState status) {
		this.status = status;
	}

	public List<ITeam> getTeams() {
		return teams;
	}

	/** Every team's members but the spectators. */
	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (ITeam team : teams) {
			players.addAll(team.getMembers());
		}
		players.removeAll(spectators);
		return players;
	}

	public List<Player> getSpectators() {
		return spectators;
	}
}
