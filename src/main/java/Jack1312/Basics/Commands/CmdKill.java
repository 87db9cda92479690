/*
 * Handles /kill. With no argument an in-game sender kills themselves; with one name the matching
 * online player is killed. Both cases set health to 0, unless that player's Players record has
 * godmode on. Console senders skip the permission check but must name a target.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdKill implements CommandExecutor {

	private final Basics plugin;

	public CmdKill(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/kill [Player] - Kill the specified player.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.kill") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		if (args.length == 0) {
			if (plugin.PlayerNull(sender)) {
				sender.sendMessage("You must specify a player when killing.");
				return true;
			}
			Player p = (Player)sender;
			Players pl = Players.Find(sender.getName());
			if (pl.godmode) {
				sender.sendMessage("You're in GodMode. You cannot kill yourself.");
				return true;
			}
			p.setHealth(0);
			return true;
		}
		else if (args.length == 1) {
			Player who = plugin.FindPlayer(args[0]);
			// An unknown name still returns true after the reply, like every other branch.
			if (who == null) {
				sender.sendMessage(Basics.cannotfindplayer);
			}
			else {
				// The godmode flag lives in the plugin's Players record, not on the Bukkit player,
				// so it is looked up by the target's online name.
				Players pl = Players.Find(who.getName());
				if (pl.godmode) {
					sender.sendMessage("You cannot kill a player with GodMode enabled.");
					return true;
				}
				who.setHealth(0);
			}
			return true;
		}
		else {
			sender.sendMessage(help);
			return true;
		}
	}

}
