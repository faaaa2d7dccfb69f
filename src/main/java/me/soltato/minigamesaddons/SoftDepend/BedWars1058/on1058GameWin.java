package me.soltato.minigamesaddons.SoftDepend.BedWars1058;

import com.andrei1058.bedwars.api.events.gameplay.GameEndEvent;

import java.util.ArrayList;
import java.util.UUID;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class on1058GameWin implements Listener{
	
	@EventHandler
	public void onGameWin(GameEndEvent e) {
		// Runs before the feature check, so NPCs are cleaned up even when victory dances are off;
		// an arena whose start this plug-in did not see has no list and is skipped.
		for(NPC npc : on1058ShopkeeperSkins.arenaNPCs.getOrDefault(e.getArena(), new ArrayList<NPC>())) {
			npc.destroy();
			npc.getOwningRegistry().deregister(npc);
		}
		if(!MinigamesAddons.soft_depend.get("BedWars1058") || !MinigamesAddons.plugin.getConfig().getBoolean("SoftDepend.BedWars1058.VictoryDances")) return;
		// Bukkit.getPlayer returns null for a winner who has gone offline.
		for(UUID uuid : e.getAliveWinners()) {
			Player player = Bukkit.getPlayer(uuid);
			CosmeticManager.runVictoryDance(player);
		}
	}

}
