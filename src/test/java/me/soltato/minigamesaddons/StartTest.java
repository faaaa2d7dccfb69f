/*
 * Checks plug-in start-up. One test enables the plug-in with PlaceholderAPI and asserts the
 * written data files, the start-up log, and that the help command and join listener work. The
 * other loads it with no Citizens and asserts that it neither enables nor registers commands.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;

public class StartTest extends ServerTestBase {
	@Test
	public void enablingWritesTheFilesAndRegistersEverything() throws Exception {
		start("PlaceholderAPI");
		for (String name : new String[] { "config", "Messages", "Menus", "DeathCries", "BowTrails", "Auras", "VictoryDances", "ShopKeeperSkins", "KillMessages" }) {
			assertTrue(dataFile(name + ".yml").isFile(), name);
		}
		assertTrue(dataFile("Data/PlayerData.yml").isFile());
		assertTrue(logged(0, "You are using §bYML File"));
		// Kill effects and victory dances are fixed counts; the death-cry count is read from the
		// top-level keys of the written DeathCries.yml, so it follows the file.
		assertTrue(logged(0, "Successfully Register §b6 §eKill Effects!"));
		assertTrue(logged(0, "Successfully Register §b12 §eVictory Dances!"));
		assertTrue(logged(0, "Successfully Register §b" + yaml("DeathCries.yml").getKeys(false).size() + " §eDeath Cries!"));
		assertTrue(logged(0, "You are using §b1.12.R1 §eSpigot core!"));
		assertTrue(logged(0, "Found §bPlaceholderAPI"));

		int mark = mark();
		run("minigamesaddons help", "join Steve", "ma runVictoryDance Steve");
		String first = yaml("Messages.yml").getStringList("Messages.ConsoleHelp").get(0);
		assertTrue(logged(mark, "[Console] <- " + ChatColor.translateAlternateColorCodes('&', first)));
		String uuid = Bukkit.getPlayer("Steve").getUniqueId().toString();
		// Joining must create Steve's PlayerData entry under his UUID with KillEffect None.
		assertEquals("None", yaml("Data/PlayerData.yml").getString(uuid + ".KillEffect"), "the join listener is registered");
		assertFalse(logged(mark, "ERROR"), "the absent minigame plug-ins are recorded as absent");
		assertFalse(logged(mark, "Exception"));
	}

	@Test
	public void withoutCitizensThePluginIsNotEnabled() throws Exception {
		server = CraftServer.boot(root);
		server.loadPlugin(null);
		assertTrue(logged(0, "[Server] MinigamesAddons is not enabled: it needs Citizens, which is not enabled"));
		assertFalse(logged(0, "[MA:"));
		run("ma help");
		// The plug-in's replies start with a colour code, so a console reply starting with § would
		// show that the command was handled.
		assertFalse(logged(0, "[Console] <- §"), "no command of the plug-in is registered");
	}
}
