/*
 * Registers a PlaceholderAPI expansion under the identifier ma, so placeholders such as
 * %ma_selected_bt% resolve to the display name of the player's selected cosmetic in each category.
 */
package me.soltato.minigamesaddons.Utils;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceholderAPIs extends PlaceholderExpansion {
	/**
	 * Returning true keeps the expansion registered when PlaceholderAPI reloads its expansions.
	 */
	@Override
    public boolean persist(){
        return true;
    }
	@Override
	public String getIdentifier() {
		return "ma";
	}
	@Override
	public String getAuthor() {
		return "ExampleAuthor";
	}
	@Override
	public String getVersion() {
		return "4.1.0";
	}
	@Override
    public boolean canRegister(){
        return true;
    }
	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		// Identifiers are matched exactly and case-sensitively, and any identifier not listed here
		// resolves to the text ERROR!.
		if(identifier.equals("selected_bt"))
			return CosmeticManager.getBowTrailName(player);
		if(identifier.equals("selected_dc"))
			return CosmeticManager.getDeathCryName(player);
		if(identifier.equals("selected_ke"))
			return CosmeticManager.getKillEffectName(player);
		if(identifier.equals("selected_vd"))
			return CosmeticManager.getVictoryDanceName(player);
		if(identifier.equals("selected_auras"))
			return CosmeticManager.getAurasName(player);
		if(identifier.equals("selected_skin"))
			return CosmeticManager.getShopKeeperSkinsName(player);
		if(identifier.equals("km"))
			return CosmeticManager.getKillMessagesName(player);
		return "ERROR!";
	}
}
