// Stand-in for the Bukkit server API (stubs/): a value a plug-in attaches to an entity under a key.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
	Plugin getOwningPlugin();
}
