// Stand-in for the Bukkit server API (stubs/): a human: name, inventory, the inventory view it has open.
package org.bukkit.entity;

import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder, AnimalTamer {
	private final String name;
	private final PlayerInventory inventory;
	private InventoryView open;

	HumanEntity(String name) {
		super(EntityType.PLAYER);
		this.name = name;
		inventory = new PlayerInventory(this);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Opens the inventory over the player's own (the one open before is closed). */
	public InventoryView openInventory(Inventory top) {
		open = new InventoryView(this, top);
		WorldVerbs.log(who() + " opens \"" + top.getTitle() + "\"");
		return open;
	}

	public void closeInventory() {
		if (open != null) {
			WorldVerbs.log(who() + " closes \"" + open.getTitle() + "\"");
			open = null;
		}
	}

	/** The open view; with nothing open, the view of the player's own inventory. */
	public InventoryView getOpenInventory() {
		return open != null ? open : new InventoryView(this, inventory);
	}
}
