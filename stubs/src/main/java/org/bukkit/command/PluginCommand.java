// Stand-in for the Bukkit server API (stubs/): a command a plug-in declares in plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin plugin;
	private final String usage;
	private CommandExecutor executor;

	/** The server makes one per command of plugin.yml; usage is that entry's usage line, or null. */
	public PluginCommand(Plugin plugin, String usage) {
		this.plugin = plugin;
		this.usage = usage;
	}

	/** Hands the words to the executor; when there is none or it answers false, the sender is sent the usage line. */
	public void execute(CommandSender sender, String label, String[] args) {
		boolean handled = executor != null && executor.onCommand(sender, this, label, args);
		if (!handled && usage != null) {
			// Sent unchanged; Bukkit puts the label in for <command>.
			sender.sendMessage(usage);
		}
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public Plugin getPlugin() {
		return plugin;
	}
}
