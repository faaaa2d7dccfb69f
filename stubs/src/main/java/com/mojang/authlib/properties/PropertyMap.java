// Stand-in for the server's bundled authlib (stubs/): a profile's properties by name.
package com.mojang.authlib.properties;

import java.util.HashMap;

/**
 * A HashMap keeps one property per name, while authlib's PropertyMap is a multimap.
 */
public class PropertyMap extends HashMap<String, Property> {
	private static final long serialVersionUID = 1L;
}
