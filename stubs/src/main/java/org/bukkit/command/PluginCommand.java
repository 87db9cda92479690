// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * A label from plugin.yml, run by the executor that the plug-in sets.
 */
public class PluginCommand extends Command {
	private final Plugin owner;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage, Plugin owner) {
		this.usage = usage;
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null || !owner.isEnabled()) {
			return false;
		}
		if (!executor.onCommand(sender, this, label, args) && usage != null) {
			sender.sendMessage(usage);
		}
		return true;
	}
}
