// Stand-in for the Bukkit server API (stubs/): a skull item's meta: whose head it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;
	/** The game profile a head texture rides on; a plug-in sets it by reflection. */
	private Object profile;

	SkullMeta() {
	}

	public boolean setOwner(String owner) {
		// Always true; Bukkit refuses names over 16 characters.
		this.owner = owner;
		return true;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && owner == null && profile == null;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && eq(owner, ((SkullMeta) o).owner) && eq(profile, ((SkullMeta) o).profile);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + (owner == null ? 0 : owner.hashCode());
	}

	@Override
	public String toString() {
		return super.toString() + " owner " + owner + (profile == null ? "" : " " + profile);
	}
}
