/*
 * Runs the plugin's startup and reload work through static methods. It creates and reloads the
 * YAML files, chooses MySQL or YAML storage, registers listeners and commands, detects the
 * server's internal version and hooks optional game plugins. Most steps write into static state on
 * MinigamesAddons, such as the connection settings, the available_cosmetics lists and the
 * soft_depend flags, which other code reads afterwards. The cosmetic lists are built from the
 * custom YAML files, so loadCosmetics runs only after those files are in place: once from
 * registerData and again from reloadPlugin after reloadAllFiles.
 */
package me.soltato.minigamesaddons.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.soltato.minigamesaddons.Events.onAnvilDrop;
import me.soltato.minigamesaddons.Events.onAttackCustomEntity;
import me.soltato.minigamesaddons.Events.onClickItem;
import me.soltato.minigamesaddons.Events.onDragonSpawn;
import me.soltato.minigamesaddons.Events.onPLayerMove;
import me.soltato.minigamesaddons.Events.onPlayerJoin;
import me.soltato.minigamesaddons.Events.onPlayerKill;
import me.soltato.minigamesaddons.Events.onPlayerQuit;
import me.soltato.minigamesaddons.Events.onProjectileLaunch;
import me.soltato.minigamesaddons.Events.onWindowClick;
import me.soltato.minigamesaddons.Events.onWitherSpawn;
import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.MySQL.MysqlSetup;
import me.soltato.minigamesaddons.MySQL.MysqlTools;
import me.soltato.minigamesaddons.SoftDepend.BedWars1058.on1058FinalKill;
import me.soltato.minigamesaddons.SoftDepend.BedWars1058.on1058GameWin;
import me.soltato.minigamesaddons.SoftDepend.BedWars1058.on1058NormalKill;
import me.soltato.minigamesaddons.SoftDepend.BedWars1058.on1058ShopkeeperSkins;
import me.soltato.minigamesaddons.SoftDepend.BedwarsRel.onRelFinalKill;
import me.soltato.minigamesaddons.SoftDepend.BedwarsRel.onRelGameWin;
import me.soltato.minigamesaddons.SoftDepend.LostBedWars.onLostBWFinalKill;
import me.soltato.minigamesaddons.SoftDepend.LostBedWars.onLostBWWIn;
import me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Free.onLostSWKill;
import me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Free.onLostSWWin;
import me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Premium.onPLostSWKill;
import me.soltato.minigamesaddons.SoftDepend.LostSkyWars.Premium.onPLostSWWin;
import me.soltato.minigamesaddons.SoftDepend.ScreamingBW.onScreamingKill;
import me.soltato.minigamesaddons.SoftDepend.ScreamingBW.onScreamingWin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ServerManager {
	/**
	 * Holds the internal package segment, such as v1_8_R3, set by registerServerVersion; it stays
	 * null until that method runs or when parsing fails.
	 */
	public static String server_version;
	
	@SuppressWarnings("deprecation")
	public static void registerOtherFiles(String yaml){
		FileCreator filec = new FileCreator(MinigamesAddons.plugin);
		filec.registerCustomfile(yaml, yaml);
	}
	
	@SuppressWarnings("deprecation")
	public static void registerFiles(){
		MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &eRegistering Files...");
		// mkdirs also creates the plugin's data folder if it is missing; nothing happens when Data
		// already exists.
		File file = new File(MinigamesAddons.plugin.getDataFolder(), "Data");
		if(!file.exists()){
			file.mkdirs();
		}
		// copyDefaults makes keys that are in the bundled config but absent from the user's file
		// appear in getConfig(). saveDefaultConfig writes config.yml only when no file exists, so
		// an edited file is left alone.
		MinigamesAddons.plugin.getConfig().options().copyDefaults(true);
		MinigamesAddons.plugin.saveDefaultConfig();
		// Each name below is both the file name and the name later passed to getConfiguration and
		// reloadFile to reach the same file.
		registerOtherFiles("Messages");
		registerOtherFiles("Menus");
		registerOtherFiles("DeathCries");
		registerOtherFiles("BowTrails");
		registerOtherFiles("Auras");
		registerOtherFiles("VictoryDances");
		registerOtherFiles("ShopKeeperSkins");
		registerOtherFiles("KillMessages");
		// PlayerData is set up before get() is used; its defaults are then applied and written
		// straight back to disk.
		PlayerData.setup();
		PlayerData.get().options().copyDefaults(true);
		PlayerData.save();
	}
	
	/**
	 * Called only from registerData when MySQL.Enable is true. The connection settings are copied
	 * into MinigamesAddons' static fields first, then the connection is opened and one string
	 * table is created for each of seven cosmetic categories.
	 */
	public static void registerMysql(){
		MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &eRegistering MySQL...");
		MinigamesAddons.host = MinigamesAddons.plugin.getConfig().getString("MySQL.Host");
		MinigamesAddons.port = MinigamesAddons.plugin.getConfig().getInt("MySQL.Port");
		MinigamesAddons.database = MinigamesAddons.plugin.getConfig().getString("MySQL.Database");
		MinigamesAddons.username = MinigamesAddons.plugin.getConfig().getString("MySQL.Username");
		MinigamesAddons.password = MinigamesAddons.plugin.getConfig().getString("MySQL.Password");
		MysqlSetup.Connect();
		MysqlTools.createStringTable("VictoryDance");
		MysqlTools.createStringTable("KillEffect");
		MysqlTools.createStringTable("BowTrail");
		MysqlTools.createStringTable("DeathCry");
		MysqlTools.createStringTable("Aura");
		MysqlTools.createStringTable("ShopKeeperSkins");
		MysqlTools.createStringTable("KillMessages");
	}
	
	public static void registerEvents(){
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eRegistering Events...");
		// Each listener is a fresh instance. Calling this method again would register every
		// listener a second time, and its handlers would then fire twice per event.
		Bukkit.getServer().getPluginManager().registerEvents(new onPlayerJoin(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onPlayerKill(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onWitherSpawn(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onProjectileLaunch(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onWindowClick(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onPLayerMove(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onAnvilDrop(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onClickItem(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onDragonSpawn(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onPlayerQuit(), MinigamesAddons.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new onAttackCustomEntity(), MinigamesAddons.plugin);
	}
	
	public static void registerCommands(){
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eRegistering Commands...");
		// Each command name gets its own CommandManager instance; getCommand only finds commands
		// that the plugin declares in its plugin.yml.
		MinigamesAddons.plugin.getCommand("ma").setExecutor(new CommandManager());
		MinigamesAddons.plugin.getCommand("minigamesaddons").setExecutor(new CommandManager());
	}
	
	/**
	 * Returns the loaded configuration of the named custom file through a fresh FileCreator, using
	 * the name for both arguments just as registerOtherFiles does.
	 */
	public static FileConfiguration getConfiguration(String yaml){
		FileCreator filec = new FileCreator(MinigamesAddons.plugin);
		return filec.getCustomfile(yaml, yaml);
	}
	
	/**
	 * Rebuilds every cosmetic list and replaces the earlier entry in available_cosmetics under a
	 * fixed key, so a reload swaps the lists instead of appending to them. Kill effects and
	 * victory dances come from hard-coded arrays. The other five categories take the top-level
	 * keys of their YAML files, so their choices are exactly those section names.
	 */
	public static void loadCosmetics(){
		List<String> KillEffects = new ArrayList<String>();
		// "None" is kept as an ordinary entry and is included in the count: these six names log as
		// 6 kill effects.
		String[] ke = { "None", "HeartExplosion", "Firework", "Lightning", "FireDance", "Tornado" };
		for(String temp : ke){
			KillEffects.add(temp);
		}
		MinigamesAddons.available_cosmetics.put("KillEffect", KillEffects);
		// The {amount} placeholder is filled with the list size; for example, the twelve dances
		// below log "Successfully Register 12 Victory Dances!".
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eKill Effects!".replace("{amount}", String.valueOf(KillEffects.size())));
		List<String> VictoryDances = new ArrayList<String>();
		String[] dances = { "None", "WitherRider", "AnvilRain", "TimeShift", "YeeHaw", "WarSheep", "FloatingLanterns", "Fireworks", "ToyStick", "ColdSnap", "DragonRider", "DareDevil" };
		for(String temp : dances){
			VictoryDances.add(temp);
		}
		MinigamesAddons.available_cosmetics.put("VictoryDance", VictoryDances);
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eVictory Dances!".replace("{amount}", String.valueOf(VictoryDances.size())));
		List<String> DeathCries = new ArrayList<String>();
		FileConfiguration criesFile = getConfiguration("DeathCries");
		// getKeys(false) returns only top-level keys, so options nested under a cry are not
		// counted as separate cries; an empty file gives an empty list.
		for(String s : criesFile.getKeys(false)) {
			DeathCries.add(s);
		}
		MinigamesAddons.available_cosmetics.put("DeathCry", DeathCries);
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eDeath Cries!".replace("{amount}", String.valueOf(DeathCries.size())));
		List<String> BowTrails = new ArrayList<String>();
		FileConfiguration trailsFile = getConfiguration("BowTrails");
		for(String s : trailsFile.getKeys(false)) {
			BowTrails.add(s);
		}
		MinigamesAddons.available_cosmetics.put("BowTrail", BowTrails);
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eBow Trails!".replace("{amount}", String.valueOf(BowTrails.size())));
		List<String> Auras = new ArrayList<String>();
		FileConfiguration aurasFile = getConfiguration("Auras");
		for(String s : aurasFile.getKeys(false)) {
			// A top-level Settings section is skipped so it never appears as a selectable aura;
			// KillMessages below applies the same rule.
			if(!s.equals("Settings")) Auras.add(s);
		}
		MinigamesAddons.available_cosmetics.put("Aura", Auras);
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eAuras!".replace("{amount}", String.valueOf(Auras.size())));
		FileConfiguration skinFile = getConfiguration("ShopKeeperSkins");
		List<String> ShopKeeperSkins = new ArrayList<String>();
		for(String s : skinFile.getKeys(false)) {
			ShopKeeperSkins.add(s);
		}
		MinigamesAddons.available_cosmetics.put("ShopKeeperSkins", ShopKeeperSkins);
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eShopkeeper Skins!".replace("{amount}", String.valueOf(ShopKeeperSkins.size())));
		FileConfiguration msgFile = getConfiguration("KillMessages");
		List<String> KillMessages = new ArrayList<String>();
		for(String s : msgFile.getKeys(false)) {
			if(!s.equals("Settings")) KillMessages.add(s);
		}
		MinigamesAddons.available_cosmetics.put("KillMessages", KillMessages);
		MinigamesAddons.sendConsoleMsg("&a[MA:Cosmetics] &eSuccessfully Register &b{amount} &eKill Messages".replace("{amount}", String.valueOf(KillMessages.size())));
	}
	
	/**
	 * Chooses storage from MySQL.Enable: true opens MySQL through registerMysql, while false only
	 * logs that YAML storage is in use. Cosmetics are loaded in both cases, after the storage
	 * step.
	 */
	public static void registerData(){
		MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &eRegistering Data...");
		if(MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")){
			MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &eYou are using &bMySQL &eto store data now!");
			registerMysql();
		}else{
			MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &eYou are using &bYML File &eto store data now!");
		}
		loadCosmetics();
	}
	
	public static void registerServerVersion(){
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eRegistering Server Version...");
		try{
			// Dots in the server implementation's package name become commas, the name is split,
			// and the fourth segment is kept, so org.bukkit.craftbukkit.v1_12_R1 gives v1_12_R1. A
			// package name with fewer than four segments throws ArrayIndexOutOfBoundsException,
			// which the catch below handles.
			server_version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
			// Only these five tags print a version message; any other fourth segment is still
			// stored in server_version, with no message and no shutdown.
			if(server_version.equals("v1_8_R3")){
				MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eYou are using &b1.8.R3 &eSpigot core!");
			}else if(server_version.equals("v1_9_R1")){
				MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eYou are using &b1.9.R1 &eSpigot core!");
			}else if(server_version.equals("v1_10_R1")){
				MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eYou are using &b1.10.R1 &eSpigot core!");
			}else if(server_version.equals("v1_11_R1")){
				MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eYou are using &b1.11.R1 &eSpigot core!");
			}else if(server_version.equals("v1_12_R1")){
				MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eYou are using &b1.12.R1 &eSpigot core!");
			}
		}catch(ArrayIndexOutOfBoundsException ex){
			// Reached only when the package name is too short; the error is logged and the server
			// is told to shut down.
			MinigamesAddons.sendConsoleMsg("&4--------------------------------------------------------");
			MinigamesAddons.sendConsoleMsg("&4[MA:Server] &cUnable to register Server Version!");
			MinigamesAddons.sendConsoleMsg("&4[MA:Server] &cPlease be sure you are using original Spigot core!");
			MinigamesAddons.sendConsoleMsg("&4[MA:Server] &cAnd MinigamesAddons ONLY support 1.8-1.12.2!");
			MinigamesAddons.sendConsoleMsg("&4[MA:Server] &cServer shutdown automatically!");
			MinigamesAddons.sendConsoleMsg("&4--------------------------------------------------------");
			Bukkit.getServer().shutdown();
			Bukkit.getServer().shutdown();
			Bukkit.getServer().shutdown();
		}
	}
	
	public static void sendHelpMsg(Player player){
		// Each line of Messages.Help is sent separately, with & codes turned into colors; a
		// missing or empty list sends nothing.
		FileConfiguration file = getConfiguration("Messages");
		for(String origins : file.getStringList("Messages.Help")){
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', origins));
		}
	}
	
	public static void sendConsoleHelpMsg(){
		FileConfiguration file = getConfiguration("Messages");
		for(String origins : file.getStringList("Messages.ConsoleHelp")){
			// Console lines are passed on as written, without the ChatColor translation that
			// sendHelpMsg applies for players.
			MinigamesAddons.sendConsoleMsg(origins);
		}
	}
	
	/**
	 * Rereads one custom file from disk through a fresh FileCreator, with the name used for both
	 * arguments as it was at registration.
	 */
	public static void reloadFile(String FileName){
		FileCreator filem = new FileCreator(MinigamesAddons.plugin);
		filem.reloadCustomfile(FileName, FileName);
	}
	
	public static void reloadAllFiles(){
		// Reloads the main config and seven custom files; the cosmetic lists built from them are
		// not rebuilt here.
		MinigamesAddons.plugin.reloadConfig();
		reloadFile("BowTrails");
		reloadFile("DeathCries");
		reloadFile("Menus");
		reloadFile("Messages");
		reloadFile("Auras");
		reloadFile("ShopKeeperSkins");
		reloadFile("KillMessages");
	}
	
	public static void reloadPlugin(){
		MinigamesAddons.sendConsoleMsg("&e-----------------------------------");
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eReloading MinigamesAddons...");
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eLoading Files...");
		// Files are reloaded before loadCosmetics so the rebuilt lists reflect keys added to or
		// removed from the YAML files.
		reloadAllFiles();
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &eLoading Cosmetics...");
		loadCosmetics();
		MinigamesAddons.sendConsoleMsg("&a[MA:Server] &2Reload Finish!");
		MinigamesAddons.sendConsoleMsg("&e-----------------------------------");
	}
	
	/**
	 * For each optional game plugin that is enabled, registers its listeners and stores true in
	 * soft_depend under a fixed key; otherwise it stores false. After this runs, all five keys are
	 * therefore present. PlaceholderAPI is only hooked, and no flag is stored for it.
	 */
	public static void checkDependencies(){
		MinigamesAddons.sendConsoleMsg("&a[MA:SoftDepend] &eRegistering Dependencies...");
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[MA:SoftDepend] &eFound &bPlaceholderAPI &e!Hooking into it..."));
			new PlaceholderAPIs().register();
		}
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("BedWars1058")){
			MinigamesAddons.sendConsoleMsg("&a[MA:SoftDepend] &eFound &bBedWars1058 &e!Hooking into it...");
			Bukkit.getServer().getPluginManager().registerEvents(new on1058FinalKill(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new on1058GameWin(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new on1058ShopkeeperSkins(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new on1058NormalKill(), MinigamesAddons.plugin);
			MinigamesAddons.soft_depend.put("BedWars1058", true);
		}else{
			MinigamesAddons.soft_depend.put("BedWars1058", false);
		}
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("BedwarsRel")) {
			MinigamesAddons.sendConsoleMsg("&a[MA:SoftDepend] &eFound &bBedwarsRel &e!Hooking into it...");
			Bukkit.getServer().getPluginManager().registerEvents(new onRelFinalKill(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new onRelGameWin(), MinigamesAddons.plugin);
			MinigamesAddons.soft_depend.put("BedwarsRel", true);
		}else{
			MinigamesAddons.soft_depend.put("BedwarsRel", false);
		}
		// The plugin named BedWars is recorded under the key ScreamingBW, so lookups must use that
		// key and not the plugin name.
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("BedWars")) {
			MinigamesAddons.sendConsoleMsg("&a[MA:SoftDepend] &eFound &bScreamingBW &e!Hooking into it...");
			Bukkit.getServer().getPluginManager().registerEvents(new onScreamingKill(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new onScreamingWin(), MinigamesAddons.plugin);
			MinigamesAddons.soft_depend.put("ScreamingBW", true);
		}else{
			MinigamesAddons.soft_depend.put("ScreamingBW", false);
		}
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("LostSkyWars")) {
			MinigamesAddons.sendConsoleMsg("&a[MA:SoftDepend] &eFound &bLostSkyWars &e!Hooking into it...");
			// Both the Free and the Premium LostSkyWars listener pairs are registered whenever
			// LostSkyWars is enabled.
			Bukkit.getServer().getPluginManager().registerEvents(new onLostSWKill(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new onLostSWWin(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new onPLostSWWin(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new onPLostSWKill(), MinigamesAddons.plugin);
			MinigamesAddons.soft_depend.put("LostSkyWars", true);
		}else{
			MinigamesAddons.soft_depend.put("LostSkyWars", false);
		}
		if(Bukkit.getServer().getPluginManager().isPluginEnabled("LostBedWars")) {
			MinigamesAddons.sendConsoleMsg("&a[MA:SoftDepend] &eFound &bLostBedWars &e!Hooking into it...");
			Bukkit.getServer().getPluginManager().registerEvents(new onLostBWFinalKill(), MinigamesAddons.plugin);
			Bukkit.getServer().getPluginManager().registerEvents(new onLostBWWIn(), MinigamesAddons.plugin);
			MinigamesAddons.soft_depend.put("LostBedWars", true);
		}else{
			MinigamesAddons.soft_depend.put("LostBedWars", false);
		}
	}
}
