// Stand-in for the Bukkit server API (stubs/): runs a command; false makes the server send the usage.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
