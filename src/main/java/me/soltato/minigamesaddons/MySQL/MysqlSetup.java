/*
 * Manages one shared JDBC connection held in MinigamesAddons.con. Connect opens it from the host,
 * port, database, username and password fields, and Disconnect closes it. Reconnect closes it and
 * then opens a fresh one on a delayed task. When Connect or Disconnect fails, they ask the server
 * to shut down. getStatement and getResult work only while the field is non-null and otherwise
 * return null, so callers must check for null.
 */
package me.soltato.minigamesaddons.MySQL;

import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class MysqlSetup {

	@SuppressWarnings("unused")
	private MinigamesAddons plugin;
	
	public MysqlSetup(MinigamesAddons plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Reports connected whenever the shared field is non-null; the connection itself is not
	 * queried, so a closed connection still counts as connected.
	 */
	public static boolean isConnected() {
		return(MinigamesAddons.con == null ? false : true);
	}

	public static void Connect() {
		if(!isConnected()) {
			try {
				MinigamesAddons.con = DriverManager.getConnection("jdbc:mysql://" + MinigamesAddons.host + ":" + MinigamesAddons.port + "/" + MinigamesAddons.database,
						MinigamesAddons.username, MinigamesAddons.password);
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eThe &bMySQL &eHas Successfully Connected To &b{host} &e!".replace("{host}", MinigamesAddons.host)));
			} catch (SQLException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "  &cUnable To Connect to MySQL! Please Check Your Config!"));
				MinigamesAddons.plugin.getServer().shutdown();
				MinigamesAddons.plugin.getServer().shutdown();
				MinigamesAddons.plugin.getServer().shutdown();
			} catch (Exception e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', " &c Unable To Connect To MySQL, Please Check Your Config!"));
				MinigamesAddons.plugin.getServer().shutdown();
				MinigamesAddons.plugin.getServer().shutdown();
				MinigamesAddons.plugin.getServer().shutdown();
			}
		}
	}
	
	/**
	 * The new connection is opened 5 ticks later on the main thread; the success message prints
	 * once it is open, and a failed attempt clears the field so that Connect can try again.
	 */
	public static void Reconnect() {
		try {
			MinigamesAddons.sendConsoleMsg("&e-----------------------------------------------");
			MinigamesAddons.sendConsoleMsg("&b[MinigamesAddons] &eThe &bMySQL&e is re-connecting...");
			MinigamesAddons.sendConsoleMsg("&e-----------------------------------------------");
			// Closing first leaves MinigamesAddons.con pointing at the closed connection until the
			// delayed task replaces or clears it.
			Disconnect();
			
			new BukkitRunnable() {
				public void run() {
					try {
						MinigamesAddons.con = DriverManager.getConnection("jdbc:mysql://" + MinigamesAddons.host + ":" + MinigamesAddons.port + "/" + MinigamesAddons.database,
								MinigamesAddons.username, MinigamesAddons.password);
						MinigamesAddons.sendConsoleMsg("&e-----------------------------------------------");
						MinigamesAddons.sendConsoleMsg("&b[MinigamesAddons] &aThe &bMySQL&a has successfully re-connected!");
						MinigamesAddons.sendConsoleMsg("&e-----------------------------------------------");
					} catch (Exception e) {
						MinigamesAddons.con = null;
						Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c  [1]Unable To &bRe-Connect&c To MySQL, Please Check Your Config!"));
						e.printStackTrace();
					}
					
				}
			}.runTaskLater(MinigamesAddons.plugin, 5);

		} catch (Exception e) {
			// This catches only failures while logging, closing or scheduling; errors in the
			// delayed attempt are handled inside the task.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c  [2]Unable To &bRe-Connect&c To MySQL, Please Check Your Config!"));
			e.printStackTrace();
		}
	}
	
	public static void Disconnect() {
		try {
			// If the field is null, the close call throws, so this also reaches the catch block,
			// which logs and requests a server shutdown.
			MinigamesAddons.con.close();
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', " &b[MinigamesAddons] &eSuccessfully Disconnect To MySQL!"));
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c  Unable To Connect To MySQL, Please Check Your Config!"));
			MinigamesAddons.plugin.getServer().shutdown();
			MinigamesAddons.plugin.getServer().shutdown();
			MinigamesAddons.plugin.getServer().shutdown();
		}
	}
	
	public static PreparedStatement getStatement(String sql) {
		// Returns null when no connection is held or when preparing the statement throws; the
		// caller receives the statement and is responsible for closing it.
		if(isConnected()) {
			try {
				return MinigamesAddons.con.prepareStatement(sql);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static ResultSet getResult(String sql) {
		if(isConnected()) {
			try {
				// When getStatement returns null, executeQuery throws a NullPointerException,
				// which the catch below turns into a stack trace and a null result.
				PreparedStatement ps = getStatement(sql);
				return ps.executeQuery();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
