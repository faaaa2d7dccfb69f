/*
 * Tests player data on join and quit, as stored in Data/PlayerData.yml. A first join records the
 * name and "None" for each of seven categories. A later join keeps the selections and sets the
 * flags again, so a dance still runs and an aura still shows, while a toy stick kept from an
 * earlier dance does nothing. Quitting during a dance must remove its entities and stop its
 * countdown.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

public class JoinQuitTest extends ServerTestBase {
	@Test
	public void firstJoinWritesEveryCategoryNoneAndEveryJoinSetsTheFlags() throws Exception {
		start();
		run("join Steve");
		String uuid = Bukkit.getPlayer("Steve").getUniqueId().toString();
		assertEquals("Steve", yaml("Data/PlayerData.yml").getString(uuid + ".Name"));
		// These are the seven category keys the first join must write, each with the value "None".
		for (String key : new String[] { "KillEffect", "VictoryDance", "DeathCry", "BowTrail", "Auras", "ShopKeeperSkins", "KillMessages" }) {
			assertEquals("None", yaml("Data/PlayerData.yml").getString(uuid + "." + key), key);
		}

		// a later join keeps the selections and sets the flags again, so a dance runs and an aura shows,
		// while a toy stick kept from before the quit does nothing
		run("ma setVictoryDance ToyStick Steve", "ma runVictoryDance Steve");
		// Selections made before the quit must still be in the file after the rejoin.
		run("ma setVictoryDance WitherRider Steve", "ma setAuras Diamond Steve", "quit Steve", "join Steve");
		assertEquals("WitherRider", yaml("Data/PlayerData.yml").getString(uuid + ".VictoryDance"));
		int mark = mark();
		// The log shows Steve holding the kept Toy Stick, but the click must not launch him.
		run("interact Steve RIGHT_CLICK_BLOCK 12 63 12");
		assertTrue(logged(mark, "holding STICK x1 \"§6Toy Stick\""));
		assertFalse(logged(mark, "velocity"), "the kept stick bounces nothing");
		// The move to 0.5 64 0.5 is what lets the Diamond aura turn the block at 0 63 0 below
		// Steve into diamond ore.
		run("ma runVictoryDance Steve", "tick 5", "move Steve 0.5 64 0.5");
		assertTrue(server.getWorld("world").getEntities().stream().anyMatch(e -> e.getType() == EntityType.WITHER), "the dance goes on");
		assertEquals(Material.DIAMOND_ORE, server.getWorld("world").getBlockAt(0, 63, 0).getType());
		assertFalse(logged(mark, "Exception"));
	}

	@Test
	public void quitDuringADanceStopsItAndRemovesItsEntities() throws Exception {
		start();
		run("join Steve", "ma setVictoryDance FloatingLanterns Steve", "ma runVictoryDance Steve", "tick 20");
		int mark = mark();
		run("quit Steve", "tick 60");
		// Steve has quit, so the world must hold no entities at all, including the lanterns.
		assertTrue(server.getWorld("world").getEntities().isEmpty(), "the lanterns are gone");
		assertFalse(logged(mark, "Victory dance ends in"), "the countdown stopped");
	}
}
