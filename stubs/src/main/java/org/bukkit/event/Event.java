// Stand-in for the Bukkit server API (stubs/): the base of every event; the plug-in manager hands it to the listeners.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() {
		return getClass().getSimpleName();
	}
}
