// Stand-in for Citizens (stubs/): the plug-in itself; its verbs make a player NPC and click an NPC.
package net.citizensnpcs;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.StandIns;
import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Citizens extends JavaPlugin {
	@Override
	public void onEnable() {
		WorldVerbs.server().addVerb("npccreate", "<name> <x> <y> <z>", args -> {
			StandIns.need(args, 4);
			NPC npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, args[0]);
			npc.spawn(new Location(Bukkit.getWorld("world"), Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3])));
		});
		WorldVerbs.server().addVerb("npcclick", "<player> <npcId>", args -> {
			StandIns.need(args, 2);
			Player clicker = StandIns.player(args[0]);
			NPC npc = CitizensAPI.getNPCRegistry().getById(Integer.parseInt(args[1]));
			if (npc == null || !npc.isSpawned()) {
				throw new IllegalArgumentException("no spawned NPC " + args[1]);
			}
			WorldVerbs.log("[Citizens] " + clicker.getName() + " clicks NPC " + npc.getId());
			// Fires the base click event, whereas Citizens itself fires its left-click or
			// right-click subclass.
			Bukkit.getPluginManager().callEvent(new NPCClickEvent(npc, clicker));
		});
	}
}
