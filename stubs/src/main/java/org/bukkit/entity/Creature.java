// Stand-in for the Bukkit server API (stubs/): a mob that can be given a target.
package org.bukkit.entity;


public class Creature extends LivingEntity {
	Creature(EntityType type) {
		super(type);
	}

	public void setTarget(LivingEntity target) {
		say("targets " + (target == null ? "nothing" : target.describe()));
	}
}
