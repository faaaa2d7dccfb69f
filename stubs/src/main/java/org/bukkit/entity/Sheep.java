// Stand-in for the Bukkit server API (stubs/): a sheep and its wool colour.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public class Sheep extends Creature {
	Sheep() {
		super(EntityType.SHEEP);
	}

	public void setColor(DyeColor color) {
		say("colour " + color);
	}
}
