// Stand-in for the Bukkit server API (stubs/): a configuration in YAML (through SnakeYAML).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

	/** The values as YAML; with copyDefaults on, the defaults' keys too. */
	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		options.setAllowUnicode(true);
		options.setWidth(Integer.MAX_VALUE);
		Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(options), options);
		// No header is written, unlike Bukkit, which puts a configured header as comment lines
		// ahead of the values.
		String dump = yaml.dump(toMap(this));
		return dump.equals("{}\n") ? "" : dump;
	}

	private static Map<String, Object> toMap(ConfigurationSection section) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			result.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
		}
		return result;
	}

	@Override
	public void loadFromString(String contents) throws IOException {
		Object loaded;
		try {
			loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
		} catch (YAMLException e) {
			// Bukkit throws InvalidConfigurationException here and also for a top level that is
			// not a map; this stub throws IOException in both cases.
			throw new IOException("invalid YAML: " + e.getMessage(), e);
		}
		map.clear();
		if (loaded == null) {
			return;
		}
		if (!(loaded instanceof Map)) {
			throw new IOException("the top level of the YAML is not a map");
		}
		fill(this, (Map<?, ?>) loaded);
	}

	private static void fill(ConfigurationSection section, Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet()) {
			String key = String.valueOf(e.getKey());
			if (e.getValue() instanceof Map) {
				fill(section.createSection(key), (Map<?, ?>) e.getValue());
			} else {
				section.set(key, e.getValue());
			}
		}
	}

	/** A missing or empty file gives an empty configuration; an unreadable one is reported and gives an empty one too. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				config.load(file);
			} catch (IOException e) {
				report("Cannot load " + file, e);
			}
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(reader);
		} catch (IOException e) {
			report("Cannot load configuration from stream", e);
		}
		return config;
	}

	private static void report(String what, Exception e) {
		if (Bukkit.getServer() instanceof CraftServer) {
			((CraftServer) Bukkit.getServer()).logError(what, e);
		} else {
			System.err.println(what + ": " + e);
		}
	}
}
