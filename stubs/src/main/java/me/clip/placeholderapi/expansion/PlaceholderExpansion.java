// Stand-in for PlaceholderAPI (stubs/): an expansion answering %<identifier>_<params>% once registered.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	public boolean persist() {
		return false;
	}

	public boolean canRegister() {
		return true;
	}

	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	public boolean register() {
		return PlaceholderAPI.registerExpansion(this);
	}
}
