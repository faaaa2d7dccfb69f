// Stand-in for BedWars1058 (stubs/): the shop; opening it shows the player's quick-buy items in a chest inventory.
package com.andrei1058.bedwars.shop;

import com.andrei1058.bedwars.shop.quickbuy.PlayerQuickBuyCache;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ShopManager {
	public static final ShopIndex shop = new ShopIndex();

	public static class ShopIndex {
		public void open(Player player, PlayerQuickBuyCache quickBuy, boolean alreadyInShop) {
			Inventory inv = Bukkit.createInventory(null, 54, "Quick Buy");
			if (quickBuy != null) {
				for (int i = 0; i < quickBuy.getElements().size(); i++) {
					inv.setItem(19 + i, quickBuy.getElements().get(i).clone());
				}
			}
			player.openInventory(inv);
		}
	}
}
