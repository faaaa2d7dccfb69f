// Stand-in for the Bukkit server API (stubs/): a metadata value fixed when it is made.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Plugin plugin;

	/** Only the key it is set under is ever read here (hasMetadata), so the value is not kept. */
	public FixedMetadataValue(Plugin plugin, Object value) {
		this.plugin = plugin;
	}

	@Override
	public Plugin getOwningPlugin() {
		return plugin;
	}
}
