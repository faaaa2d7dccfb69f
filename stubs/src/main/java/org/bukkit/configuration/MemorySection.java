// Stand-in for the Bukkit server API (stubs/): a configuration section kept in memory; a missing key reads through to the root's defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final Configuration root;
	private final String path;

	/** The root section: only a Configuration may call this. */
	protected MemorySection() {
		if (!(this instanceof Configuration)) {
			throw new IllegalStateException("a root section must be a Configuration");
		}
		this.root = (Configuration) this;
		this.path = "";
	}

	protected MemorySection(MemorySection parent, String name) {
		this.root = parent.getRoot();
		this.path = parent.path.isEmpty() ? name : parent.path + "." + name;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> result = new LinkedHashSet<String>();
		if (root.options().copyDefaults()) {
			ConfigurationSection defaults = getDefaultSection();
			if (defaults != null) {
				result.addAll(defaults.getKeys(deep));
			}
		}
		addKeys(result, this, "", deep);
		return result;
	}

	private static void addKeys(Set<String> result, MemorySection section, String prefix, boolean deep) {
		for (Map.Entry<String, Object> e : section.map.entrySet()) {
			result.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof MemorySection) {
				addKeys(result, (MemorySection) e.getValue(), prefix + e.getKey() + ".", true);
			}
		}
	}

	@Override
	public Configuration getRoot() {
		return root;
	}

	@Override
	public Object get(String path) {
		return get(path, getDefault(path));
	}

	/** The value set at path in this configuration itself, else def. */
	@Override
	public Object get(String path, Object def) {
		if (path.isEmpty()) {
			return this;
		}
		// Paths here are always split on '.', whereas Bukkit splits on options().pathSeparator(),
		// which is '.' unless it is changed.
		int dot = path.indexOf('.');
		if (dot < 0) {
			Object value = map.get(path);
			return value == null ? def : value;
		}
		Object child = map.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1), def) : def;
	}

	/** Sets the value, making the sections on the way; null removes the key. */
	@Override
	public void set(String path, Object value) {
		// An empty path is stored here as an ordinary key, whereas Bukkit's set rejects an empty
		// path with IllegalArgumentException.
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		Object child = map.get(key);
		if (!(child instanceof MemorySection)) {
			if (value == null) {
				return;
			}
			child = new MemorySection(this, key);
			map.put(key, child);
		}
		((MemorySection) child).set(path.substring(dot + 1), value);
	}

	@Override
	public ConfigurationSection createSection(String path) {
		int dot = path.indexOf('.');
		String key = dot < 0 ? path : path.substring(0, dot);
		Object child = map.get(key);
		if (dot < 0 || !(child instanceof MemorySection)) {
			child = new MemorySection(this, key);
			map.put(key, child);
		}
		return dot < 0 ? (MemorySection) child : ((MemorySection) child).createSection(path.substring(dot + 1));
	}

	@Override
	public String getString(String path) {
		Object def = getDefault(path);
		return getString(path, def != null ? def.toString() : null);
	}

	/** A section, a number or a boolean gives its text. */
	@Override
	public String getString(String path, String def) {
		Object value = get(path, def);
		return value != null ? value.toString() : def;
	}

	@Override
	public int getInt(String path) {
		Object def = getDefault(path);
		return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
	}

	@Override
	public int getInt(String path, int def) {
		Object value = get(path, def);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	@Override
	public boolean getBoolean(String path) {
		Object def = getDefault(path);
		return getBoolean(path, def instanceof Boolean ? (Boolean) def : false);
	}

	@Override
	public boolean getBoolean(String path, boolean def) {
		Object value = get(path, def);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	@Override
	public double getDouble(String path) {
		Object def = getDefault(path);
		return getDouble(path, def instanceof Number ? ((Number) def).doubleValue() : 0);
	}

	@Override
	public double getDouble(String path, double def) {
		Object value = get(path, def);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	@Override
	public long getLong(String path) {
		Object def = getDefault(path);
		return getLong(path, def instanceof Number ? ((Number) def).longValue() : 0);
	}

	@Override
	public long getLong(String path, long def) {
		Object value = get(path, def);
		return value instanceof Number ? ((Number) value).longValue() : def;
	}

	@Override
	public List<?> getList(String path) {
		Object def = getDefault(path);
		return getList(path, def instanceof List ? (List<?>) def : null);
	}

	@Override
	public List<?> getList(String path, List<?> def) {
		Object value = get(path, def);
		return value instanceof List ? (List<?>) value : def;
	}

	/** The list's strings, numbers, booleans and characters as text; no list gives an empty one. */
	@Override
	public List<String> getStringList(String path) {
		List<?> list = getList(path);
		List<String> result = new ArrayList<String>();
		if (list != null) {
			for (Object o : list) {
				if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
					result.add(String.valueOf(o));
				}
			}
		}
		return result;
	}

	private Object getDefault(String path) {
		Configuration defaults = root.getDefaults();
		if (defaults == null) {
			return null;
		}
		return defaults.get(this.path.isEmpty() ? path : this.path + "." + path);
	}

	private ConfigurationSection getDefaultSection() {
		Configuration defaults = root.getDefaults();
		if (defaults == null) {
			return null;
		}
		if (path.isEmpty()) {
			return defaults;
		}
		Object section = defaults.get(path, null);
		return section instanceof ConfigurationSection ? (ConfigurationSection) section : null;
	}
}
