// Stand-in for the Bukkit server API (stubs/): a horse's inventory (the saddle).
package org.bukkit.inventory;

import org.bukkit.entity.Horse;

public class HorseInventory extends Inventory {
	private final Horse horse;

	public HorseInventory(Horse horse) {
		super(horse, 9, "Horse");
		this.horse = horse;
	}

	public void setSaddle(ItemStack saddle) {
		setItem(0, saddle);
		// Bukkit only sets the slot; the horse saying it is this stub's own.
		horse.say("saddle " + (saddle == null ? "none" : saddle.describe()));
	}
}
