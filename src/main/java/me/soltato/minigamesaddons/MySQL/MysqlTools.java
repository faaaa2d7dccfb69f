package me.soltato.minigamesaddons.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.entity.Player;

/**
 * One table per cosmetic kind (the table names are the code's own constants), one row per player
 * keyed by UUID, holding the selected cosmetic's name. Values always go in as parameters.
 */
public class MysqlTools {

	public static void createStringTable(String table) {
		// A table name cannot be a statement parameter, so it is joined into the text. UUID is the
		// key, so each player has at most one row.
		update("CREATE TABLE IF NOT EXISTS " + table + " (UUID VARCHAR(36) NOT NULL, Cosmetic VARCHAR(100) NOT NULL, PRIMARY KEY (UUID))");
	}

	public static boolean isRegisteredCosmetic(Player player, String table) {
		// A database that cannot be read also gives false, the same as no row.
		return getCosmetic(player, table) != null;
	}

	public static void registerCosmetic(Player player, String table) {
		// A new row starts at None; a second insert for the same UUID breaks the key and only logs
		// an error.
		update("INSERT INTO " + table + " (UUID, Cosmetic) VALUES (?, ?)", player.getUniqueId().toString(), "None");
	}

	/**
	 * Returns null when the player has no row in the table (or the database cannot be read).
	 */
	public static String getCosmetic(Player player, String table) {
		PreparedStatement ps = MysqlSetup.getStatement("SELECT Cosmetic FROM " + table + " WHERE UUID = ?");
		if (ps == null) {
			return null;
		}
		try {
			ps.setString(1, player.getUniqueId().toString());
			ResultSet rs = ps.executeQuery();
			// The key allows one row at most, so the first is the only one.
			return rs.next() ? rs.getString("Cosmetic") : null;
		} catch (SQLException e) {
			error(e);
			return null;
		} finally {
			// Closing the statement closes its ResultSet as well.
			close(ps);
		}
	}

	/**
	 * Updates the player's row, or adds it when the player has none yet.
	 */
	public static void setCosmetic(Player player, String value, String table) {
		String uuid = player.getUniqueId().toString();
		// Zero rows changed means no row yet; a failure gives -1, so no insert is tried after it.
		if (update("UPDATE " + table + " SET Cosmetic = ? WHERE UUID = ?", value, uuid) == 0) {
			update("INSERT INTO " + table + " (UUID, Cosmetic) VALUES (?, ?)", uuid, value);
		}
	}

	// Runs one statement with its values as parameters; gives the changed row count, -1 on failure.
	private static int update(String sql, String... values) {
		PreparedStatement ps = MysqlSetup.getStatement(sql);
		if (ps == null) {
			MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cThe &bMySQL &cis not connected!");
			return -1;
		}
		try {
			for (int i = 0; i < values.length; i++) {
				// Statement parameters count from 1.
				ps.setString(i + 1, values[i]);
			}
			return ps.executeUpdate();
		} catch (SQLException e) {
			error(e);
			return -1;
		} finally {
			close(ps);
		}
	}

	private static void close(PreparedStatement ps) {
		try {
			// An error on closing is dropped; the statement's work is already done.
			ps.close();
		} catch (SQLException e) {
		}
	}

	private static void error(SQLException e) {
		MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cMySQL: " + e.getMessage());
	}
}
