/*
 * Tests combat cosmetics with players joined on the test server. A player kill plays the killer's
 * kill effect and kill message and the victim's death cry, while killing an NPC plays none of
 * them. Each kill effect must show within four blocks of the victim. A bow trail must follow the
 * arrow only until it lands. Damage to an entity whose custom name is a single space must be
 * cancelled.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

public class KillTest extends ServerTestBase {
	/**
	 * Steve is op and the killer. Alex is the victim, moved to 5.5 64 5.5, the point the effect
	 * checks measure from. Bob only watches.
	 */
	private void players() {
		run("join Steve op", "join Alex", "join Bob", "move Alex 5.5 64 5.5");
	}

	@Test
	public void pvpKillPlaysKillEffectDeathCryAndKillMessage() throws Exception {
		start();
		players();
		run("ma setKillEffect Lightning Steve", "ma setKillMessages Pirate Steve", "ma setDeathCry Bat Alex");
		int mark = mark();
		run("kill Steve Alex");
		// The lightning must strike at Alex's position.
		assertTrue(logged(mark, "[world] lightning effect at 5.5 64.0 5.5"));
		assertTrue(logged(mark, "[Steve] sound ENTITY_BAT_DEATH 1.0 1.0"));
		assertTrue(logged(mark, "[Alex] sound ENTITY_BAT_DEATH 1.0 1.0"));
		List<String> lines = yaml("KillMessages.yml").getStringList("Pirate.Messages");
		for (String who : new String[] { "Steve", "Alex", "Bob" }) {
			// Each of the three players must get exactly one line that equals one of the Pirate
			// messages, with {killer} and {victim} filled in and the colours translated.
			assertEquals(1, since(mark).stream().filter(l -> lines.stream().anyMatch(m -> l.equals("[" + who + "] <- "
					+ ChatColor.translateAlternateColorCodes('&', m.replace("{killer}", "Steve").replace("{victim}", "Alex"))))).count(), who);
		}

		mark = mark();
		run("npccreate Npc 9.5 64 9.5");
		// The regex keeps the entity id from the "spawned as entity N " line.
		String npc = since(mark).stream().filter(l -> l.contains("spawned as entity")).findFirst().get().replaceAll(".*spawned as entity (\\d+) .*", "$1");
		mark = mark();
		run("kill Steve " + npc);
		assertTrue(logged(mark, "is killed by Steve"));
		assertFalse(logged(mark, "lightning"));
		// No " <- " line means no kill message went to anyone for the NPC kill.
		assertFalse(logged(mark, " <- "));
	}

	@Test
	public void eachKillEffectShowsAtTheVictim() throws Exception {
		start();
		players();
		// Each pair holds the effect name and the log text that comes right before the x y z of
		// that effect.
		String[][] effects = { { "HeartExplosion", "particle HEART " }, { "Firework", "FIREWORK at " }, { "FireDance", "particle FLAME " }, { "Tornado", "particle CLOUD " } };
		for (String[] effect : effects) {
			run("ma setKillEffect " + effect[0] + " Steve");
			int mark = mark();
			run("kill Steve Alex", "tick 40");
			List<String> shown = since(mark).stream().filter(l -> l.contains(effect[1])).collect(Collectors.toList());
			assertFalse(shown.isEmpty(), effect[0]);
			for (String line : shown) {
				// Splits the text after the fragment and reads the first three parts as x, y and
				// z.
				String[] at = line.substring(line.indexOf(effect[1]) + effect[1].length()).split(" ");
				double dx = Double.parseDouble(at[0]) - 5.5, dy = Double.parseDouble(at[1]) - 64, dz = Double.parseDouble(at[2]) - 5.5;
				// A particle at 6.5 65 5.5 has dx 1, dy 1 and dz 0, a distance of about 1.41,
				// which passes.
				assertTrue(Math.sqrt(dx * dx + dy * dy + dz * dz) < 4, effect[0] + " shows at the victim: " + line);
			}
		}
	}

	@Test
	public void bowTrailFollowsTheArrowUntilItLands() throws Exception {
		start();
		run("join Steve op", "ma setBowTrail Flame Steve");
		int mark = mark();
		run("shoot Steve", "tick 10");
		List<String> lines = since(mark);
		int landed = 0;
		// Finds the first landing line; the test throws IndexOutOfBoundsException if the arrow
		// never lands within the ten ticks.
		while (!lines.get(landed).contains("ARROW lands at")) {
			landed++;
		}
		assertEquals(5, lines.subList(0, landed).stream().filter(l -> l.startsWith("[Steve] particle FLAME")).count());
		assertFalse(lines.subList(landed, lines.size()).stream().anyMatch(l -> l.contains("particle")));

		run("join Alex");
		mark = mark();
		run("shoot Alex", "tick 10");
		assertTrue(logged(mark, "ARROW lands at"));
		assertFalse(logged(mark, "particle"), "a None trail shows nothing");
		assertFalse(logged(mark, "MA:ERROR"));
	}

	@Test
	public void damageToOneSpaceNamedEntityIsCancelled() throws Exception {
		start();
		Location at = new Location(Bukkit.getWorld("world"), 3, 64, 3);
		Entity guarded = Bukkit.getWorld("world").spawnEntity(at, EntityType.SHEEP);
		guarded.setCustomName(" ");
		Entity named = Bukkit.getWorld("world").spawnEntity(at, EntityType.SHEEP);
		named.setCustomName("Dolly");
		Entity plain = Bukkit.getWorld("world").spawnEntity(at, EntityType.SHEEP);
		int mark = mark();
		run("damage " + guarded.getEntityId(), "damage " + named.getEntityId(), "damage " + plain.getEntityId());
		// The guarded sheep is damaged first, so the cancelled event must be the very first line
		// after the mark, and only two sheep take damage.
		assertEquals("[Server] EntityDamageEvent cancelled", since(mark).get(0));
		assertTrue(logged(mark, "#" + named.getEntityId() + " SHEEP takes 1.0 damage"));
		assertTrue(logged(mark, "#" + plain.getEntityId() + " SHEEP takes 1.0 damage"));
		assertEquals(2, count(mark, "takes"));
	}
}
