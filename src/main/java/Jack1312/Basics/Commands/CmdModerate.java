/*
 * Toggles the static Basics.moderation flag on each use and broadcasts the new state to all
 * players. The flag is shared across the plugin, so code reading it elsewhere sees the change at
 * once. Console senders skip the permission check.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdModerate implements CommandExecutor {

	private final Basics plugin;

	public CmdModerate(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/moderate - Bring silence upon the global chat.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.moderate") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		if (Basics.moderation) {
			Basics.moderation = false;
			Bukkit.broadcastMessage("Chat Moderation has been disabled.");
			return true;
		}
		else {
			Basics.moderation = true;
			Bukkit.broadcastMessage("Chat Moderation has been enabled.");
			return true;
		}
	}

}
