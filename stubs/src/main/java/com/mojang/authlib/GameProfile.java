// Stand-in for the server's bundled authlib (stubs/): a game profile, the carrier of a head's texture.
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	@Override
	public boolean equals(Object o) {
		// Compares id and properties, where authlib's GameProfile compares id and name.
		return o instanceof GameProfile && id.equals(((GameProfile) o).id) && properties.equals(((GameProfile) o).properties);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "profile " + id + (name == null ? "" : " " + name) + " " + properties.values();
	}
}
