// Stand-in for the Bukkit server API (stubs/): a mob picks a target (a handler may pick another).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike Bukkit's event, which is.
 */
public class EntityTargetEvent extends EntityEvent {
	private Entity target;

	public EntityTargetEvent(Entity entity, Entity target) {
		super(entity);
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}

	public void setTarget(Entity target) {
		this.target = target;
	}
}
