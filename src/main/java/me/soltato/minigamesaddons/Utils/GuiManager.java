/*
 * Builds and opens the cosmetic chest menus for a player, reading sizes, titles, materials, names,
 * lore and slots from the "Menus" configuration. mainGUI, killEffectGUI and victoryDanceGUI place
 * a known set of entries at configured slots over an optional filler and then open the inventory
 * directly. The list menus instead walk a per-cosmetic configuration, build one item per entry
 * through ItemManager, record each item's UniqueID in the static itemID map and hand the list to
 * ScrollerInventory. That map is the only state shared between calls and players, so an item can
 * later be traced back to its cosmetic's UniqueID.
 */
package me.soltato.minigamesaddons.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only static members, so no instance is needed and itemID is shared by every caller.
 */
public class GuiManager {

    /**
     * Opens the top-level menu. Sections run in a fixed order with decorations first, so an
     * enabled entry overwrites the filler in its slot and a disabled one leaves the filler, or an
     * empty slot, there. If two sections share a Location, the later one wins. The suppressed
     * deprecation covers the data-value ItemStack constructor used for the filler and the head.
     */
    @SuppressWarnings("deprecation")
    public static void mainGUI(Player player) {

        FileConfiguration file = ServerManager.getConfiguration("Menus");

        // Size comes straight from config, and Bukkit needs a chest size that is a multiple of
        // nine: 54 gives six rows, while 50 makes createInventory throw and no menu opens. The &
        // colour codes in the title are turned into section-sign codes.
        Inventory main = Bukkit.createInventory(player, file.getInt("MainMenu.Size"), ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Title")));

        if(file.getBoolean("MainMenu.Items.Decorations.Enable")) {
            // Material.valueOf needs the exact enum constant name, such as STAINED_GLASS_PANE. An
            // unknown name throws, and a missing one throws too. Data is cast to short and chooses
            // the item's variant through its legacy data value.
            ItemStack deco = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.Decorations.Item")), 1, (short)file.getInt("MainMenu.Items.Decorations.Data"));
            // The same ItemStack instance goes into every slot from 0 to Size minus 1, so with a
            // Size of 27 that is slots 0 through 26.
            for(int i = 0; i < file.getInt("MainMenu.Size"); i ++) {
                main.setItem(i, deco);
            }
        }

        if(file.getBoolean("MainMenu.Items.Profile.Enable")) {
            // SKULL_ITEM with the ordinal of SkullType.PLAYER as its data value gives the
            // player-head variant. No owner is set here, so it shows the default head.
            ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
            ItemMeta head_meta = head.getItemMeta();
            // Colour codes are translated before {player} is replaced, so the inserted name itself
            // is never colour-translated.
            head_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.Profile.Name")).replace("{player}", player.getName()));
            List<String> profileLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.Profile.Lores")) {
                // Each lore line is translated first and then has all five placeholders replaced
                // with the player's current selections. Every line makes all five CosmeticManager
                // lookups, whether or not it holds a placeholder. For example, "&7Trail: {trail}"
                // becomes a grey "Trail: " followed by the trail name exactly as the getter
                // returns it.
                profileLores.add(ChatColor.translateAlternateColorCodes('&', temp)
                        .replace("{dance}", CosmeticManager.getVictoryDanceName(player))
                        .replace("{trail}", CosmeticManager.getBowTrailName(player))
                        .replace("{effect}", CosmeticManager.getKillEffectName(player))
                        .replace("{deathcry}", CosmeticManager.getDeathCryName(player))
                        .replace("{auras}", CosmeticManager.getAurasName(player)));
            }
            head_meta.setLore(profileLores);
            head.setItemMeta(head_meta);
            // Location is an absolute slot index and should fall within 0 to Size minus 1 of this
            // menu.
            main.setItem(file.getInt("MainMenu.Items.Profile.Location"), head);
        }

        if(file.getBoolean("MainMenu.Items.KillEffect.Enable")) {
            // Unlike the filler, these items use the one-argument constructor, so they get amount
            // 1 and data value 0 whatever the config holds.
            ItemStack sword = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.KillEffect.Item")));
            ItemMeta sword_meta = sword.getItemMeta();
            sword_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.KillEffect.Name")));
            List<String> swordLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.KillEffect.Lores")) {
                // Only {selected} is replaced here, with the kill effect name. Each section below
                // repeats this pattern with its own CosmeticManager getter.
                swordLores.add(ChatColor.translateAlternateColorCodes('&', temp).replace("{selected}", CosmeticManager.getKillEffectName(player)));
            }
            sword_meta.setLore(swordLores);
            sword.setItemMeta(sword_meta);
            main.setItem(file.getInt("MainMenu.Items.KillEffect.Location"), sword);
        }

        if(file.getBoolean("MainMenu.Items.DeathCry.Enable")) {
            ItemStack tear = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.DeathCry.Item")));
            ItemMeta tear_meta = tear.getItemMeta();
            tear_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.DeathCry.Name")));
            List<String> tearLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.DeathCry.Lores")) {
                tearLores.add(ChatColor.translateAlternateColorCodes('&', temp).replace("{selected}", CosmeticManager.getDeathCryName(player)));
            }
            tear_meta.setLore(tearLores);
            tear.setItemMeta(tear_meta);
            main.setItem(file.getInt("MainMenu.Items.DeathCry.Location"), tear);
        }
        if(file.getBoolean("MainMenu.Items.BowTrail.Enable")) {
            ItemStack bow = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.BowTrail.Item")));
            ItemMeta bow_meta = bow.getItemMeta();
            bow_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.BowTrail.Name")));
            List<String> bowLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.BowTrail.Lores")) {
                bowLores.add(ChatColor.translateAlternateColorCodes('&', temp).replace("{selected}", CosmeticManager.getBowTrailName(player)));
            }
            bow_meta.setLore(bowLores);
            bow.setItemMeta(bow_meta);
            main.setItem(file.getInt("MainMenu.Items.BowTrail.Location"), bow);
        }
        if(file.getBoolean("MainMenu.Items.VictoryDance.Enable")) {
            ItemStack blaze = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.VictoryDance.Item")));
            ItemMeta blaze_meta = blaze.getItemMeta();
            blaze_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.VictoryDance.Name")));
            List<String> blazeLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.VictoryDance.Lores")) {
                blazeLores.add(ChatColor.translateAlternateColorCodes('&', temp).replace("{selected}", CosmeticManager.getVictoryDanceName(player)));
            }
            blaze_meta.setLore(blazeLores);
            blaze.setItemMeta(blaze_meta);
            main.setItem(file.getInt("MainMenu.Items.VictoryDance.Location"), blaze);
        }

        if(file.getBoolean("MainMenu.Items.Auras.Enable")) {
            ItemStack auras = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.Auras.Item")));
            ItemMeta auras_meta = auras.getItemMeta();
            auras_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.Auras.Name")));
            List<String> auraLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.Auras.Lores")) {
                auraLores.add(ChatColor.translateAlternateColorCodes('&', temp).replace("{selected}", CosmeticManager.getAurasName(player)));
            }
            auras_meta.setLore(auraLores);
            auras.setItemMeta(auras_meta);
            main.setItem(file.getInt("MainMenu.Items.Auras.Location"), auras);
        }
        
        if(file.getBoolean("MainMenu.Items.ShopkeeperSkins.Enable")) {
            ItemStack skins = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.ShopkeeperSkins.Item")));
            ItemMeta skins_meta = skins.getItemMeta();
            skins_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.ShopkeeperSkins.Name")));
            List<String> skinLores = new ArrayList<>();
            for(String temp : file.getStringList("MainMenu.Items.ShopkeeperSkins.Lores")) {
                skinLores.add(ChatColor.translateAlternateColorCodes('&', temp).replace("{selected}", CosmeticManager.getShopKeeperSkinsName(player)));
            }
            skins_meta.setLore(skinLores);
            skins.setItemMeta(skins_meta);
            main.setItem(file.getInt("MainMenu.Items.ShopkeeperSkins.Location"), skins);
        }

        if(file.getBoolean("MainMenu.Items.Close.Enable")) {
            // The close entry gets only a display name; no lore list is read or set for it in this
            // menu.
            ItemStack close = new ItemStack(Material.valueOf(file.getString("MainMenu.Items.Close.Item")));
            ItemMeta close_meta = close.getItemMeta();
            close_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("MainMenu.Items.Close.Name")));
            close.setItemMeta(close_meta);
            main.setItem(file.getInt("MainMenu.Items.Close.Location"), close);
        }

        // Opening this inventory replaces whatever inventory view the player has open.
        player.openInventory(main);

    }

    // Maps each shop menu item to the UniqueID of the cosmetic it represents
    public static HashMap<ItemStack, Integer> itemID = new HashMap<>();

    /**
     * Builds the fixed kill effect menu: the filler first, then six choices, then the optional
     * Back and Close buttons. The six choices have no Enable flag and are always placed. Each one
     * is built by ItemManager.getMenuItemWithStatus from the category "KillEffect", its material,
     * amount 1, data 0, name, lore, the player, the cosmetic key and the tag "ke". Whatever status
     * an item shows is decided inside that call.
     */
    @SuppressWarnings("deprecation")
    public static void killEffectGUI(Player player) {

        FileConfiguration file = ServerManager.getConfiguration("Menus");

        Inventory main = Bukkit.createInventory(player, file.getInt("KillEffectMenu.Size"), ChatColor.translateAlternateColorCodes('&', file.getString("KillEffectMenu.Title")));

        if(file.getBoolean("KillEffectMenu.Items.Decorations.Enable")) {
            ItemStack deco = new ItemStack(Material.valueOf(file.getString("KillEffectMenu.Items.Decorations.Item")), 1, (short)file.getInt("KillEffectMenu.Items.Decorations.Data"));
            // This is the same full-slot fill as in the main menu. It must run before the choices
            // are placed, or it would cover them.
            for(int i = 0; i < file.getInt("KillEffectMenu.Size"); i ++) main.setItem(i, deco);
        }

        // "None" is passed as a cosmetic key like any other choice, so the no-effect option goes
        // through the same status-aware builder.
        ItemStack none = ItemManager.getMenuItemWithStatus("KillEffect", Material.valueOf(file.getString("KillEffectMenu.Items.None.Item")), 1, 0, file.getString("KillEffectMenu.Items.None.Name"), file.getStringList("KillEffectMenu.Items.None.Lores"), player, "None", "ke");
        main.setItem(file.getInt("KillEffectMenu.Items.None.Location"), none);

        // A choice with no Item configured makes Material.valueOf throw, so every fixed choice
        // needs an Item entry for the menu to open.
        ItemStack heart = ItemManager.getMenuItemWithStatus("KillEffect", Material.valueOf(file.getString("KillEffectMenu.Items.HeartExplosion.Item")), 1, 0, file.getString("KillEffectMenu.Items.HeartExplosion.Name"), file.getStringList("KillEffectMenu.Items.HeartExplosion.Lores"), player, "HeartExplosion", "ke");
        main.setItem(file.getInt("KillEffectMenu.Items.HeartExplosion.Location"), heart);

        ItemStack firework = ItemManager.getMenuItemWithStatus("KillEffect", Material.valueOf(file.getString("KillEffectMenu.Items.Firework.Item")), 1, 0, file.getString("KillEffectMenu.Items.Firework.Name"), file.getStringList("KillEffectMenu.Items.Firework.Lores"), player, "Firework", "ke");
        main.setItem(file.getInt("KillEffectMenu.Items.Firework.Location"), firework);

        ItemStack lightning = ItemManager.getMenuItemWithStatus("KillEffect", Material.valueOf(file.getString("KillEffectMenu.Items.Lightning.Item")), 1, 0, file.getString("KillEffectMenu.Items.Lightning.Name"), file.getStringList("KillEffectMenu.Items.Lightning.Lores"), player, "Lightning", "ke");
        main.setItem(file.getInt("KillEffectMenu.Items.Lightning.Location"), lightning);

        ItemStack fire = ItemManager.getMenuItemWithStatus("KillEffect", Material.valueOf(file.getString("KillEffectMenu.Items.FireDance.Item")), 1, 0, file.getString("KillEffectMenu.Items.FireDance.Name"), file.getStringList("KillEffectMenu.Items.FireDance.Lores"), player, "FireDance", "ke");
        main.setItem(file.getInt("KillEffectMenu.Items.FireDance.Location"), fire);

        ItemStack Tornado = ItemManager.getMenuItemWithStatus("KillEffect", Material.valueOf(file.getString("KillEffectMenu.Items.Tornado.Item")), 1, 0, file.getString("KillEffectMenu.Items.Tornado.Name"), file.getStringList("KillEffectMenu.Items.Tornado.Lores"), player, "Tornado", "ke");
        main.setItem(file.getInt("KillEffectMenu.Items.Tornado.Location"), Tornado);

        if (file.getBoolean("KillEffectMenu.Items.Back.Enable")) {
            // Back and Close are built by ItemManager.getItem without the player or a cosmetic
            // key, so they come out the same for every player.
            ItemStack back = ItemManager.getItem(Material.valueOf(file.getString("KillEffectMenu.Items.Back.Item")), 1, 0,
                    file.getString("KillEffectMenu.Items.Back.Name"),
                    file.getStringList("KillEffectMenu.Items.Back.Lores"));
            main.setItem(file.getInt("KillEffectMenu.Items.Back.Location"), back);
        }
        if (file.getBoolean("KillEffectMenu.Items.Close.Enable")) {
            ItemStack close = ItemManager.getItem(Material.valueOf(file.getString("KillEffectMenu.Items.Close.Item")), 1, 0,
                    file.getString("KillEffectMenu.Items.Close.Name"),
                    file.getStringList("KillEffectMenu.Items.Close.Lores"));
            main.setItem(file.getInt("KillEffectMenu.Items.Close.Location"), close);
        }

        player.openInventory(main);

    }

    /**
     * Follows the same steps as killEffectGUI, with the category "VictoryDance" and the tag "vd".
     * Its twelve choices, counting None, are always placed, so each one needs Item and Location
     * entries under VictoryDanceMenu.Items.
     */
    @SuppressWarnings("deprecation")
    public static void victoryDanceGUI(Player player) {

        FileConfiguration file = ServerManager.getConfiguration("Menus");

        Inventory main = Bukkit.createInventory(player, file.getInt("VictoryDanceMenu.Size"), ChatColor.translateAlternateColorCodes('&', file.getString("VictoryDanceMenu.Title")));

        if(file.getBoolean("VictoryDanceMenu.Items.Decorations.Enable")) {
            ItemStack deco = new ItemStack(Material.valueOf(file.getString("VictoryDanceMenu.Items.Decorations.Item")), 1, (short)file.getInt("VictoryDanceMenu.Items.Decorations.Data"));
            for(int i = 0; i < file.getInt("VictoryDanceMenu.Size"); i ++) main.setItem(i, deco);
        }

        // A choice whose Location is missing reads as 0, the default of getInt. It then lands in
        // slot 0, and any later choice that also resolves to slot 0 replaces it.
        ItemStack none = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.None.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.None.Name"), file.getStringList("VictoryDanceMenu.Items.None.Lores"), player, "None", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.None.Location"), none);

        ItemStack wither = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.WitherRider.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.WitherRider.Name"), file.getStringList("VictoryDanceMenu.Items.WitherRider.Lores"), player, "WitherRider", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.WitherRider.Location"), wither);

        ItemStack anvil = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.AnvilRain.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.AnvilRain.Name"), file.getStringList("VictoryDanceMenu.Items.AnvilRain.Lores"), player, "AnvilRain", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.AnvilRain.Location"), anvil);

        ItemStack clock = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.TimeShift.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.TimeShift.Name"), file.getStringList("VictoryDanceMenu.Items.TimeShift.Lores"), player, "TimeShift", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.TimeShift.Location"), clock);

        ItemStack saddle = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.YeeHaw.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.YeeHaw.Name"), file.getStringList("VictoryDanceMenu.Items.YeeHaw.Lores"), player, "YeeHaw", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.YeeHaw.Location"), saddle);

        ItemStack wool = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.WarSheep.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.WarSheep.Name"), file.getStringList("VictoryDanceMenu.Items.WarSheep.Lores"), player, "WarSheep", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.WarSheep.Location"), wool);

        ItemStack lantern = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.FloatingLanterns.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.FloatingLanterns.Name"), file.getStringList("VictoryDanceMenu.Items.FloatingLanterns.Lores"), player, "FloatingLanterns", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.FloatingLanterns.Location"), lantern);

        ItemStack firework = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.Fireworks.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.Fireworks.Name"), file.getStringList("VictoryDanceMenu.Items.Fireworks.Lores"), player, "Fireworks", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.Fireworks.Location"), firework);

        ItemStack stick = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.ToyStick.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.ToyStick.Name"), file.getStringList("VictoryDanceMenu.Items.ToyStick.Lores"), player, "ToyStick", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.ToyStick.Location"), stick);

        ItemStack ice = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.ColdSnap.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.ColdSnap.Name"), file.getStringList("VictoryDanceMenu.Items.ColdSnap.Lores"), player, "ColdSnap", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.ColdSnap.Location"), ice);

        ItemStack dragon = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.DragonRider.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.DragonRider.Name"), file.getStringList("VictoryDanceMenu.Items.DragonRider.Lores"), player, "DragonRider", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.DragonRider.Location"), dragon);

        ItemStack devil = ItemManager.getMenuItemWithStatus("VictoryDance", Material.valueOf(file.getString("VictoryDanceMenu.Items.DareDevil.Item")), 1, 0, file.getString("VictoryDanceMenu.Items.DareDevil.Name"), file.getStringList("VictoryDanceMenu.Items.DareDevil.Lores"), player, "DareDevil", "vd");
        main.setItem(file.getInt("VictoryDanceMenu.Items.DareDevil.Location"), devil);

        if (file.getBoolean("VictoryDanceMenu.Items.Back.Enable")) {
            ItemStack back = ItemManager.getItem(Material.valueOf(file.getString("VictoryDanceMenu.Items.Back.Item")), 1, 0,
                    file.getString("VictoryDanceMenu.Items.Back.Name"),
                    file.getStringList("VictoryDanceMenu.Items.Back.Lores"));
            main.setItem(file.getInt("VictoryDanceMenu.Items.Back.Location"), back);
        }
        if (file.getBoolean("VictoryDanceMenu.Items.Close.Enable")) {
            ItemStack close = ItemManager.getItem(Material.valueOf(file.getString("VictoryDanceMenu.Items.Close.Item")), 1, 0,
                    file.getString("VictoryDanceMenu.Items.Close.Name"),
                    file.getStringList("VictoryDanceMenu.Items.Close.Lores"));
            main.setItem(file.getInt("VictoryDanceMenu.Items.Close.Location"), close);
        }

        player.openInventory(main);
    }

    /**
     * Builds the bow trail list from the BowTrails configuration instead of fixed entries. Each
     * top-level key except Settings is one trail, read from its MenuItem, Name and UniqueID. All
     * trails share the lore list BowTrailsMenu.CosmeticLore, and per-item differences come from
     * getMenuItemWithStatus through the key s. Paging and display are left to ScrollerInventory,
     * which gets the items in the order getKeys yields them.
     */
    public static void openTrailsGUI(Player player) {

        FileConfiguration menuFile = ServerManager.getConfiguration("Menus"), shopFile = ServerManager.getConfiguration("BowTrails");

        ArrayList<ItemStack> items = new ArrayList<>();

        // getKeys(false) returns only top-level keys, so nested fields such as MenuItem and Name
        // are never taken for cosmetics themselves.
        for(String s : shopFile.getKeys(false)) {
            if(!s.equals("Settings")) {
                // The trail key s is passed both as the config prefix and as the cosmetic key, so
                // the section name in BowTrails is the identifier ItemManager receives.
                ItemStack item = ItemManager.getMenuItemWithStatus("BowTrail", Material.valueOf(shopFile.getString(s + ".MenuItem")), 1, 0, shopFile.getString(s + ".Name"), menuFile.getStringList("BowTrailsMenu.CosmeticLore"), player, s, "trails");
                // Registering the built stack lets a lookup with an equal ItemStack recover this
                // trail's UniqueID. ItemStack equality compares type, amount, data and meta, so
                // only a stack exactly as built, status lore included, matches. A missing UniqueID
                // reads as 0, and putting an equal stack again replaces the earlier ID. Entries
                // are added on every open, and nothing in this class removes them.
                itemID.put(item, shopFile.getInt(s + ".UniqueID"));
                items.add(item);
            }
        }

        // The new ScrollerInventory is created only for its effect; no reference to it is kept
        // here.
        new ScrollerInventory(items, ChatColor.translateAlternateColorCodes('&', menuFile.getString("BowTrailsMenu.Title")), player);
    }

    /**
     * Same flow as openTrailsGUI, run over the DeathCries configuration with the category
     * "DeathCry", the DeathCriesMenu lore and title, and the tag "dc".
     */
    public static void openCriesGUI(Player player) {

        FileConfiguration menuFile = ServerManager.getConfiguration("Menus"), shopFile = ServerManager.getConfiguration("DeathCries");

        ArrayList<ItemStack> items = new ArrayList<>();

        for(String s : shopFile.getKeys(false)) {
            if(!s.equals("Settings")) {
                ItemStack item = ItemManager.getMenuItemWithStatus("DeathCry", Material.valueOf(shopFile.getString(s + ".MenuItem")), 1, 0, shopFile.getString(s + ".Name"), menuFile.getStringList("DeathCriesMenu.CosmeticLore"), player, s, "dc");
                itemID.put(item, shopFile.getInt(s + ".UniqueID"));
                items.add(item);
            }
        }

        new ScrollerInventory(items, ChatColor.translateAlternateColorCodes('&', menuFile.getString("DeathCriesMenu.Title")), player);
    }
    
    /**
     * Same flow as openTrailsGUI, run over the Auras configuration with the category "Auras", the
     * AurasMenu lore and title, and the tag "auras".
     */
    public static void openAurasGUI(Player player) {

        FileConfiguration menuFile = ServerManager.getConfiguration("Menus"), shopFile = ServerManager.getConfiguration("Auras");

        ArrayList<ItemStack> items = new ArrayList<>();

        for(String s : shopFile.getKeys(false)) {
            if(!s.equals("Settings")) {
                ItemStack item = ItemManager.getMenuItemWithStatus("Auras", Material.valueOf(shopFile.getString(s + ".MenuItem")), 1, 0, shopFile.getString(s + ".Name"), menuFile.getStringList("AurasMenu.CosmeticLore"), player, s, "auras");
                itemID.put(item, shopFile.getInt(s + ".UniqueID"));
                items.add(item);
            }
        }

        new ScrollerInventory(items, ChatColor.translateAlternateColorCodes('&', menuFile.getString("AurasMenu.Title")), player);
    }
    
    /**
     * Unlike the other list menus, this one skips no key. Every top-level key in ShopKeeperSkins,
     * including one named Settings, becomes an item, so that file should hold only skin entries.
     */
    public static void openSkinsGUI(Player player) {

        FileConfiguration menuFile = ServerManager.getConfiguration("Menus"), shopFile = ServerManager.getConfiguration("ShopKeeperSkins");

        ArrayList<ItemStack> items = new ArrayList<>();

        for(String s : shopFile.getKeys(false)) {
            ItemStack item = ItemManager.getMenuItemWithStatus("ShopKeeperSkins", Material.valueOf(shopFile.getString(s + ".MenuItem")), 1, 0, shopFile.getString(s + ".Name"), menuFile.getStringList("ShopKeeperSkinsMenu.CosmeticLore"), player, s, "skins");
            // As in the other list menus, this stack becomes the itemID key for the skin's
            // UniqueID, and a missing UniqueID reads as 0.
            itemID.put(item, shopFile.getInt(s + ".UniqueID"));
            items.add(item);
        }

        new ScrollerInventory(items, ChatColor.translateAlternateColorCodes('&', menuFile.getString("ShopKeeperSkinsMenu.Title")), player);
    }
    
    /**
     * Same flow as openTrailsGUI, run over the KillMessages configuration with the category
     * "KillMessages", the KillMessagesMenu lore and title, and the tag "km". The Settings key is
     * skipped here as well.
     */
    public static void openKillMessagesGUI(Player player) {

        FileConfiguration menuFile = ServerManager.getConfiguration("Menus"), shopFile = ServerManager.getConfiguration("KillMessages");

        ArrayList<ItemStack> items = new ArrayList<>();

        for(String s : shopFile.getKeys(false)) {
            if(!s.equals("Settings")) {
                ItemStack item = ItemManager.getMenuItemWithStatus("KillMessages", Material.valueOf(shopFile.getString(s + ".MenuItem")), 1, 0, shopFile.getString(s + ".Name"), menuFile.getStringList("KillMessagesMenu.CosmeticLore"), player, s, "km");
                itemID.put(item, shopFile.getInt(s + ".UniqueID"));
                items.add(item);
            }
        }

        // The title is colour-translated here; whether items are split across pages depends on
        // ScrollerInventory.
        new ScrollerInventory(items, ChatColor.translateAlternateColorCodes('&', menuFile.getString("KillMessagesMenu.Title")), player);
    }
}
