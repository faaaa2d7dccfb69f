// Stand-in for the Bukkit server API (stubs/): a flat world (grass at y 63 on dirt, air from y 64 up) with its changed blocks and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class World {
	/** Lines about blocks and entities printed one by one between two ticks; the rest are summed up at the next tick. */
	private static final int PRINTED_LINES = 20;

	private final String name;
	/** Only the blocks that differ from the flat default, "x,y,z" -> {type, data}. */
	private final Map<String, Object[]> changed = new HashMap<String, Object[]>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private long time;
	private int linesSinceTick;
	private final Map<String, Integer> unprinted = new LinkedHashMap<String, Integer>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/** Every entity in the world, the players in it included; a copy, so callers may remove while looping. */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>(entities);
		for (Player p : getPlayers()) {
			if (!all.contains(p)) {
				all.add(p);
			}
		}
		return all;
	}

	/** The online players in this world. */
	public List<Player> getPlayers() {
		List<Player> list = new ArrayList<Player>();
		for (Player p : WorldVerbs.server().players) {
			if (p.getWorld() == this) {
				list.add(p);
			}
		}
		return list;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return addEntity(type.create(), location);
	}

	public Item dropItem(Location location, ItemStack item) {
		Item drop = (Item) EntityType.DROPPED_ITEM.create();
		drop.setItemStack(item);
		return addEntity(drop, location);
	}

	/** It lands by itself 10 ticks plus one tick per block of fall later (or at once by the `land` verb). */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		final FallingBlock falling = (FallingBlock) EntityType.FALLING_BLOCK.create();
		falling.setBlock(material, data);
		addEntity(falling, location);
		new BukkitRunnable() {
			@Override
			public void run() {
				WorldVerbs.land(falling);
			}
		}.runTaskLater(null, 10 + location.getBlockY() - WorldVerbs.landingBlock(falling).getY());
		return falling;
	}

	/** Only a flash and a sound: nothing burns and nobody is hurt. */
	public LightningStrike strikeLightningEffect(Location location) {
		WorldVerbs.log("[" + name + "] lightning effect at " + xyz(location));
		LightningStrike strike = (LightningStrike) EntityType.LIGHTNING.create();
		strike.place(location.clone());
		return strike;
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count) {
		// Only prints a line; Bukkit would send the particles to players nearby.
		WorldVerbs.log("[" + name + "] particle " + particle + " " + Location.num(x) + " " + Location.num(y) + " " + Location.num(z) + " x" + count);
	}

	public void setTime(long time) {
		// Keeps only the time of day, so -1000 becomes 23000; Bukkit instead moves the full world
		// time forward to that time of day.
		this.time = ((time % 24000) + 24000) % 24000;
		WorldVerbs.log("[" + name + "] time " + this.time);
	}

	// ---- stand-in server side (not Bukkit API): used by Block, Entity and the world verbs ----

	/** Puts a new entity into the world at the location and says so. */
	public <T extends Entity> T addEntity(T entity, Location location) {
		entity.place(new Location(this, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()));
		track(entity);
		note("[" + name + "] spawn " + entity.describe() + " at " + xyz(location), "spawn " + entity.getType());
		return entity;
	}

	/** Takes an entity out of the list (removed, or gone to another world). */
	public void forget(Entity entity) {
		entities.remove(entity);
	}

	/** Takes an entity that came from another world into the list. */
	public void track(Entity entity) {
		if (!(entity instanceof Player && ((Player) entity).isOnline()) && !entities.contains(entity)) {
			entities.add(entity);
		}
	}

	public Material typeAt(int x, int y, int z) {
		Object[] cell = changed.get(x + "," + y + "," + z);
		if (cell != null) {
			return (Material) cell[0];
		}
		return y < 0 || y > 63 ? Material.AIR : y == 63 ? Material.GRASS : Material.DIRT;
	}

	public byte dataAt(int x, int y, int z) {
		Object[] cell = changed.get(x + "," + y + "," + z);
		return cell == null ? 0 : (Byte) cell[1];
	}

	/** Changes a block; a new type is printed ("[world] block 1 63 2 -> ICE"), a data change alone is not. */
	public void setBlock(int x, int y, int z, Material type, byte data) {
		Material old = typeAt(x, y, z);
		changed.put(x + "," + y + "," + z, new Object[] { type, data });
		if (old == type) {
			return;
		}
		note("[" + name + "] block " + x + " " + y + " " + z + " -> " + type, "block -> " + type);
	}

	/** Prints a line about a block or an entity, unless PRINTED_LINES were printed since the last tick: then it is counted under kind. */
	public void note(String line, String kind) {
		if (++linesSinceTick <= PRINTED_LINES) {
			WorldVerbs.log(line);
		} else {
			Integer n = unprinted.get(kind);
			unprinted.put(kind, n == null ? 1 : n + 1);
		}
	}

	/** Run at each tick: sums up the lines not printed since the last tick ("[world] 84 more: 84 x block -> AIR"). */
	public void endOfTick() {
		if (!unprinted.isEmpty()) {
			int total = 0;
			StringBuilder what = new StringBuilder();
			for (Map.Entry<String, Integer> e : unprinted.entrySet()) {
				total += e.getValue();
				what.append(what.length() == 0 ? "" : ", ").append(e.getValue()).append(" x ").append(e.getKey());
			}
			WorldVerbs.log("[" + name + "] " + total + " more: " + what);
			unprinted.clear();
		}
		linesSinceTick = 0;
	}

	/** "0.5 64.0 0.5" */
	public static String xyz(Location l) {
		return Location.num(l.getX()) + " " + Location.num(l.getY()) + " " + Location.num(l.getZ());
	}
}
