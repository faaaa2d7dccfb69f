package me.soltato.minigamesaddons.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class UsefulUntil {
	/**
	 * The blocks whose centres lie within radius of the centre block, or, when hollow, only the
	 * outer shell one block thick. Radius 0 gives the centre block alone. Only heights 0 to 255,
	 * where a world has blocks, are taken.
	 */
	@SuppressWarnings("deprecation")
	public static List<Block> getBlocksInRadius(Location location, int radius, boolean hollow) {
		List<Block> blocks = new ArrayList<Block>();
		World world = location.getWorld();
		int bx = location.getBlockX();
		int by = location.getBlockY();
		int bz = location.getBlockZ();
		// Squared distances are compared: radius 2 gives outer 4 and inner 1, so hollow keeps
		// blocks at squared distance 2 to 4.
		int outer = radius * radius;
		int inner = (radius - 1) * (radius - 1);
		for (int x = bx - radius; x <= bx + radius; x++) {
			// Clamped to heights 0 to 255.
			for (int y = Math.max(0, by - radius); y <= Math.min(255, by + radius); y++) {
				for (int z = bz - radius; z <= bz + radius; z++) {
					int distance = (bx - x) * (bx - x) + (by - y) * (by - y) + (bz - z) * (bz - z);
					// radius > 0 guards radius 0: its inner would be 1, which would drop the
					// centre block at distance 0.
					if (distance <= outer && !(hollow && radius > 0 && distance <= inner)) {
						blocks.add(world.getBlockAt(x, y, z));
					}
				}
			}
		}
		return blocks;
	}

	/**
	 * The block leaves its place (which becomes air) and jumps up as a falling block of the same
	 * type and data, with a small random sideways push.
	 */
	@SuppressWarnings("deprecation")
	public static void bounceBlock(Block block) {
		Material type = block.getType();
		// Read before the block turns to air, or the falling block would copy air.
		byte data = block.getData();
		// Moved to the block's centre so the falling block leaves from the middle of its place.
		Location location = block.getLocation().add(0.5D, 0.0D, 0.5D);
		block.setType(Material.AIR);
		FallingBlock falling = block.getWorld().spawnFallingBlock(location, type, data);
		ThreadLocalRandom random = ThreadLocalRandom.current();
		// Sideways push in [-0.3, 0.3) on X and Z, upward in [0.6, 1.0).
		falling.setVelocity(new Vector(random.nextDouble(-0.3D, 0.3D), random.nextDouble(0.6D, 1.0D), random.nextDouble(-0.3D, 0.3D)));
	}

	/**
	 * A new location at the same height, up to radius blocks away in X and Z.
	 */
	public static Location getRandomLocation(Location location, int radius) {
		ThreadLocalRandom random = ThreadLocalRandom.current();
		// X and Z each fall in [-radius, radius): a square, so radius 5 can reach a corner about
		// 7.07 away.
		double x = (random.nextDouble() * 2.0D - 1.0D) * radius;
		double z = (random.nextDouble() * 2.0D - 1.0D) * radius;
		// clone() leaves the given location as it was.
		return location.clone().add(x, 0.0D, z);
	}

	/**
	 * Launches amount fireworks at the location, each a ball burst of the colour.
	 */
	public static void spawnFireworks(Location location, int amount, Color color) {
		for (int i = 0; i < amount; i++) {
			Firework firework = (Firework) location.getWorld().spawnEntity(location, EntityType.FIREWORK);
			FireworkMeta meta = firework.getFireworkMeta();
			meta.addEffect(FireworkEffect.builder().withColor(color).with(FireworkEffect.Type.BALL_LARGE).flicker(true).build());
			// Power 1 gives a short flight before the burst.
			meta.setPower(1);
			firework.setFireworkMeta(meta);
		}
	}
}
