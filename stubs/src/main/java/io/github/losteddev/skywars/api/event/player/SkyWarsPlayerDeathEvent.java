// Stand-in for LostSkyWars (free build) (stubs/): a player dies by another in a game.
package io.github.losteddev.skywars.api.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SkyWarsPlayerDeathEvent extends Event {
	private final Player player;
	private final Player killer;

	public SkyWarsPlayerDeathEvent(Player player, Player killer) {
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
