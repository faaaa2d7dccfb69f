// Stand-in for the Bukkit server API (stubs/): an arrow (the `shoot` verb fires one).
package org.bukkit.entity;

public class Arrow extends Projectile {
	Arrow() {
		super(EntityType.ARROW);
	}
}
