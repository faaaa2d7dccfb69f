// Stand-in for BedWars1058 (stubs/): a player kills another in an arena; a final kill's cause name contains FINAL_KILL.
package com.andrei1058.bedwars.api.events.player;

import com.andrei1058.bedwars.api.arena.IArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerKillEvent extends Event {
	public enum PlayerKillCause {
		/**
		 * Only two causes here, while BedWars1058 has many causes, most with a final-kill variant.
		 */
		PLAYER_KILL, PLAYER_FINAL_KILL
	}

	private final IArena arena;
	private final Player victim;
	private final Player killer;
	private final PlayerKillCause cause;

	public PlayerKillEvent(IArena arena, Player victim, Player killer, PlayerKillCause cause) {
		this.arena = arena;
		this.victim = victim;
		this.killer = killer;
		this.cause = cause;
	}

	public IArena getArena() {
		return arena;
	}

	public Player getVictim() {
		return victim;
	}

	public Player getKiller() {
		return killer;
	}

	public PlayerKillCause getCause() {
		return cause;
	}
}
