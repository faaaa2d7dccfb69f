package me.soltato.minigamesaddons.Cosmetics;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Auras {

    /**
     * Computes the block under the player's feet but does nothing with it yet.
     */
    public static void playDiamondOreAuras(Player p) {
        Location location = p.getLocation().getBlock().getRelative(BlockFace.DOWN).getLocation(); //This gets the location of the block below the player's feet.
    }


}
