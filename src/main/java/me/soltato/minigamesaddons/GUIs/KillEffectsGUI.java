/*
 * Builds and opens a six-row chest menu that lists the kill effects a player can pick. Each effect
 * gets one item with a name, grey description lore and a last line that says either select or not
 * owned. Every item is built the same way: create the stack, take its ItemMeta, set the name and
 * lore, write the meta back, then place the stack at a fixed slot. The only per-player input is
 * the permission checks that pick each last lore line, and nothing is read from or written to
 * stored data. Close and Go Back buttons sit in the bottom row, and the finished inventory is
 * shown with openInventory.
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

public class KillEffectsGUI {
	/**
	 * Slots count row by row from 0, nine per row, so 10 to 16 are columns 1 to 7 of the second
	 * row and 19 starts the third row; 48 and 49 are centre-left and centre of the sixth row.
	 */
	public static void Open(Player player) {
		// Shared last lore lines, built once and added to each item's lore list; a permission
		// check picks one of them for each effect.
		String yes = ChatColor.translateAlternateColorCodes('&', "&eClick to select!");
		String no = ChatColor.translateAlternateColorCodes('&', "&cYou don't have this!");
		
		// Passing the player makes them the inventory's holder, and 54 is six full rows, since a
		// chest inventory's size must be a multiple of nine.
		Inventory menu = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', "&8MinigamesAddons - Kill Effects"));
		
		// The None item uses the same BARRIER material as Close at slot 49, so the two differ only
		// by slot and display name.
		ItemStack none = new ItemStack(Material.BARRIER, 1);
		// getItemMeta returns a copy, so the edits below reach the stack only once setItemMeta
		// writes the copy back.
		ItemMeta none_meta = none.getItemMeta();
		none_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aNone"));
		ArrayList<String> none_lores = new ArrayList<String>();
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Not show any effect!"));
		none_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// None needs no permission, so it always ends with the select line.
		none_lores.add(yes);
		none_meta.setLore(none_lores);
		none.setItemMeta(none_meta);
		menu.setItem(10, none);
		
		ItemStack lightning = new ItemStack(Material.SPECTRAL_ARROW, 1);
		ItemMeta lightning_meta = lightning.getItemMeta();
		lightning_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aLightning"));
		ArrayList<String> lightning_lores = new ArrayList<String>();
		// Blank spacer line; translating a lone space leaves it unchanged.
		lightning_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		lightning_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will summon a "));
		lightning_lores.add(ChatColor.translateAlternateColorCodes('&', "&7lightning on the place where"));
		lightning_lores.add(ChatColor.translateAlternateColorCodes('&', "&7your victim died!"));
		lightning_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// Lacking ma.ke.lightning only swaps the last lore line to the red notice; the item is
		// still placed in the menu.
		if (player.hasPermission("ma.ke.lightning")) lightning_lores.add(yes);
		else lightning_lores.add(no);
		lightning_meta.setLore(lightning_lores);
		lightning.setItemMeta(lightning_meta);
		menu.setItem(11, lightning);
		
		ItemStack cakes = new ItemStack(Material.CAKE, 1);
		ItemMeta cakes_meta = cakes.getItemMeta();
		cakes_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aCakes Fountain"));
		ArrayList<String> cakes_lores = new ArrayList<String>();
		cakes_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		cakes_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will spawn a fountain"));
		cakes_lores.add(ChatColor.translateAlternateColorCodes('&', "&7full of cake items. Also a cake will"));
		cakes_lores.add(ChatColor.translateAlternateColorCodes('&', "&7be placed on the place where your"));
		cakes_lores.add(ChatColor.translateAlternateColorCodes('&', "&7victim died!"));
		cakes_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// Each effect checks its own ma.ke node, and the same pattern repeats for every effect
		// below.
		if (player.hasPermission("ma.ke.cakesfountain")) cakes_lores.add(yes);
		else cakes_lores.add(no);
		cakes_meta.setLore(cakes_lores);
		cakes.setItemMeta(cakes_meta);
		menu.setItem(12, cakes);
		
		ItemStack fireworks = new ItemStack(Material.FIREWORK, 1);
		ItemMeta fireworks_meta = fireworks.getItemMeta();
		fireworks_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aFireworks"));
		ArrayList<String> fireworks_lores = new ArrayList<String>();
		fireworks_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		fireworks_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will spawn a"));
		fireworks_lores.add(ChatColor.translateAlternateColorCodes('&', "&7firework effect on the location"));
		fireworks_lores.add(ChatColor.translateAlternateColorCodes('&', "&7where your victim died!"));
		fireworks_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		if (player.hasPermission("ma.ke.fireworks")) fireworks_lores.add(yes);
		else fireworks_lores.add(no);
		fireworks_meta.setLore(fireworks_lores);
		fireworks.setItemMeta(fireworks_meta);
		menu.setItem(13, fireworks);
		
		ItemStack heart = new ItemStack(Material.REDSTONE, 1);
		ItemMeta heart_meta = heart.getItemMeta();
		heart_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aHeart Explosion"));
		ArrayList<String> heart_lores = new ArrayList<String>();
		heart_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		heart_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will show many heart"));
		heart_lores.add(ChatColor.translateAlternateColorCodes('&', "&7particles on the place where"));
		heart_lores.add(ChatColor.translateAlternateColorCodes('&', "&7your victim died!"));
		heart_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		if (player.hasPermission("ma.ke.heartexplosion")) heart_lores.add(yes);
		else heart_lores.add(no);
		heart_meta.setLore(heart_lores);
		heart.setItemMeta(heart_meta);
		menu.setItem(14, heart);
		
		// The third argument is the item's data value; SkullType.PLAYER has ordinal 3, which
		// selects the player-head variant of SKULL_ITEM.
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemMeta skull_meta = skull.getItemMeta();
		skull_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aSkull Rotate"));
		ArrayList<String> skull_lores = new ArrayList<String>();
		skull_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		skull_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will spawn a rotating"));
		skull_lores.add(ChatColor.translateAlternateColorCodes('&', "&7skull of your victim on the place where"));
		skull_lores.add(ChatColor.translateAlternateColorCodes('&', "&7your victim died! Also his name"));
		skull_lores.add(ChatColor.translateAlternateColorCodes('&', "&7will be shown!"));
		skull_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		if (player.hasPermission("ma.ke.skullrotate")) skull_lores.add(yes);
		else skull_lores.add(no);
		skull_meta.setLore(skull_lores);
		skull.setItemMeta(skull_meta);
		menu.setItem(15, skull);
		
		// The one-argument constructor gives an amount of 1, the same as the explicit 1 used for
		// the other items.
		ItemStack tnt = new ItemStack(Material.TNT);
		ItemMeta tnt_meta = tnt.getItemMeta();
		tnt_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aTNT"));
		ArrayList<String> tnt_lores = new ArrayList<String>();
		tnt_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		tnt_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will summon a"));
		tnt_lores.add(ChatColor.translateAlternateColorCodes('&', "&7TNT which will explode on the"));
		tnt_lores.add(ChatColor.translateAlternateColorCodes('&', "&7location where your vitim died!"));
		tnt_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		if (player.hasPermission("ma.ke.tnt")) tnt_lores.add(yes);
		else tnt_lores.add(no);
		tnt_meta.setLore(tnt_lores);
		tnt.setItemMeta(tnt_meta);
		menu.setItem(16, tnt);
		
		ItemStack squid = new ItemStack(Material.MONSTER_EGG);
		ItemMeta squid_meta = squid.getItemMeta();
		squid_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aSquid Rocket"));
		ArrayList<String> squid_lores = new ArrayList<String>();
		squid_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		squid_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This effect will summon a squid"));
		squid_lores.add(ChatColor.translateAlternateColorCodes('&', "&7that goes up to the sky on the"));
		squid_lores.add(ChatColor.translateAlternateColorCodes('&', "&7location where your victim died!"));
		squid_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		if (player.hasPermission("ma.ke.squidrocket")) squid_lores.add(yes);
		else squid_lores.add(no);
		squid_meta.setLore(squid_lores);
		squid.setItemMeta(squid_meta);
		// Slots 10 through 16 already fill columns 1 to 7 of the second row, so this item wraps to
		// column 1 of the third row.
		menu.setItem(19, squid);

		ItemStack close = new ItemStack(Material.BARRIER, 1);
		ItemMeta close_meta = close.getItemMeta();
		close_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cClose"));
		close.setItemMeta(close_meta);
		// 49 is 5 × 9 + 4, the middle slot of the bottom row.
		menu.setItem(49, close);
		
		ItemStack back = new ItemStack(Material.ARROW, 1);
		ItemMeta back_meta = back.getItemMeta();
		back_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGo Back!"));
		back.setItemMeta(back_meta);
		menu.setItem(48, back);
		
		// Opening comes last, so the player sees the menu with every slot already filled.
		player.openInventory(menu);
	}
}
