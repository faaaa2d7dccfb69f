/*
 * Builds a 54-slot chest menu of bow trail choices for one player and opens it. Each entry is an
 * ItemStack whose name and lore are set through its ItemMeta. A permission-gated entry ends its
 * lore with a line telling whether the player may pick it. The menu is rebuilt on each call and
 * only displayed, since nothing here handles clicks.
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

public class BowTrailsGUI
{
	public static void Open(Player player)
	{
		// 設定前綴
		String yes = ChatColor.translateAlternateColorCodes('&', "&eClick to select!");
		// yes and no are the two possible final lore lines for a permission-gated entry. The None
		// entry adds the yes text itself, since it needs no permission.
		String no = ChatColor.translateAlternateColorCodes('&', "&cYou don't have this!");
		
		// 設定 GUI 名稱與大小
		Inventory menu = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', "&8MinigamesAddons - Bow Trails"));
		
		// None
		ItemStack none = new ItemStack(Material.BARRIER, 1);
		// getItemMeta gives a copy to edit, so the setItemMeta call below is what applies the name
		// and lore to the stack.
		ItemMeta none_meta = none.getItemMeta();
		none_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aNone"));
		ArrayList<String> none_lores = new ArrayList<String>();
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Not show any trail!"));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', "&eClick to select!"));
		none_meta.setLore(none_lores);
		none.setItemMeta(none_meta);
		// Slot 10 is row 1, column 1 of the nine-wide grid (9 × 1 + 1), counting from zero. This
		// leaves the outer column empty.
		menu.setItem(10, none);
		
		// Barrier
		ItemStack barrier = new ItemStack(Material.BARRIER);
		ItemMeta barrier_meta = barrier.getItemMeta();
		barrier_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aBarrier"));
		ArrayList<String> barrier_lores = new ArrayList<String>();
		barrier_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		barrier_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Show barrier trails when"));
		barrier_lores.add(ChatColor.translateAlternateColorCodes('&', "&7you shoot arrows!"));
		barrier_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// The Barrier entry is always shown. Only its last lore line depends on whether the player
		// holds ma.bt.barrier.
		if (player.hasPermission("ma.bt.barrier"))
		{
			barrier_lores.add(yes);
		}
		else
		{
			barrier_lores.add(no);
		}
		barrier_meta.setLore(barrier_lores);
		barrier.setItemMeta(barrier_meta);
		menu.setItem(11, barrier);
		
		// Close
		ItemStack close = new ItemStack(Material.BARRIER, 1);
		ItemMeta close_meta = close.getItemMeta();
		close_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cClose"));
		close.setItemMeta(close_meta);
		// Slot 49 is the middle of the bottom row (9 × 5 + 4). Go Back goes in slot 48, just to
		// its left.
		menu.setItem(49, close);
		
		// Go Back
		ItemStack back = new ItemStack(Material.ARROW, 1);
		ItemMeta back_meta = back.getItemMeta();
		back_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGo Back!"));
		back.setItemMeta(back_meta);
		menu.setItem(48, back);
		
		// 打開 GUI
		player.openInventory(menu);
	}
}
