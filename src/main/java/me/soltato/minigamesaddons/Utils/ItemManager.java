/*
 * Builds Bukkit item stacks for menus and translates '&' color codes in the name and in each lore
 * line. getMenuItemWithStatus first reads the player's current selection for a cosmetic category
 * from CosmeticManager. It then fills the lore placeholders with a Selected, Locked or Unlocked
 * status text taken from the Menus configuration.
 */
package me.soltato.minigamesaddons.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {
	/**
	 * The data value is cast to short and becomes the stack's damage or variant value. lores is
	 * iterated directly, so it must not be null, and an empty list yields an empty lore.
	 */
	public static ItemStack getItem(Material material, int amount, int data, String name_colored, List<String> lores) {
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta item_meta = item.getItemMeta();
		item_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name_colored));
		List<String> lore = new ArrayList<String>();
		for (String temp : lores)
			lore.add(ChatColor.translateAlternateColorCodes('&', temp));
		item_meta.setLore(lore);
		item.setItemMeta(item_meta);
		return item;
	}
	/**
	 * cosmetic_type picks which pair of CosmeticManager getters runs. An unrecognised type leaves
	 * current and current_name as empty strings, so the item shows Selected only when
	 * cosmetic_name is also empty.
	 */
	public static ItemStack getMenuItemWithStatus(String cosmetic_type, Material material, int amount, int data, String name_colored, List<String> lores, Player player, String cosmetic_name, String perm_type) {
		FileConfiguration file = ServerManager.getConfiguration("Menus");
		String current = "";
		String current_name = "";
		if(cosmetic_type.equals("BowTrail")) {
			current = CosmeticManager.getBowTrail(player); 
			current_name = CosmeticManager.getBowTrailName(player);
		}
		else if(cosmetic_type.equals("DeathCry")) {
			current = CosmeticManager.getDeathCry(player);
			current_name = CosmeticManager.getDeathCryName(player);
		}
		else if(cosmetic_type.equals("KillEffect")) {
			current = CosmeticManager.getKillEffect(player);
			current_name = CosmeticManager.getKillEffectName(player);
		}
		else if(cosmetic_type.equals("VictoryDance")) {
			current = CosmeticManager.getVictoryDance(player);
			current_name = CosmeticManager.getVictoryDanceName(player);
		}
		else if(cosmetic_type.equals("Auras")) {
			current = CosmeticManager.getAuras(player);
			current_name = CosmeticManager.getAurasName(player);
		}
		else if(cosmetic_type.equals("ShopKeeperSkins")) {
			current = CosmeticManager.getShopKeeperSkins(player);
			current_name = CosmeticManager.getShopKeeperSkinsName(player);
		}
		else if(cosmetic_type.equals("KillMessages")) {
			current = CosmeticManager.getKillMessages(player);
			current_name = CosmeticManager.getKillMessagesName(player);
		}
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta item_meta = item.getItemMeta();
		item_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name_colored));
		// Placeholders are replaced before color translation, so '&' codes inside the configured
		// status texts, the cosmetic name and the current name are translated too.
		List<String> lore = new ArrayList<String>();
		// Selected is checked before permissions, so the cosmetic the player has chosen is never
		// shown as Locked.
		if(current.equals(cosmetic_name)) {
			for (String temp : lores)
				lore.add(ChatColor.translateAlternateColorCodes('&', temp.replace("{selectStatus}", file.getString("LoreStatus.Selected")).replace("{cosmetic}", name_colored).replace("{current}", current_name)));
		}
		else {
			// The node is built as ma.<perm_type>.<cosmetic_name>, so perm_type bowtrail with name
			// Flame checks ma.bowtrail.Flame. The entry named None is always shown as Unlocked,
			// even without the permission.
			if((!player.hasPermission("ma.{type}.{name}".replace("{type}", perm_type).replace("{name}", cosmetic_name))) && (!cosmetic_name.equals("None"))) {
				for (String temp : lores)
					lore.add(ChatColor.translateAlternateColorCodes('&', temp.replace("{selectStatus}", file.getString("LoreStatus.Locked")).replace("{cosmetic}", name_colored).replace("{current}", current_name)));
			}
			else {
				for (String temp : lores)
					lore.add(ChatColor.translateAlternateColorCodes('&', temp.replace("{selectStatus}", file.getString("LoreStatus.Unlocked")).replace("{cosmetic}", name_colored).replace("{current}", current_name)));
			}
		}
		item_meta.setLore(lore);
		item.setItemMeta(item_meta);
		return item;
	}
}
