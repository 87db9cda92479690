/*
 * Handles the unban command: after the permission check it needs exactly one name, then either
 * clears that name's ban and announces it to the whole server, or tells only the sender that the
 * name isn't banned.
 */
package Jack1312.Basics;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUnban implements CommandExecutor {
	private final Basics plugin;
	
	public CmdUnban(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/unban [Player] - Unban the specified player.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!plugin.PlayerNull(sender)) {
			if (!(sender instanceof Player) || !((Player)sender).isOp()) {
				if(!sender.hasPermission("basics.unban") && !sender.hasPermission("basics.*")) {
					sender.sendMessage(Basics.notpermissions);
					return true;
				}
			}
		} 
		
		if(args.length != 1) {
			sender.sendMessage(help);
			return true;
		}
		
		Player who = plugin.FindPlayer(args[0]);
		
		// With no player from FindPlayer, the ban is looked up and cleared through
		// Bukkit.getOfflinePlayer using the name as typed.
		if(who == null) {
			if(!Bukkit.getOfflinePlayer(args[0]).isBanned()) {
				sender.sendMessage(args[0] + " isn't banned.");
				return true;
			} else {
				Bukkit.getOfflinePlayer(args[0]).setBanned(false);
				Bukkit.broadcastMessage(args[0] + " has been unbanned.");
				return true;
			}
		}

		if(who.isBanned()) {
			who.setBanned(false);
			// The broadcast repeats the name as typed, not the player's own name.
			Bukkit.broadcastMessage(args[0] + " has been unbanned.");
			return true;
		} else {
			sender.sendMessage(args[0] + " isn't banned.");
			return true;
		}
	}
}
