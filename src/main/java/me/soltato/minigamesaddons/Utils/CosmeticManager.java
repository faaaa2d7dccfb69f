/*
 * Stores, reads, labels and plays each player's cosmetic choices: kill effects, victory dances,
 * death cries, bow trails, auras, shopkeeper skins and kill messages. Each setter and raw getter
 * checks the database flag in the plugin config on every call. When it is on, the value goes
 * through MysqlTools; when it is off, it goes into PlayerData under "<uuid>.<Category>", and each
 * write is saved at once. The name getters turn the stored key into a display label from the
 * Messages file or from the category's own file. The play and run methods turn the killer's or
 * winner's key into the matching effect call. Shopkeeper NPCs are built with the Citizens API.
 */
package me.soltato.minigamesaddons.Utils;

import java.util.List;
import java.util.Random;

import me.soltato.minigamesaddons.Cosmetics.DeathCry;
import me.soltato.minigamesaddons.Cosmetics.KillEffect;
import me.soltato.minigamesaddons.Cosmetics.VictoryDance;
import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.MySQL.MysqlTools;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.trait.LookClose;
import net.citizensnpcs.trait.SkinTrait;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CosmeticManager {
	// Kill Effects

	public static void setKillEffect(Player player, String arg) {
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		// The backend is chosen per call, so changing the flag while the server runs switches
		// later reads to the other store. A value written under one backend is not visible under
		// the other.
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			MysqlTools.setCosmetic(player, arg, "KillEffect");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".KillEffect", arg);
			PlayerData.save();
		}
		// Fills the SetSuccessfully template by replacing {new} with the raw key and {cosmetic}
		// with the category's display name. For example, arg "Tornado" gives the template text
		// with "Tornado" in place of {new}, then colour codes written with '&' are translated.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.KillEffect.Name"))));
	}

	/**
	 * Returns the stored key unchanged. On the file backend this is null for a player who has
	 * never set one, because getString has no default here.
	 */
	public static String getKillEffect(Player player) {
		String kill_effect = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			kill_effect = MysqlTools.getCosmetic(player, "KillEffect");
		} else {
			kill_effect = PlayerData.get().getString(player.getUniqueId() + ".KillEffect");
		}
		return kill_effect;
	}

	/**
	 * Reads the key the same way as getKillEffect, so it must be non-null before the equals chain.
	 * Matching keys map to "Cosmetics.KillEffect.<key>" in Messages; any other key returns the
	 * fixed error text.
	 */
	public static String getKillEffectName(Player player) {
		String kill_effect = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			kill_effect = MysqlTools.getCosmetic(player, "KillEffect");
		} else {
			kill_effect = PlayerData.get().getString(player.getUniqueId() + ".KillEffect");
		}
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (kill_effect.equals("HeartExplosion")) {
			return msgs.getString("Cosmetics.KillEffect.HeartExplosion");
		} else if (kill_effect.equals("None")) {
			return msgs.getString("Cosmetics.KillEffect.None");
		} else if (kill_effect.equals("Firework")) {
			return msgs.getString("Cosmetics.KillEffect.Firework");
		} else if (kill_effect.equals("Lightning")) {
			return msgs.getString("Cosmetics.KillEffect.Lightning");
		} else if (kill_effect.equals("FireDance")) {
			return msgs.getString("Cosmetics.KillEffect.FireDance");
		} else if (kill_effect.equals("Tornado")) {
			return msgs.getString("Cosmetics.KillEffect.Tornado");
		} else if (kill_effect.equals("FinalSmash")) {
			return msgs.getString("Cosmetics.KillEffect.FinalSmash");
		}
		return " ERROR->CLASS_PATH:CosmeticManager.getKillEffectName&4(Please Contact ADMIN!)";
	}

	/**
	 * The selection is read from the killer, and one-argument effects receive only the victim.
	 * Only the five keys below play anything; None, FinalSmash or any other key does nothing.
	 */
	public static void playKillEffect(Player killer, Player victim) {
		String kill_effect = getKillEffect(killer);
		if (kill_effect.equals("HeartExplosion")) {
			KillEffect.playHeartExplosion(victim);
		} else if (kill_effect.equals("Firework")) {
			// Firework and Lightning are the only effects here that also receive the killer.
			KillEffect.playFirework(killer, victim);
		} else if (kill_effect.equals("Lightning")) {
			KillEffect.playLightning(killer, victim);
		} else if (kill_effect.equals("FireDance")) {
			KillEffect.playFireDance(victim);
		} else if (kill_effect.equals("Tornado")) {
			KillEffect.playTornado(victim);
		}
	}

//  End of Kill Effects.
// ------------------------------------------------------ //
//  Start of Victory Dance.

	public static void setVictoryDance(Player player, String arg) {
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			MysqlTools.setCosmetic(player, arg, "VictoryDance");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".VictoryDance", arg);
			PlayerData.save();
		}
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.VictoryDance.Name"))));
	}

	public static String getVictoryDance(Player player) {
		String victory_dance = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			victory_dance = MysqlTools.getCosmetic(player, "VictoryDance");
		} else {
			victory_dance = PlayerData.get().getString(player.getUniqueId() + ".VictoryDance");
		}
		return victory_dance;
	}

	public static String getVictoryDanceName(Player player) {
		String victory_dance_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			victory_dance_name = MysqlTools.getCosmetic(player, "VictoryDance");
		} else {
			victory_dance_name = PlayerData.get().getString(player.getUniqueId() + ".VictoryDance");
		}
		// Labels come from the VictoryDances file at "<key>.Name". The one exception is None,
		// which reads the top-level "None" entry instead.
		FileConfiguration vics = ServerManager.getConfiguration("VictoryDances");
		if (victory_dance_name.equals("WitherRider")) {
			return vics.getString("WitherRider.Name");
		} else if (victory_dance_name.equals("None")) {
			return vics.getString("None");
		} else if (victory_dance_name.equals("AnvilRain")) {
			return vics.getString("AnvilRain.Name");
		} else if (victory_dance_name.equals("TimeShift")) {
			return vics.getString("TimeShift.Name");
		} else if (victory_dance_name.equals("YeeHaw")) {
			return vics.getString("YeeHaw.Name");
		} else if (victory_dance_name.equals("WarSheep")) {
			return vics.getString("WarSheep.Name");
		} else if (victory_dance_name.equals("FloatingLanterns")) {
			return vics.getString("FloatingLanterns.Name");
		} else if (victory_dance_name.equals("Fireworks")) {
			return vics.getString("Fireworks.Name");
		} else if (victory_dance_name.equals("ToyStick")) {
			return vics.getString("ToyStick.Name");
		} else if (victory_dance_name.equals("ColdSnap")) {
			return vics.getString("ColdSnap.Name");
		} else if (victory_dance_name.equals("DragonRider")) {
			return vics.getString("DragonRider.Name");
		} else if (victory_dance_name.equals("DareDevil")) {
			return vics.getString("DareDevil.Name");
		}
		return " ERROR->CLASS_PATH:CosmeticManager.getVictoryDanceName&4(Please Contact ADMIN!)";
	}

	/**
	 * Plays the winner's dance and can then start a per-second countdown.
	 */
	public static void runVictoryDance(Player player) {
		String victory_dance_name = getVictoryDance(player);
		FileConfiguration vics = ServerManager.getConfiguration("VictoryDances");
		// A key of None skips both the dance and the countdown. Any other key, even an unknown
		// one, still reaches the countdown.
		if (!victory_dance_name.equals("None")) {
			if (victory_dance_name.equals("WitherRider")) {
				VictoryDance.runWitherRider(player);
			} else if (victory_dance_name.equals("AnvilRain")) {
				VictoryDance.runAnvilRain(player);
			} else if (victory_dance_name.equals("TimeShift")) {
				VictoryDance.runTimeShift(player);
			} else if (victory_dance_name.equals("YeeHaw")) {
				VictoryDance.runYeeHaw(player);
			} else if (victory_dance_name.equals("WarSheep")) {
				VictoryDance.runWarSheep(player);
			} else if (victory_dance_name.equals("FloatingLanterns")) {
				VictoryDance.runFloatingLanterns(player);
			} else if (victory_dance_name.equals("Fireworks")) {
				VictoryDance.runFireWorks(player);
			} else if (victory_dance_name.equals("ToyStick")) {
				VictoryDance.runToyStick(player);
			} else if (victory_dance_name.equals("ColdSnap")) {
				VictoryDance.runColdSnap(player);
			} else if (victory_dance_name.equals("DragonRider")) {
				VictoryDance.runDragonRider(player);
			} else if (victory_dance_name.equals("DareDevil")) {
				VictoryDance.runDareDevil(player);
			}
			// One-element arrays let the anonymous runnable change these counters, because
			// captured locals must be effectively final.
			final int[] time_in_seconds = new int[] { 0 };
			final int[] lasting_time_in_seconds = new int[] { vics.getInt("LastingTime.TimeInSeconds") };
			// The countdown runs only when LastingTime.Enable is set. It marks the player in
			// is_in_countdown so the task keeps going.
			if (vics.getBoolean("LastingTime.Enable")) {
				MinigamesAddons.is_in_countdown.put(player, true);
				// Starts after a one-tick delay and repeats every 20 ticks, which is about once
				// per second on the server tick clock.
				new BukkitRunnable() {
					@Override
					public void run() {
						// The task checks the shared flag on every tick. If other code sets it to
						// false, the task cancels on its next run without touching can_run_dance.
						if (MinigamesAddons.is_in_countdown.get(player) == true) {
							if (vics.getBoolean("LastingTime.SendMsg")) {
								// Shows the seconds left. With TimeInSeconds 5, the messages read
								// 5, 4, 3, 2, 1, 0 over six runs.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										vics.getString("LastingTime.Msg").replace("{sec}", String.valueOf(
												lasting_time_in_seconds[0] - time_in_seconds[0]))));
							}
							time_in_seconds[0]++;
							// The counter is incremented before the check, so the task ends on the
							// run that shows 0. In the example, time reaches 6, which is greater
							// than 5.
							if (time_in_seconds[0] > lasting_time_in_seconds[0]) {
								cancel();
								// When the countdown ends, the player is marked as no longer able
								// to dance and no longer in a countdown.
								MinigamesAddons.can_run_dance.put(player, false);
								MinigamesAddons.is_in_countdown.put(player, false);
							}
						} else {
							cancel();
						}
					}
				}.runTaskTimer(MinigamesAddons.plugin, 1L, 20L);
			}
		}
	}

// End of Victory Dance
// --------------------------------------------------------//
// Start of Death Cry

	public static void setDeathCry(Player player, String arg) {
		// Uses the same storage split as the other setters, under the DeathCry key in both
		// backends.
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			MysqlTools.setCosmetic(player, arg, "DeathCry");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".DeathCry", arg);
			PlayerData.save();
		}
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.DeathCry.Name"))));
	}

	public static String getDeathCry(Player player) {
		String deathcry_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			deathcry_name = MysqlTools.getCosmetic(player, "DeathCry");
		} else {
			deathcry_name = PlayerData.get().getString(player.getUniqueId() + ".DeathCry");
		}
		return deathcry_name;
	}

	public static String getDeathCryName(Player player) {
		FileConfiguration deathcries = ServerManager.getConfiguration("DeathCries");
		// The label is "<key>.Name" in the DeathCries file, with '&' colour codes translated.
		return ChatColor.translateAlternateColorCodes('&', deathcries.getString(getDeathCry(player) + ".Name"));
	}

	public static void playDeathCry(Player killer, Player victim) {
		// Does no lookup here; choosing and playing the sound is left entirely to
		// DeathCry.playSound.
		DeathCry.playSound(killer, victim);
	}

//End of Death Cry
//-------------------------------------------------------//
//Start of Bow Trail

	public static void setBowTrail(Player player, String arg) {
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			MysqlTools.setCosmetic(player, arg, "BowTrail");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".BowTrail", arg);
			PlayerData.save();
		}
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.BowTrail.Name"))));
	}

	public static String getBowTrail(Player player) {
		String bowtrail_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			bowtrail_name = MysqlTools.getCosmetic(player, "BowTrail");
		} else {
			bowtrail_name = PlayerData.get().getString(player.getUniqueId() + ".BowTrail");
		}
		return bowtrail_name;
	}

	public static String getBowTrailName(Player player) {
		FileConfiguration bowtrails = ServerManager.getConfiguration("BowTrails");
		// The label is "<key>.Name" in the BowTrails file, resolved the same way as death cries.
		return ChatColor.translateAlternateColorCodes('&', bowtrails.getString(getBowTrail(player)+".Name"));
	}

	// End of Bow Trail
	// ------------------------------------------------------//
	// Start of Auras
	
	public static void setAuras(Player player, String arg) {
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			// The database column is named "Aura", while the file backend writes "<uuid>.Auras".
			// getAuras reads each backend with its matching name.
			MysqlTools.setCosmetic(player, arg, "Aura");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".Auras", arg);
			PlayerData.save();
		}
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.Auras.Name"))));
	}
	
	public static String getAuras(Player player) {
		String aura_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			aura_name = MysqlTools.getCosmetic(player, "Aura");
		} else {
			aura_name = PlayerData.get().getString(player.getUniqueId() + ".Auras");
		}
		return aura_name;
	}
	
	public static String getAurasName(Player player) {
		FileConfiguration auras = ServerManager.getConfiguration("Auras");
		// The label is "<key>.Name" in the Auras file.
		return ChatColor.translateAlternateColorCodes('&', auras.getString(getAuras(player)+".Name"));
	}

	// End of Auras
	// ------------------------------------------------------//
	// Start of Shopkeeper Skins
	public static void setShopKeeperSkins(Player player, String arg) {
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			MysqlTools.setCosmetic(player, arg, "ShopKeeperSkins");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".ShopKeeperSkins", arg);
			PlayerData.save();
		}
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.ShopKeeperSkins.Name"))));
	}
	
	public static String getShopKeeperSkins(Player player) {
		String shopkeeperskins_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			shopkeeperskins_name = MysqlTools.getCosmetic(player, "ShopKeeperSkins");
		} else {
			shopkeeperskins_name = PlayerData.get().getString(player.getUniqueId() + ".ShopKeeperSkins");
		}
		return shopkeeperskins_name;
	}
	
	public static String getShopKeeperSkinsName(Player player) {
		FileConfiguration shopkeeperskins = ServerManager.getConfiguration("ShopKeeperSkins");
		// A missing Name entry returns an uncoloured error that includes the selected key, instead
		// of passing null to the colour translator.
		if(shopkeeperskins.getString(getShopKeeperSkins(player)+".Name")==null) {
			return "ERROR: Cannot find Name of {replace}, pls check your file!".replace("{replace}", getShopKeeperSkins(player));
		}
		return ChatColor.translateAlternateColorCodes('&', shopkeeperskins.getString(getShopKeeperSkins(player)+".Name"));
	}
	
	/**
	 * Returns the SkinType field of the selected entry in the ShopKeeperSkins file.
	 * spawnShopkeeperForPlayer expects "Entity" or "Custom".
	 */
	public static String getPlayerShopkeeperSkinType(Player player) {
		String shopkeeperskins_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			shopkeeperskins_name = MysqlTools.getCosmetic(player, "ShopKeeperSkins");
		} else {
			shopkeeperskins_name = PlayerData.get().getString(player.getUniqueId() + ".ShopKeeperSkins");
		}
		FileConfiguration shopkeeperskins = ServerManager.getConfiguration("ShopKeeperSkins");
		return shopkeeperskins.getString(shopkeeperskins_name+".SkinType");
	}
	
	public static NPC spawnShopkeeperForPlayer(Player player, Location location) {
		FileConfiguration shopskins = ServerManager.getConfiguration("ShopKeeperSkins");
		try {
		// For Entity skins, EntityType.valueOf needs the configured EntityType text to match an
		// enum constant exactly, such as VILLAGER. Otherwise it throws.
		if(CosmeticManager.getPlayerShopkeeperSkinType(player).equals("Entity")) {
			String entityType = shopskins.getString(getShopKeeperSkins(player)+".EntityType");
			// The NPC gets an empty name and no name hologram, and it turns to face nearby players
			// through LookClose.
			NPC shopkeeper = CitizensAPI.getNPCRegistry().createNPC(EntityType.valueOf(entityType), "");
			shopkeeper.getOrAddTrait(LookClose.class).lookClose(true);
			shopkeeper.setAlwaysUseNameHologram(false);
			shopkeeper.spawn(location);
			return shopkeeper;
		}else if(CosmeticManager.getPlayerShopkeeperSkinType(player).equals("Custom")) {
			String skin_value = shopskins.getString(getShopKeeperSkins(player)+".SkinValue");
			String skin_signature = shopskins.getString(getShopKeeperSkins(player)+".SkinSignature");
			NPC shopkeeper = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "");
			// Custom skins spawn a player-type NPC whose persistent skin comes from the entry's
			// SkinValue and SkinSignature texture data.
			shopkeeper.getOrAddTrait(SkinTrait.class).setSkinPersistent("test", skin_signature, skin_value);
			shopkeeper.getOrAddTrait(LookClose.class).lookClose(true);
			shopkeeper.setAlwaysUseNameHologram(false);
			shopkeeper.spawn(location);
			return shopkeeper;
		}else{
			MinigamesAddons.sendConsoleMsg("&a[MA:ERROR] &4ERROR! Cannot spawn shopkeeper for &b"+player.getName());
			return null;
		}
		}catch (NoSuchMethodError e) {
			MinigamesAddons.sendConsoleMsg("&4------------------------------------------");
			MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cNo Citizens2 Found! Could not spawn Shopkeepers!");
			MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cPlease use latest Citizens2!");
			MinigamesAddons.sendConsoleMsg("&4------------------------------------------");
			return null;
		}
	}

	
	// KillMessages
	public static void setKillMessages(Player player, String arg) {
		FileConfiguration msgs = ServerManager.getConfiguration("Messages");
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			MysqlTools.setCosmetic(player, arg, "KillMessages");
		} else {
			PlayerData.get().set(player.getUniqueId() + ".KillMessages", arg);
			PlayerData.save();
		}
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msgs.getString("Messages.SetSuccessfully")
				.replace("{new}", arg).replace("{cosmetic}", msgs.getString("Cosmetics.KillMessages.Name"))));
	}
	
	public static String getKillMessages(Player player) {
		String killmsgs_name = "";
		if (MinigamesAddons.plugin.getConfig().getBoolean("MySQL.Enable")) {
			killmsgs_name = MysqlTools.getCosmetic(player, "KillMessages");
		} else {
			killmsgs_name = PlayerData.get().getString(player.getUniqueId() + ".KillMessages");
		}
		return killmsgs_name;
	}
	
	public static String getKillMessagesName(Player player) {
		FileConfiguration killmessages = ServerManager.getConfiguration("KillMessages");
		// Builds the error text only when the Name entry is missing.
		if(killmessages.getString(getKillMessages(player)+".Name")==null) {
			try {
			return "ERROR: Cannot find Name of {replace}, pls check your file!".replace("{replace}", getKillMessages(player));
			}catch (NullPointerException e) {
				MinigamesAddons.sendConsoleMsg("&4---------------------------------");
				MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cCannot load the KillMessages data of player {player}! Try deleting the PlayerData.yml!".replace("{player}", player.getName()));
				MinigamesAddons.sendConsoleMsg("&4---------------------------------");
				return null;
			}
		}
		return ChatColor.translateAlternateColorCodes('&', killmessages.getString(getKillMessages(player)+".Name"));
	}
	
	public static String getPlayerRandomMessages(Player killer, Player victim) {
		try {
			FileConfiguration killmessages = ServerManager.getConfiguration("KillMessages");
			String selected = getKillMessages(killer);
			// Reads the message pool at "<key>.Messages". getStringList returns an empty list when
			// the path is absent.
			List<String> list = killmessages.getStringList(selected+".Messages");
			Random ran = new Random();
			// nextInt(size) picks an index from 0 to size-1, so a pool of three messages gives 0,
			// 1 or 2. An empty pool makes nextInt throw, and the catch below returns "ERROR".
			int number = ran.nextInt(list.size());
			
			// Replaces {killer} and {victim} with the player names before translating '&' colour
			// codes.
			return ChatColor.translateAlternateColorCodes('&', list.get(number).replace("{killer}", killer.getName()).replace("{victim}", victim.getName()));
		}catch(Exception e) {
			MinigamesAddons.sendConsoleMsg("&4---------------------------------");
			MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cCannot get random killer message for player, pls report the following bugs to ExampleDev.");
			e.printStackTrace();
			MinigamesAddons.sendConsoleMsg("&4---------------------------------");
			return "ERROR";
		}
	}
	
	public static void sendKillMessages(Player killer, Player victim) {
		// One random pick, so every player sees the same message for the kill.
		String message = CosmeticManager.getPlayerRandomMessages(killer, victim);
		// Broadcasts to every online player, including the killer and the victim.
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}
	
}
