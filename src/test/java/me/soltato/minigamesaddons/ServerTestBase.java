package me.soltato.minigamesaddons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the stand-in server in a fresh folder, as the console program does, and loads this
 * plug-in from the class path through its plugin.yml.
 */
public abstract class ServerTestBase {
	@TempDir
	protected File root;
	protected CraftServer server;

	/** Enables Citizens, which plugin.yml depends on, and the named stand-in plug-ins first, as checkDependencies runs in onEnable. */
	protected void start(String... standIns) throws Exception {
		// Each test gets a new server in its own temporary folder.
		server = CraftServer.boot(root);
		server.enableStandIn("Citizens");
		for (String name : standIns) {
			server.enableStandIn(name);
		}
		server.loadPlugin(null);
	}

	protected void run(String... lines) {
		for (String line : lines) {
			server.runLine(line);
		}
	}

	/**
	 * A mark is the current log length; since(mark) returns only the lines logged after it.
	 */
	protected int mark() {
		return server.lines.size();
	}

	protected List<String> since(int mark) {
		// Copies while holding the list's monitor, so the snapshot is not changed by lines
		// arriving meanwhile.
		synchronized (server.lines) {
			return new ArrayList<String>(server.lines.subList(mark, server.lines.size()));
		}
	}

	/**
	 * Counts substring matches, so a fragment also matches inside longer lines.
	 */
	protected long count(int mark, String fragment) {
		return since(mark).stream().filter(l -> l.contains(fragment)).count();
	}

	protected boolean logged(int mark, String fragment) {
		return count(mark, fragment) > 0;
	}

	protected File dataFile(String name) {
		return new File(root, "plugins/MinigamesAddons/" + name);
	}

	protected YamlConfiguration yaml(String name) {
		return YamlConfiguration.loadConfiguration(dataFile(name));
	}

	/** A Messages.yml text as a player receives it. */
	protected String message(String key) {
		return ChatColor.translateAlternateColorCodes('&', yaml("Messages.yml").getString(key));
	}

	@AfterEach
	public void stopServer() {
		// server is still null when start was never called or failed before booting.
		if (server != null) {
			server.shutdown();
		}
	}
}
