package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;

public class SoftDependTest extends ServerTestBase {
	/**
	 * Matches the stub's arena log line in full; group 1 is the shop's coordinates and group 2 the
	 * upgrades'. Teams sit 30 apart in x: Red, the first team, is at 3.5 and -2.5, and Blue at
	 * 33.5 and 27.5.
	 */
	private static final Pattern SPOTS = Pattern.compile("\\[BedWars1058\\] arena a1 team \\w+ \\[.*\\] shop world (.*), upgrades world (.*)");
	private static final Pattern NPC_SPAWN = Pattern.compile("\\[Citizens\\] NPC (\\d+) spawned as entity \\d+ (\\w+) at world (\\S+ \\S+ \\S+) \\((.*)\\)");

	/** Steve kills with Lightning and the Pirate messages and wins with Fireworks; Alex keeps None. */
	private void players(String... standIns) throws Exception {
		start(standIns);
		run("join Steve", "join Alex", "ma setKillEffect Lightning Steve", "ma setKillMessages Pirate Steve", "ma setVictoryDance Fireworks Steve");
	}

	private String danced(String player) {
		// The Fireworks message as the config holds it, with its & codes turned into § so it
		// equals the chat line the player receives.
		return "[" + player + "] <- " + ChatColor.translateAlternateColorCodes('&', yaml("VictoryDances.yml").getString("Fireworks.Message"));
	}

	/** Pirate lines of Steve killing Alex that the player got. */
	private long pirateLines(int mark, String to, String suffix) {
		// Either Pirate wording counts, so the check holds whichever one is sent; suffix is empty
		// for a plain kill and is the final-kill text for a BedWars1058 final kill.
		String a = "[" + to + "] <- §cAlex §7walked the plank thanks to §aSteve§7!" + suffix;
		String b = "[" + to + "] <- §aSteve §7sent §cAlex §7to the bottom of the sea!" + suffix;
		return since(mark).stream().filter(l -> l.equals(a) || l.equals(b)).count();
	}

	/** The kill verb plays the killer's kill effect at the victim, a death with no killer plays nothing, the win verb runs the winner's dance. */
	private int killAndWin(String kill, String win) {
		int mark = mark();
		// The '-' killer means a death with no killer, so only the first command may add a
		// lightning line.
		run(kill + " Steve Alex", kill + " - Alex");
		assertEquals(1, count(mark, "[world] lightning effect at"));
		assertFalse(logged(mark, "failed on"), kill + " with no killer");
		run(win + " Steve");
		assertTrue(logged(mark, danced("Steve")));
		assertFalse(logged(mark, "[Alex] <- §eFireworks"));
		return mark;
	}

	@Test
	public void bedWars1058FinalKillsShopkeepersAndWinners() throws Exception {
		players("BedWars1058");
		run("join Bob", "join Eve", "ma setSkin Blaze Steve", "ma setSkin Merchant Alex", "ma setSkin Witch Bob");
		int mark = mark();
		run("bw1058arena a1 Red:Steve Blue:Alex,Bob Green:");
		List<String> spots = new ArrayList<>();
		for (String line : since(mark)) {
			Matcher m = SPOTS.matcher(line);
			if (m.matches()) {
				spots.add(m.group(1));
				spots.add(m.group(2));
			}
		}
		mark = mark();
		run("bw1058kill Steve Bob", "bw1058kill Steve Alex final");
		assertEquals(1, count(mark, "[world] lightning effect at"), "only the final kill plays the effect");
		String finalKill = ChatColor.translateAlternateColorCodes('&', yaml("KillMessages.yml").getString("Settings.FinalKillMsg"));
		for (String p : new String[] { "Steve", "Alex", "Bob" }) {
			assertEquals(1, pirateLines(mark, p, finalKill), p);
			// Besides the one final-kill line about Alex, each of the three gets exactly one plain
			// line naming Bob, Bob too although it is his own death.
			assertEquals(1, since(mark).stream().filter(l -> l.startsWith("[" + p + "] <- ") && l.contains("§cBob") && !l.endsWith(finalKill)).count(), p);
		}
		assertFalse(logged(mark, "[Eve] <- "), "Eve is in no arena");

		YamlConfiguration config = yaml("config.yml");
		config.set("SoftDepend.BedWars1058.FinalKillEffect", false);
		config.save(dataFile("config.yml"));
		mark = mark();
		// Alex has been a spectator since the first final kill; the stub's arena lookup counts
		// spectators, so this kill is still accepted.
		run("ma reload", "bw1058kill Steve Alex final");
		assertFalse(logged(mark, "lightning effect"));
		assertEquals(1, pirateLines(mark, "Steve", finalKill), "kill messages have their own switch");

		mark = mark();
		run("bw1058start a1", "tick 60");
		List<String[]> npcs = new ArrayList<>();
		for (String line : since(mark)) {
			Matcher m = NPC_SPAWN.matcher(line);
			if (m.matches()) {
				npcs.add(new String[] { m.group(1), m.group(2), m.group(3), m.group(4) });
			}
		}
		// spots: Red shop, Red upgrades, Blue shop, Blue upgrades. Red's both show Steve's skin;
		// Blue's shop Alex's custom skin, its upgrades Bob's.
		assertEquals(4, npcs.size());
		// By the asserted order, both shops spawn before both upgrades NPCs; Alex's Merchant skin
		// is the one that spawns as PLAYER.
		assertEquals("BLAZE " + spots.get(0), npcs.get(0)[1] + " " + npcs.get(0)[2]);
		assertEquals("PLAYER " + spots.get(2), npcs.get(1)[1] + " " + npcs.get(1)[2]);
		// Only the first 100 characters of the Merchant texture value are looked for in the
		// parenthesised detail; a shorter value would make substring throw.
		assertTrue(npcs.get(1)[3].contains("skin " + yaml("ShopKeeperSkins.yml").getString("Merchant.SkinValue").substring(0, 100)));
		assertEquals("BLAZE " + spots.get(1), npcs.get(2)[1] + " " + npcs.get(2)[2]);
		assertEquals("WITCH " + spots.get(3), npcs.get(3)[1] + " " + npcs.get(3)[2]);
		assertEquals(4, count(mark, "VILLAGER"), "Red's and Blue's villagers go, empty Green keeps its own");

		mark = mark();
		run("npcclick Steve " + npcs.get(0)[0], "npcclick Bob " + npcs.get(3)[0], "npcclick Eve " + npcs.get(0)[0]);
		assertEquals(1, count(mark, "[Steve] opens \"Shop\""));
		assertEquals(1, count(mark, "[Bob] opens \"Team upgrades\""));
		assertFalse(logged(mark, "[Eve] opens"), "Eve is in no arena");

		mark = mark();
		run("bw1058end a1 Red");
		for (String[] npc : npcs) {
			assertTrue(logged(mark, "[Citizens] NPC " + npc[0] + " deregistered"));
		}
		assertTrue(logged(mark, danced("Steve")));
		assertFalse(logged(mark, "[Alex] <- §eFireworks"));
	}

	@Test
	public void bedWars1058GameStartedBeforeThePluginEndsWithTheDance() throws Exception {
		// Booted by hand so that the game starts before the plug-in loads; Citizens is enabled
		// first, since without it the plug-in is not enabled (see StartTest).
		server = CraftServer.boot(root);
		server.enableStandIn("Citizens");
		server.enableStandIn("BedWars1058");
		run("join Steve", "join Alex", "bw1058arena a1 Red:Steve Blue:Alex", "bw1058start a1");
		server.loadPlugin(null);
		// The dance is picked after the game has started, so the end alone must be enough for the
		// plug-in to run it.
		run("ma setVictoryDance Fireworks Steve");
		int mark = mark();
		run("bw1058end a1 Red");
		assertTrue(logged(mark, danced("Steve")));
	}

	@Test
	public void bedwarsRelKillAndGameOver() throws Exception {
		players("BedwarsRel");
		killAndWin("relkill", "relwin");
	}

	@Test
	public void screamingBWKillAndGameEnding() throws Exception {
		players("BedWars");
		killAndWin("sbwkill", "sbwwin");
	}

	@Test
	public void lostSkyWarsFreeAndPremiumDeathsAndWins() throws Exception {
		players("LostSkyWars");
		for (String build : new String[] { "lsw", "plsw" }) {
			int mark = killAndWin(build + "kill", build + "win");
			// One pirate line each, from the Steve kill; the death with no killer adds none.
			assertEquals(1, pirateLines(mark, "Steve", ""), build);
			assertEquals(1, pirateLines(mark, "Alex", ""), build);
			assertFalse(logged(mark, "killed by §aAlex"), "the messages name the killer");
		}
	}

	@Test
	public void lostBedWarsEliminationAndWin() throws Exception {
		players("LostBedWars");
		killAndWin("lbwkill", "lbwwin");
	}

	@Test
	public void placeholdersGiveSelectedNames() throws Exception {
		players("PlaceholderAPI");
		int mark = mark();
		run("ma setDeathCry Bat Steve", "ma setBowTrail Flame Steve", "ma setAuras Diamond Steve", "ma setSkin Blaze Steve",
				"papi Steve %ma_selected_ke%|%ma_selected_vd%|%ma_selected_dc%|%ma_selected_bt%|%ma_selected_auras%|%ma_selected_skin%|%ma_km%|%ma_other%");
		// Selections come back by name, some with colour codes. The unknown 'other' yields ERROR!;
		// the stub resolver keeps a placeholder as written only when its expansion returns null,
		// so the expansion answered this one.
		assertTrue(logged(mark, "[PlaceholderAPI] Steve: Lightning|Fireworks|§aBat|§aFlame|§bDiamond|§6Blaze|§6Pirate|ERROR!"));
	}
}
