/*
 * Plays a victim's chosen death cry when a kill is handled. The victim's selection is looked up,
 * and the entries under that name in the DeathCries configuration give the sound, its volume and
 * its pitch.
 */
package me.soltato.minigamesaddons.Cosmetics;

import me.soltato.minigamesaddons.MinigamesAddons;
import me.soltato.minigamesaddons.Utils.CosmeticManager;
import me.soltato.minigamesaddons.Utils.ServerManager;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DeathCry {
    /**
     * Plays the victim's selected death cry (Sound, Volume, Pitch of its DeathCries entry) to both
     * the killer and the victim. None plays nothing.
     */
    public static void playSound(Player killer, Player victim) {
        String selected = CosmeticManager.getDeathCry(victim);
        // A player with no selection is treated like one who chose None.
        if (selected == null || selected.equals("None")) {
            return;
        }
        FileConfiguration file = ServerManager.getConfiguration("DeathCries");
        try {
            // A missing entry, or one that names no Sound constant, makes valueOf throw; the catch
            // turns that into the console error, and no sound plays.
            Sound sound = Sound.valueOf(file.getString(selected + ".Sound"));
            float volume = (float) file.getDouble(selected + ".Volume");
            float pitch = (float) file.getDouble(selected + ".Pitch");
            killer.playSound(killer.getLocation(), sound, volume, pitch);
            victim.playSound(victim.getLocation(), sound, volume, pitch);
        } catch (Exception e) {
            MinigamesAddons.sendConsoleMsg("&4[MA:ERROR] &cThere's no sound for the death cry &b{no}&c ! Please check your DeathCries.yml!".replace("{no}", selected));
        }
    }
}
