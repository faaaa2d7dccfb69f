// Stand-in for the Bukkit server API (stubs/): a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/** The task it runs as, once scheduled. */
	private BukkitTask task;

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		task = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
		return task;
	}

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
		return task;
	}

	/** Its task does not run again (callers cancel from run(), so it is scheduled by then). */
	public void cancel() {
		// Called before any runTask method, this throws NullPointerException, where Bukkit throws
		// IllegalStateException.
		task.cancel();
	}
}
