// Stand-in for the Bukkit server API (stubs/): a projectile has just been shot.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

/**
 * Not cancellable here, unlike Bukkit's event, which is.
 */
public class ProjectileLaunchEvent extends EntityEvent {
	public ProjectileLaunchEvent(Projectile projectile) {
		super(projectile);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}
}
