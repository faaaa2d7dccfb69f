// Stand-in for the Bukkit server API (stubs/): a kind of potion effect (only the one the plug-in names).
package org.bukkit.potion;

public final class PotionEffectType {
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
