/*
 * Loads the per-player YAML file at setup, creating the Data folder and the file when absent. The
 * parsed configuration is kept in a static field, which get() hands out and save() writes back to
 * the same file.
 */
package me.soltato.minigamesaddons.Utils;

import java.io.File;
import java.io.IOException;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Static holder for Data/PlayerData.yml in the plugin's data folder, where each player's
 * selections live under "<uuid>.<Key>". setup() must run before get() or save().
 */
public class PlayerData {
	private static File file;
	/**
	 * One configuration is shared by all callers; edits made through get() stay in memory until
	 * save() writes them.
	 */
	private static FileConfiguration customFile;

	public static void setup() {
		File folder = new File(MinigamesAddons.plugin.getDataFolder(), "Data");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		file = new File(folder, "PlayerData.yml");
		if (!file.exists()) {
			MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &ePlayerData.yml not found, creating it...");
			try {
				file.createNewFile();
			} catch (IOException e) {
				// A failed create is only reported, and setup still goes on to load the file.
				MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cCannot create PlayerData.yml!");
			}
		} else {
			MinigamesAddons.sendConsoleMsg("&a[MA:Storage] &ePlayerData.yml loaded!");
		}
		customFile = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration get() {
		return customFile;
	}

	public static void save() {
		try {
			customFile.save(file);
		} catch (IOException e) {
			MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cPlayerData.yml could not be saved!");
		}
	}
}
