// Stand-in for BedWars1058 (stubs/): an arena's game ends; the winners still online and not final-killed are its alive winners.
package com.andrei1058.bedwars.api.events.gameplay;

import com.andrei1058.bedwars.api.arena.IArena;

import java.util.List;
import java.util.UUID;

import org.bukkit.event.Event;

public class GameEndEvent extends Event {
	private final IArena arena;
	private final List<UUID> aliveWinners;

	public GameEndEvent(IArena arena, List<UUID> aliveWinners) {
		this.arena = arena;
		this.aliveWinners = aliveWinners;
	}

	public IArena getArena() {
		return arena;
	}

	public List<UUID> getAliveWinners() {
		return aliveWinners;
	}
}
