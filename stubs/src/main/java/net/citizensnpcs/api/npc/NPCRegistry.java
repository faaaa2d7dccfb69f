// Stand-in for Citizens (stubs/): the registry that makes NPCs, numbers them and tells NPC entities apart.
package net.citizensnpcs.api.npc;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class NPCRegistry {
	private final List<NPC> npcs = new ArrayList<>();
	private int nextId;

	public NPC createNPC(EntityType type, String name) {
		// The name is only logged and not kept, whereas a Citizens NPC keeps its name.
		NPC npc = new NPC(this, nextId++, type);
		npcs.add(npc);
		WorldVerbs.log("[Citizens] NPC " + npc.getId() + " created: " + type + " \"" + name + "\"");
		return npc;
	}

	public boolean isNPC(Entity entity) {
		return getNPC(entity) != null;
	}

	public NPC getNPC(Entity entity) {
		for (NPC npc : npcs) {
			if (entity != null && npc.getEntity() == entity) {
				return npc;
			}
		}
		return null;
	}

	public NPC getById(int id) {
		for (NPC npc : npcs) {
			if (npc.getId() == id) {
				return npc;
			}
		}
		return null;
	}

	public void deregister(NPC npc) {
		npc.despawn();
		if (npcs.remove(npc)) {
			WorldVerbs.log("[Citizens] NPC " + npc.getId() + " deregistered");
		}
	}
}
