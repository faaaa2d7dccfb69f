/*
 * Tests victory dances end to end by feeding console lines to the test server and reading back the
 * lines it logs, the entities left in the world "world" and Steve's state. The helpers rewrite
 * VictoryDances.yml and reload the plug-in, select and start a dance for Steve, and find or list
 * entities. Every test calls start() first and joins Steve as op before any dance. Log checks take
 * a mark() before an action, so only lines written after that point count.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class DanceTest extends ServerTestBase {
	/**
	 * Takes key, value, key, value in turn. An odd count makes the last key read past the array,
	 * and a non-String key fails the cast. Example: settings("LastingTime.TimeInSeconds", 1) sets
	 * that one key before saving.
	 */
	private void settings(Object... pairs) throws Exception {
		YamlConfiguration dances = yaml("VictoryDances.yml");
		for (int i = 0; i < pairs.length; i += 2) {
			dances.set((String) pairs[i], pairs[i + 1]);
		}
		dances.save(dataFile("VictoryDances.yml"));
		// The reload makes the plug-in read the saved file. Without it, the values it already
		// holds stay in use.
		run("ma reload");
	}

	private void dance(String name) {
		// The order matters: running before setting would start whatever dance was selected
		// before.
		run("ma setVictoryDance " + name + " Steve", "ma runVictoryDance Steve");
	}

	private Player steve() {
		return Bukkit.getPlayer("Steve");
	}

	/**
	 * Returns the first match in the world's entity order, or null when there is none. Callers
	 * dereference the result directly, so a missing entity fails the test with a
	 * NullPointerException.
	 */
	private Entity find(EntityType type) {
		for (Entity e : Bukkit.getWorld("world").getEntities()) {
			if (e.getType() == type) {
				return e;
			}
		}
		return null;
	}

	/** What the dances leave in the worlds (fireworks go off by themselves on a real server). */
	private List<Entity> leftovers() {
		// Steve himself and any fireworks are excluded. Anything else a dance spawned and did not
		// remove shows up here and fails the cleanup checks.
		return Bukkit.getWorld("world").getEntities().stream().filter(e -> !(e instanceof Player) && e.getType() != EntityType.FIREWORK).collect(Collectors.toList());
	}

	private String countdown(int sec) {
		// Rebuilds the expected chat line from the current file: {sec} is substituted first, then
		// the & colour codes are translated. "[Steve] <- " is how the log records a message sent
		// to Steve.
		return "[Steve] <- " + ChatColor.translateAlternateColorCodes('&', yaml("VictoryDances.yml").getString("LastingTime.Msg").replace("{sec}", "" + sec));
	}

	@Test
	public void eachDanceDoesItsPartThenLastingTimeStopsAndCleansUp() throws Exception {
		start();
		// A one-second lasting time means each dance should log exactly the countdown lines for 1
		// and 0. "tick 100" is five seconds at 20 ticks a second, well past that.
		settings("LastingTime.TimeInSeconds", 1);
		run("join Steve op");
		// Each pair holds a dance name and a log fragment that proves that dance did its own part.
		String[][] dances = { { "WitherRider", "WITHER carries Steve" }, { "AnvilRain", "FALLING_BLOCK ANVIL at" },
				{ "TimeShift", "[world] time 10000" }, { "YeeHaw", "HORSE tamed true" }, { "ColdSnap", "[Steve] sound BLOCK_GLASS_BREAK 1.0 1.1" },
				{ "WarSheep", "SHEEP colour BROWN" }, { "FloatingLanterns", "ARMOR_STAND helmet SKULL_ITEM:3" },
				{ "Fireworks", "FIREWORK firework power 1 effects [BALL_LARGE" }, { "ToyStick", "[Steve] slot 0 <- STICK x1 \"§6Toy Stick\"" },
				{ "DragonRider", "ENDER_DRAGON carries Steve" }, { "DareDevil", "HORSE variant SKELETON_HORSE" } };
		for (String[] d : dances) {
			int mark = mark();
			dance(d[0]);
			run("tick 100");
			assertTrue(logged(mark, d[1]), d[0]);
			// Exactly two countdown lines, 1 then 0 in that order; a repeated or missing second
			// fails the comparison.
			assertEquals(Arrays.asList(countdown(1), countdown(0)), since(mark).stream().filter(l -> l.contains("ends in")).collect(Collectors.toList()), d[0]);
			assertEquals(new ArrayList<Entity>(), leftovers(), d[0]);
			assertEquals(null, steve().getVehicle(), d[0]);
			// Slot 0 must be empty again after the dance; the ToyStick dance puts its stick there.
			assertEquals(null, steve().getInventory().getItem(0), d[0]);
			mark = mark();
			run("tick 40");
			// Forty more ticks must log nothing at all, so no task from the finished dance is
			// still running.
			assertEquals(new ArrayList<String>(), since(mark), d[0] + " has stopped");
		}
		// Mark 0 covers the whole log since start, so an ICE block change must have appeared
		// during one of the dances.
		assertTrue(logged(0, "-> ICE"));
		List<String> times = since(0).stream().filter(l -> l.startsWith("[world] time")).collect(Collectors.toList());
		// TimeShift logs time 10000 while it runs. The last time line must be 1000, not 10000.
		assertEquals("[world] time 1000", times.get(times.size() - 1));

		// An unknown sound name must be reported, with the name shown in §b, and must not stop the
		// dance from counting down.
		settings("ColdSnap.Sound", "NOPE");
		int mark = mark();
		dance("ColdSnap");
		run("tick 100");
		assertTrue(logged(mark, "no sound called §bNOPE"));
		assertEquals(Arrays.asList(countdown(1), countdown(0)), since(mark).stream().filter(l -> l.contains("ends in")).collect(Collectors.toList()), "an unknown sound does not stop the countdown");
	}

	@Test
	public void dismountOrWorldChangeStopsTheDance() throws Exception {
		start();
		settings("LastingTime.Enable", false);
		run("join Steve op");
		int mark = mark();
		// These are the five dances that put Steve on a mount, so getVehicle() is non-null two
		// ticks in.
		for (String ride : new String[] { "WitherRider", "YeeHaw", "WarSheep", "DragonRider", "DareDevil" }) {
			dance(ride);
			run("tick 2");
			assertNotNull(steve().getVehicle(), ride);
			run("dismount Steve", "tick 5");
			assertEquals(new ArrayList<Entity>(), leftovers(), ride);
			// Ten more ticks give the stopped dance time to finish before the next one starts.
			run("tick 10");
		}
		assertFalse(logged(mark, "ends in"));

		settings("LastingTime.Enable", true);
		String stopped = "[Steve] <- " + ChatColor.translateAlternateColorCodes('&', yaml("VictoryDances.yml").getString("Settings.MessageWhenStop"));
		dance("AnvilRain");
		// Five ticks into AnvilRain, Steve moves to the nether. With the default settings this
		// must stop the dance and send the stop message.
		run("tick 5", "world Steve nether", "tick 1");
		assertTrue(logged(mark, stopped));
		mark = mark();
		run("tick 40");
		// After the stop, 40 ticks must spawn nothing and count nothing down.
		assertFalse(logged(mark, "spawn"));
		assertFalse(logged(mark, "ends in"));

		settings("Settings.StopDanceWhenWorldChange", false);
		// Steve goes back to "world" and waits 12 ticks before the dance starts again with the
		// world-change stop turned off. The anvils then keep spawning in the nether.
		run("world Steve world", "tick 12");
		mark = mark();
		dance("AnvilRain");
		run("tick 5", "world Steve nether", "tick 5");
		assertFalse(logged(mark, stopped));
		assertTrue(logged(mark, "[nether] spawn"));
	}

	@Test
	public void toyStickBouncesBlocksAroundTheClickAndLaunchesThePlayer() throws Exception {
		start();
		run("join Steve op");
		dance("ToyStick");
		ItemStack hand = steve().getInventory().getItemInMainHand();
		assertEquals(Material.STICK, hand.getType());
		int mark = mark();
		// A right click at 10 63 10 turns y 63 down to y 60 at that column into air while y 59
		// stays dirt, and 13 62 10, three blocks along x, is untouched. Steve gets velocity 0 3
		// -1.
		run("interact Steve RIGHT_CLICK_BLOCK 10 63 10");
		World world = Bukkit.getWorld("world");
		assertEquals(Material.AIR, world.getBlockAt(10, 63, 10).getType());
		assertEquals(Material.AIR, world.getBlockAt(10, 60, 10).getType());
		assertEquals(Material.DIRT, world.getBlockAt(10, 59, 10).getType());
		assertEquals(Material.DIRT, world.getBlockAt(13, 62, 10).getType());
		assertTrue(logged(mark, "[Steve] velocity 0.0 3.0 -1.0"));
		assertTrue(logged(mark, "[Steve] sound ENTITY_GENERIC_EXPLODE"));
		run("tick 30");
		// The bounced blocks land as blocks, so no block-change event is cancelled in the 30
		// ticks.
		assertFalse(logged(mark, "cancelled"), "bounced blocks come down as blocks");

		settings("ToyStick.BlockBreak.Worlds", Arrays.asList("arena"));
		mark = mark();
		run("interact Steve LEFT_CLICK_BLOCK 30 63 30");
		assertEquals(Material.GRASS, world.getBlockAt(30, 63, 30).getType(), "not a listed world");
		assertTrue(logged(mark, "[Steve] sound ENTITY_GENERIC_EXPLODE"));
		settings("ToyStick.BlockBreak.WorldWhiteList", false);
		run("interact Steve LEFT_CLICK_BLOCK 30 63 30");
		assertEquals(Material.AIR, world.getBlockAt(30, 63, 30).getType());
	}

	@Test
	public void danceMountsSpareTheArenaAndSteer() throws Exception {
		start();
		run("join Steve op");
		dance("WitherRider");
		int mark = mark();
		// Priming the wither logs a cancelled ExplosionPrimeEvent and leaves the grass at 0 63 0.
		// Priming Steve still explodes, so only the wither's explosion is held back.
		run("prime " + find(EntityType.WITHER).getEntityId());
		assertTrue(logged(mark, "[Server] ExplosionPrimeEvent cancelled"));
		assertEquals(Material.GRASS, Bukkit.getWorld("world").getBlockAt(0, 63, 0).getType());
		run("prime Steve");
		assertTrue(logged(mark, "Steve explodes at"), "only withers are held back");
		// Dismounting and waiting 12 ticks ends the dance before the next one starts.
		run("dismount Steve", "tick 12");

		dance("DragonRider");
		run("tick 1");
		Entity stand = find(EntityType.ARMOR_STAND);
		mark = mark();
		// When the dragon targets Steve, it is redirected to the armor stand the dance spawned.
		run("target " + find(EntityType.ENDER_DRAGON).getEntityId() + " Steve");
		assertTrue(logged(mark, "ENDER_DRAGON targets #" + stand.getEntityId() + " ARMOR_STAND"));
		// The stand sits 20 blocks ahead of Steve at 1.62 above his feet. At yaw 0, facing +z,
		// from 0.5 64 0.5 it is at z 20.5. After the move to yaw 90, facing -x, it is at x -19.5.
		assertEquals(new Location(Bukkit.getWorld("world"), 0.5, 65.62, 20.5).toString(), stand.getLocation().toString());
		run("move Steve 0.5 64 0.5 90 0", "tick 1");
		assertEquals(new Location(Bukkit.getWorld("world"), -19.5, 65.62, 0.5).toString(), stand.getLocation().toString());
		run("dismount Steve", "tick 12");

		dance("AnvilRain");
		run("tick 1");
		FallingBlock anvil = (FallingBlock) find(EntityType.FALLING_BLOCK);
		mark = mark();
		run("land " + anvil.getEntityId(), "tick 80");
		// Takes the text after "lands on " in the first landing line as x, y and z. get() throws
		// if no landing was logged.
		String[] at = since(mark).stream().filter(l -> l.contains("lands on")).findFirst().get().replaceAll(".*lands on ", "").split(" ");
		assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2])).getType());
		assertTrue(count(mark, "lands on") > 5);
		// Every landing is matched by one cancelled EntityChangeBlockEvent, so no anvil is ever
		// placed.
		assertEquals(count(mark, "lands on"), count(mark, "[Server] EntityChangeBlockEvent cancelled"));
		assertFalse(logged(mark, "-> ANVIL"));
	}
}
