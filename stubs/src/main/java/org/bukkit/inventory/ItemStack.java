// Stand-in for the Bukkit server API (stubs/): a stack of items: type, amount, durability, meta; equal when all four are.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the meta (a fresh one when none is set; null for air): changes count only after setItemMeta. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? ItemMeta.of(type) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null || meta.isEmpty() ? null : meta.clone();
		// Always true here; Bukkit returns false when the meta does not suit the material.
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** Equal but for the amount. */
	public boolean isSimilar(ItemStack o) {
		return o != null && type == o.type && durability == o.durability && (meta == null ? o.meta == null : meta.equals(o.meta));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return ((type.hashCode() * 31 + amount) * 31 + durability) * 31 + (meta == null ? 0 : meta.hashCode());
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta == null ? null : meta.clone();
		return copy;
	}

	/** Stand-in server side (not Bukkit API): "SKULL_ITEM:3 x1 \"name\"", as the server prints it. */
	public String describe() {
		String name = meta == null ? null : meta.getDisplayName();
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (name == null ? "" : " \"" + name + "\"");
	}

	@Override
	public String toString() {
		return "ItemStack{" + describe() + (meta == null ? "" : " " + meta) + "}";
	}
}
