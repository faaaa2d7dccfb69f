// Stand-in for the Bukkit server API (stubs/): the plug-ins by name, and event dispatch to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
	private final CraftServer server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final Class<?> eventType;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
		}
	}

	public PluginManager(CraftServer server) {
		this.server = server;
	}

	/** Registers a plug-in under its name (loaded, not yet enabled). */
	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	public boolean isPluginEnabled(String name) {
		Plugin plugin = plugins.get(name);
		return plugin != null && plugin.isEnabled();
	}

	/** onEnable; a plug-in whose onEnable throws is reported and disabled again. */
	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			return;
		}
		addPlugin(plugin);
		server.log("[Server] Enabling " + plugin.getName());
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable e) {
			server.logError(plugin.getName() + " failed to start", e);
			disablePlugin(plugin);
		}
	}

	/** onDisable, then its tasks are cancelled and its listeners dropped. */
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			return;
		}
		server.log("[Server] Disabling " + plugin.getName());
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable e) {
			server.logError(plugin.getName() + " failed to stop", e);
		}
		server.getScheduler().cancelTasks(plugin);
		for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	public void disablePlugins() {
		List<Plugin> list = new ArrayList<Plugin>(plugins.values());
		Collections.reverse(list);
		for (Plugin plugin : list) {
			disablePlugin(plugin);
		}
	}

	/** Every method of the listener marked @EventHandler that takes one Event (ordered by name). */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Bukkit refuses a plug-in that is not enabled; this stub registers it anyway.
		Set<Method> methods = new LinkedHashSet<Method>();
		methods.addAll(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		List<Method> found = new ArrayList<Method>();
		for (Method m : methods) {
			if (m.getAnnotation(EventHandler.class) == null || m.isBridge() || m.isSynthetic()) {
				continue;
			}
			if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				server.log("[Server] " + plugin.getName() + " has an invalid @EventHandler: " + m);
				continue;
			}
			m.setAccessible(true);
			found.add(m);
		}
		// Bukkit orders handlers by EventPriority; with none here, name order decides within a
		// listener.
		Collections.sort(found, new Comparator<Method>() {
			@Override
			public int compare(Method a, Method b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (Method m : found) {
			handlers.add(new Handler(plugin, listener, m));
		}
	}

	/** Calls, in registration order, each handler whose parameter type accepts the event; one that throws is reported and the rest go on. */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			// Every matching handler runs even after a cancel; Bukkit skips ignoreCancelled
			// handlers then.
			if (!h.eventType.isInstance(event)) {
				continue;
			}
			try {
				h.method.invoke(h.listener, event);
			} catch (ReflectiveOperationException e) {
				server.logError(h.plugin.getName() + "'s " + h.listener.getClass().getSimpleName() + "." + h.method.getName() + " failed on "
						+ event.getEventName(), e);
			}
		}
	}
}
