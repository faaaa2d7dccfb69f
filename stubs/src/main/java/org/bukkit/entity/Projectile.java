// Stand-in for the Bukkit server API (stubs/): something shot, and who shot it.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {
	private ProjectileSource shooter;

	Projectile(EntityType type) {
		super(type);
	}

	public ProjectileSource getShooter() {
		return shooter;
	}

	public void setShooter(ProjectileSource shooter) {
		this.shooter = shooter;
	}
}
