// Stand-in for BedWars1058 (stubs/): the API object and its arena look-ups over the arenas the verbs make.
package com.andrei1058.bedwars.api;

import com.andrei1058.bedwars.api.arena.IArena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BedWars {
	private final ArenaUtil arenaUtil = new ArenaUtil();

	public ArenaUtil getArenaUtil() {
		return arenaUtil;
	}

	public static class ArenaUtil {
		private final List<IArena> arenas = new ArrayList<>();

		public List<IArena> getArenas() {
			return arenas;
		}

		public IArena getArenaByName(String name) {
			for (IArena arena : arenas) {
				if (arena.getArenaName().equals(name)) {
					return arena;
				}
			}
			return null;
		}

		/** The arena the player plays or spectates in. */
		public IArena getArenaByPlayer(Player player) {
			for (IArena arena : arenas) {
				if (arena.getPlayers().contains(player) || arena.getSpectators().contains(player)) {
					return arena;
				}
			}
			return null;
		}
	}
}
