// Stand-in for the Bukkit server API (stubs/): a firework's meta: its effects and flight power.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	FireworkMeta() {
	}

	public void addEffect(FireworkEffect effect) {
		// This stub adds a null effect without complaint, whereas Bukkit rejects a null effect
		// with IllegalArgumentException.
		effects.add(effect);
	}

	public void setPower(int power) {
		if (power < 0 || power > 128) {
			throw new IllegalArgumentException("power must be 0 to 128, not " + power);
		}
		this.power = power;
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<FireworkEffect>(effects);
		return copy;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && effects.isEmpty() && power == 0;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && effects.equals(((FireworkMeta) o).effects) && power == ((FireworkMeta) o).power;
	}

	@Override
	public int hashCode() {
		return (super.hashCode() * 31 + effects.hashCode()) * 31 + power;
	}

	/** "power 1 effects [BALL_LARGE RED flicker]" */
	@Override
	public String toString() {
		return "power " + power + " effects " + effects;
	}
}
