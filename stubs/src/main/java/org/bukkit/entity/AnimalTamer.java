// Stand-in for the Bukkit server API (stubs/): whoever can own a tamed animal.
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {
	String getName();

	UUID getUniqueId();
}
