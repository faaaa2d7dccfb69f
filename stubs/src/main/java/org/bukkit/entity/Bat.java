// Stand-in for the Bukkit server API (stubs/): the BAT entity.
package org.bukkit.entity;

public class Bat extends LivingEntity {
	Bat() {
		super(EntityType.BAT);
	}
}
