/*
 * Keeps KillEffectsData.yml in the MinigamesAddons plugin data folder as a single static
 * FileConfiguration. setup resolves the file, creates it empty when it does not exist, and loads
 * it. get, save and reload all rely on the two fields setup assigns, so setup has to run first.
 * save writes the shared object to disk, and reload discards it for a fresh read.
 */
package me.soltato.minigamesaddons.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class KillEffectsData
{
	// 呼叫檔案
    private static File file;
    
    // 設定檔案
    private static FileConfiguration customFile;

    // 檔案初步設定
    public static void setup()
    {
    	// 設定前綴
        String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        
        // 設定檔案位置
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("MinigamesAddons").getDataFolder(), "KillEffectsData.yml");
        
        // 若檔案不在
        if (!file.exists()) {
        	// 通知主機
            Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cKillEffectsData.yml Not Found! Creating For You..."));
            
            // 嘗試創建檔案
            try
            {
            	// 創建檔案
                file.getParentFile().mkdirs();
                // mkdirs just before ensures the data folder exists. An empty file created here
                // loads as a configuration holding no keys.
                file.createNewFile();
            }
            catch (IOException e)
            {
                // A creation error is only logged. The load below still runs, so customFile is set
                // either way.
                Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cKillEffectsData.yml Could Not Create! Pls Contact Author!"));
            }
        }
        // 若檔案存在
        else
        {
        	// 通知主機
        	Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&eKillEffectsData.yml Found! Loaded Successfully!"));
        }
        
        // 檔案設定載入(讀取)
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    // 取得檔案
    public static FileConfiguration get()
    {
        // Returns the live shared object. Edits through it are saved by save, but after reload any
        // earlier reference is no longer the one that gets written.
        return customFile;
    }

    // 儲存檔案
    public static void save()
    {
    	// 設定前綴
    	String PluginName = ChatColor.translateAlternateColorCodes('&', "&b[MinigamesAddons] ");
        
        // 嘗試儲存
        try
        {
        	// 儲存檔案
            customFile.save(file);
        }
        // 若儲存時出現例外
        catch (IOException e)
        {
        	// 通知主機
            Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cKillEffectsData.yml Could Not Save! Pls Contact Author!"));
            // The IOException is not passed on, so these console lines are the only sign that the
            // file on disk was left unchanged.
            Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cAuthor Page: &bhttps://plugin-author.example/"));
            Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cThank You For Your Patience :)"));
        }
    }

    // 重載檔案
    public static void reload()
    {
    	// 檔案設定載入(讀取)
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
