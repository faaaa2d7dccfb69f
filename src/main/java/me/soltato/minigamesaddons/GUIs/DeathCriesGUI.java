/*
 * Builds a 54-slot chest menu of death cry choices for one player and opens it. It holds a None
 * entry that needs no permission and three cries, Bat, Skeleton and Easter, each gated by its own
 * ma.dc permission node. Gating only changes the last lore line, so every entry appears whether or
 * not the player owns it. Each entry's name and lore are written to an ItemMeta and then set back
 * on its ItemStack. The menu is created fresh on each call, and nothing here reacts to clicks.
 */
package me.soltato.minigamesaddons.GUIs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DeathCriesGUI
{
	public static void Open(Player player)
	{
		// 設定前綴
		String yes = ChatColor.translateAlternateColorCodes('&', "&eClick to select!");
		// yes and no are the alternative final lore lines for the gated cries. None always gets
		// the yes text because it has no permission check.
		String no = ChatColor.translateAlternateColorCodes('&', "&cYou don't have this!");
		
		// 設定 GUI 名稱與大小
		Inventory menu = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', "&8MinigamesAddons - Death Cries"));
		
		// None
		ItemStack none = new ItemStack(Material.BARRIER, 1);
		// getItemMeta returns a copy, so changes reach the stack only through the setItemMeta call
		// that follows.
		ItemMeta none_meta = none.getItemMeta();
		none_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aNone"));
		ArrayList<String> none_lores = new ArrayList<String>();
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Not listen any cry!"));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', "&eClick to select!"));
		none_meta.setLore(none_lores);
		none.setItemMeta(none_meta);
		// Slot 10 is row 1, column 1 (9 × 1 + 1). The cries follow in 11, 12 and 13 on the same
		// row.
		menu.setItem(10, none);
		
		//Bat
		ItemStack bat = new ItemStack(Material.MONSTER_EGG, 1);
		ItemMeta bat_meta = bat.getItemMeta();
		bat_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aBat"));
		ArrayList<String> bat_lores = new ArrayList<String>();
		bat_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		bat_lores.add(ChatColor.translateAlternateColorCodes('&', "&7You and your killer will"));
		bat_lores.add(ChatColor.translateAlternateColorCodes('&', "&7hear a Bat sound when you"));
		bat_lores.add(ChatColor.translateAlternateColorCodes('&', "&7were killed!"));
		bat_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// Holding ma.dc.bat picks the select prompt as the last lore line. Otherwise the player
		// sees the not-owned line, but the item is still placed.
		if (player.hasPermission("ma.dc.bat"))
		{
			bat_lores.add(yes);
		}
		else
		{
			bat_lores.add(no);
		}
		bat_meta.setLore(bat_lores);
		bat.setItemMeta(bat_meta);
		menu.setItem(11, bat);
		
		//Skeleton
		ItemStack bone = new ItemStack(Material.BONE);
		ItemMeta bone_meta = bone.getItemMeta();
		bone_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aSkeleton"));
		ArrayList<String> bone_lores = new ArrayList<String>();
		bone_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		bone_lores.add(ChatColor.translateAlternateColorCodes('&', "&7You and your killer will"));
		bone_lores.add(ChatColor.translateAlternateColorCodes('&', "&7hear a Skeleton sound when you"));
		bone_lores.add(ChatColor.translateAlternateColorCodes('&', "&7were killed!"));
		bone_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// The Skeleton entry is gated separately by ma.dc.skeleton. A player can own some cries
		// and not others.
		if (player.hasPermission("ma.dc.skeleton"))
		{
			bone_lores.add(yes);
		}
		else
		{
			bone_lores.add(no);
		}
		bone_meta.setLore(bone_lores);
		bone.setItemMeta(bone_meta);
		// The inner columns of row 1 span slots 10 to 16 (9 + 1 to 9 + 7), so slots 14 to 16 are
		// still free on this row.
		menu.setItem(12, bone);
		
		//Easter
		ItemStack egg = new ItemStack(Material.EGG);
		ItemMeta egg_meta = egg.getItemMeta();
		egg_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aEaster"));
		ArrayList<String> egg_lores = new ArrayList<String>();
		egg_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		egg_lores.add(ChatColor.translateAlternateColorCodes('&', "&7You and your killer will"));
		// &a turns only the word Easter green, and the &7 after it switches back to grey for the
		// rest of the line.
		egg_lores.add(ChatColor.translateAlternateColorCodes('&', "&7hear a &aEaster &7sound when you"));
		egg_lores.add(ChatColor.translateAlternateColorCodes('&', "&7were killed!"));
		egg_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// The Easter entry uses its own node, ma.dc.easter, like the other cries.
		if (player.hasPermission("ma.dc.easter"))
		{
			egg_lores.add(yes);
		}
		else
		{
			egg_lores.add(no);
		}
		egg_meta.setLore(egg_lores);
		egg.setItemMeta(egg_meta);
		menu.setItem(13, egg);
		
		// Close
		ItemStack close = new ItemStack(Material.BARRIER, 1);
		ItemMeta close_meta = close.getItemMeta();
		close_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cClose"));
		close.setItemMeta(close_meta);
		// Close sits in the middle of the bottom row, at slot 49 (9 × 5 + 4).
		menu.setItem(49, close);
		
		// Go Back
		ItemStack back = new ItemStack(Material.ARROW, 1);
		ItemMeta back_meta = back.getItemMeta();
		back_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGo Back!"));
		back.setItemMeta(back_meta);
		// Go Back takes slot 48, directly left of Close.
		menu.setItem(48, back);
		
		// 打開 GUI
		player.openInventory(menu);
	}
}
