// Stand-in for the Bukkit server API (stubs/): how a player interacts (only the actions the plug-in names).
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
