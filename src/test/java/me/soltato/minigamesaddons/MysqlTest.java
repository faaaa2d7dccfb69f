/*
 * Tests storing selections in a MySQL database at localhost:3306. Before each test, the seven
 * tables are dropped and a config.yml with MySQL enabled is written for the plug-in to load. The
 * tests connect with JDBC to read what the plug-in wrote. On start, the plug-in must create every
 * table. A join must add a "None" row per table without overwriting an existing row, and reads
 * must go to the store chosen by the current MySQL.Enable value.
 */
package me.soltato.minigamesaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Uses the local MariaDB that .ci/run creates; the seven tables are dropped before and after. */
public class MysqlTest extends ServerTestBase {
	/**
	 * The aura table is named "Aura", unlike the "Auras" key used in PlayerData.yml.
	 */
	private static final String[] TABLES = { "VictoryDance", "KillEffect", "BowTrail", "DeathCry", "Aura", "ShopKeeperSkins", "KillMessages" };
	private Connection db;

	@BeforeEach
	public void enableMysql() throws Exception {
		// The connection is opened before each test and closed after it, so the tables can be
		// dropped and checked outside the plug-in.
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/minigamesaddons", "minigamesaddons", "minigamesaddons");
		dropTables();
		// The "\A" delimiter makes next() return the whole bundled config.yml. String.replace
		// changes every "Enable: false" in the text, not only the MySQL one.
		try (InputStream in = getClass().getResourceAsStream("/config.yml"); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			// dataFile("") is the plug-in's data folder; it must exist before config.yml can be
			// written into it.
			dataFile("").mkdirs();
			Files.write(dataFile("config.yml").toPath(), s.next().replace("Enable: false", "Enable: true").getBytes(StandardCharsets.UTF_8));
		}
	}

	@AfterEach
	public void dropTablesAndDisconnect() throws Exception {
		dropTables();
		db.close();
	}

	private void dropTables() throws Exception {
		for (String table : TABLES) {
			db.createStatement().executeUpdate("DROP TABLE IF EXISTS " + table);
		}
	}

	private String cosmetic(String table, String uuid) throws Exception {
		// The table name comes only from TABLES, and the UUID is bound as a parameter. The method
		// returns the first row's Cosmetic, or null when no row matches.
		try (PreparedStatement ps = db.prepareStatement("SELECT Cosmetic FROM " + table + " WHERE UUID = ?")) {
			ps.setString(1, uuid);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	@Test
	public void mysqlStoresAndReadsSelections() throws Exception {
		start();
		assertTrue(logged(0, "You are using §bMySQL"));
		assertTrue(logged(0, "Successfully Connected To §blocalhost"));
		Set<String> tables = new HashSet<>();
		ResultSet rs = db.createStatement().executeQuery("SHOW TABLES");
		while (rs.next()) {
			tables.add(rs.getString(1));
		}
		for (String table : TABLES) {
			assertTrue(tables.contains(table), table);
		}

		// The second join must find the rows the first join created and leave them as "None".
		run("join Steve", "quit Steve", "join Steve");
		String uuid = Bukkit.getPlayer("Steve").getUniqueId().toString();
		for (String table : TABLES) {
			assertEquals("None", cosmetic(table, uuid), table);
		}
		run("ma setKillEffect Lightning Steve", "ma setAuras Diamond Steve");
		assertEquals("Lightning", cosmetic("KillEffect", uuid));
		assertEquals("Diamond", cosmetic("Aura", uuid));
		// With MySQL on, PlayerData.yml must hold no section for Steve.
		assertNull(yaml("Data/PlayerData.yml").getString(uuid), "nothing goes to the YAML file");

		// Changing the row directly proves that a rejoin keeps an existing value instead of
		// writing "None" again, and that getCosmetics reads from the table.
		db.createStatement().executeUpdate("UPDATE KillEffect SET Cosmetic = 'Tornado'");
		int mark = mark();
		run("quit Steve", "join Steve", "ma getCosmetics Steve");
		assertEquals("Tornado", cosmetic("KillEffect", uuid), "a rejoin keeps the row");
		assertTrue(logged(mark, "[Console] <- §7Kill Effect: §aTornado"));
	}

	@Test
	public void setCommandFollowsMySQLEnable() throws Exception {
		start();
		run("join Steve", "ma setVictoryDance Fireworks Steve");
		String uuid = Bukkit.getPlayer("Steve").getUniqueId().toString();
		YamlConfiguration config = yaml("config.yml");
		config.set("MySQL.Enable", false);
		config.save(dataFile("config.yml"));
		// After the reload with MySQL off, the new choice goes to PlayerData.yml, while the table
		// keeps Fireworks from before.
		run("ma reload", "ma setVictoryDance TimeShift Steve");
		assertEquals("TimeShift", yaml("Data/PlayerData.yml").getString(uuid + ".VictoryDance"));
		assertEquals("Fireworks", cosmetic("VictoryDance", uuid));

		config.set("MySQL.Enable", true);
		config.save(dataFile("config.yml"));
		int mark = mark();
		// Turning MySQL back on makes getCosmetics read Fireworks from the table again, not
		// TimeShift from the file.
		run("ma reload", "ma getCosmetics Steve");
		assertTrue(logged(mark, "[Console] <- §7Victory Dance: §aFireworks"));
	}
}
