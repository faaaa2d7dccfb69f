/*
 * Handles clicks in the plugin's cosmetic menus. It matches the open view's title and the clicked
 * item's display name against color-translated strings from the Menus configuration. onClick
 * serves the fixed main, kill effect and victory dance menus: it cancels the click, then either
 * opens another menu through GuiManager or stores a choice through CosmeticManager after a
 * permission check, with SoundManager giving feedback. onScrollerClick serves paged menus tracked
 * in ScrollerInventory.users, moving between pages and resolving a clicked item to a config key
 * through GuiManager.itemID and each entry's UniqueID field. lockedItem is the shared refusal
 * path, and both handlers treat a NullPointerException as a silent no-op.
 */
package me.soltato.minigamesaddons.Events;

import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.soltato.minigamesaddons.Utils.GuiManager;
import me.soltato.minigamesaddons.Utils.ScrollerInventory;
import me.soltato.minigamesaddons.Utils.ServerManager;
import me.soltato.minigamesaddons.Utils.SoundManager;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Registered as a Bukkit listener and holds no state of its own, so per-player paging state lives
 * in ScrollerInventory and chosen cosmetics go through CosmeticManager.
 */
public class onWindowClick implements Listener {
    /**
     * Fixed-layout menus: the view title selects one of three branches, and within each branch the
     * clicked item's display name selects the action. Titles are compared after
     * translateAlternateColorCodes, so a config value written with '&' color codes matches the
     * colored title the player sees.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // The Menus configuration supplies every title and item name compared below, and it is
        // fetched on each click.
        FileConfiguration file = ServerManager.getConfiguration("Menus");
        final Player player = (Player) event.getWhoClicked();
        // The outer try covers the title lookups. A NullPointerException thrown before a branch
        // cancels the click ends the handler silently and leaves the click uncancelled.
        try {
            if (event.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Title")))) {
                // Cancelling first stops the player from moving items out of the menu, even when
                // the clicked slot is empty or unmatched and the inner catch is reached.
                event.setCancelled(true);
                try {
                    // Throws NullPointerException for an empty slot (no current item) or an item
                    // without meta. The inner catch turns that into a no-op while the click stays
                    // cancelled.
                    String itemName = event.getCurrentItem().getItemMeta().getDisplayName();
                    // These checks are separate ifs rather than an else-if chain, so if two
                    // configured names were identical, every matching action would run in order.
                    // Here the sound plays before the menu opens, while the Bow Trails branch
                    // reverses that order.
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.KillEffect.Name")))) {
                        //Kill Effects
                        SoundManager.playClickSound(player);
                        GuiManager.killEffectGUI(player);
                    }
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.BowTrail.Name")))) {
                        //Bow Trails
                        GuiManager.openTrailsGUI(player);
                        SoundManager.playClickSound(player);
                    }
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.DeathCry.Name")))) {
                        //Death Cries
                        SoundManager.playClickSound(player);
                        GuiManager.openCriesGUI(player);
                    }
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.VictoryDance.Name")))) {
                        //Victory Dance
                        SoundManager.playClickSound(player);
                        GuiManager.victoryDanceGUI(player);
                    }
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.Auras.Name")))) {
                        //Auras
                        SoundManager.playClickSound(player);
                        GuiManager.openAurasGUI(player);
                    }
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.ShopkeeperSkins.Name")))) {
                        //Shopkeeper Skins
                        SoundManager.playClickSound(player);
                        GuiManager.openSkinsGUI(player);
                    }
                    // Close only shuts the inventory and changes no cosmetic state.
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.Close.Name")))) {
                        //Close
                        player.closeInventory();
                        SoundManager.playClickSound(player);
                    }
                } catch (NullPointerException ignored) {
                }
            }
            else if (event.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Title")))) {
                event.setCancelled(true);
                try {
                    String itemName = event.getCurrentItem().getItemMeta().getDisplayName();
                    // Selecting None needs no permission, so any player can clear their kill
                    // effect. The kill effect menu is reopened after the choice is saved, so the
                    // player stays in it.
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.None.Name")))) {
                        CosmeticManager.setKillEffect(player, "None");
                        SoundManager.playSuccessSound(player);
                        GuiManager.killEffectGUI(player);
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.HeartExplosion.Name")))) {
                        // Each paid effect is gated by a permission of the form
                        // ma.ke.<EffectName>, where the name matches the string passed to
                        // setKillEffect. For example, HeartExplosion is stored only for a player
                        // holding ma.ke.HeartExplosion.
                        if (player.hasPermission("ma.ke.HeartExplosion")) {
                            CosmeticManager.setKillEffect(player, "HeartExplosion");
                            SoundManager.playSuccessSound(player);
                            GuiManager.killEffectGUI(player);
                        } else {
                            // Without the permission nothing is stored: lockedItem plays the error
                            // sound, sends the locked message and closes the menu.
                            lockedItem(player);
                        }
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.Firework.Name")))) {
                        if (player.hasPermission("ma.ke.Firework")) {
                            CosmeticManager.setKillEffect(player, "Firework");
                            SoundManager.playSuccessSound(player);
                            GuiManager.killEffectGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.Lightning.Name")))) {
                        if (player.hasPermission("ma.ke.Lightning")) {
                            CosmeticManager.setKillEffect(player, "Lightning");
                            SoundManager.playSuccessSound(player);
                            GuiManager.killEffectGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.FireDance.Name")))) {
                        if (player.hasPermission("ma.ke.FireDance")) {
                            CosmeticManager.setKillEffect(player, "FireDance");
                            SoundManager.playSuccessSound(player);
                            GuiManager.killEffectGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.Tornado.Name")))) {
                        if (player.hasPermission("ma.ke.Tornado")) {
                            CosmeticManager.setKillEffect(player, "Tornado");
                            SoundManager.playSuccessSound(player);
                            GuiManager.killEffectGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.Back.Name")))) {
                        // Back returns to the main menu without changing the stored effect.
                        SoundManager.playClickSound(player);
                        GuiManager.mainGUI(player);
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Items.Close.Name")))) {
                        SoundManager.playClickSound(player);
                        player.closeInventory();
                    }
                } catch (NullPointerException ignored) {
                }
            }
            else if (event.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Title")))) {
                // Follows the same pattern as the kill effect branch, with permissions of the form
                // ma.vd.<DanceName> and CosmeticManager.setVictoryDance as the store.
                event.setCancelled(true);
                try {
                    String itemName = event.getCurrentItem().getItemMeta().getDisplayName();
                    // None is again free to select. This else-if chain stops at the first matching
                    // name, unlike the separate checks in the main menu.
                    if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.None.Name")))) {
                        CosmeticManager.setVictoryDance(player, "None");
                        SoundManager.playSuccessSound(player);
                        GuiManager.victoryDanceGUI(player);
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.WitherRider.Name")))) {
                        if (player.hasPermission("ma.vd.WitherRider")) {
                            CosmeticManager.setVictoryDance(player, "WitherRider");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.AnvilRain.Name")))) {
                        if (player.hasPermission("ma.vd.AnvilRain")) {
                            CosmeticManager.setVictoryDance(player, "AnvilRain");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.TimeShift.Name")))) {
                        if (player.hasPermission("ma.vd.TimeShift")) {
                            CosmeticManager.setVictoryDance(player, "TimeShift");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.YeeHaw.Name")))) {
                        if (player.hasPermission("ma.vd.YeeHaw")) {
                            CosmeticManager.setVictoryDance(player, "YeeHaw");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.WarSheep.Name")))) {
                        if (player.hasPermission("ma.vd.WarSheep")) {
                            CosmeticManager.setVictoryDance(player, "WarSheep");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.FloatingLanterns.Name")))) {
                        if (player.hasPermission("ma.vd.FloatingLanterns")) {
                            CosmeticManager.setVictoryDance(player, "FloatingLanterns");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.Fireworks.Name")))) {
                        if (player.hasPermission("ma.vd.Fireworks")) {
                            CosmeticManager.setVictoryDance(player, "Fireworks");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.ToyStick.Name")))) {
                        if (player.hasPermission("ma.vd.ToyStick")) {
                            CosmeticManager.setVictoryDance(player, "ToyStick");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.ColdSnap.Name")))) {
                        if (player.hasPermission("ma.vd.ColdSnap")) {
                            CosmeticManager.setVictoryDance(player, "ColdSnap");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.DragonRider.Name")))) {
                        if (player.hasPermission("ma.vd.DragonRider")) {
                            CosmeticManager.setVictoryDance(player, "DragonRider");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.DareDevil.Name")))) {
                        if (player.hasPermission("ma.vd.DareDevil")) {
                            CosmeticManager.setVictoryDance(player, "DareDevil");
                            SoundManager.playSuccessSound(player);
                            GuiManager.victoryDanceGUI(player);
                        } else {
                            lockedItem(player);
                        }
                    }
                    else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.Back.Name")))) {
                        SoundManager.playClickSound(player);
                        GuiManager.mainGUI(player);
                    } else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Items.Close.Name")))) {
                        SoundManager.playClickSound(player);
                        player.closeInventory();
                    }
                } catch (NullPointerException ignored) {
                }
            }
        }
        catch (NullPointerException ignored) {
        }
    }
    /**
     * Shared refusal path for both handlers. It reads Messages.Locked from the Messages
     * configuration, translates its '&' codes, sends it and closes the player's inventory, so a
     * caller must not expect the menu to stay open afterwards.
     */
    public static void lockedItem(Player player) {
        FileConfiguration file = ServerManager.getConfiguration("Messages");
        SoundManager.playErrorSound(player);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', file.getString("Messages.Locked")));
        player.closeInventory();
    }
    /**
     * Handles paged menus and runs only for players with an entry in ScrollerInventory.users.
     * Navigation items are handled first, then cosmetic items are resolved by menu title. It is
     * registered alongside onClick, so both handlers run for every click.
     */
    @EventHandler
    public void onScrollerClick(InventoryClickEvent e) {
        // Any NullPointerException ends the handler without effect, including the one thrown when
        // a missing itemID entry is unboxed below.
        try {
            // Clicks from non-player entities are ignored before the cast.
            if (!(e.getWhoClicked() instanceof Player))
                return;
            Player p = (Player) e.getWhoClicked();
            // A player without a tracked ScrollerInventory is not in a paged menu, so nothing here
            // applies to them.
            if (!(ScrollerInventory.users.containsKey(p.getUniqueId())))
                return;
            ScrollerInventory inv = ScrollerInventory.users.get(p.getUniqueId());
            // These three guards handle explicitly the null cases that onClick leaves to its
            // catch: an empty slot, an item with no meta, and a meta with no display name.
            if (e.getCurrentItem() == null)
                return;
            if (e.getCurrentItem().getItemMeta() == null)
                return;
            if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
            FileConfiguration menuFile = ServerManager.getConfiguration("Menus");
            // Next Page: currpage is a zero-based index into inv.pages.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("PlaceholderItems.NextPage.Name")))) { // Next Page
                e.setCancelled(true);
                // With three pages the last index is 2. From page 2 the click is cancelled but
                // nothing opens; from page 1, currpage becomes 2 and pages.get(2) is shown.
                if (inv.currpage >= inv.pages.size() - 1) { // Reached Last Page
                    return;
                }
                // The index is incremented before openInventory, so the stored index already names
                // the page being shown.
                inv.currpage++;
                p.openInventory(inv.pages.get(inv.currpage));
            }
            else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("PlaceholderItems.PreviousPage.Name")))) { // Previous Page
                e.setCancelled(true);
                // At index 0 the click is cancelled and the page stays as it is. Otherwise the
                // index drops by one, for example from 2 to 1, and that page opens.
                if (inv.currpage > 0) {
                    inv.currpage--;
                    p.openInventory(inv.pages.get(inv.currpage));
                }
            }
            else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("PlaceholderItems.Close.Name")))) { // Close
                // Paged Close shuts the inventory, and this handler does not remove the player's
                // ScrollerInventory entry.
                e.setCancelled(true);
                p.closeInventory();
            }
            // No branch above returns, so a navigation click also reaches the title checks below.
            // If the navigation item has no itemID entry, unboxing it throws and the outer catch
            // ends the handler.
            ItemStack currentItem = e.getCurrentItem();
            // Each cosmetic menu follows one pattern: look up the clicked item's numeric ID, find
            // the configuration key whose UniqueID equals it, check the permission
            // ma.<type>.<key>, then store the choice and reopen that menu.
            if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("ShopKeeperSkinsMenu.Title")))) {
                e.setCancelled(true);
                FileConfiguration skinFile = ServerManager.getConfiguration("ShopKeeperSkins");
                // The looked-up value is unboxed into an int. If GuiManager.itemID yields null for
                // this item, the unboxing throws NullPointerException.
                int currentID = GuiManager.itemID.get(currentItem);
                // getKeys(false) yields only the top-level keys, one per skin entry.
                for (String s : skinFile.getKeys(false)) {
                    // getInt returns 0 when the path is absent, so an entry without a UniqueID
                    // matches an item whose ID is 0. Every key with a matching ID is handled,
                    // because the loop does not stop at the first match.
                    int tempID = skinFile.getInt(s + ".UniqueID");
                    if (tempID == currentID) {
                        // The placeholders expand to the menu type and the entry key, so type
                        // skins and key X give the permission ma.skins.X.
                        if (p.hasPermission("ma.{type}.{cos}".replace("{type}", "skins").replace("{cos}", s))) {
                            CosmeticManager.setShopKeeperSkins(p, s);
                            SoundManager.playSuccessSound(p);
                            // Reopening returns the player to the skins menu once the choice is
                            // stored.
                            GuiManager.openSkinsGUI(p);
                        } else {
                            // lockedItem closes the inventory, so a refused selection leaves the
                            // player outside the menu.
                            lockedItem(p);
                        }
                    }
                }
            }
            else if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("AurasMenu.Title")))) {
                e.setCancelled(true);
                // Auras use the Auras configuration and the permission ma.auras.<key>; the lookup
                // and loop work as in the skins branch.
                FileConfiguration cosmeticFile = ServerManager.getConfiguration("Auras");
                int currentID = GuiManager.itemID.get(currentItem);
                for (String s : cosmeticFile.getKeys(false)) {
                    int tempID = cosmeticFile.getInt(s + ".UniqueID");
                    if (tempID == currentID) {
                        if (p.hasPermission("ma.{type}.{cos}".replace("{type}", "auras").replace("{cos}", s))) {
                            CosmeticManager.setAuras(p, s);
                            SoundManager.playSuccessSound(p);
                            GuiManager.openAurasGUI(p);
                        } else {
                            lockedItem(p);
                        }
                    }
                }
            }
            else if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("DeathCriesMenu.Title")))) {
                e.setCancelled(true);
                // Death cries read the DeathCries configuration and check ma.dc.<key>.
                FileConfiguration cosmeticFile = ServerManager.getConfiguration("DeathCries");
                int currentID = GuiManager.itemID.get(currentItem);
                for (String s : cosmeticFile.getKeys(false)) {
                    int tempID = cosmeticFile.getInt(s + ".UniqueID");
                    if (tempID == currentID) {
                        if (p.hasPermission("ma.{type}.{cos}".replace("{type}", "dc").replace("{cos}", s))) {
                            CosmeticManager.setDeathCry(p, s);
                            SoundManager.playSuccessSound(p);
                            GuiManager.openCriesGUI(p);
                        } else {
                            lockedItem(p);
                        }
                    }
                }
            }
            else if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("BowTrailsMenu.Title")))) {
                e.setCancelled(true);
                // Bow trails read the BowTrails configuration and check ma.trails.<key>.
                FileConfiguration cosmeticFile = ServerManager.getConfiguration("BowTrails");
                int currentID = GuiManager.itemID.get(currentItem);
                for (String s : cosmeticFile.getKeys(false)) {
                    int tempID = cosmeticFile.getInt(s + ".UniqueID");
                    if (tempID == currentID) {
                        if (p.hasPermission("ma.{type}.{cos}".replace("{type}", "trails").replace("{cos}", s))) {
                            CosmeticManager.setBowTrail(p, s);
                            SoundManager.playSuccessSound(p);
                            GuiManager.openTrailsGUI(p);
                        } else {
                            lockedItem(p);
                        }
                    }
                }
            }
            else if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', menuFile.getString("KillMessagesMenu.Title")))) {
                e.setCancelled(true);
                // Kill messages read the KillMessages configuration, check ma.km.<key>, and reopen
                // through GuiManager.openKillMessagesGUI.
                FileConfiguration cosmeticFile = ServerManager.getConfiguration("KillMessages");
                int currentID = GuiManager.itemID.get(currentItem);
                for (String s : cosmeticFile.getKeys(false)) {
                    int tempID = cosmeticFile.getInt(s + ".UniqueID");
                    if (tempID == currentID) {
                        if (p.hasPermission("ma.{type}.{cos}".replace("{type}", "km").replace("{cos}", s))) {
                            CosmeticManager.setKillMessages(p, s);
                            SoundManager.playSuccessSound(p);
                            GuiManager.openKillMessagesGUI(p);
                        } else {
                            lockedItem(p);
                        }
                    }
                }
            }
        }
        catch (NullPointerException ignored) {
        }
    }
}
