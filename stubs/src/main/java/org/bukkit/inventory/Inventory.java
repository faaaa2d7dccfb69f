// Stand-in for the Bukkit server API (stubs/): an inventory of numbered slots; Bukkit.createInventory makes chest ones.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	protected final ItemStack[] items;

	/** What Bukkit.createInventory(holder, size, title) makes: a chest of size slots, whole rows of 9. */
	public Inventory(InventoryHolder holder, int size, String title) {
		if (size <= 0 || size % 9 != 0) {
			throw new IllegalArgumentException(size + " slots do not make whole rows of 9");
		}
		this.title = title;
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	/** The stack in the slot (the live one), or null when the slot is empty. */
	public ItemStack getItem(int slot) {
		ItemStack item = items[slot];
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
		changed(slot);
	}

	public void clear(int slot) {
		setItem(slot, null);
	}

	/** Tops up equal stacks to 64, then fills the first empty slots; what does not fit comes back by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < stacks.length; i++) {
			ItemStack stack = stacks[i].clone();
			// Every stack tops out at 64 here; Bukkit uses each material's own limit, such as 16
			// for eggs.
			for (int slot = 0; slot < items.length && stack.getAmount() > 0; slot++) {
				ItemStack here = getItem(slot);
				if (here != null && here.isSimilar(stack) && here.getAmount() < 64) {
					int moved = Math.min(64 - here.getAmount(), stack.getAmount());
					here.setAmount(here.getAmount() + moved);
					stack.setAmount(stack.getAmount() - moved);
					changed(slot);
				}
			}
			for (int slot = 0; slot < items.length && stack.getAmount() > 0; slot++) {
				if (getItem(slot) == null) {
					int moved = Math.min(64, stack.getAmount());
					ItemStack put = stack.clone();
					put.setAmount(moved);
					stack.setAmount(stack.getAmount() - moved);
					setItem(slot, put);
				}
			}
			if (stack.getAmount() > 0) {
				left.put(i, stack);
			}
		}
		return left;
	}

	/** Stand-in server side (not Bukkit API): a slot changed (a player's inventory prints it). */
	protected void changed(int slot) {
	}
}
