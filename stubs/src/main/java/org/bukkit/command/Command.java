// Stand-in for the Bukkit server API (stubs/): a command with its name, aliases, usage and description.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	private String description = "";
	private String usageMessage;
	private List<String> aliases = new ArrayList<String>();

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	/** Runs the command as typed under label; true when it was handled. */
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public String getLabel() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getUsage() {
		return usageMessage;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setDescription(String description) {
		this.description = description == null ? "" : description;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage == null ? "" : usage;
		return this;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = new ArrayList<String>(aliases);
		return this;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + name + ")";
	}
}
