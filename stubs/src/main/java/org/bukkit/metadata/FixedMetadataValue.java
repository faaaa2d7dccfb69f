// Stand-in for the Bukkit server API (stubs/): a metadata value fixed when it is made.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Plugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	@Override
	public Object value() {
		return value;
	}

	@Override
	public int asInt() {
		return (int) asDouble();
	}

	@Override
	public long asLong() {
		return value instanceof Number ? ((Number) value).longValue() : (long) asDouble();
	}

	@Override
	public double asDouble() {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return value == null ? 0 : Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public boolean asBoolean() {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		return value != null && Boolean.parseBoolean(value.toString());
	}

	@Override
	public String asString() {
		return value == null ? "" : value.toString();
	}

	@Override
	public Plugin getOwningPlugin() {
		return owningPlugin;
	}

	@Override
	public String toString() {
		return asString();
	}
}
