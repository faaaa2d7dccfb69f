// Stand-in for LostSkyWars (premium build) (stubs/): a team and its members.
package tk.kanaostore.losteddev.skywars.api.team;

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
