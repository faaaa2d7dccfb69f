/*
 * Drives the ma command on the test server, both as players and as the console. Each test checks
 * what each sender is told, which sounds play and what ends up in Data/PlayerData.yml. The cases
 * cover help, reload, setting one's own or another player's cosmetic, listing cosmetics and
 * running a victory dance. They also cover the refusals: missing permission, an unknown name, an
 * offline target and a present minigame plugin. Every test starts the server, joins its players,
 * takes a log mark and then reads only what was logged after that mark.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

public class CommandTest extends ServerTestBase {
	private String stored(String player, String key) {
		// Reads the selection stored under '<uuid>.<key>' in PlayerData.yml.
		return yaml("Data/PlayerData.yml").getString(Bukkit.getPlayer(player).getUniqueId() + "." + key);
	}

	private String setSuccessfully(String cosmetic, String name) {
		// Builds the expected success line from Messages.yml, where {cosmetic} is the display name
		// under Cosmetics.<kind>.Name and {new} is the chosen name.
		return message("Messages.SetSuccessfully").replace("{cosmetic}", message("Cosmetics." + cosmetic + ".Name")).replace("{new}", name);
	}

	private void addEntry(String file, String name) throws Exception {
		YamlConfiguration yaml = yaml(file);
		yaml.set(name + ".Name", "&d" + name);
		yaml.save(dataFile(file));
	}

	@Test
	public void helpGoesToPlayersAtAnyOtherArgumentCountAndToTheConsole() throws Exception {
		start();
		run("join Steve");
		int mark = mark();
		// Steve has no admin permission here. Help, no arguments and four arguments each send him
		// the player help, so every Help line counts 3, while the console's 'ma help' sends
		// ConsoleHelp once.
		run("as Steve ma help", "as Steve ma", "as Steve ma a b c d", "ma help");
		List<String> help = yaml("Messages.yml").getStringList("Messages.Help");
		for (String line : help) {
			assertEquals(3, count(mark, "[Steve] <- " + ChatColor.translateAlternateColorCodes('&', line)), line);
		}
		for (String line : yaml("Messages.yml").getStringList("Messages.ConsoleHelp")) {
			assertEquals(1, count(mark, "[Console] <- " + ChatColor.translateAlternateColorCodes('&', line)), line);
		}
		// The console is not sent the player help: the second Help line never reaches [Console].
		assertFalse(logged(mark, "[Console] <- " + ChatColor.translateAlternateColorCodes('&', help.get(1))));
	}

	@Test
	public void reloadRebuildsTheListsFromTheFilesOnDisk() throws Exception {
		start();
		run("join Alex", "perm Alex ma.admin");
		addEntry("BowTrails.yml", "Rainbow");
		int mark = mark();
		run("as Alex ma setBowTrail Rainbow");
		// Rainbow was written to disk after start, so it only becomes selectable once reload
		// rebuilds the lists.
		assertTrue(logged(mark, "[Alex] <- §bRainbow §cis not available!"), "listed only after a reload");
		mark = mark();
		run("as Alex ma reload", "as Alex ma setBowTrail Rainbow");
		assertTrue(logged(mark, "[Alex] <- " + message("Messages.Reloaded")));
		assertEquals("Rainbow", stored("Alex", "BowTrail"));

		addEntry("DeathCries.yml", "Howl");
		mark = mark();
		run("ma reload", "ma setDeathCry Howl Alex");
		assertTrue(logged(mark, "[Console] <- " + message("Messages.Reloaded")));
		assertEquals("Howl", stored("Alex", "DeathCry"));
	}

	@Test
	public void setOwnCosmeticStoresItAndAnswersSetSuccessfully() throws Exception {
		start();
		run("join Alex", "perm Alex ma.admin");
		int mark = mark();
		run("as Alex ma setKillEffect Tornado");
		assertEquals("Tornado", stored("Alex", "KillEffect"));
		assertTrue(logged(mark, "[Alex] <- " + setSuccessfully("KillEffect", "Tornado")));
		// A successful set also plays the Sounds.Success sound from config.yml to the sender.
		assertTrue(logged(mark, "[Alex] sound " + yaml("config.yml").getString("Sounds.Success")));
	}

	@Test
	public void setAnotherPlayersCosmeticByAnAdminAndByTheConsole() throws Exception {
		start();
		run("join Alex", "perm Alex ma.admin", "join Steve");
		int mark = mark();
		// The target Steve is told of both changes, while the console only gets a short success
		// line.
		run("as Alex ma setAuras Diamond Steve", "ma setSkin Blaze Steve");
		assertEquals("Diamond", stored("Steve", "Auras"));
		assertEquals("Blaze", stored("Steve", "ShopKeeperSkins"));
		assertTrue(logged(mark, "[Steve] <- " + setSuccessfully("Auras", "Diamond")));
		assertTrue(logged(mark, "[Steve] <- " + setSuccessfully("ShopKeeperSkins", "Blaze")));
		assertTrue(logged(mark, "[Console] <- §aSuccess!"));
	}

	@Test
	public void getCosmeticsSendsTheFilledCosmeticsList() throws Exception {
		start();
		run("join Alex", "perm Alex ma.admin", "join Steve", "ma setVictoryDance WitherRider Steve", "ma setAuras Diamond Steve");
		int mark = mark();
		run("as Alex ma getCosmetics Steve", "ma getCosmetics Steve");
		for (String to : new String[] { "[Alex] <- ", "[Console] <- " }) {
			assertTrue(logged(mark, to + "§e--------- §bSteve§e's Cosmetics §e---------"), to);
			assertTrue(logged(mark, to + "§7Kill Effect: §aNone"), to);
			assertTrue(logged(mark, to + "§7Victory Dance: §aWither Rider"), to);
			// Each line shows the display name from the cosmetic's file, which is why Bow Trail
			// and Aura carry a second colour code after the prefix.
			assertTrue(logged(mark, to + "§7Bow Trail: §a§aNone"), to);
			assertTrue(logged(mark, to + "§7Aura: §a§bDiamond"), to);
		}
	}

	@Test
	public void runVictoryDanceRunsTheTargetsDanceOverTicks() throws Exception {
		start();
		run("join Alex", "perm Alex ma.admin", "join Steve", "ma setVictoryDance FloatingLanterns Steve", "ma setVictoryDance FloatingLanterns Alex");
		int mark = mark();
		// Both the admin's and the console's runs reach their targets, and within 21 ticks each
		// target has the start message and a countdown line.
		run("as Alex ma runVictoryDance Steve", "ma runVictoryDance Alex", "tick 21");
		for (String to : new String[] { "[Steve] <- ", "[Alex] <- " }) {
			assertTrue(logged(mark, to + "§eLanterns float up around you!"), to);
			assertTrue(logged(mark, to + "§eVictory dance ends in §b9 §eseconds!"), to);
		}
		// a lantern (bat) every 8 ticks for each of the two: ticks 1, 9 and 17
		assertEquals(6, server.getWorld("world").getEntities().stream().filter(e -> e.getType() == EntityType.BAT).count());
	}

	@Test
	public void runVictoryDanceIsRefusedWhileAMinigameIsPresent() throws Exception {
		// Starting with BedwarsRel present blocks command-run dances for admins and the console
		// alike.
		start("BedwarsRel");
		run("join Alex", "perm Alex ma.admin", "join Steve", "ma setVictoryDance FloatingLanterns Steve");
		int mark = mark();
		run("as Alex ma runVictoryDance Steve", "ma runVictoryDance Steve", "tick 21");
		String error = "§4ERROR: §cVictoryDances cannot be run via COMMAND as §bBedwarsRel §csoft-depend has been enabled!";
		assertTrue(logged(mark, "[Alex] <- " + error));
		assertTrue(logged(mark, "[Console] <- " + error));
		assertFalse(logged(mark, "[Steve] <- "), "no dance, no countdown");
		assertFalse(logged(mark, "BAT"));
	}

	@Test
	public void nonAdminsGetNoPermissionAndNothingChanges() throws Exception {
		start();
		run("join Alex", "join Steve", "ma setVictoryDance FloatingLanterns Alex");
		int mark = mark();
		// Five admin-only subcommands come from a player without ma.admin, and each gets
		// NoPermission plus the Error sound, so both counts are 5.
		run("as Steve ma reload", "as Steve ma setKillEffect Tornado", "as Steve ma setAuras Diamond Alex", "as Steve ma getCosmetics Alex",
				"as Steve ma runVictoryDance Alex", "tick 2");
		assertEquals(5, count(mark, "[Steve] <- " + message("Messages.NoPermission")));
		assertEquals(5, count(mark, "[Steve] sound " + yaml("config.yml").getString("Sounds.Error")));
		assertFalse(logged(mark, "Reloading MinigamesAddons"));
		assertFalse(logged(mark, "[Alex] <- "), "no list, no dance, no change told");
		// The rejected sets left both selections at None.
		assertEquals("None", stored("Steve", "KillEffect"));
		assertEquals("None", stored("Alex", "Auras"));
	}

	@Test
	public void unknownNamesGetNotAvailableAndOfflinePlayersNoPlayer() throws Exception {
		start();
		run("join Alex", "perm Alex ma.admin");
		int mark = mark();
		// the console's name is checked before its target
		run("as Alex ma setKillEffect Nope", "ma setDeathCry Nope Ghost");
		String notAvailable = message("Messages.NotAvailable").replace("{input}", "Nope");
		// The reply lists every name of that kind in brackets, with None first.
		assertTrue(logged(mark, "[Alex] <- " + notAvailable.replace("{available}", "[None, HeartExplosion, Firework, Lightning, FireDance, Tornado]")));
		assertTrue(logged(mark, "[Console] <- " + notAvailable.replace("{available}", "[None, Skeleton, Bat, Easter, Villager, Ghast, Pling]")));
		assertTrue(logged(mark, "[Alex] sound " + yaml("config.yml").getString("Sounds.Error")));
		assertEquals("None", stored("Alex", "KillEffect"));

		mark = mark();
		run("as Alex ma setAuras Diamond Ghost", "ma setSkin Blaze Ghost", "as Alex ma getCosmetics Ghost", "ma getCosmetics Ghost",
				"as Alex ma runVictoryDance Ghost", "ma runVictoryDance Ghost");
		String noPlayer = message("Messages.NoPlayer").replace("{input}", "Ghost");
		// Alex and the console each send three commands naming the offline Ghost, so each sender
		// gets NoPlayer three times and no command logs a failure.
		assertEquals(3, count(mark, "[Alex] <- " + noPlayer));
		assertEquals(3, count(mark, "[Console] <- " + noPlayer));
		assertFalse(logged(mark, " failed: "));
	}
}
