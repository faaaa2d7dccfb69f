// Stand-in for the Bukkit server API (stubs/): the particles (1.12 names) that the plug-in names, its ParticleEffect binds by name, and BowTrails.yml names.
package org.bukkit;

public enum Particle {
	BARRIER, CLOUD, EXPLOSION_HUGE, EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME, HEART, LAVA, NOTE,
	REDSTONE, SPELL_WITCH, VILLAGER_HAPPY;
}
