// Stand-in for the other plug-ins (stubs/): makes the stand-in plug-in asked for by name, and small helpers their verbs share.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandIns {
	private StandIns() {
	}

	/** A new, not yet enabled stand-in plug-in under the name the code asks isPluginEnabled for. */
	public static JavaPlugin create(String name) {
		switch (name) {
		case "Citizens":
			return new net.citizensnpcs.Citizens();
		case "PlaceholderAPI":
			return new me.clip.placeholderapi.PlaceholderAPIPlugin();
		case "BedWars1058":
			return new com.andrei1058.bedwars.BedWars();
		case "BedwarsRel":
			return new io.github.bedwarsrel.BedwarsRel();
		case "BedWars":
			return new org.screamingsandals.bedwars.Main();
		case "LostSkyWars":
			return new io.github.losteddev.skywars.LostSkyWars();
		case "LostBedWars":
			return new me.losteddev.bedwars.LostBedWars();
		default:
			throw new IllegalArgumentException("no stand-in plug-in named " + name);
		}
	}

	/** The online player of exactly that name; a verb naming anyone else fails. */
	public static Player player(String name) {
		Player p = Bukkit.getPlayerExact(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** The online players named by args[from..]. */
	public static List<Player> players(String[] args, int from) {
		List<Player> list = new ArrayList<>();
		for (int i = from; i < args.length; i++) {
			list.add(player(args[i]));
		}
		return list;
	}

	public static String names(List<Player> players) {
		StringBuilder b = new StringBuilder();
		for (Player p : players) {
			b.append(b.length() == 0 ? "" : ", ").append(p.getName());
		}
		return b.toString();
	}

	/** Too few words: the server then prints the verb's usage. */
	public static void need(String[] args, int n) {
		if (args.length < n) {
			throw new ArrayIndexOutOfBoundsException(n - 1);
		}
	}

	/**
	 * A minigame's two verbs: <prefix>kill <killer> <victim> fires the kill event made from
	 * (victim, killer), with killer null for "-" (a fall into the void), <prefix>win <player...>
	 * the game-end event made from the winners.
	 */
	public static void killAndWinVerbs(final String prefix, final String plugin, final BiFunction<Player, Player, Event> kill, final Function<List<Player>, Event> win) {
		WorldVerbs.server().addVerb(prefix + "kill", "<killer|-> <victim>", args -> {
			need(args, 2);
			Player killer = args[0].equals("-") ? null : player(args[0]);
			Player victim = player(args[1]);
			WorldVerbs.log("[" + plugin + "] " + (killer == null ? victim.getName() + " dies with no killer" : killer.getName() + " kills " + victim.getName()));
			Bukkit.getPluginManager().callEvent(kill.apply(victim, killer));
		});
		WorldVerbs.server().addVerb(prefix + "win", "<player> [player...]", args -> {
			need(args, 1);
			List<Player> winners = players(args, 0);
			WorldVerbs.log("[" + plugin + "] game end, winners: " + names(winners));
			Bukkit.getPluginManager().callEvent(win.apply(winners));
		});
	}
}
