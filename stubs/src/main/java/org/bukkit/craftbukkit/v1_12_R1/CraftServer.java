// Stand-in for the Bukkit server API (stubs/): the in-memory server: plug-ins, players, worlds, commands, ticks, console verbs and the log.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class CraftServer implements Server {
	/** A console verb; args are the words after the verb. */
	public interface Verb {
		void run(String[] args) throws Exception;
	}

	private static final class VerbEntry {
		final String usage;
		final Verb verb;

		VerbEntry(String usage, Verb verb) {
			this.usage = usage;
			this.verb = verb;
		}
	}

	/** Every line the server printed, in order (tests read it). */
	public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
	/** The online players, in join order. */
	public final List<Player> players = new ArrayList<Player>();

	private final File root;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, VerbEntry> verbs = new LinkedHashMap<String, VerbEntry>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler(this);
	private final ConsoleCommandSender console = new Console();
	private boolean stopped;

	private final class Console implements ConsoleCommandSender {
		@Override
		public void sendMessage(String message) {
			log("[Console] <- " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	}

	private CraftServer(File root) {
		this.root = root;
	}

	/** Makes the server in root (plug-ins' data folders are root/plugins/<name>/), with world "world" and every console verb. */
	public static CraftServer boot(File root) {
		CraftServer server = new CraftServer(root);
		Bukkit.setServer(server);
		server.log("[Server] Stand-in Bukkit server (v1_12_R1) in " + root.getAbsoluteFile().toPath().normalize());
		server.getOrCreateWorld("world");
		server.addVerb("help", "", args -> server.help());
		server.addVerb("as", "<player> <command line>", args -> {
			if (args.length < 2) {
				throw new ArrayIndexOutOfBoundsException();
			}
			Player player = server.getPlayerExact(args[0]);
			if (player == null) {
				throw new IllegalArgumentException(args[0] + " is not online");
			}
			server.dispatchCommand(player, join(args, 1));
		});
		server.addVerb("tick", "[n]", args -> server.tick(args.length > 0 ? Integer.parseInt(args[0]) : 1));
		server.addVerb("stop", "", args -> server.shutdown());
		WorldVerbs.register(server);
		return server;
	}

	/** Enables the stand-in plug-in of that name (StandIns.create). */
	public void enableStandIn(String name) {
		JavaPlugin plugin = StandIns.create(name);
		plugin.init(this, name, new File(root, "plugins/" + name), null);
		pluginManager.enablePlugin(plugin);
	}

	/** Loads the plug-in of plugin.yml in the jar (or on the class path when jar is null), registers its commands and enables it; null when a plug-in it depends on is not enabled. */
	public JavaPlugin loadPlugin(File jar) throws Exception {
		ClassLoader loader;
		PluginDescriptionFile description;
		if (jar == null) {
			loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				loader = CraftServer.class.getClassLoader();
			}
			InputStream in = loader.getResourceAsStream("plugin.yml");
			if (in == null) {
				throw new IllegalArgumentException("no plugin.yml on the class path");
			}
			description = readDescription(in);
		} else {
			JarFile jarFile = new JarFile(jar);
			try {
				ZipEntry entry = jarFile.getEntry("plugin.yml");
				if (entry == null) {
					throw new IllegalArgumentException("no plugin.yml in " + jar);
				}
				description = readDescription(jarFile.getInputStream(entry));
			} finally {
				jarFile.close();
			}
			loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, CraftServer.class.getClassLoader());
		}
		// A dependency not yet enabled only skips this plug-in with a log line; Bukkit loads
		// dependencies first and rejects a missing one with UnknownDependencyException.
		for (String needed : description.getDepend()) {
			if (!pluginManager.isPluginEnabled(needed)) {
				log("[Server] " + description.getName() + " is not enabled: it needs " + needed + ", which is not enabled");
				return null;
			}
		}
		Object made = Class.forName(description.getMain(), true, loader).getConstructor().newInstance();
		if (!(made instanceof JavaPlugin)) {
			throw new IllegalArgumentException(description.getMain() + " does not extend JavaPlugin");
		}
		JavaPlugin plugin = (JavaPlugin) made;
		plugin.init(this, description.getName(), new File(root, "plugins/" + description.getName()), jar);
		pluginManager.addPlugin(plugin);
		registerCommands(plugin, description);
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	private static PluginDescriptionFile readDescription(InputStream in) throws Exception {
		Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
		try {
			return new PluginDescriptionFile(reader);
		} finally {
			reader.close();
		}
	}

	/** Each command of plugin.yml under its name (in lower case), unless a plug-in loaded earlier has that name. */
	private void registerCommands(JavaPlugin plugin, PluginDescriptionFile description) {
		// Only the plain names are registered: aliases in plugin.yml are ignored and no
		// plugin:command name exists, unlike Bukkit.
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			Object usage = e.getValue().get("usage");
			String name = e.getKey().toLowerCase();
			if (!commands.containsKey(name)) {
				commands.put(name, new PluginCommand(plugin, usage == null ? null : usage.toString()));
			}
		}
	}

	/** Adds (or replaces) a console verb; usage is shown by help and when its arguments are wrong. */
	public void addVerb(String name, String usage, Verb v) {
		verbs.put(name, new VerbEntry(usage, v));
	}

	/** A verb runs; any other line is a console command. An exception is printed and the server goes on. */
	public void runLine(String line) {
		if (line == null || line.trim().isEmpty() || line.trim().startsWith("#")) {
			return;
		}
		line = line.trim();
		String[] words = line.split("\\s+");
		VerbEntry entry = verbs.get(words[0]);
		if (entry == null) {
			dispatchCommand(console, line.startsWith("/") ? line.substring(1) : line);
			return;
		}
		try {
			entry.verb.run(Arrays.copyOfRange(words, 1, words.length));
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			log("[Server] usage: " + words[0] + " " + entry.usage);
		} catch (IllegalArgumentException e) {
			log("[Server] " + e.getMessage());
		} catch (Throwable e) {
			logError("'" + line + "' failed", e);
		}
	}

	private void help() {
		log("[Server] verbs (any other line is a console command, e.g. ma help):");
		for (Map.Entry<String, VerbEntry> e : verbs.entrySet()) {
			log("[Server]   " + (e.getKey() + " " + e.getValue().usage).trim());
		}
	}

	/** Runs n scheduler ticks. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			scheduler.tick();
		}
	}

	/** Prints the line and keeps it in lines. */
	public void log(String line) {
		synchronized (lines) {
			System.out.println(line);
			lines.add(line);
		}
	}

	/** Logs "[Server] what: exception" and prints the stack trace to standard error. */
	public void logError(String what, Throwable e) {
		while (e instanceof InvocationTargetException && e.getCause() != null) {
			e = e.getCause();
		}
		log("[Server] " + what + ": " + e);
		e.printStackTrace();
	}

	public World getOrCreateWorld(String name) {
		World world = worlds.get(name);
		if (world == null) {
			world = new World(name);
			worlds.put(name, world);
		}
		return world;
	}

	public boolean isStopped() {
		return stopped;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// A copy taken now; Bukkit returns a read-only view that follows joins and quits.
		return Collections.unmodifiableList(new ArrayList<Player>(players));
	}

	@Override
	public Player getPlayer(String name) {
		// Exact name only; Bukkit's getPlayer(String) also matches the online player whose name
		// starts with it.
		return getPlayerExact(name);
	}

	@Override
	public Player getPlayerExact(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public Player getPlayer(UUID id) {
		for (Player p : players) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public World getWorld(String name) {
		// Case-sensitive here; Bukkit looks worlds up case-insensitively.
		return worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** The command named by the line's first word runs for the sender; an exception in it is logged and the sender told. */
	private void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		if (sender instanceof Player) {
			log("[Server] " + sender.getName() + " types /" + line.trim());
		}
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null || !command.getPlugin().isEnabled()) {
			sender.sendMessage("There is no command /" + words[0]);
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			logError("/" + line.trim() + " of " + command.getPlugin().getName() + " failed", e);
			sender.sendMessage("/" + words[0] + " failed; the server log shows why");
		}
	}

	/** Stops the server: every plug-in is disabled; the console program then ends. */
	@Override
	public void shutdown() {
		if (stopped) {
			return;
		}
		stopped = true;
		log("[Server] Stopping the server");
		pluginManager.disablePlugins();
	}

	private static String join(String[] words, int from) {
		StringBuilder b = new StringBuilder();
		for (int i = from; i < words.length; i++) {
			b.append(i > from ? " " : "").append(words[i]);
		}
		return b.toString();
	}
}
