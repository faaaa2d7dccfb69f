// Stand-in for LostSkyWars (free build) (stubs/): a team and its members.
package io.github.losteddev.skywars.api.team;

import java.util.List;

import org.bukkit.entity.Player;

public class SkyWarsTeam {
	private final List<Player> members;

	public SkyWarsTeam(List<Player> members) {
		this.members = members;
	}

	public List<Player> getMembers() {
		return members;
	}
}
