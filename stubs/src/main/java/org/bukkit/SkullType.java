// Stand-in for the Bukkit server API (stubs/): skull kinds; the plug-in uses the ordinals as SKULL_ITEM data (WITHER 1, PLAYER 3), so the two before PLAYER stay.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
