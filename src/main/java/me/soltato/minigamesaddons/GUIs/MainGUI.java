/*
 * Builds and opens the six-row main menu. It has a profile head at the top that sums up the
 * player's four current selections, four category items that each show their current selection and
 * invite a click, and a Close button. Each selection comes from one of four data holders, read
 * through get().getString with the player's name as key. The value is put into a {selected}
 * placeholder after colour codes have been translated. Each category is read twice, once for the
 * head and once for its own item.
 */
package me.soltato.minigamesaddons.GUIs;

import java.util.ArrayList;

import me.soltato.minigamesaddons.Files.BowTrailsData;
import me.soltato.minigamesaddons.Files.DeathCriesData;
import me.soltato.minigamesaddons.Files.KillEffectsData;
import me.soltato.minigamesaddons.Files.VictoryDancesData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainGUI {
	/**
	 * All four lookups use the player's current name as key, not their UUID, so after a rename the
	 * entries stored under the old name are not found.
	 */
	public static void Open(Player player) {
		Inventory main = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&', "&8MinigamesAddons - Main Menu"));
		
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemMeta head_meta = head.getItemMeta();
		// The placeholder is replaced after colour translation, so the inserted name is never
		// scanned for '&' codes.
		head_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aPlayer &b{player}&a's Profile").replace("{player}", player.getName()));
		ArrayList<String> head_lores = new ArrayList<String>();
		head_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		head_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Your Selections:"));
		// If getString gives null for this player, String.replace throws NullPointerException and
		// the menu never opens, so each data holder needs an entry under the player's name before
		// Open is called. The value goes in after translation, so any '&' codes inside it show as
		// plain text.
		head_lores.add(ChatColor.translateAlternateColorCodes('&', " &3KillEffect: &a{selected}").replace("{selected}", KillEffectsData.get().getString(player.getName())));
		head_lores.add(ChatColor.translateAlternateColorCodes('&', " &3DeathCry: &a{selected}").replace("{selected}", DeathCriesData.get().getString(player.getName())));
		head_lores.add(ChatColor.translateAlternateColorCodes('&', " &3BowTrail: &a{selected}").replace("{selected}", BowTrailsData.get().getString(player.getName())));
		head_lores.add(ChatColor.translateAlternateColorCodes('&', " &3VictoryDance: &a{selected}").replace("{selected}", VictoryDancesData.get().getString(player.getName())));
		// The trailing spacer is added untranslated; a lone space looks the same either way.
		head_lores.add(" ");
		head_meta.setLore(head_lores);
		head.setItemMeta(head_meta);
		// Slot 4 is the centre of the top row.
		main.setItem(4, head);
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta sword_meta = sword.getItemMeta();
		sword_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aKill Effects"));
		ArrayList<String> sword_lores = new ArrayList<String>();
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', "&7This animation will be played"));
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', "&7after you kill a player!"));
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		// Same lookup as the kill effect line in the head lore, repeated here for the category
		// item.
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Selected: &a{selected}").replace("{selected}", KillEffectsData.get().getString(player.getName())));
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		sword_lores.add(ChatColor.translateAlternateColorCodes('&', "&eClick to view!"));
		sword_meta.setLore(sword_lores);
		sword.setItemMeta(sword_meta);
		// The four categories form a square: 20 and 24 are columns 2 and 6 of the third row, and
		// 38 and 42 are the same columns of the fifth row.
		main.setItem(20, sword);
		
		ItemStack cry = new ItemStack(Material.GHAST_TEAR, 1);
		ItemMeta cry_meta = cry.getItemMeta();
		cry_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aDeath Cries"));
		ArrayList<String> cry_lores = new ArrayList<String>();
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', "&7These funny sounds will be played"));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', "&7to both of you and your killer"));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', "&7after you've been killed!"));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Selected: &a{selected}").replace("{selected}", DeathCriesData.get().getString(player.getName())));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		cry_lores.add(ChatColor.translateAlternateColorCodes('&', "&eClick to view!"));
		cry_meta.setLore(cry_lores);
		cry.setItemMeta(cry_meta);
		main.setItem(24, cry);
		
		ItemStack trail = new ItemStack(Material.SPECTRAL_ARROW, 1);
		ItemMeta trail_meta = trail.getItemMeta();
		trail_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aBow Trails"));
		ArrayList<String> trail_lores = new ArrayList<String>();
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', "&7These fantastic trails will be"));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', "&7displayed on your arrows' trails."));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Use this to enhance your experience!"));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Selected: &a{selected}").replace("{selected}", BowTrailsData.get().getString(player.getName())));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		trail_lores.add(ChatColor.translateAlternateColorCodes('&', "&eClick to view!"));
		trail_meta.setLore(trail_lores);
		trail.setItemMeta(trail_meta);
		main.setItem(38, trail);
		
		ItemStack dance = new ItemStack(Material.BLAZE_POWDER, 1);
		ItemMeta dance_meta = dance.getItemMeta();
		dance_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aVictory Dances"));
		ArrayList<String> dance_lores = new ArrayList<String>();
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Use these dances to celebrate"));
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', "&7your victory moment!"));
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', "&7Selected: &a{selected}").replace("{selected}", VictoryDancesData.get().getString(player.getName())));
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', " "));
		dance_lores.add(ChatColor.translateAlternateColorCodes('&', "&eClick to view!"));
		dance_meta.setLore(dance_lores);
		dance.setItemMeta(dance_meta);
		main.setItem(42, dance);

		ItemStack close = new ItemStack(Material.BARRIER, 1);
		ItemMeta close_meta = close.getItemMeta();
		close_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cClose"));
		close.setItemMeta(close_meta);
		// Same slot as Close in the sub-menus; this menu has no Go Back item at 48.
		main.setItem(49, close);
		
		// Opened only after every lookup above has succeeded; a failed lookup stops before the
		// player sees anything.
		player.openInventory(main);
	}
}
