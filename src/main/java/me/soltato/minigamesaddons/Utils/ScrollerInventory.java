/*
 * Splits a list of items across 54-slot chest pages, up to 28 per page in the inner slots, and
 * opens the first page for the player. Each page is prebuilt from the Menus configuration with
 * optional filler and previous, next and close buttons. The static users map links each player's
 * UUID to the scroller they were last given, so other code can find its pages and currpage later.
 */
package me.soltato.minigamesaddons.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ScrollerInventory {
	/**
	 * Pages are kept in display order, and currpage indexes into this list, starting at 0.
	 */
	public ArrayList<Inventory> pages = new ArrayList<Inventory>();
	public UUID id;
	public int currpage = 0;
	/**
	 * The map is shared across all instances, and a new scroller for the same player replaces the
	 * earlier entry.
	 */
	public static HashMap<UUID, ScrollerInventory> users = new HashMap<UUID, ScrollerInventory>();
	@SuppressWarnings("deprecation")
	public ScrollerInventory(ArrayList<ItemStack> items, String name, Player p) {
		id = UUID.randomUUID();
		Inventory page = getBlankPage(name);
		// inner slots of the 54-slot menu, leaving the border free
		int[] available_slots = {10,11,12,13,14,15,16,19,20,21,22,23,24,25,28,29,30,31,32,33,34,37,38,39,40,41,42,43};
		// control counts the items on the current page and indexes available_slots. A new page
		// starts only when a further item arrives, so exactly 28 items fill one page with no empty
		// second page. With 30 items, page one gets 28 and page two gets 2.
		int control = 0;
		for(int i=0;i<items.size();i++) {
			if(control==28) {
				pages.add(page);
				page = getBlankPage(name);
				control = 0;
				page.setItem(available_slots[control], items.get(i));
				control++;
			}
			else {
				page.setItem(available_slots[control], items.get(i));
				control++;
			}
		}
		// The last page is always added, so an empty item list still opens one page with no items.
		pages.add(page);
		p.openInventory(pages.get(currpage));
		users.put(p.getUniqueId(), this);
	}
	@SuppressWarnings("deprecation")
	private Inventory getBlankPage(String name) {
		FileConfiguration menu_file = ServerManager.getConfiguration("Menus");
		Inventory page = Bukkit.createInventory(null, 54, name);
		// The filler is placed first so the navigation buttons, and later the items, overwrite it
		// in their slots.
		if(menu_file.getBoolean("PlaceholderItems.Decorations.Enable")) {
			// Material.valueOf throws IllegalArgumentException if the configured name is not a
			// Material constant.
			ItemStack deco = new ItemStack(Material.valueOf(menu_file.getString("PlaceholderItems.Decorations.Item")), 1, (short)menu_file.getInt("PlaceholderItems.Decorations.Data"));
			for(int i=0;i<54;i++)
				page.setItem(i, deco);
		}
		ItemStack previousPageItem = ItemManager.getItem(Material.valueOf(menu_file.getString("PlaceholderItems.PreviousPage.Item")), 1, 0, menu_file.getString("PlaceholderItems.PreviousPage.Name"), menu_file.getStringList("PlaceholderItems.PreviousPage.Lore"));
		ItemStack nextPageItem = ItemManager.getItem(Material.valueOf(menu_file.getString("PlaceholderItems.NextPage.Item")), 1, 0, menu_file.getString("PlaceholderItems.NextPage.Name"), menu_file.getStringList("PlaceholderItems.NextPage.Lore"));
		ItemStack close = ItemManager.getItem(Material.valueOf(menu_file.getString("PlaceholderItems.Close.Item")), 1, 0, menu_file.getString("PlaceholderItems.Close.Name"), menu_file.getStringList("PlaceholderItems.Close.Lore"));
		// Locations are raw slot numbers from the config. If one is an inner slot, an item the
		// constructor places there replaces the button.
		page.setItem(menu_file.getInt("PlaceholderItems.PreviousPage.Location"), previousPageItem);
		page.setItem(menu_file.getInt("PlaceholderItems.NextPage.Location"), nextPageItem);
		page.setItem(menu_file.getInt("PlaceholderItems.Close.Location"), close);
		return page;
	}
}
