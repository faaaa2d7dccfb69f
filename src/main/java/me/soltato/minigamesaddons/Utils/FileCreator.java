/*
 * Loads, saves and first-time creates a YAML data file in the plugin folder. The jar resource
 * named by replaceName supplies its default values. Each instance caches one configuration and one
 * file path, and every method shares them.
 */
package me.soltato.minigamesaddons.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileCreator{
	
	private MinigamesAddons plugin;
	
	public FileCreator(final MinigamesAddons plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Holds one cached configuration and file for this instance. Later calls with a different name
	 * return or save this same data.
	 */
	private FileConfiguration customfile = null;
	private File customfileFile = null;
	
	public FileConfiguration getCustomfile(String fileName, String replaceName) {
		// Loads lazily on first access. After that, the arguments are ignored until
		// reloadCustomfile is called directly.
		if(customfile==null) {
			this.reloadCustomfile(fileName, replaceName);
		}
		return customfile;
	}
	
	public void reloadCustomfile(String fileName, String replaceName) {
		if(customfile==null) {
			// The path is set only while nothing is loaded, so later reloads reread the same file
			// whatever fileName is passed.
			customfileFile = new File(plugin.getDataFolder(),fileName+".yml");
		}
		customfile = YamlConfiguration.loadConfiguration(customfileFile);
		try {
			// Defaults come from the jar resource "<replaceName>.yml". If it is absent, the file
			// loads with no defaults.
			InputStream defConfigResource = plugin.getResource(replaceName+".yml");
			if(defConfigResource != null) {
				Reader defConfigStream = new InputStreamReader(defConfigResource,"UTF8");
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				customfile.setDefaults(defConfig);
				defConfigStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveCustomfile(String name) {
		this.getCustomfile(name,name);
		try {
			customfile.save(customfileFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void registerCustomfile(String filename, String defaultpath) {
		customfileFile = new File(plugin.getDataFolder(),filename+".yml");
		// Does nothing when the file already exists. Otherwise it copies the defaults into the
		// configuration and then saves.
		if(!customfileFile.exists()) {
			this.getCustomfile(filename, defaultpath).options().copyDefaults(true);
			saveCustomfile(filename+".yml");
		}
	}
	
}
