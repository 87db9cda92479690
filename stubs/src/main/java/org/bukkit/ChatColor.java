// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
