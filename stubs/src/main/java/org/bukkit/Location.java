// Stand-in for the Bukkit server API (stubs/): a place in a world, with the way it faces.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	/**
	 * The unit vector the location faces. Yaw 0 faces +Z, yaw -90 (= 270) faces +X, yaw 90 faces
	 * -X; pitch -90 faces up, 90 down.
	 */
	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		double horizontal = Math.cos(pitchRad);
		return new Vector(-horizontal * Math.sin(yawRad), -Math.sin(pitchRad), horizontal * Math.cos(yawRad));
	}

	public Location add(Vector v) {
		return add(v.getX(), v.getY(), v.getZ());
	}

	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	public double distanceSquared(Location o) {
		if (o == null || o.world != world) {
			throw new IllegalArgumentException("cannot measure the distance to a location in another world");
		}
		double dx = x - o.x, dy = y - o.y, dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distance(Location o) {
		return Math.sqrt(distanceSquared(o));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) {
			return false;
		}
		Location l = (Location) o;
		// Compares with ==, so 0.0 and -0.0 match and NaN never does; Bukkit compares bit
		// patterns.
		return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
	}

	@Override
	public int hashCode() {
		return toVector().hashCode() * 31 + (world == null ? 0 : world.hashCode());
	}

	/** "world 0.5 64.0 0.5", as the stand-in server prints places. */
	@Override
	public String toString() {
		// Bukkit prints Location{world=...,x=...} instead.
		return (world == null ? "?" : world.getName()) + " " + num(x) + " " + num(y) + " " + num(z);
	}

	/** A coordinate as the stand-in server prints it: at most two decimals, at least one. */
	public static String num(double d) {
		String s = String.format(java.util.Locale.ROOT, "%.2f", d);
		if (s.endsWith("0")) {
			s = s.substring(0, s.length() - 1);
		}
		return s.equals("-0.0") ? "0.0" : s;
	}
}
