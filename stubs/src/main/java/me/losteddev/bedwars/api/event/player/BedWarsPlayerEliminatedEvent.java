// Stand-in for LostBedWars (stubs/): a player is eliminated (final kill) by another.
package me.losteddev.bedwars.api.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BedWarsPlayerEliminatedEvent extends Event {
	private final Player player;
	private final Player killer;

	public BedWarsPlayerEliminatedEvent(Player player, Player killer) {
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
