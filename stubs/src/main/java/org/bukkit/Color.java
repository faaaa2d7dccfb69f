// Stand-in for the Bukkit server API (stubs/): an RGB colour (fireworks), with the named ones the plug-in uses.
package org.bukkit;

public final class Color {
	public static final Color AQUA = new Color(0x00FFFF, "AQUA");
	public static final Color BLACK = new Color(0x000000, "BLACK");
	public static final Color BLUE = new Color(0x0000FF, "BLUE");
	public static final Color FUCHSIA = new Color(0xFF00FF, "FUCHSIA");
	public static final Color GRAY = new Color(0x808080, "GRAY");
	public static final Color GREEN = new Color(0x008000, "GREEN");
	public static final Color LIME = new Color(0x00FF00, "LIME");
	public static final Color MAROON = new Color(0x800000, "MAROON");
	public static final Color NAVY = new Color(0x000080, "NAVY");
	public static final Color OLIVE = new Color(0x808000, "OLIVE");
	public static final Color ORANGE = new Color(0xFFA500, "ORANGE");
	public static final Color PURPLE = new Color(0x800080, "PURPLE");
	public static final Color RED = new Color(0xFF0000, "RED");
	public static final Color SILVER = new Color(0xC0C0C0, "SILVER");
	public static final Color TEAL = new Color(0x008080, "TEAL");
	public static final Color WHITE = new Color(0xFFFFFF, "WHITE");
	public static final Color YELLOW = new Color(0xFFFF00, "YELLOW");

	private final int rgb;
	private final String name;

	/**
	 * The constructor is private, so only these constants exist, whereas Bukkit's Color can hold
	 * any RGB value.
	 */
	private Color(int rgb, String name) {
		this.rgb = rgb;
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}

	@Override
	public String toString() {
		// Gives the name, such as RED, whereas Bukkit's Color prints its RGB value.
		return name;
	}
}
