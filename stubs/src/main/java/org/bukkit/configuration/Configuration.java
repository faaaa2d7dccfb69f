// Stand-in for the Bukkit server API (stubs/): a whole configuration, with the defaults missing keys read through to.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
	void setDefaults(Configuration defaults);

	Configuration getDefaults();

	ConfigurationOptions options();
}
