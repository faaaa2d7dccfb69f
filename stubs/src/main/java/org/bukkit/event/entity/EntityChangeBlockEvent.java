// Stand-in for the Bukkit server API (stubs/): an entity is about to change a block (a falling block landing).
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {
	private final Block block;
	private final Material to;
	private final byte data;
	private boolean cancelled;

	public EntityChangeBlockEvent(Entity entity, Block block, Material to, byte data) {
		super(entity);
		this.block = block;
		this.to = to;
		this.data = data;
	}

	public Block getBlock() {
		return block;
	}

	public Material getTo() {
		return to;
	}

	public byte getData() {
		return data;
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
