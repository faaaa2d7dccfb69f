/*
 * Tests the cosmetics menus through "ma gui" run as a player, with clicks on inventory slots.
 * "show" lists the open inventory as slot lines, which the checks compare against whole lines.
 * These tests cover the main menu's slot layout and links, selection only with the permission of
 * the entry's kind, the lore line for Selected, Click to select and Locked, and paging with
 * Previous on slot 48, Close on 49 and Next on 50. "None" never needs a permission. A locked click
 * sends the Locked message and closes the menu without changing the selection.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

public class MenuTest extends ServerTestBase {
	/**
	 * Reads PlayerData.yml from disk on each call. The player must be online, or getPlayer returns
	 * null and the call fails.
	 */
	private String selected(String player, String key) {
		return yaml("Data/PlayerData.yml").getString(Bukkit.getPlayer(player).getUniqueId() + "." + key);
	}

	@Test
	public void guiOpensTheMainMenuAndEachCategoryMenu() throws Exception {
		start();
		run("join Steve op", "as Steve ma setKillEffect Lightning");
		int mark = mark();
		run("as Steve ma gui", "show Steve");
		assertTrue(logged(mark, "[Steve] opens \"§8Cosmetics\""));
		// Slot 4 holds the profile skull, whose lore lists Steve's selections, with Lightning set
		// just before.
		assertTrue(logged(mark, "[Steve]   4: SKULL_ITEM:3 x1 \"§aProfile of §bSteve\" | §7Your selections: | §7Kill Effect: §aLightning | §7Victory Dance: §aNone"));
		for (String item : new String[] { "19: DIAMOND_SWORD x1 \"§aKill Effects\" | §7Played where you kill a player. |  | §7Selected: §aLightning",
				"21: GHAST_TEAR x1 \"§aDeath Cries\"", "23: BOW x1 \"§aBow Trails\"", "25: BLAZE_POWDER x1 \"§aVictory Dances\"",
				"30: DIAMOND_ORE x1 \"§aAuras\"", "32: EMERALD x1 \"§aShopkeeper Skins\"", "49: BARRIER x1 \"§cClose\"" }) {
			assertTrue(logged(mark, "[Steve]   " + item), item);
		}

		// Each pair holds a menu key and the title of the menu it opens.
		String[][] menus = { { "KE", "Kill Effects" }, { "VD", "Victory Dances" }, { "DC", "Death Cries" }, { "BT", "Bow Trails" },
				{ "Auras", "Auras" }, { "Skins", "Shopkeeper Skins" }, { "KM", "Kill Messages" } };
		for (String[] menu : menus) {
			mark = mark();
			run("as Steve ma gui " + menu[0]);
			assertTrue(logged(mark, "[Steve] opens \"§8" + menu[1] + "\""), menu[0]);
		}
		mark = mark();
		// The lowercase "ke" must not match "KE", so Steve gets the first help line and no menu
		// opens.
		run("as Steve ma gui ke");
		String help = yaml("Messages.yml").getStringList("Messages.Help").get(0);
		assertTrue(logged(mark, "[Steve] <- " + ChatColor.translateAlternateColorCodes('&', help)), "an unknown menu key gets the help");
		assertFalse(logged(mark, "opens"));
	}

	@Test
	public void mainMenuItemsOpenTheirMenusAndCloseCloses() throws Exception {
		start();
		run("join Steve op");
		// Each pair holds a main menu slot and the title of the menu that slot opens.
		String[][] items = { { "19", "Kill Effects" }, { "21", "Death Cries" }, { "23", "Bow Trails" }, { "25", "Victory Dances" },
				{ "30", "Auras" }, { "32", "Shopkeeper Skins" } };
		for (String[] item : items) {
			run("as Steve ma gui");
			int mark = mark();
			run("click Steve " + item[0]);
			assertTrue(logged(mark, "[Steve] opens \"§8" + item[1] + "\""), item[1]);
		}
		run("as Steve ma gui");
		int mark = mark();
		// Slot 0 is a decoration and must not be taken out of the menu; slot 49 closes the menu.
		run("click Steve 0", "click Steve 49");
		assertFalse(logged(mark, "takes"), "a decoration cannot be taken out of the main menu");
		assertTrue(logged(mark, "[Steve] closes \"§8Cosmetics\""));
	}

	@Test
	public void killEffectAndVictoryDanceClicksSelectOnlyWithThePermission() throws Exception {
		start();
		// Alex is not op and holds only these two permissions, so every other paid entry is
		// locked.
		run("join Alex", "perm Alex ma.ke.Firework", "perm Alex ma.vd.YeeHaw");
		int mark = mark();
		run("as Alex ma gui KE", "click Alex 12", "show Alex");
		assertEquals("Firework", selected("Alex", "KillEffect"));
		// Two "opens" lines: the menu opened by "ma gui" and the same menu reopened after the
		// choice.
		assertEquals(2, count(mark, "[Alex] opens \"§8Kill Effects\""), "the menu reopens after the choice");
		assertTrue(logged(mark, "[Alex]   12: FIREWORK x1 \"§aFirework\" | §7A firework goes off at your victim. |  | §aSelected!"));
		assertTrue(logged(mark, "[Alex]   10: BARRIER x1 \"§aNone\" | §7No kill effect. |  | §eClick to select!"), "None is never locked");
		assertTrue(logged(mark, "[Alex]   11: RED_ROSE x1 \"§aHeart Explosion\" | §7Hearts burst out of your victim. |  | §cLocked!"));
		mark = mark();
		run("click Alex 11");
		assertTrue(logged(mark, "[Alex] <- " + message("Messages.Locked")));
		assertTrue(logged(mark, "[Alex] closes \"§8Kill Effects\""));
		assertEquals("Firework", selected("Alex", "KillEffect"));
		run("as Alex ma gui KE", "click Alex 10");
		assertEquals("None", selected("Alex", "KillEffect"), "None needs no permission");

		mark = mark();
		run("as Alex ma gui VD", "click Alex 14");
		assertEquals("YeeHaw", selected("Alex", "VictoryDance"));
		assertEquals(2, count(mark, "[Alex] opens \"§8Victory Dances\""));
		mark = mark();
		run("click Alex 11");
		assertTrue(logged(mark, "[Alex] <- " + message("Messages.Locked")));
		assertTrue(logged(mark, "[Alex] closes \"§8Victory Dances\""));
		assertEquals("YeeHaw", selected("Alex", "VictoryDance"));

		// Each row holds a menu key, its Back slot, its Close slot and its title. Back leads to
		// the main menu, Close closes the menu.
		String[][] menus = { { "KE", "30", "32", "Kill Effects" }, { "VD", "39", "41", "Victory Dances" } };
		for (String[] menu : menus) {
			mark = mark();
			run("as Alex ma gui " + menu[0], "click Alex " + menu[1]);
			assertTrue(logged(mark, "[Alex] opens \"§8Cosmetics\""), menu[0] + " Back");
			mark = mark();
			run("as Alex ma gui " + menu[0], "click Alex " + menu[2]);
			assertTrue(logged(mark, "[Alex] closes \"§8" + menu[3] + "\""), menu[0] + " Close");
		}
	}

	@Test
	public void pagedMenuClicksSelectWithThePermissionOfTheirKind() throws Exception {
		start();
		run("join Alex");
		// menu key, permission kind, PlayerData key, the entry in slot 11, title
		String[][] menus = { { "BT", "trails", "BowTrail", "Barrier", "Bow Trails" }, { "DC", "dc", "DeathCry", "Skeleton", "Death Cries" },
				{ "Auras", "auras", "Auras", "Diamond", "Auras" }, { "Skins", "skins", "ShopKeeperSkins", "Blaze", "Shopkeeper Skins" },
				{ "KM", "km", "KillMessages", "Pirate", "Kill Messages" } };
		for (String[] m : menus) {
			// The permission is ma.<kind>.<entry>, for example ma.trails.Barrier for the bow trail
			// in slot 11.
			run("perm Alex ma." + m[1] + "." + m[3]);
			int mark = mark();
			run("as Alex ma gui " + m[0], "click Alex 11", "show Alex");
			assertEquals(m[3], selected("Alex", m[2]), m[0]);
			assertEquals(2, count(mark, "[Alex] opens \"§8" + m[4] + "\""), m[0]);
			assertTrue(since(mark).stream().anyMatch(l -> l.startsWith("[Alex]   11: ") && l.endsWith("§aSelected!")), m[0]);
			mark = mark();
			// Alex holds no permission for the entry in slot 12, so that click must be refused.
			run("click Alex 12");
			assertTrue(logged(mark, "[Alex] <- " + message("Messages.Locked")), m[0]);
			assertTrue(logged(mark, "[Alex] closes \"§8" + m[4] + "\""), m[0]);
			assertEquals(m[3], selected("Alex", m[2]), m[0]);
		}
	}

	@Test
	public void moreThan28EntriesMakeASecondPageWithinBounds() throws Exception {
		// The file is written before start(), so it is in place when the plug-in loads.
		File folder = new File(root, "plugins/MinigamesAddons");
		folder.mkdirs();
		StringBuilder yml = new StringBuilder("None:\n  Name: '&aNone'\n  MenuItem: BARRIER\n  UniqueID: 1\n");
		// Writes 29 trails plus None, 30 entries in all. The UniqueIDs run from 99 for T1 down to
		// 71 for T29, so they differ from list positions, and the last check shows the click is
		// resolved through the item's UniqueID.
		for (int i = 1; i <= 29; i++) {
			yml.append("T" + i + ":\n  Name: '&aTrail " + i + "'\n  MenuItem: ARROW\n  UniqueID: " + (100 - i) + "\n");
		}
		Files.write(new File(folder, "BowTrails.yml").toPath(), yml.toString().getBytes(StandardCharsets.UTF_8));
		start();
		run("join Steve op", "as Steve ma gui BT");
		int mark = mark();
		run("click Steve 48");
		assertFalse(logged(mark, "opens"), "previous on the first page stays");
		assertFalse(logged(mark, "takes"));

		mark = mark();
		// The first click on Next opens page 2. The second click, on the last page, must not
		// reopen the menu, so only one "opens" line is logged.
		run("click Steve 50", "show Steve", "click Steve 50");
		assertEquals(1, count(mark, "[Steve] opens \"§8Bow Trails\""), "next on the last page stays");
		// The 28 entry slots are 10 to 16, 19 to 25, 28 to 34 and 37 to 43. Page 1 holds None and
		// Trails 1 to 27, so page 2 starts at slot 10 with Trail 28.
		assertTrue(logged(mark, "[Steve]   10: ARROW x1 \"§aTrail 28\""));
		assertTrue(logged(mark, "[Steve]   11: ARROW x1 \"§aTrail 29\""));
		assertFalse(logged(mark, "takes"));

		mark = mark();
		run("click Steve 48", "show Steve");
		assertEquals(1, count(mark, "[Steve] opens \"§8Bow Trails\""));
		assertTrue(logged(mark, "[Steve]   10: BARRIER x1 \"§aNone\""));
		assertTrue(logged(mark, "[Steve]   43: ARROW x1 \"§aTrail 27\""));

		// Slot 11 on page 2 holds Trail 29, so the stored selection must be T29.
		run("click Steve 50", "click Steve 11");
		assertEquals("T29", selected("Steve", "BowTrail"), "the entry of the clicked item's UniqueID");
		mark = mark();
		run("click Steve 49");
		assertTrue(logged(mark, "[Steve] closes \"§8Bow Trails\""));
	}
}
