package me.soltato.minigamesaddons.Utils;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * The particles the plugin shows (the dances, the kill effects and the Particle entries of
 * BowTrails.yml), each bound to the server's particle of the same name.
 */
public enum ParticleEffect {
	/**
	 * Bow trail Particle entries must spell one of these constants exactly, as valueOf looks them
	 * up by name.
	 */
	BARRIER(Particle.BARRIER),
	CLOUD(Particle.CLOUD),
	EXPLOSION_LARGE(Particle.EXPLOSION_LARGE),
	FLAME(Particle.FLAME),
	HEART(Particle.HEART),
	NOTE(Particle.NOTE),
	SPELL_WITCH(Particle.SPELL_WITCH),
	VILLAGER_HAPPY(Particle.VILLAGER_HAPPY);

	private final Particle particle;

	ParticleEffect(Particle particle) {
		this.particle = particle;
	}

	/**
	 * Shows amount particles around center, spread by the offsets, to every player in center's
	 * world who is within range blocks of it.
	 */
	public void display(float offX, float offY, float offZ, float speed, int amount, Location center, double range) {
		for (Player player : center.getWorld().getPlayers()) {
			// Squares compared to skip a square root: range 32 reaches players whose squared
			// distance is up to 1024.
			if (player.getLocation().distanceSquared(center) <= range * range) {
				// Sent to each player in range alone; players further away see nothing.
				player.spawnParticle(particle, center, amount, offX, offY, offZ, speed);
			}
		}
	}
}
