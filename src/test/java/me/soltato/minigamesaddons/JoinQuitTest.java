package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class JoinQuitTest extends ServerTestBase {
	@Test
	public void firstJoinWritesEveryCategoryNoneAndEveryJoinSetsTheFlags() throws Exception {
		start();
		run("join Steve");
		Player steve = Bukkit.getPlayer("Steve");
		String uuid = steve.getUniqueId().toString();
		assertEquals("Steve", yaml("Data/PlayerData.yml").getString(uuid + ".Name"));
		for (String key : new String[] { "KillEffect", "VictoryDance", "DeathCry", "BowTrail", "Auras", "ShopKeeperSkins", "KillMessages" }) {
			assertEquals("None", yaml("Data/PlayerData.yml").getString(uuid + "." + key), key);
		}
		assertTrue(MinigamesAddons.can_run_dance.get(steve));
		assertFalse(MinigamesAddons.is_in_countdown.get(steve));
		assertTrue(MinigamesAddons.aura_block_control.get(steve));
		assertFalse(MinigamesAddons.can_use_stick.get(steve));
		assertTrue(MinigamesAddons.player_entities.get(steve).isEmpty());

		// a later join keeps the selections and sets the flags again
		run("ma setKillEffect Tornado Steve", "quit Steve", "join Steve");
		assertEquals("Tornado", yaml("Data/PlayerData.yml").getString(uuid + ".KillEffect"));
		assertTrue(MinigamesAddons.can_run_dance.get(Bukkit.getPlayer("Steve")));
	}

	@Test
	public void quitDuringADanceStopsItAndRemovesItsEntities() throws Exception {
		start();
		run("join Steve", "ma setVictoryDance FloatingLanterns Steve", "ma runVictoryDance Steve", "tick 20");
		assertEquals(6, server.getWorld("world").getEntities().stream().filter(e -> !(e instanceof Player)).count(), "three lanterns, each a bat and an armor stand");
		int mark = mark();
		run("quit Steve", "tick 60");
		assertTrue(server.getWorld("world").getEntities().isEmpty(), "the lanterns are gone");
		assertFalse(logged(mark, "Victory dance ends in"), "the countdown stopped");
	}
}
