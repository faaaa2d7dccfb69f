// Stand-in for the Bukkit server API (stubs/): the base class of a plug-in: its data folder, config.yml, bundled resources, commands and logger.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private CraftServer server;
	private String name;
	private File dataFolder;
	private File jar;
	private boolean enabled;
	/** config.yml as read, null until first asked for. */
	private FileConfiguration config;
	private File configYml;
	private Logger logger;

	public JavaPlugin() {
	}

	/**
	 * The server calls this once, before onEnable. jar is the plug-in's jar, whose entries
	 * getResource reads; null reads them from the class path (tests, stand-in plug-ins).
	 */
	public final void init(CraftServer server, String name, File dataFolder, File jar) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.jar = jar;
		this.configYml = new File(dataFolder, "config.yml");
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/** Called by the plug-in manager: true runs onEnable, false runs onDisable. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		if (enabled) {
			this.enabled = true;
			onEnable();
		} else {
			// isEnabled() stays true during onDisable here; Bukkit clears it before calling
			// onDisable.
			try {
				onDisable();
			} finally {
				this.enabled = false;
			}
		}
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final Server getServer() {
		return server;
	}

	/** config.yml of the data folder, read once, with the bundled config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configYml);
		InputStream bundled = getResource("config.yml");
		if (bundled != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(bundled, StandardCharsets.UTF_8)));
		}
	}

	/** Writes the bundled config.yml into the data folder only when the file is absent. */
	public void saveDefaultConfig() {
		if (!configYml.exists()) {
			saveResource("config.yml", false);
		}
	}

	/** Copies a bundled file into the data folder (not over an existing one unless replace). */
	public void saveResource(String resourcePath, boolean replace) {
		InputStream in = getResource(resourcePath);
		if (in == null) {
			throw new IllegalArgumentException(name + "'s jar has no " + resourcePath);
		}
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			// Returns quietly here; Bukkit logs a warning that the file already exists.
			return;
		}
		out.getParentFile().mkdirs();
		try {
			OutputStream os = new FileOutputStream(out);
			try {
				copy(in, os);
			} finally {
				os.close();
				in.close();
			}
		} catch (IOException e) {
			server.logError("Could not save " + out, e);
		}
	}

	/** The bundled file (from the jar, or the class path), or null. */
	public InputStream getResource(String filename) {
		if (jar == null) {
			ClassLoader loader = getClass().getClassLoader();
			return loader == null ? null : loader.getResourceAsStream(filename);
		}
		try {
			JarFile jarFile = new JarFile(jar);
			try {
				ZipEntry entry = jarFile.getEntry(filename);
				if (entry == null) {
					return null;
				}
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				InputStream in = jarFile.getInputStream(entry);
				try {
					copy(in, bytes);
				} finally {
					in.close();
				}
				return new ByteArrayInputStream(bytes.toByteArray());
			} finally {
				jarFile.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}

	/** The command of that name from this plug-in's plugin.yml, else null. */
	public PluginCommand getCommand(String name) {
		PluginCommand command = server.getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	/** A logger whose records go to the server log as "[name] message". */
	public Logger getLogger() {
		if (logger == null) {
			logger = Logger.getAnonymousLogger();
			logger.setUseParentHandlers(false);
			logger.addHandler(new Handler() {
				@Override
				public void publish(LogRecord record) {
					server.log("[" + name + "] " + record.getMessage());
				}

				@Override
				public void flush() {
				}

				@Override
				public void close() {
				}
			});
		}
		return logger;
	}

	/** The loaded plug-in of that class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// The first loaded instance of the class wins here; Bukkit finds the plug-in through the
		// class's own loader.
		for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (clazz.isInstance(plugin)) {
				return clazz.cast(plugin);
			}
		}
		throw new IllegalArgumentException("no plug-in of " + clazz.getName() + " is loaded");
	}
}
