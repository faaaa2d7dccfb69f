/*
 * Keeps BowTrailsData.yml in the MinigamesAddons plugin data folder as one static
 * FileConfiguration that all callers share. setup finds the file, creates it empty if it is
 * absent, and loads it. get hands out that object, save writes it back and reload replaces it from
 * disk. setup must run first, because the other three use the static fields it assigns.
 */
package me.soltato.minigamesaddons.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class BowTrailsData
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
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("MinigamesAddons").getDataFolder(), "BowTrailsData.yml");
        
        // 若檔案不在
        if (!file.exists())
        {
        	// 通知主機
            Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cBowTrailsData.yml Not Found! Creating For You..."));
            
            // 嘗試創建檔案
            try
            {
            	// 創建檔案
                file.getParentFile().mkdirs();
                // mkdirs above creates the data folder when it is missing, so createNewFile has a
                // parent directory to write into. A new empty file loads as a configuration with
                // no keys.
                file.createNewFile();
            }
            catch (IOException e)
            {
                // A failed creation is only logged. setup still goes on to load the file, so
                // customFile is assigned on this path as well.
                Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cBowTrailsData.yml Could Not Create! Pls Contact Author!"));
            }
        }
        // 若檔案存在
        else
        {
        	// 通知主機
        	Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&eBowTrailsData.yml Found! Loaded Successfully!"));
        }
        
        // 檔案設定載入(讀取)
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    // 取得檔案
    public static FileConfiguration get()
    {
        // Returns the shared field itself, so edits made through it are what save writes. After
        // reload, a reference taken earlier no longer points at the object that save uses.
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
            Bukkit.getConsoleSender().sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&', "&cBowTrailsData.yml Could Not Save! Pls Contact Author!"));
            // The failure is only reported on the console and the exception goes no further, so
            // callers cannot tell that the write did not happen.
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
