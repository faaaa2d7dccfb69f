/*
 * Tests the Diamond aura on the test server: stepping onto the spot turns the block under Steve
 * into diamond ore for a while and then restores it. The Auras.yml settings decide in which worlds
 * and over which blocks that happens. Each check moves Steve and then lets 20 ticks pass, so the
 * next check starts from the restored block.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

public class AuraTest extends ServerTestBase {
	private Block underSpawn(String world) {
		return server.getOrCreateWorld(world).getBlockAt(0, 63, 0);
	}

	/** Steve steps on the spot in that world: whether the block under the feet became the aura's, then the aura's time passes. */
	private boolean shows(String world) {
		if (Bukkit.getPlayer("Steve").getWorld() != server.getOrCreateWorld(world)) {
			run("world Steve " + world);
		}
		run("move Steve 0.5 64 0.5");
		boolean shown = underSpawn(world).getType() == Material.DIAMOND_ORE;
		// 20 ticks is how long the aura shows, as the first test measures, so the block is back
		// before the next check.
		run("tick 20");
		return shown;
	}

	private void settings(boolean reverse, boolean whiteList) throws Exception {
		YamlConfiguration auras = yaml("Auras.yml");
		auras.set("Settings.ReverseToDisableWorlds", reverse);
		auras.set("Settings.EnableWhiteList", whiteList);
		auras.save(dataFile("Auras.yml"));
		// The file change reaches the plugin only through this reload.
		run("ma reload");
	}

	@Test
	@SuppressWarnings("deprecation")
	public void auraTurnsTheBlockUnderTheFeetAndBringsItBack() throws Exception {
		start();
		run("join Steve op", "ma setAuras Diamond Steve");
		underSpawn("world").setType(Material.WOOL);
		underSpawn("world").setData((byte) 5);
		// The second move lands while the ore is shown. After 19 ticks the block is still ore, at
		// tick 20 the wool with data 5 comes back, and it stays wool 20 ticks later, so the ore
		// was never saved as the block to restore.
		run("move Steve 0.5 64 0.5", "move Steve 0.5 64 0.5", "tick 19");
		assertEquals(Material.DIAMOND_ORE, underSpawn("world").getType());
		run("tick 1");
		assertEquals(Material.WOOL, underSpawn("world").getType());
		assertEquals(5, underSpawn("world").getData());
		run("tick 20");
		assertEquals(Material.WOOL, underSpawn("world").getType(), "the second step, while the aura showed, took nothing");
	}

	@Test
	public void worldsWhiteListAndFluidsRuleWhereAurasShow() throws Exception {
		start();
		run("join Steve op", "ma setAuras Diamond Steve");
		assertTrue(shows("world"));
		assertFalse(shows("nether"), "only the listed worlds");
		underSpawn("world").setType(Material.WATER);
		assertFalse(shows("world"), "water stays");
		underSpawn("world").setType(Material.GRASS);

		// Reversed, the aura shows only outside the listed worlds; with the white list on, it also
		// needs a listed block, where GRASS and STONE pass but WOOL does not.
		settings(true, false);
		assertFalse(shows("world"), "reversed: not in the listed worlds");
		assertTrue(shows("nether"));
		underSpawn("nether").setType(Material.WATER);
		assertFalse(shows("nether"), "water stays in every branch");
		underSpawn("nether").setType(Material.GRASS);

		settings(true, true);
		assertTrue(shows("nether"), "GRASS is white-listed");
		underSpawn("nether").setType(Material.WOOL);
		assertFalse(shows("nether"));
		settings(false, true);
		underSpawn("world").setType(Material.WOOL);
		assertFalse(shows("world"));
		underSpawn("world").setType(Material.STONE);
		assertTrue(shows("world"));

		run("ma setAuras None Steve");
		assertFalse(shows("world"));
		run("ma setAuras Diamond Steve");
		YamlConfiguration auras = yaml("Auras.yml");
		auras.set("Settings.EnableAura", false);
		auras.save(dataFile("Auras.yml"));
		run("ma reload");
		assertFalse(shows("world"));
	}
}
