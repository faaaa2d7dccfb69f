// Stand-in for BedWars1058 (stubs/): the shop; opening it shows a titled chest inventory.
package com.andrei1058.bedwars.shop;

import com.andrei1058.bedwars.shop.quickbuy.PlayerQuickBuyCache;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ShopManager {
	public static final ShopIndex shop = new ShopIndex();

	public static class ShopIndex {
		public void open(Player player, PlayerQuickBuyCache quickBuy, boolean alreadyInShop) {
			player.openInventory(Bukkit.createInventory(null, 54, "Shop"));
		}
	}
}
