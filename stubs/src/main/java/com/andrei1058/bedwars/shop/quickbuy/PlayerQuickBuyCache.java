// Stand-in for BedWars1058 (stubs/): a player's quick-buy items (the default set), one cache per player.
package com.andrei1058.bedwars.shop.quickbuy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class PlayerQuickBuyCache {
	private static final Map<UUID, PlayerQuickBuyCache> CACHES = new HashMap<>();

	private final List<ItemStack> elements = new ArrayList<>();

	private PlayerQuickBuyCache() {
		elements.add(new ItemStack(Material.WOOL, 16));
		elements.add(new ItemStack(Material.STONE_SWORD, 1));
		elements.add(new ItemStack(Material.ARROW, 8));
		elements.add(new ItemStack(Material.TNT, 1));
	}

	public static PlayerQuickBuyCache getQuickBuyCache(UUID uuid) {
		PlayerQuickBuyCache cache = CACHES.get(uuid);
		if (cache == null) {
			cache = new PlayerQuickBuyCache();
			CACHES.put(uuid, cache);
		}
		return cache;
	}

	public List<ItemStack> getElements() {
		return elements;
	}
}
