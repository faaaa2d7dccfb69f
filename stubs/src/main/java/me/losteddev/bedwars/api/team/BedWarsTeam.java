// Stand-in for LostBedWars (stubs/): a team and its members.
package me.losteddev.bedwars.api.team;

import java.util.List;

import org.bukkit.entity.Player;

public class BedWarsTeam {
	private final List<Player> members;

	public BedWarsTeam(List<Player> members) {
		this.members = members;
	}

	public List<Player> getMembers() {
		return members;
	}
}
