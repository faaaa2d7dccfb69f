/*
 * Fetches the latest published version string for a resource by appending its id to a fixed query
 * address and reading the reply off the main thread. The constructor only stores the plugin and
 * the id, and each getLatestVersion call makes a new request.
 */
package me.soltato.minigamesaddons.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.soltato.minigamesaddons.MinigamesAddons;

import org.bukkit.Bukkit;

public final class UpdateChecker {
    private final MinigamesAddons plugin;
    private final int resourceId;
    private final String URL = "https://api.spigotmc.org/legacy/update.php?resource=";
    public UpdateChecker(MinigamesAddons plugin, int resourceId) {
        this.resourceId = resourceId;
        this.plugin = plugin;
    }

    /**
     * The consumer runs on the async worker thread, not the main server thread, and only when the
     * reply has at least one token; it receives the first whitespace-separated word. An empty
     * reply calls nothing.
     */
    public void getLatestVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.getPlugin(), () -> {
        	// try-with-resources closes the scanner and the stream even when reading fails.
        	try(InputStream inputStream = new URL(this.getURL() + this.getResourceId()).openStream(); Scanner scanner = new Scanner(inputStream)) {
        		if (scanner.hasNext()) {
        			consumer.accept(scanner.next());
        		}
        	}catch(IOException exception){
        		// A network or read failure is logged and the consumer is not called, so the
        		// caller gets no answer instead of an exception.
        		MinigamesAddons.sendConsoleMsg("&e-----------------------------------------------");
        		MinigamesAddons.sendConsoleMsg("&4[MinigamesAddons] &cCould not check for updates!");
        		MinigamesAddons.sendConsoleMsg("&e-----------------------------------------------");
        		MinigamesAddons.sendConsoleMsg("&4Stack Trace:");
        		this.getPlugin().getLogger().info(exception.getMessage());
        	}
        });
    }
    
    private String getURL(){
    	return this.URL;
    }
    
    private MinigamesAddons getPlugin(){
    	return this.plugin;
    }
    
    private int getResourceId(){
    	return this.resourceId;
    }
    
}
