// Stand-in for the Bukkit server API (stubs/): the dye colours the plug-in names (the WarSheep wool cycle).
package org.bukkit;

public enum DyeColor {
	/**
	 * Bukkit also has BLUE between PURPLE and BROWN, so the later ordinals here are one lower.
	 */
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BROWN, GREEN, RED, BLACK
}
