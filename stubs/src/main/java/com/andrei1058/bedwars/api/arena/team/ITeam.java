// Stand-in for BedWars1058 (stubs/): a team of an arena: members, shop and upgrades spots (a class here, not an interface).
package com.andrei1058.bedwars.api.arena.team;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ITeam {
	private final String name;
	private final List<Player> members;
	private final Location shop;
	private final Location teamUpgrades;

	public ITeam(String name, List<Player> members, Location shop, Location teamUpgrades) {
		this.name = name;
		this.members = members;
		this.shop = shop;
		this.teamUpgrades = teamUpgrades;
	}

	public String getName() {
		return name;
	}

	public List<Player> getMembers() {
		return members;
	}

	public Location getShop() {
		return shop;
	}

	public Location getTeamUpgrades() {
		return teamUpgrades;
	}
}
