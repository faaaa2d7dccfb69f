// Stand-in for the Bukkit server API (stubs/): the console verbs of the world (what players and mobs do), and the print helpers of the world stand-ins.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public final class WorldVerbs {
	/** Ticks a shot arrow flies before it lands. */
	private static final int ARROW_FLIGHT = 5;

	private final CraftServer s;
	/** Everyone who ever joined, by lower-case name, as last seen; one who comes back is a new Player, as on a real server. */
	private final Map<String, Player> known = new HashMap<String, Player>();
	/** The 36 slots each player had when they quit, as the server saves them. */
	private final Map<String, ItemStack[]> saved = new HashMap<String, ItemStack[]>();

	private WorldVerbs(CraftServer s) {
		this.s = s;
	}

	public static CraftServer server() {
		return (CraftServer) Bukkit.getServer();
	}

	public static void log(String line) {
		server().log(line);
	}

	/** Adds the world's verbs to the server, and the per-tick summing up of the world lines not printed (World.note). */
	public static void register(final CraftServer s) {
		final WorldVerbs w = new WorldVerbs(s);
		s.addVerb("join", "<name> [op]", args -> w.join(args[0], args.length > 1 && args[1].equalsIgnoreCase("op")));
		s.addVerb("quit", "<name>", args -> w.quit(w.online(args[0])));
		s.addVerb("perm", "<name> <node>", args -> {
			Player p = w.known.get(args[0].toLowerCase());
			if (p == null) {
				throw new IllegalArgumentException(args[0] + " has never joined");
			}
			p.grant(args[1]);
			log("[" + p.getName() + "] granted " + args[1]);
		});
		s.addVerb("show", "<name>", args -> w.show(w.online(args[0])));
		s.addVerb("click", "<name> <slot>", args -> w.click(w.online(args[0]), Integer.parseInt(args[1])));
		s.addVerb("kill", "<killer> <victim name or entity id>", args -> w.kill(w.online(args[0]), w.entity(args[1])));
		s.addVerb("move", "<name> <x> <y> <z> [yaw pitch]", args -> w.move(w.online(args[0]), args));
		s.addVerb("world", "<name> <world>", args -> w.changeWorld(w.online(args[0]), s.getOrCreateWorld(args[1])));
		s.addVerb("interact", "<name> <LEFT_CLICK_BLOCK|RIGHT_CLICK_BLOCK> <x> <y> <z>", args -> w.interact(w.online(args[0]),
				Action.valueOf(args[1].toUpperCase()), Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4])));
		s.addVerb("shoot", "<name>", args -> w.shoot(w.online(args[0])));
		s.addVerb("dismount", "<name>", args -> {
			if (!w.online(args[0]).leaveVehicle()) {
				throw new IllegalArgumentException(args[0] + " rides nothing");
			}
		});
		s.addVerb("entities", "", args -> w.entities());
		s.addVerb("block", "<world> <x> <y> <z>", args -> {
			World world = s.getWorld(args[0]);
			if (world == null) {
				throw new IllegalArgumentException("no world " + args[0]);
			}
			Block b = world.getBlockAt(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
			log("[" + world.getName() + "] block " + b.getX() + " " + b.getY() + " " + b.getZ() + " is " + b.getType() + ":" + b.getData());
		});
		s.addVerb("damage", "<entity id or name> [amount]", args -> w.damage(w.entity(args[0]), args.length > 1 ? Double.parseDouble(args[1]) : 1));
		s.addVerb("prime", "<entity id> [radius]", args -> w.prime(w.entity(args[0]), args.length > 1 ? Float.parseFloat(args[1]) : 4));
		s.addVerb("target", "<entity id> <target id or name>", args -> w.target(w.entity(args[0]), w.entity(args[1])));
		s.addVerb("land", "<falling block id>", args -> {
			Entity e = w.entity(args[0]);
			if (!(e instanceof FallingBlock)) {
				throw new IllegalArgumentException(e.describe() + " is not a falling block");
			}
			land((FallingBlock) e);
		});
		s.getScheduler().runTaskTimer(null, () -> {
			for (World world : s.getWorlds()) {
				world.endOfTick();
			}
		}, 1, 1);
	}

	private Player online(String name) {
		Player p = s.getPlayerExact(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** An entity by its id ("12" or "#12") in any world, or an online player by name. */
	private Entity entity(String ref) {
		if (ref.matches("#?\\d+")) {
			int id = Integer.parseInt(ref.replace("#", ""));
			for (World world : s.getWorlds()) {
				for (Entity e : world.getEntities()) {
					if (e.getEntityId() == id) {
						return e;
					}
				}
			}
			throw new IllegalArgumentException("no entity #" + id);
		}
		return online(ref);
	}

	/** Calls the event; a cancelled one is said so. */
	private static <T extends Event> T fire(T event) {
		server().getPluginManager().callEvent(event);
		if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
			log("[Server] " + event.getEventName() + " cancelled");
		}
		return event;
	}

	private void join(String name, boolean op) {
		if (s.getPlayerExact(name) != null) {
			throw new IllegalArgumentException(name + " is already online");
		}
		Player left = known.get(name.toLowerCase());
		Player p = left == null ? new Player(name) : new Player(left);
		known.put(name.toLowerCase(), p);
		if (op) {
			p.setOp(true);
		}
		p.setOnline(true);
		if (p.getLocation() == null) {
			p.place(new Location(s.getOrCreateWorld("world"), 0.5, 64, 0.5));
		}
		s.players.add(p);
		log("[" + p.getName() + "] joins" + (p.isOp() ? " (op)" : "") + " at " + p.getLocation());
		ItemStack[] slots = saved.remove(name.toLowerCase());
		for (int slot = 0; slots != null && slot < slots.length; slot++) {
			if (slots[slot] != null) {
				p.getInventory().setItem(slot, slots[slot]);
			}
		}
		fire(new PlayerJoinEvent(p));
	}

	private void quit(Player p) {
		fire(new PlayerQuitEvent(p));
		p.leaveVehicle();
		p.closeInventory();
		// Only the 36 main and hotbar slots are kept across a rejoin, whereas a real server also
		// keeps armour and the off-hand.
		ItemStack[] slots = new ItemStack[36];
		for (int slot = 0; slot < slots.length; slot++) {
			ItemStack item = p.getInventory().getItem(slot);
			slots[slot] = item == null ? null : item.clone();
		}
		saved.put(p.getName().toLowerCase(), slots);
		s.players.remove(p);
		p.setOnline(false);
		log("[" + p.getName() + "] quits");
	}

	/** The open inventory view (or the player's own inventory): title and every filled slot (a run of equal stacks on one line, "0-8"). */
	private void show(Player p) {
		InventoryView view = p.getOpenInventory();
		Inventory top = view.getTopInventory();
		String who = "[" + p.getName() + "] ";
		log(who + (top == p.getInventory() ? "no inventory open; own inventory" : "open \"" + view.getTitle() + "\"") + " (" + top.getSize() + " slots)");
		for (int slot = 0; slot < top.getSize(); slot++) {
			ItemStack item = top.getItem(slot);
			if (item == null) {
				continue;
			}
			int last = slot;
			while (last + 1 < top.getSize() && item.equals(top.getItem(last + 1))) {
				last++;
			}
			ItemMeta meta = item.getItemMeta();
			List<String> lore = meta == null ? null : meta.getLore();
			StringBuilder line = new StringBuilder(who + "  " + slot + (last > slot ? "-" + last : "") + ": " + item.describe());
			for (String l : lore == null ? new ArrayList<String>() : lore) {
				line.append(" | ").append(l);
			}
			log(line.toString());
			slot = last;
		}
	}

	/** Raw slots count the top inventory first, then the player's slots 9-35, then the hotbar 0-8. */
	private void click(Player p, int raw) {
		InventoryView view = p.getOpenInventory();
		Inventory top = view.getTopInventory();
		Inventory clicked = top;
		int slot = raw;
		// With no inventory open, the raw number is used as the inventory slot itself. Bukkit's
		// own-inventory view instead puts crafting and armour at raw 0-8 and the hotbar at 36-44.
		if (raw >= top.getSize() && top != p.getInventory()) {
			clicked = p.getInventory();
			slot = raw - top.getSize() < 27 ? raw - top.getSize() + 9 : raw - top.getSize() - 27;
		}
		if (raw < 0 || slot >= clicked.getSize()) {
			throw new IllegalArgumentException("slot " + raw + " is outside the open view");
		}
		ItemStack item = clicked.getItem(slot);
		log("[" + p.getName() + "] clicks slot " + raw + ": " + (item == null ? "empty" : item.describe()));
		InventoryClickEvent event = fire(new InventoryClickEvent(view, raw, clicked, slot));
		if (!event.isCancelled() && item != null && clicked.getItem(slot) == item) {
			clicked.setItem(slot, null);
			log("[" + p.getName() + "] takes " + item.describe());
		}
	}

	private void kill(Player killer, Entity victim) {
		if (!(victim instanceof LivingEntity)) {
			throw new IllegalArgumentException(victim.describe() + " cannot die");
		}
		LivingEntity dead = (LivingEntity) victim;
		// No damage event comes first and health is left unchanged, whereas on a real server a
		// kill follows damage that brings health to zero.
		dead.setKiller(killer);
		log(dead.who() + " is killed by " + killer.getName());
		fire(dead instanceof Player ? new PlayerDeathEvent((Player) dead) : new EntityDeathEvent(dead));
		if (dead instanceof Player) {
			dead.leaveVehicle();
		} else {
			dead.remove();
		}
	}

	/** While the event runs the player is still where it was (as on a real server); then it is at the event's to. */
	private void move(Player p, String[] args) {
		Location from = p.getLocation();
		Location to = new Location(p.getWorld(), Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]),
				args.length > 5 ? Float.parseFloat(args[4]) : from.getYaw(), args.length > 5 ? Float.parseFloat(args[5]) : from.getPitch());
		log("[" + p.getName() + "] moves to " + World.xyz(to) + " facing " + to.getYaw() + " " + to.getPitch());
		PlayerMoveEvent event = fire(new PlayerMoveEvent(p, to));
		// A cancelled event still moves the player to its to, whereas on a real server cancelling
		// keeps the player at from.
		p.place(event.getTo().clone());
	}

	/** Gets off its vehicle and goes to the other world's spawn (no handler of the plug-in takes PlayerChangedWorldEvent). */
	private void changeWorld(Player p, World to) {
		p.leaveVehicle();
		Location l = p.getLocation();
		p.teleport(new Location(to, 0.5, 64, 0.5, l.getYaw(), l.getPitch()));
	}

	private void interact(Player p, Action action, int x, int y, int z) {
		Block block = p.getWorld().getBlockAt(x, y, z);
		ItemStack hand = p.getInventory().getItemInMainHand();
		log("[" + p.getName() + "] " + action + " on " + x + " " + y + " " + z + " (" + block.getType() + ") holding "
				+ (hand.getType() == Material.AIR ? "nothing" : hand.describe()));
		fire(new PlayerInteractEvent(p, action, block));
	}

	/** An arrow leaves the eyes along the look, flies ARROW_FLIGHT ticks and lands where it is then. */
	private void shoot(Player p) {
		Location eye = p.getEyeLocation();
		final Arrow arrow = (Arrow) eye.getWorld().spawnEntity(eye, EntityType.ARROW);
		arrow.setShooter(p);
		arrow.setVelocity(eye.getDirection().multiply(3));
		fire(new ProjectileLaunchEvent(arrow));
		new BukkitRunnable() {
			private int flown;

			@Override
			public void run() {
				if (arrow.isDead()) {
					cancel();
					return;
				}
				// The arrow flies in a straight line with no gravity, and no ProjectileHitEvent is
				// fired when it lands, unlike on a real server.
				arrow.place(arrow.getLocation().add(arrow.getVelocity()));
				if (++flown == ARROW_FLIGHT) {
					arrow.setOnGround(true);
					log(arrow.who() + " lands at " + World.xyz(arrow.getLocation()));
					cancel();
				}
			}
		}.runTaskTimer(null, 1, 1);
	}

	private void entities() {
		for (World world : s.getWorlds()) {
			for (Entity e : world.getEntities()) {
				StringBuilder line = new StringBuilder("[" + world.getName() + "] " + e.describe());
				if (e.getCustomName() != null) {
					line.append(" \"").append(e.getCustomName()).append('"');
				}
				line.append(" at ").append(World.xyz(e.getLocation()));
				if (e.getVehicle() != null) {
					line.append(" riding ").append(e.getVehicle().describe());
				}
				for (Entity rider : e.getPassengers()) {
					line.append(" carrying ").append(rider.describe());
				}
				if (!e.metadataKeys().isEmpty()) {
					line.append(" metadata ").append(e.metadataKeys());
				}
				log(line.toString());
			}
		}
	}

	private void damage(Entity e, double amount) {
		EntityDamageEvent event = fire(new EntityDamageEvent(e, amount));
		if (!event.isCancelled()) {
			String health = "";
			if (e instanceof LivingEntity) {
				LivingEntity living = (LivingEntity) e;
				// Health that reaches 0 here fires no death event, unlike on a real server.
				living.setHealth(Math.max(0, living.getHealth() - event.getDamage()));
				health = " (health " + Location.num(living.getHealth()) + ")";
			}
			log(e.who() + " takes " + Location.num(event.getDamage()) + " damage" + health);
		}
	}

	/** Not cancelled, the explosion turns every block within the radius into air. */
	private void prime(Entity e, float radius) {
		ExplosionPrimeEvent event = fire(new ExplosionPrimeEvent(e, radius));
		if (event.isCancelled()) {
			return;
		}
		Location c = e.getLocation();
		log("[" + c.getWorld().getName() + "] " + e.describe() + " explodes at " + World.xyz(c) + " radius " + event.getRadius());
		// Blocks are set to air directly, with no EntityExplodeEvent and no drops, and the primed
		// entity stays in place, unlike on a real server.
		int r = (int) Math.ceil(event.getRadius());
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					if (x * x + y * y + z * z <= event.getRadius() * event.getRadius()) {
						Block b = c.getWorld().getBlockAt(c.getBlockX() + x, c.getBlockY() + y, c.getBlockZ() + z);
						if (b.getType() != Material.AIR) {
							b.setType(Material.AIR);
						}
					}
				}
			}
		}
	}

	private void target(Entity e, Entity target) {
		EntityTargetEvent event = fire(new EntityTargetEvent(e, target));
		// A cancelled event still logs its target, whereas on a real server cancelling leaves the
		// entity without that target.
		log(e.who() + " targets " + (event.getTarget() == null ? "nothing" : event.getTarget().describe()));
	}

	/** Where a falling block comes down: the air block on the first solid block under it. */
	public static Block landingBlock(FallingBlock falling) {
		Location l = falling.getLocation();
		int y = l.getBlockY();
		while (y > 0 && l.getWorld().getBlockAt(l.getBlockX(), y - 1, l.getBlockZ()).getType() == Material.AIR) {
			y--;
		}
		return l.getWorld().getBlockAt(l.getBlockX(), y, l.getBlockZ());
	}

	/** The falling block comes down and is gone; it becomes a block there unless the event is cancelled. */
	public static void land(FallingBlock falling) {
		if (falling.isDead()) {
			return;
		}
		Block block = landingBlock(falling);
		falling.say("lands on " + block.getX() + " " + block.getY() + " " + block.getZ());
		EntityChangeBlockEvent event = new EntityChangeBlockEvent(falling, falling.getMaterial());
		fire(event);
		falling.remove();
		if (!event.isCancelled()) {
			block.setType(falling.getMaterial());
			block.setData(falling.getBlockData());
		}
	}
}
