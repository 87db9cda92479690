// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);

	String getName();
}
