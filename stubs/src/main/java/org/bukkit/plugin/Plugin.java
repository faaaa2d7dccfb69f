// Stand-in for the Bukkit server API (stubs/): a plug-in as the server and other plug-ins see it.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
	String getName();

	File getDataFolder();

	Server getServer();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
