// Stand-in for Citizens (stubs/): a player clicks an NPC.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class NPCClickEvent extends Event {
	private final NPC npc;
	private final Player clicker;

	public NPCClickEvent(NPC npc, Player clicker) {
		this.npc = npc;
		this.clicker = clicker;
	}

	public NPC getNPC() {
		return npc;
	}

	public Player getClicker() {
		return clicker;
	}
}
