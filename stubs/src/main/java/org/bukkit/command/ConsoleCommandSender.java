// Stand-in for the Bukkit server API (stubs/): the server console as a command sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
