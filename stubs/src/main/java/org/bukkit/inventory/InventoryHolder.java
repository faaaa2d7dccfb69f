// Stand-in for the Bukkit server API (stubs/): whatever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
