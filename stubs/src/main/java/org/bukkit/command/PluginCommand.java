// Stand-in for the Bukkit server API (stubs/): a command a plug-in declares in plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private CommandExecutor executor;

	/** The server makes one per command of plugin.yml. */
	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	/** No executor, or an executor that returns false: the sender gets the usage, "<command>" replaced by the label typed. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
		if (!success && getUsage().length() > 0) {
			for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}
}
