package me.soltato.minigamesaddons.Utils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadManager {
	/**
	 * A player head (SKULL_ITEM, data 3) wearing the base64 texture. The Bukkit API has no call for
	 * a texture, so it goes the way the server keeps one: a game profile holding a "textures"
	 * property, put into the skull meta's "profile" field. A server without those gives a plain
	 * player head and says so on the console.
	 */
	public static ItemStack getSkull(String texture) {
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		// Null or empty gives the plain head without trying the profile.
		if (texture == null || texture.isEmpty()) {
			return head;
		}
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		try {
			Class<?> profileClass = Class.forName("com.mojang.authlib.GameProfile");
			Class<?> propertyClass = Class.forName("com.mojang.authlib.properties.Property");
			// The id comes from the texture's bytes, so one texture always gives the same profile
			// id; the name is left null.
			Object profile = profileClass.getConstructor(UUID.class, String.class).newInstance(UUID.nameUUIDFromBytes(texture.getBytes(StandardCharsets.UTF_8)), null);
			Object properties = profileClass.getMethod("getProperties").invoke(profile);
			Object property = propertyClass.getConstructor(String.class, String.class).newInstance("textures", texture);
			properties.getClass().getMethod("put", Object.class, Object.class).invoke(properties, "textures", property);
			// The field must be declared on the meta's own runtime class; otherwise this throws
			// and the head stays plain.
			Field field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		} catch (Exception e) {
			MinigamesAddons.sendConsoleMsg("&c[MA:Server] &cThis server cannot show head textures, a plain player head is used!");
		}
		// Set back in both cases; after a failure the meta carries no texture.
		head.setItemMeta(meta);
		return head;
	}
}
