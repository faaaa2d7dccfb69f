// Stand-in for the Bukkit server API (stubs/): the scheduler; time moves only when the server ticks it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public final class BukkitScheduler {
	private final CraftServer server;
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private int nextId = 1;
	private long currentTick;

	public BukkitScheduler(CraftServer server) {
		this.server = server;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// A period of -1 repeats every tick here, where Bukkit runs it once.
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	/** No threads here: an "asynchronous" task runs on the next tick like any other. */
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		return schedule(plugin, task, 0, -1);
	}

	public void cancelTasks(Plugin plugin) {
		for (BukkitTask t : tasks) {
			if (t.getOwner() == plugin) {
				t.cancel();
			}
		}
	}

	/** The stand-in server's tick: runs, in order, every task due by now; a task that throws is reported and the rest go on. */
	public void tick() {
		currentTick++;
		List<BukkitTask> due = new ArrayList<BukkitTask>();
		for (Iterator<BukkitTask> it = tasks.iterator(); it.hasNext();) {
			BukkitTask t = it.next();
			if (t.cancelled) {
				it.remove();
			} else if (t.nextRun <= currentTick) {
				due.add(t);
			}
		}
		Collections.sort(due, new Comparator<BukkitTask>() {
			@Override
			public int compare(BukkitTask a, BukkitTask b) {
				return a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun) : Integer.compare(a.getTaskId(), b.getTaskId());
			}
		});
		for (BukkitTask t : due) {
			if (t.cancelled) {
				continue;
			}
			if (t.period < 0) {
				t.cancelled = true;
			} else {
				t.nextRun = currentTick + t.period;
			}
			try {
				t.task.run();
			} catch (Throwable e) {
				String owner = t.getOwner() == null ? "the server" : t.getOwner().getName();
				server.logError("task " + t.getTaskId() + " of " + owner + " failed", e);
			}
		}
	}

	/**
	 * A null or disabled plugin is accepted here; Bukkit rejects both.
	 */
	private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
		if (task == null) {
			throw new IllegalArgumentException("task is null");
		}
		BukkitTask t = new BukkitTask(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
		tasks.add(t);
		return t;
	}
}
