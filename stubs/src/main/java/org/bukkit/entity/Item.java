// Stand-in for the Bukkit server API (stubs/): a dropped item lying in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private ItemStack item;

	Item() {
		super(EntityType.DROPPED_ITEM);
	}

	public void setItemStack(ItemStack item) {
		this.item = item.clone();
	}

	/**
	 * Ignored here; Bukkit waits this many ticks before the item can be picked up.
	 */
	public void setPickupDelay(int ticks) {
	}

	@Override
	public String describe() {
		return super.describe() + " (" + item.describe() + ")";
	}
}
