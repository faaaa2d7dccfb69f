/*
 * Builds and opens the six-row victory dance menu in the same layout as the kill effect menu. It
 * holds a None choice, one item per dance whose last lore line depends on a ma.vd permission, and
 * Go Back and Close in the bottom row. Nothing is read from or written to stored data; the
 * permission checks are the only per-player input.
 */
package me.soltato.minigamesaddons.GUIs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VictoryDancesGUI {
	public static void Open(Player player) {
		String yes = ChatColor.translateAlternateColorCodes('&', "&eClick to select!");
		String no = ChatColor.translateAlternateColorCodes('&', "&cYou don't have this!");
		
		Inventory menu = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', "&8MinigamesAddons - Victory Dances"));
		
		// None uses the same BARRIER material as Close at 49 and is always selectable, so it gets
		// the select line without a permission check.
		ItemStack none = new ItemStack(Material.BARRIER, 1);
		ItemMeta none_meta = none.getItemMeta();
		none_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aNone"));
		ArrayList<String> none_lores = new ArrayList<String>();
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Don't use any dances!"));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(yes);
		none_meta.setLore(none_lores);
		none.setItemMeta(none_meta);
		menu.setItem(10, none);
		
		ItemStack time = new ItemStack(Material.WATCH, 1);
		ItemMeta time_meta = time.getItemMeta();
		time_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aTime Shift"));
		ArrayList<String> time_lores = new ArrayList<String>();
		time_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		time_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will make you a god!"));
		time_lores.add(ChatColor.translateAlternateColorCodes('&', "&7You can control the time!"));
		time_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Day...Night...As you wish!"));
		time_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// Missing the permission only changes the last line to the red notice; the item still
		// appears in the menu.
		if (player.hasPermission("ma.vd.timeshift")) time_lores.add(yes);
		else time_lores.add(no);
		time_meta.setLore(time_lores);
		time.setItemMeta(time_meta);
		menu.setItem(11, time);
		
		// WITHER has ordinal 1 in SkullType, which makes this the wither-skull variant of
		// SKULL_ITEM.
		ItemStack wither = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.WITHER.ordinal());
		ItemMeta wither_meta = wither.getItemMeta();
		wither_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aWither Rider"));
		ArrayList<String> wither_lores = new ArrayList<String>();
		wither_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		wither_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This dance will make you able"));
		wither_lores.add(ChatColor.translateAlternateColorCodes('&', "&7to &aride a wither &7after"));
		wither_lores.add(ChatColor.translateAlternateColorCodes('&', "&7you win the game!"));
		wither_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		if (player.hasPermission("ma.vd.witherrider")) wither_lores.add(yes);
		else wither_lores.add(no);
		wither_meta.setLore(wither_lores);
		wither.setItemMeta(wither_meta);
		// Dances fill the second row from column 1, so slot 13 is the next free column in that
		// row.
		menu.setItem(12, wither);
		
		ItemStack close = new ItemStack(Material.BARRIER, 1);
		ItemMeta close_meta = close.getItemMeta();
		close_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cClose"));
		close.setItemMeta(close_meta);
		menu.setItem(49, close);
		
		ItemStack back = new ItemStack(Material.ARROW, 1);
		ItemMeta back_meta = back.getItemMeta();
		back_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGo Back!"));
		back.setItemMeta(back_meta);
		// 48 sits just left of Close, which is in the middle of the bottom row.
		menu.setItem(48, back);
		
		player.openInventory(menu);
	}
}
