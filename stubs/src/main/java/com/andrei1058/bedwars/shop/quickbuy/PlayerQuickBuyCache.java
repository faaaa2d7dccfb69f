// Stand-in for BedWars1058 (stubs/): a player's quick-buy cache, one per player (the shop is only handed it).
package com.andrei1058.bedwars.shop.quickbuy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerQuickBuyCache {
	private static final Map<UUID, PlayerQuickBuyCache> CACHES = new HashMap<>();

	private PlayerQuickBuyCache() {
	}

	public static PlayerQuickBuyCache getQuickBuyCache(UUID uuid) {
		PlayerQuickBuyCache cache = CACHES.get(uuid);
		if (cache == null) {
			cache = new PlayerQuickBuyCache();
			CACHES.put(uuid, cache);
		}
		return cache;
	}
}
