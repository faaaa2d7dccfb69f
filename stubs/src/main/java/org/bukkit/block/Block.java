// Stand-in for the Bukkit server API (stubs/): a block of a world, seen through its coordinates.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public Material getType() {
		return world.typeAt(x, y, z);
	}

	/**
	 * A new type starts with data 0. An anvil put over air does not stay: it falls at once, as a
	 * falling block entity in its place (the `land` verb sets it down).
	 */
	public void setType(Material type) {
		if (type == Material.ANVIL && getRelative(BlockFace.DOWN).getType() == Material.AIR) {
			world.setBlock(x, y, z, Material.AIR, (byte) 0);
			world.spawnFallingBlock(new Location(world, x + 0.5, y, z + 0.5), type, (byte) 0);
			return;
		}
		world.setBlock(x, y, z, type, (byte) 0);
	}

	public byte getData() {
		return world.dataAt(x, y, z);
	}

	public void setData(byte data) {
		world.setBlock(x, y, z, getType(), data);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Block)) {
			return false;
		}
		Block b = (Block) o;
		return world == b.world && x == b.x && y == b.y && z == b.z;
	}

	@Override
	public int hashCode() {
		return ((x * 31) + y) * 31 + z;
	}

	@Override
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z + " " + getType() + ":" + getData();
	}
}
