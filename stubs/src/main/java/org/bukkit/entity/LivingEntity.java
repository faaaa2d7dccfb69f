// Stand-in for the Bukkit server API (stubs/): a living entity: health, potion effects, eyes, killer.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
	private double health = 20, maxHealth = 20;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private Player killer;

	LivingEntity(EntityType type) {
		super(type);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("health " + health + " is not between 0 and " + maxHealth);
		}
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		say("effect " + effect.getType().getName() + " " + effect.getDuration() + " ticks, level " + (effect.getAmplifier() + 1));
		return true;
	}

	/**
	 * Ignored here; in Bukkit, false stops the mob from moving and acting on its own.
	 */
	public void setAI(boolean ai) {
	}

	/** Where the eyes are: the feet plus the eye height. */
	public Location getEyeLocation() {
		Location l = getLocation();
		l.add(0, eyeHeight(), 0);
		return l;
	}

	/** The player who killed it last, or null. */
	public Player getKiller() {
		return killer;
	}

	// ---- stand-in server side (not Bukkit API) ----

	double eyeHeight() {
		return 1.0;
	}

	/** Set by the `kill` verb before the death event. */
	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
