// Stand-in for the server's bundled authlib (stubs/): one named profile property, e.g. "textures".
package com.mojang.authlib.properties;

/**
 * No signature, unlike authlib's Property, which can carry one.
 */
public class Property {
	private final String name;
	private final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Property && name.equals(((Property) o).name) && value.equals(((Property) o).value);
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 31 + value.hashCode();
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
