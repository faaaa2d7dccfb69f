// Stand-in for the Bukkit server API (stubs/): the ENDER_DRAGON entity.
package org.bukkit.entity;

public class EnderDragon extends LivingEntity {
	EnderDragon() {
		super(EntityType.ENDER_DRAGON);
	}
}
