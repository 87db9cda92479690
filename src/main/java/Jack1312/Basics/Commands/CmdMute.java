/*
 * Toggles the muted flag in the named player's Players record and broadcasts the new state, so
 * running /mute twice on the same name mutes and then unmutes. Only the flag changes here. The
 * broadcast shows pl.name from the record rather than the typed argument. Console senders skip the
 * permission check.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMute implements CommandExecutor {

	private final Basics plugin;

	public CmdMute(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/mute [Player] - Silence the specified player.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.mute") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		if (args.length == 1) {
			Players pl = Players.Find(args[0]);
			// A null from Players.Find is the only not-found case; any other argument count gets
			// the usage line.
			if (pl == null) {
				sender.sendMessage("Cannot find player specified.");
				return true;
			}
			if (pl.muted) {
				pl.muted = false;
				Bukkit.broadcastMessage(ChatColor.RED + pl.name + ChatColor.WHITE + " has been unmuted.");
				return true;
			}
			else {
				pl.muted = true;
				Bukkit.broadcastMessage(ChatColor.RED + pl.name + ChatColor.WHITE + " has been " + ChatColor.BLACK + "muted" + ChatColor.WHITE + ".");
				return true;
			}
		}
		else {
			sender.sendMessage(help);
			return true;
		}
	}

}
