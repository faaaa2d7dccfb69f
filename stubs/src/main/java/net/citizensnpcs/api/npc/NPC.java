// Stand-in for Citizens (stubs/): an NPC: traits, stored location, and a real entity in the world while spawned.
package net.citizensnpcs.api.npc;

import java.util.LinkedHashMap;
import java.util.Map;

import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.trait.LookClose;
import net.citizensnpcs.trait.SkinTrait;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class NPC {
	private final NPCRegistry registry;
	private final int id;
	private final EntityType type;
	private final Map<Class<?>, Trait> traits = new LinkedHashMap<>();
	private boolean alwaysUseNameHologram = true;
	private Location storedLocation;
	private Entity entity;

	NPC(NPCRegistry registry, int id, EntityType type) {
		this.registry = registry;
		this.id = id;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public <T extends Trait> T getOrAddTrait(Class<T> clazz) {
		Trait trait = traits.get(clazz);
		if (trait == null) {
			try {
				// The trait is made by its no-arg constructor and only stored, whereas Citizens
				// links it to this NPC.
				trait = clazz.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("cannot make trait " + clazz.getName(), e);
			}
			traits.put(clazz, trait);
		}
		return clazz.cast(trait);
	}

	public void setAlwaysUseNameHologram(boolean use) {
		alwaysUseNameHologram = use;
	}

	public boolean spawn(Location location) {
		if (entity != null) {
			return false;
		}
		storedLocation = location.clone();
		entity = location.getWorld().spawnEntity(storedLocation, type);
		// The hologram flag, skin and look-close only reach this log line, whereas Citizens
		// applies the skin and turns the NPC.
		StringBuilder how = new StringBuilder("name hologram " + alwaysUseNameHologram);
		SkinTrait skin = (SkinTrait) traits.get(SkinTrait.class);
		if (skin != null) {
			// The start of the texture (past the prefix all skin URLs share) tells whose ShopKeeperSkins entry it came from.
			String texture = String.valueOf(skin.getTexture());
			how.append(", skin ").append(texture.length() > 100 ? texture.substring(0, 100) + "..." : texture);
		}
		LookClose look = (LookClose) traits.get(LookClose.class);
		if (look != null) {
			how.append(", look close ").append(look.isEnabled());
		}
		WorldVerbs.log("[Citizens] NPC " + id + " spawned as entity " + entity.getEntityId() + " " + type + " at "
				+ storedLocation.getWorld().getName() + " " + storedLocation.getX() + " " + storedLocation.getY() + " "
				+ storedLocation.getZ() + " (" + how + ")");
		return true;
	}

	public boolean despawn() {
		if (entity == null) {
			return false;
		}
		entity.remove();
		entity = null;
		WorldVerbs.log("[Citizens] NPC " + id + " despawned");
		return true;
	}

	public void destroy() {
		despawn();
		registry.deregister(this);
	}

	public boolean isSpawned() {
		return entity != null;
	}

	public Entity getEntity() {
		return entity;
	}

	public Location getStoredLocation() {
		return storedLocation;
	}

	public NPCRegistry getOwningRegistry() {
		return registry;
	}
}
