// Stand-in for the Bukkit server API (stubs/): a plug-in's plugin.yml (name, main class, depend, commands).
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final List<String> depend = new ArrayList<String>();
	private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

	/** Reads plugin.yml; IllegalArgumentException when name or main is missing. */
	public PluginDescriptionFile(Reader reader) {
		Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
		if (!(loaded instanceof Map)) {
			throw new IllegalArgumentException("plugin.yml is not a map");
		}
		Map<?, ?> map = (Map<?, ?>) loaded;
		this.name = text(map.get("name"));
		this.main = text(map.get("main"));
		// This stub checks only name and main and throws IllegalArgumentException, whereas Bukkit
		// also requires version and throws InvalidDescriptionException.
		if (name == null || main == null) {
			throw new IllegalArgumentException("plugin.yml needs name and main");
		}
		if (map.get("depend") instanceof List) {
			for (Object needed : (List<?>) map.get("depend")) {
				depend.add(String.valueOf(needed));
			}
		}
		Object cmds = map.get("commands");
		if (cmds instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) cmds).entrySet()) {
				Map<String, Object> props = new LinkedHashMap<String, Object>();
				if (e.getValue() instanceof Map) {
					for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) {
						props.put(String.valueOf(p.getKey()), p.getValue());
					}
				}
				commands.put(String.valueOf(e.getKey()), props);
			}
		}
	}

	private static String text(Object o) {
		return o == null ? null : o.toString();
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	/** The plug-ins that must be enabled before this one. */
	public List<String> getDepend() {
		// This returns the live list, so callers can change it, whereas Bukkit returns an
		// immutable list.
		return depend;
	}

	/** Command name -> its properties (the server reads usage). */
	public Map<String, Map<String, Object>> getCommands() {
		return Collections.unmodifiableMap(commands);
	}
}
