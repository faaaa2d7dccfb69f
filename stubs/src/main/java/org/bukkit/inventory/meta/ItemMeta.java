// Stand-in for the Bukkit server API (stubs/): an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;

	ItemMeta() {
	}

	/** Stand-in server side (not Bukkit API): the fresh meta for a material (skulls and fireworks have their own). */
	public static ItemMeta of(Material type) {
		return type == Material.SKULL_ITEM ? new SkullMeta() : type == Material.FIREWORK ? new FireworkMeta() : new ItemMeta();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** A copy of the lines, or null when there is no lore. */
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	/** An empty list clears the lore. */
	public void setLore(List<String> lines) {
		lore = lines == null || lines.isEmpty() ? null : new ArrayList<String>(lines);
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** Stand-in server side (not Bukkit API): nothing set, so the stack needs no meta. */
	public boolean isEmpty() {
		return displayName == null && lore == null;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		ItemMeta m = (ItemMeta) o;
		return eq(displayName, m.displayName) && eq(lore, m.lore);
	}

	@Override
	public int hashCode() {
		return (displayName == null ? 0 : displayName.hashCode()) * 31 + (lore == null ? 0 : lore.hashCode());
	}

	@Override
	public String toString() {
		return "name \"" + displayName + "\" lore " + lore;
	}

	static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
