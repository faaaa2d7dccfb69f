// Stand-in for the Bukkit server API (stubs/): an entity in a world: place, velocity, name, riders, metadata.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class Entity {
	private static int nextId = 1;

	private final int id = nextId++;
	private final EntityType type;
	private final UUID uuid = UUID.randomUUID();
	private Location location;
	private Vector velocity = new Vector();
	private String customName;
	private final List<Entity> passengers = new ArrayList<Entity>();
	private Entity vehicle;
	private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();
	private boolean dead;
	private boolean onGround;

	Entity(EntityType type) {
		this.type = type;
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/** A copy: changing it does not move the entity. */
	public Location getLocation() {
		// Null until placed, whereas a Bukkit entity always has a location.
		return location == null ? null : location.clone();
	}

	public World getWorld() {
		return location == null ? null : location.getWorld();
	}

	public boolean teleport(Location to) {
		Location old = location;
		place(to.clone());
		if (!to.equals(old)) {
			say("teleports to " + (old != null && old.getWorld() == to.getWorld() ? World.xyz(to) : to.toString()));
		}
		// Always true here, even for a removed entity or one with riders, both of which Bukkit
		// refuses to teleport.
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	/** Stored and printed when it changes; nothing moves by it (no physics here). */
	public void setVelocity(Vector v) {
		if (!v.equals(velocity)) {
			say("velocity " + Location.num(v.getX()) + " " + Location.num(v.getY()) + " " + Location.num(v.getZ()));
		}
		velocity = v.clone();
	}

	/**
	 * Only what setOnGround last set, whereas Bukkit reports it from the entity's movement.
	 */
	public boolean isOnGround() {
		return onGround;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
		say("named \"" + name + "\"");
	}

	public void setCustomNameVisible(boolean visible) {
		say("name visible " + visible);
	}

	/** The first rider, or null. */
	public Entity getPassenger() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public List<Entity> getPassengers() {
		return new ArrayList<Entity>(passengers);
	}

	/** The riders get off, and this one (when not null) gets on, leaving whatever it rode. */
	public boolean setPassenger(Entity passenger) {
		for (Entity p : passengers) {
			p.vehicle = null;
		}
		passengers.clear();
		if (passenger != null) {
			if (passenger.vehicle != null) {
				passenger.vehicle.passengers.remove(passenger);
			}
			passenger.vehicle = this;
			passengers.add(passenger);
		}
		say("carries " + (passenger == null ? "nobody" : passenger.describe()));
		return true;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	/** Gets off the vehicle, if any; true when it was riding. */
	public boolean leaveVehicle() {
		if (vehicle == null) {
			return false;
		}
		say("gets off " + vehicle.describe());
		vehicle.passengers.remove(this);
		vehicle = null;
		return true;
	}

	/** Gone from the world; its riders get off and it leaves its vehicle. Removing twice does nothing. */
	public void remove() {
		if (dead) {
			return;
		}
		dead = true;
		for (Entity p : passengers) {
			p.vehicle = null;
		}
		passengers.clear();
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
		if (getWorld() != null) {
			getWorld().forget(this);
		}
		if (getWorld() == null) {
			WorldVerbs.log("[?] remove " + describe());
		} else {
			getWorld().note("[" + getWorld().getName() + "] remove " + describe(), "remove " + type);
		}
	}

	public boolean isDead() {
		return dead;
	}

	public boolean isValid() {
		return !dead && location != null;
	}

	/**
	 * Does nothing here; in Bukkit, false stops the entity from falling.
	 */
	public void setGravity(boolean gravity) {
	}

	public void setMetadata(String key, MetadataValue value) {
		List<MetadataValue> values = metadata.get(key);
		if (values == null) {
			metadata.put(key, values = new ArrayList<MetadataValue>());
		}
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i).getOwningPlugin() == value.getOwningPlugin()) {
				values.set(i, value);
				return;
			}
		}
		values.add(value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	// ---- stand-in server side (not Bukkit API) ----

	/** Puts the entity at the location without a word, moving it to the location's world's list. */
	public void place(Location to) {
		World old = getWorld();
		location = to;
		if (old != null && old != to.getWorld() && !dead) {
			old.forget(this);
			to.getWorld().track(this);
		}
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	/** The metadata keys, for the `entities` verb. */
	public List<String> metadataKeys() {
		return new ArrayList<String>(metadata.keySet());
	}

	/** "#12 WITHER" (players: their name). */
	public String describe() {
		return "#" + id + " " + type;
	}

	/**
	 * Prints "who what"; such lines about entities count toward the world's limit of lines per
	 * tick (the rest are summed up), those about players do not.
	 */
	public void say(String what) {
		if (getWorld() == null) {
			WorldVerbs.log(who() + " " + what);
		} else {
			getWorld().note(who() + " " + what, type + " " + what.split(" ")[0]);
		}
	}

	/** Whom a printed line is about: "[world] #12 WITHER" (players: "[Steve]"). */
	public String who() {
		return "[" + (getWorld() == null ? "?" : getWorld().getName()) + "] " + describe();
	}
}
