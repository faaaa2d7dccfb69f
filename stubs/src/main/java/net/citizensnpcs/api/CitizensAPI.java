// Stand-in for Citizens (stubs/): the entry point to the one NPC registry (there even when the plug-in is off).
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {
	private static final NPCRegistry REGISTRY = new NPCRegistry();

	private CitizensAPI() {
	}

	public static NPCRegistry getNPCRegistry() {
		return REGISTRY;
	}
}
