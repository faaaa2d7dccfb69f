// Stand-in for the Bukkit server API (stubs/): a mutable 3D vector (velocities, directions).
package org.bukkit.util;

public class Vector implements Cloneable {
	protected double x, y, z;

	public Vector() {
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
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

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	/** A zero vector stays zero. */
	public Vector normalize() {
		double l = length();
		// Bukkit's Vector divides by the length regardless, so there a zero vector becomes NaN
		// components.
		return l == 0 ? this : multiply(1 / l);
	}

	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vector)) {
			return false;
		}
		Vector v = (Vector) o;
		return x == v.x && y == v.y && z == v.z;
	}

	@Override
	public int hashCode() {
		return Double.valueOf(x).hashCode() * 31 * 31 + Double.valueOf(y).hashCode() * 31 + Double.valueOf(z).hashCode();
	}
}
