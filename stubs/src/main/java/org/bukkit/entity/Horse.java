// Stand-in for the Bukkit server API (stubs/): a horse: tame, owner, saddle, variant.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;

public class Horse extends Creature implements InventoryHolder {
	/** Only the variant the plug-in names. */
	public enum Variant {
		SKELETON_HORSE
	}

	private final HorseInventory inventory = new HorseInventory(this);

	Horse() {
		super(EntityType.HORSE);
	}

	@Override
	public HorseInventory getInventory() {
		return inventory;
	}

	public void setTamed(boolean tamed) {
		say("tamed " + tamed);
	}

	public void setOwner(AnimalTamer owner) {
		say("owner " + (owner == null ? "nobody" : owner.getName()));
	}

	public void setVariant(Variant variant) {
		say("variant " + variant);
	}
}
