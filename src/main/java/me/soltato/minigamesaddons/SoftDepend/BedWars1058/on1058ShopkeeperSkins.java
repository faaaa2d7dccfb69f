/*
 * When an arena enters the playing state, replaces each occupied team's shop and upgrade keepers
 * with Citizens NPCs built by CosmeticManager. Clicks on those NPCs are routed back to the
 * BedWars1058 shop and upgrade menus. Spawning is spread over delayed tasks, and each new NPC is
 * added to the arena's list in arenaNPCs, which on1058GameWin reads to destroy the NPCs when the
 * game ends.
 */
package me.soltato.minigamesaddons.SoftDepend.BedWars1058;

import com.andrei1058.bedwars.BedWars;
import com.andrei1058.bedwars.api.arena.IArena;
import com.andrei1058.bedwars.api.arena.team.ITeam;
import com.andrei1058.bedwars.api.events.gameplay.GameStateChangeEvent;
import com.andrei1058.bedwars.shop.ShopManager;
import com.andrei1058.bedwars.shop.quickbuy.PlayerQuickBuyCache;
import com.andrei1058.bedwars.upgrades.UpgradesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;

import net.citizensnpcs.api.event.NPCClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class on1058ShopkeeperSkins implements Listener{
	
	/**
	 * Holds one list per arena, created fresh at each game start; the delayed tasks keep adding to
	 * that same list object.
	 */
	public static HashMap<IArena,List<NPC>> arenaNPCs = new HashMap<>();
	
	@EventHandler
	public void onGameStart(GameStateChangeEvent e) {
		// Matches only a state whose enum name is exactly the lowercase word playing.
		if(e.getNewState().name().equals("playing")) {
			List<ITeam> teams = e.getArena().getTeams();
			List<NPC> objects = new ArrayList<>();
			arenaNPCs.put(e.getArena(), objects);
			// Runs 30 ticks after the state change, using the team list captured when the state
			// changed.
			new BukkitRunnable() {
				public void run() {
					for(ITeam team : teams) {
						// Teams with no members get no NPCs and keep whatever stands on their
						// spots.
						if(team.getMembers().size() == 0) continue;
						Location shopLocation = team.getShop();
						Location upgradeLocation = team.getTeamUpgrades();
						List<Entity> nowNPCs = shopLocation.getWorld().getEntities();
						List<Entity> nowUpgrades = upgradeLocation.getWorld().getEntities();
						// remove the entities already standing on the shop and upgrade spots
						for(Entity nowNPC : nowNPCs) {
							// Any entity of any type within 0.2 blocks of the spot is removed.
							if(nowNPC.getLocation().distance(shopLocation) <= 0.2) {
								nowNPC.remove();
							}
						}
						for(Entity nowNPC : nowUpgrades) {
							if(nowNPC.getLocation().distance(upgradeLocation) <= 0.2) {
								nowNPC.remove();
							}
						}
						// A solo member's skin is used for both NPCs, and the upgrade NPC follows
						// 10 ticks later.
						if(team.getMembers().size() == 1) {
							Player player = team.getMembers().get(0);
							NPC npc = CosmeticManager.spawnShopkeeperForPlayer(player, shopLocation);
							List<NPC> npcs = arenaNPCs.get(e.getArena());
							npcs.add(npc);
							new BukkitRunnable() {
								public void run() {
									NPC npc = CosmeticManager.spawnShopkeeperForPlayer(player, upgradeLocation);
									npcs.add(npc);
								}
							}.runTaskLater(MinigamesAddons.plugin, 10L);
							// This puts back the same list object that is already stored, so the
							// map entry does not change.
							arenaNPCs.put(e.getArena(), npcs);
						}else {
							// With two or more members, the first member's skin goes on the shop
							// NPC and the second's on the upgrade NPC 30 ticks later; any other
							// members are not used.
							Player player1 = team.getMembers().get(0);
							Player player2 = team.getMembers().get(1);
							List<NPC> npcs = arenaNPCs.get(e.getArena());
							NPC npc1 = CosmeticManager.spawnShopkeeperForPlayer(player1, shopLocation);
							npcs.add(npc1);
							new BukkitRunnable() {
								public void run() {
									NPC npc2 = CosmeticManager.spawnShopkeeperForPlayer(player2, upgradeLocation);
									npcs.add(npc2);
								}
							}.runTaskLater(MinigamesAddons.plugin, 30L);
							arenaNPCs.put(e.getArena(), npcs);
						}
					}
				}
			}.runTaskLater(MinigamesAddons.plugin, 30L);
		}
	}
	
	@EventHandler
	public void onClickNPC(NPCClickEvent e) {
		NPC npc = e.getNPC();
		Location location = npc.getStoredLocation();
		Player player = e.getClicker();
		IArena arena = BedWars.getAPI().getArenaUtil().getArenaByPlayer(player);
		if(arena == null) return;
		for(ITeam team : arena.getTeams()) {
			Location shop = team.getShop();
			// Only block coordinates are compared, not the world, so an NPC standing in any team's
			// shop block opens the shop.
			if(location.getBlockX() == shop.getBlockX() && location.getBlockY() == shop.getBlockY() && location.getBlockZ() == shop.getBlockZ()) {
				ShopManager.shop.open(player, PlayerQuickBuyCache.getQuickBuyCache(player.getUniqueId()), true);
			}
		}
	}
	
	@EventHandler
	public void onClickUpgradesNPC(NPCClickEvent e) {
		NPC npc = e.getNPC();
		Location location = npc.getStoredLocation();
		Player player = e.getClicker();
		IArena arena = BedWars.getAPI().getArenaUtil().getArenaByPlayer(player);
		if(arena == null) return;
		for(ITeam team : arena.getTeams()) {
			Location upgrades = team.getTeamUpgrades();
			// Uses the same block matching as the shop handler; both handlers receive every NPC
			// click.
			if(location.getBlockX() == upgrades.getBlockX() && location.getBlockY() == upgrades.getBlockY() && location.getBlockZ() == upgrades.getBlockZ()) {
				UpgradesManager.getMenuForArena(arena).open(player);
			}
		}
	}

}
