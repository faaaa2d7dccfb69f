// Stand-in for the Bukkit server API (stubs/): turns '&'-style colour and format codes into the section-sign codes a client shows.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatColor {
	private ChatColor() {
	}

	/** Each alt character followed by a code (colours 0-9 a-f, formats k-o, reset r; either case) becomes the section sign and the code in lower case. */
	public static String translateAlternateColorCodes(char alt, String text) {
		Matcher code = Pattern.compile(Pattern.quote(String.valueOf(alt)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE).matcher(text);
		StringBuffer out = new StringBuffer();
		while (code.find()) {
			code.appendReplacement(out, "\u00A7" + code.group(1).toLowerCase());
		}
		return code.appendTail(out).toString();
	}
}
