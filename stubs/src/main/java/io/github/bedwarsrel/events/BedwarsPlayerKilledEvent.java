// Stand-in for BedwarsRel (stubs/): a player is killed by another in a game.
package io.github.bedwarsrel.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BedwarsPlayerKilledEvent extends Event {
	private final Player player;
	private final Player killer;

	public BedwarsPlayerKilledEvent(Player player, Player killer) {
		this.player = player;
		this.killer = killer;
	}

	public Player getPlayer() {
		return player;
	}

	public Player getKiller() {
		return killer;
	}
}
