// Stand-in for the Bukkit server API (stubs/): one burst of a firework: shape, colours, flicker.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
	/** BALL is the builder's shape when none is given; BALL_LARGE is the one the plug-in names. */
	public enum Type {
		/**
		 * Bukkit also has the STAR, BURST and CREEPER shapes, which this stub lacks.
		 */
		BALL, BALL_LARGE
	}

	private final Type type;
	private final List<Color> colors;
	private final boolean flicker;

	private FireworkEffect(Type type, List<Color> colors, boolean flicker) {
		this.type = type;
		this.colors = colors;
		this.flicker = flicker;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<Color>();
		private boolean flicker;

		Builder() {
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color... colors) {
			this.colors.addAll(Arrays.asList(colors));
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty()) {
				throw new IllegalStateException("a firework effect needs a colour");
			}
			return new FireworkEffect(type, new ArrayList<Color>(colors), flicker);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FireworkEffect)) {
			return false;
		}
		FireworkEffect e = (FireworkEffect) o;
		return type == e.type && colors.equals(e.colors) && flicker == e.flicker;
	}

	@Override
	public int hashCode() {
		return (type.hashCode() * 31 + colors.hashCode()) * 31 + (flicker ? 1 : 0);
	}

	@Override
	public String toString() {
		// Prints like "BALL_LARGE RED flicker", whereas Bukkit's effect prints its serialized
		// fields.
		StringBuilder s = new StringBuilder(type.toString());
		for (Color c : colors) {
			s.append(' ').append(c);
		}
		return s.append(flicker ? " flicker" : "").toString();
	}
}
