// Stand-in for BedWars1058 (stubs/): each arena's team-upgrades menu, a titled chest inventory.
package com.andrei1058.bedwars.upgrades;

import com.andrei1058.bedwars.api.arena.IArena;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class UpgradesManager {
	private static final Map<IArena, UpgradeMenu> MENUS = new HashMap<>();

	public static UpgradeMenu getMenuForArena(IArena arena) {
		UpgradeMenu menu = MENUS.get(arena);
		if (menu == null) {
			menu = new UpgradeMenu();
			MENUS.put(arena, menu);
		}
		return menu;
	}

	public static class UpgradeMenu {
		public void open(Player player) {
			player.openInventory(Bukkit.createInventory(null, 27, "Team upgrades"));
		}
	}
}
