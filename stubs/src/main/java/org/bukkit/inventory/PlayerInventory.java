// Stand-in for the Bukkit server API (stubs/): a player's 36 slots (0-8 the hotbar); the item in hand is slot 0's live stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
	private final HumanEntity owner;

	public PlayerInventory(HumanEntity owner) {
		super(owner, 36, "container.inventory");
		this.owner = owner;
	}

	/** The live stack in the held slot: changing it changes the slot (setType(AIR) empties it). */
	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	public ItemStack getItemInMainHand() {
		// Always slot 0; Bukkit follows the selected hotbar slot.
		if (items[0] == null) {
			items[0] = new ItemStack(Material.AIR);
		}
		return items[0];
	}

	@Override
	protected void changed(int slot) {
		ItemStack item = getItem(slot);
		WorldVerbs.log(owner.who() + " slot " + slot + (item == null ? " emptied" : " <- " + item.describe()));
	}
}
