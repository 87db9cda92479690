// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
