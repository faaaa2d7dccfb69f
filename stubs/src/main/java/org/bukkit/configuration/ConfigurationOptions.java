// Stand-in for the Bukkit server API (stubs/): options of a configuration (copyDefaults).
package org.bukkit.configuration;

public class ConfigurationOptions {
	private boolean copyDefaults;

	/** When on, getKeys and save also take the defaults' keys. */
	public boolean copyDefaults() {
		return copyDefaults;
	}

	public ConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
