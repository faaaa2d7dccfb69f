// Stand-in for the Bukkit server API (stubs/): the SQUID entity.
package org.bukkit.entity;

public class Squid extends LivingEntity {
	Squid() {
		super(EntityType.SQUID);
	}
}
