// Stand-in for the Bukkit server API (stubs/): the command an executor is handed (a PluginCommand here).
package org.bukkit.command;

public abstract class Command {
}
