// Stand-in for the Bukkit server API (stubs/): a player: name, UUID, op and permissions, and all it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;

public class Player extends HumanEntity implements CommandSender {
	private final UUID uuid;
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private boolean online;

	/** A player who is not online yet (the `join` verb brings players in); with an empty name, an NPC body. */
	public Player(String name) {
		super(name);
		uuid = name.isEmpty() ? super.getUniqueId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** The same player joining again: a new object with the name (so the UUID), op, permissions and place of the one who left. */
	public Player(Player left) {
		this(left.getName());
		op = left.op;
		permissions.addAll(left.permissions);
		place(left.getLocation());
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission; anyone else only the nodes granted to them. */
	@Override
	public boolean hasPermission(String node) {
		// An op passes any node here, whereas in Bukkit an op gets only the nodes whose default
		// covers ops.
		return op || permissions.contains(node.toLowerCase());
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public void sendMessage(String message) {
		WorldVerbs.log(who() + " <- " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// The location is ignored, whereas Bukkit plays the sound at it.
		WorldVerbs.log(who() + " sound " + sound + " " + volume + " " + pitch);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		WorldVerbs.log(who() + " title \"" + title + "\" \"" + subtitle + "\" " + fadeIn + " " + stay + " " + fadeOut);
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count) {
		WorldVerbs.log(who() + " particle " + particle + " " + Location.num(x) + " " + Location.num(y) + " " + Location.num(z) + " x" + count);
	}

	public void spawnParticle(Particle particle, Location at, int count, double offX, double offY, double offZ, double extra) {
		String spread = offX == 0 && offY == 0 && offZ == 0 ? "" : " spread " + Location.num(offX) + " " + Location.num(offY) + " " + Location.num(offZ);
		WorldVerbs.log(who() + " particle " + particle + " " + World.xyz(at) + " x" + count + spread + (extra == 0 ? "" : " speed " + Location.num(extra)));
	}

	// ---- stand-in server side (not Bukkit API) ----

	@Override
	double eyeHeight() {
		return 1.62;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	/** The `perm` verb: grants a permission node. */
	public void grant(String node) {
		permissions.add(node.toLowerCase());
	}

	@Override
	public void say(String what) {
		if (getName().isEmpty()) {
			super.say(what);
		} else {
			WorldVerbs.log(who() + " " + what);
		}
	}

	@Override
	public String describe() {
		return getName().isEmpty() ? super.describe() : getName();
	}

	/** "[Steve]"; the object of a player who has quit: "[Steve (left)]". */
	@Override
	public String who() {
		return getName().isEmpty() ? super.who() : "[" + getName() + (online ? "" : " (left)") + "]";
	}
}
