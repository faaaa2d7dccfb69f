// Stand-in for the Bukkit server API (stubs/): a block falling as an entity (the `land` verb sets it down).
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
	private Material material;
	private byte data;

	FallingBlock() {
		super(EntityType.FALLING_BLOCK);
	}

	public Material getMaterial() {
		return material;
	}

	public byte getBlockData() {
		return data;
	}

	/** Stand-in server side (not Bukkit API): what block falls. */
	public void setBlock(Material material, byte data) {
		this.material = material;
		this.data = data;
	}

	@Override
	public String describe() {
		return super.describe() + " " + material;
	}
}
