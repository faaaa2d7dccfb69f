// Stand-in for PlaceholderAPI (stubs/): the registered expansions and the resolver of %<identifier>_<params>%.
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.craftbukkit.v1_12_R1.WorldVerbs;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_\\s]+)_([^%\\s]+)%");
	private static final Map<String, PlaceholderExpansion> EXPANSIONS = new LinkedHashMap<>();

	private PlaceholderAPI() {
	}

	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		if (expansion.getIdentifier() == null || !expansion.canRegister()) {
			return false;
		}
		EXPANSIONS.put(expansion.getIdentifier().toLowerCase(), expansion);
		WorldVerbs.log("[PlaceholderAPI] registered expansion " + expansion.getIdentifier() + " "
				+ expansion.getVersion() + " by " + expansion.getAuthor());
		return true;
	}

	/** Each %id_params% whose expansion answers is replaced by the answer; the others stay as written. */
	public static String setPlaceholders(Player player, String text) {
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion expansion = EXPANSIONS.get(m.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		m.appendTail(out);
		return out.toString();
	}
}
