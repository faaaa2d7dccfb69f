// Stand-in for the Bukkit server API (stubs/): a task in the scheduler, once or repeating.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public final class BukkitTask {
	private final int taskId;
	private final Plugin owner;
	final Runnable task;
	/** Ticks between runs; -1 runs once. */
	final long period;
	long nextRun;
	boolean cancelled;

	BukkitTask(int taskId, Plugin owner, Runnable task, long nextRun, long period) {
		this.taskId = taskId;
		this.owner = owner;
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}

	public int getTaskId() {
		return taskId;
	}

	public Plugin getOwner() {
		return owner;
	}

	public void cancel() {
		cancelled = true;
	}
}
