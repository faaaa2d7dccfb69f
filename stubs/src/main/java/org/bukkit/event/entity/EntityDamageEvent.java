// Stand-in for the Bukkit server API (stubs/): an entity is about to take damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	private final double damage;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity, double damage) {
		super(entity);
		this.damage = damage;
	}

	/**
	 * Damage is fixed here; Bukkit's event also offers setDamage.
	 */
	public double getDamage() {
		return damage;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
