// Stand-in for the Bukkit server API (stubs/): a player moves (while it runs, the player is still at the from location).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Not cancellable and without getFrom here; Bukkit's event has both.
 */
public class PlayerMoveEvent extends PlayerEvent {
	private final Location to;

	public PlayerMoveEvent(Player player, Location to) {
		super(player);
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
