/*
 * Toggles the frozen state of a named player on their Players record and announces the change to
 * the whole server. Freezing stores their current location in freezeloc; defrosting clears it.
 * Senders for which PlayerNull is true skip the permission check, and a player cannot target
 * themself.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdFreeze implements CommandExecutor {

	private final Basics plugin;
	
	public CmdFreeze(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/freeze [Player] - Prevent a player from moving.";

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(plugin.PlayerNull(sender) || ((sender instanceof Player && ((Player) sender).isOp()) || 
				sender.hasPermission("basics.freeze") || sender.hasPermission("basics.*"))) {
			if(args.length != 1) {
				sender.sendMessage(help);
				return true;
			}
			
			Players who = Players.Find(args[0]);
			Player find = plugin.FindPlayer(args[0]);
			
			if(who == null) {
				sender.sendMessage("Could not find player specified.");
				return true;
			}
			
			// Names are compared ignoring case, so targeting yourself is refused even when typed
			// in a different case.
			if(sender.getName().equalsIgnoreCase(find.getName())) {
				sender.sendMessage("You can't freeze/unfreeze yourself.");
				return true;
			}
			
			if(who.frozen) {
				who.frozen = false;
				who.freezeloc = null;
				Bukkit.broadcastMessage(who.name + " has been defrosted.");
			}else {
				who.frozen = true;
				Bukkit.broadcastMessage(who.name + " has been frozen.");
				who.freezeloc = find.getLocation();
			}
			
			return true;
		}
		sender.sendMessage(Basics.notpermissions);
		return true;
	}

}
