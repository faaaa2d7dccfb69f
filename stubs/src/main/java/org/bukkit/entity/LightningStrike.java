// Stand-in for the Bukkit server API (stubs/): a lightning strike (here only ever an effect).
package org.bukkit.entity;

public class LightningStrike extends Entity {
	LightningStrike() {
		super(EntityType.LIGHTNING);
	}
}
