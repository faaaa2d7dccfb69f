// Stand-in for the Bukkit server API (stubs/): an entity is about to explode.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class ExplosionPrimeEvent extends EntityEvent implements Cancellable {
	private float radius;
	private boolean cancelled;

	public ExplosionPrimeEvent(Entity entity, float radius) {
		super(entity);
		this.radius = radius;
	}

	/**
	 * Radius is fixed here; Bukkit's event also has setRadius.
	 */
	public float getRadius() {
		return radius;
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
