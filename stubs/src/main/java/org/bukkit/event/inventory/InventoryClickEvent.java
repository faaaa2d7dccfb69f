// Stand-in for the Bukkit server API (stubs/): a player clicks a slot of the inventory view it has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	/**
	 * Kept but never read here; Bukkit exposes it through getRawSlot.
	 */
	private final int rawSlot;
	private final Inventory clicked;
	private final int slot;
	private boolean cancelled;

	/** rawSlot counts through the whole view; slot is the index in the clicked inventory. */
	public InventoryClickEvent(InventoryView view, int rawSlot, Inventory clicked, int slot) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.clicked = clicked;
		this.slot = slot;
	}

	public InventoryView getView() {
		return view;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	/** The stack in the clicked slot, or null when it is empty. */
	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
