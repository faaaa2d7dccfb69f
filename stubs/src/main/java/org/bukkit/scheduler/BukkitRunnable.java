// Stand-in for the Bukkit server API (stubs/): a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public synchronized BukkitTask runTask(Plugin plugin) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTask(plugin, (Runnable) this);
	}

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskLater(plugin, (Runnable) this, delay);
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskTimer(plugin, (Runnable) this, delay, period);
	}

	public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskAsynchronously(plugin, (Runnable) this);
	}

	public synchronized void cancel() {
		Bukkit.getScheduler().cancelTask(getTaskId());
	}

	public synchronized boolean isCancelled() {
		return getTask().isCancelled();
	}

	public synchronized int getTaskId() {
		return getTask().getTaskId();
	}

	private BukkitTask getTask() {
		if (task == null) {
			throw new IllegalStateException("Not scheduled yet");
		}
		return task;
	}

	private void checkNotYetScheduled() {
		if (task != null) {
			throw new IllegalStateException("Already scheduled as " + task.getTaskId());
		}
	}
}
