// Stand-in for the Bukkit server API (stubs/): the WITHER entity.
package org.bukkit.entity;

public class Wither extends Creature {
	Wither() {
		super(EntityType.WITHER);
	}
}
