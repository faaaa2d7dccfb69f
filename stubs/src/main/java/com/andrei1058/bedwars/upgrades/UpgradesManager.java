// Stand-in for BedWars1058 (stubs/): each arena's team-upgrades menu, a chest inventory.
package com.andrei1058.bedwars.upgrades;

import com.andrei1058.bedwars.api.arena.IArena;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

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
			Inventory inv = Bukkit.createInventory(null, 27, "Upgrades & Traps");
			inv.setItem(10, named(Material.DIAMOND_SWORD, "Sharpened Swords"));
			inv.setItem(11, named(Material.IRON_CHESTPLATE, "Reinforced Armor"));
			player.openInventory(inv);
		}

		private static ItemStack named(Material type, String name) {
			ItemStack item = new ItemStack(type, 1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
			return item;
		}
	}
}
