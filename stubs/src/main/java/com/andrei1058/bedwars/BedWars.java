// Stand-in for BedWars1058 (stubs/): the plug-in itself with its API; its verbs make an arena, start it, kill in it and end it.
package com.andrei1058.bedwars;

import com.andrei1058.bedwars.api.arena.GameState;
import com.andrei1058.bedwars.api.arena.IArena;
import com.andrei1058.bedwars.api.arena.team.ITeam;
import com.andrei1058.bedwars.api.events.gameplay.GameEndEvent;
import com.andrei1058.bedwars.api.events.gameplay.GameStateChangeEvent;
import com.andrei1058.bedwars.api.events.player.PlayerKillEvent;
import com.andrei1058.bedwars.api.events.player.PlayerKillEvent.PlayerKillCause;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BedWars extends JavaPlugin {
	private static final com.andrei1058.bedwars.api.BedWars API = new com.andrei1058.bedwars.api.BedWars();
	/** The villagers each arena put on its shop and upgrades spots; the arena's restart takes them away. */
	private static final Map<IArena, List<Entity>> VILLAGERS = new HashMap<>();

	public static com.andrei1058.bedwars.api.BedWars getAPI() {
		return API;
	}

	@Override
	public void onEnable() {
		// bw1058arena <arena> <team>:<player>,<player> ...  (a team may be empty: "Blue:")
		WorldVerbs.server().addVerb("bw1058arena", "<arena> <team>:<player>[,<player>...] [<team>:...]", args -> {
			StandIns.need(args, 2);
			if (API.getArenaUtil().getArenaByName(args[0]) != null) {
				throw new IllegalArgumentException("arena " + args[0] + " exists");
			}
			IArena arena = new IArena(args[0]);
			List<String> names = new ArrayList<>();
			List<List<Player>> members = new ArrayList<>();
			World world = null;
			for (int i = 1; i < args.length; i++) {
				String[] team = args[i].split(":", 2);
				List<Player> list = new ArrayList<>();
				for (String p : team.length > 1 ? team[1].split(",") : new String[0]) {
					if (p.isEmpty()) {
						continue;
					}
					Player player = StandIns.player(p);
					if (API.getArenaUtil().getArenaByPlayer(player) != null) {
						throw new IllegalArgumentException(p + " is in an arena already");
					}
					list.add(player);
					world = world == null ? player.getWorld() : world;
				}
				names.add(team[0]);
				members.add(list);
			}
			world = world == null ? Bukkit.getWorld("world") : world;
			// Each arena has its own row of islands; each team's shop and upgrades spots are on its island.
			List<Entity> villagers = new ArrayList<>();
			VILLAGERS.put(arena, villagers);
			double z = 100 * API.getArenaUtil().getArenas().size() + 0.5;
			for (int i = 0; i < names.size(); i++) {
				Location shop = new Location(world, 30 * i + 3.5, 64, z);
				Location upgrades = new Location(world, 30 * i - 2.5, 64, z);
				arena.getTeams().add(new ITeam(names.get(i), members.get(i), shop, upgrades));
				villagers.add(world.spawnEntity(shop, EntityType.VILLAGER));
				villagers.add(world.spawnEntity(upgrades, EntityType.VILLAGER));
				WorldVerbs.log("[BedWars1058] arena " + arena.getArenaName() + " team " + names.get(i) + " ["
						+ StandIns.names(members.get(i)) + "] shop " + where(shop) + ", upgrades " + where(upgrades));
			}
			API.getArenaUtil().getArenas().add(arena);
		});
		WorldVerbs.server().addVerb("bw1058start", "<arena>", args -> {
			StandIns.need(args, 1);
			setState(arena(args[0]), GameState.playing);
		});
		WorldVerbs.server().addVerb("bw1058kill", "<killer> <victim> [final]", args -> {
			StandIns.need(args, 2);
			Player killer = StandIns.player(args[0]);
			Player victim = StandIns.player(args[1]);
			IArena arena = API.getArenaUtil().getArenaByPlayer(victim);
			if (arena == null) {
				throw new IllegalArgumentException(victim.getName() + " is in no arena");
			}
			PlayerKillCause cause = args.length > 2 && args[2].equals("final") ? PlayerKillCause.PLAYER_FINAL_KILL
					: PlayerKillCause.PLAYER_KILL;
			WorldVerbs.log("[BedWars1058] arena " + arena.getArenaName() + ": " + killer.getName() + " kills "
					+ victim.getName() + " (" + cause + ")");
			Bukkit.getPluginManager().callEvent(new PlayerKillEvent(arena, victim, killer, cause));
			if (cause == PlayerKillCause.PLAYER_FINAL_KILL) {
				arena.getSpectators().add(victim);
				WorldVerbs.log("[BedWars1058] arena " + arena.getArenaName() + ": " + victim.getName() + " is a spectator now");
			}
		});
		WorldVerbs.server().addVerb("bw1058end", "<arena> <winning team>", args -> {
			StandIns.need(args, 2);
			IArena arena = arena(args[0]);
			if (arena.getStatus() != GameState.playing) {
				throw new IllegalArgumentException("arena " + args[0] + " is not playing");
			}
			ITeam winner = null;
			for (ITeam team : arena.getTeams()) {
				winner = team.getName().equals(args[1]) ? team : winner;
			}
			if (winner == null) {
				throw new IllegalArgumentException("arena " + args[0] + " has no team " + args[1]);
			}
			List<UUID> alive = new ArrayList<>();
			for (Player p : winner.getMembers()) {
				if (Bukkit.getOnlinePlayers().contains(p) && arena.getPlayers().contains(p)) {
					alive.add(p.getUniqueId());
				}
			}
			WorldVerbs.log("[BedWars1058] arena " + arena.getArenaName() + " won by team " + winner.getName() + " ["
					+ StandIns.names(winner.getMembers()) + "]");
			Bukkit.getPluginManager().callEvent(new GameEndEvent(arena, alive));
			setState(arena, GameState.restarting);
			for (Entity villager : VILLAGERS.remove(arena)) {
				villager.remove();
			}
			API.getArenaUtil().getArenas().remove(arena);
		});
	}

	private static IArena arena(String name) {
		IArena arena = API.getArenaUtil().getArenaByName(name);
		if (arena == null) {
			throw new IllegalArgumentException("no arena " + name);
		}
		return arena;
	}

	private static void setState(IArena arena, GameState state) {
		WorldVerbs.log("[BedWars1058] arena " + arena.getArenaName() + ": " + arena.getStatus() + " -> " + state);
		arena.setStatus(state);
		Bukkit.getPluginManager().callEvent(new GameStateChangeEvent(arena, state));
	}

	private static String where(Location l) {
		return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
	}
}
