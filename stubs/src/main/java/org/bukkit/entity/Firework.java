// Stand-in for the Bukkit server API (stubs/): a firework rocket and its meta.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();

	Firework() {
		super(EntityType.FIREWORK);
	}

	/** A copy: changes show only after setFireworkMeta. */
	public FireworkMeta getFireworkMeta() {
		return (FireworkMeta) meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = (FireworkMeta) meta.clone();
		say("firework " + meta);
	}
}
