package me.soltato.minigamesaddons;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;

import me.soltato.minigamesaddons.MySQL.MysqlSetup;
import me.soltato.minigamesaddons.Utils.ServerManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MinigamesAddons extends JavaPlugin {
	/**
	 * Null until onEnable runs; scheduled tasks and the static helpers reach the plugin through
	 * it.
	 */
	public static MinigamesAddons plugin;
	
	// MySQL connection and its settings, filled by ServerManager.registerMysql.
	public static Connection con;
	public static String host, database, username, password;
	public static int port;
	
	// Cosmetic kind (KillEffect, VictoryDance, DeathCry, BowTrail, Aura, ShopKeeperSkins,
	// KillMessages) -> the names that can be selected.
	public static HashMap<String, List<String>> available_cosmetics = new HashMap<>();
	// Soft dependency name -> whether it was found.
	public static HashMap<String, Boolean> soft_depend = new HashMap<>();
	
	// Per-player runtime flags, set for every player on join.
	public static HashMap<Player, Boolean> is_in_countdown = new HashMap<>();
	public static HashMap<Player, Boolean> can_run_dance = new HashMap<>();
	public static HashMap<Player, Boolean> aura_block_control = new HashMap<>();
	public static HashMap<Player, Boolean> can_use_stick = new HashMap<>();
	public static HashMap<Player, List<Entity>> player_entities = new HashMap<>();
	/**
	 * The armor stand the rider's DragonRider dragon is turned towards in onDragonTarget.
	 */
	public static HashMap<Player, ArmorStand> fake_target = new HashMap<>();
	
	/**
	 * Each step reads what the one before set up: the files exist before registerData reads
	 * config.yml and the cosmetic files, the cosmetic lists are loaded before listeners and
	 * commands can use them, and checkDependencies comes last since it registers further
	 * listeners and the placeholder expansion.
	 */
	@Override
	public void onEnable() {
		// Set first, since every step after it may use the field.
		plugin = this;
		ServerManager.registerServerVersion();
		ServerManager.registerFiles();
		ServerManager.registerData();
		ServerManager.registerEvents();
		ServerManager.registerCommands();
		ServerManager.checkDependencies();
		sendConsoleMsg("&a[MA:Server] &2MinigamesAddons enabled!");
	}
	
	@Override
	public void onDisable() {
		// Only a live connection is closed; con is cleared so nothing keeps the closed one.
		if(MysqlSetup.isConnected()){
			MysqlSetup.Disconnect();
			con = null;
		}
	}
	
	public static void sendConsoleMsg(String msg){
		// '&' colour codes are turned into the server's colour codes before sending.
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	// Used by the older Commands/MainCommand.
	public void SendHelpMsg(Player player){
		ServerManager.sendHelpMsg(player);
	}
	
	public void SendConsoleHelp(){
		ServerManager.sendConsoleHelpMsg();
	}
}
