// Stand-in for the Bukkit server API (stubs/): an entity is about to change a block (a falling block landing).
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {
	private final Material to;
	private boolean cancelled;

	public EntityChangeBlockEvent(Entity entity, Material to) {
		super(entity);
		this.to = to;
	}

	/** The material the block becomes. */
	public Material getTo() {
		return to;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
