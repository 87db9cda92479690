/*
 * Toggles the static flags Basics.fire, Basics.tnt and Basics.enderman, chosen case-insensitively
 * by the single argument, and tells the sender the new state. The flags live on Basics, so any
 * code reading them sees the change at once. An unrecognised name changes nothing and sends no
 * message.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGuard implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdGuard(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/guard [Fire/TnT] - Disable some dangerous materials from your world.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(plugin.PlayerNull(sender) || ((sender instanceof Player && ((Player) sender).isOp()) || 
				sender.hasPermission("basics.guard") || sender.hasPermission("basics.*"))) {
			if(args.length != 1) {
				sender.sendMessage(help);
				return true;
			}
			
			// Each branch flips its flag: true becomes false and reports disabled, false becomes
			// true and reports enabled. "enderman" is accepted even though the help text lists
			// only fire and TnT.
			if(args[0].equalsIgnoreCase("fire")) {
				if(Basics.fire) {
					Basics.fire = false;
					sender.sendMessage("Fire has been disabled.");
				}else {
					Basics.fire = true;
					sender.sendMessage("Fire has been enabled.");
				}
			}else if(args[0].equalsIgnoreCase("tnt")) {
				if(Basics.tnt) {
					Basics.tnt = false;
					sender.sendMessage("TnT has been disabled.");
				}else {
					Basics.tnt = true;
					sender.sendMessage("TnT has been enabled.");
				}
			}else if(args[0].equalsIgnoreCase("enderman")) {
				if(Basics.enderman) {
					Basics.enderman = false;
					sender.sendMessage("Enderman placement/destruction of blocks is disabled.");
				}else {
					Basics.enderman = true;
					sender.sendMessage("Enderman placement/destruction of blocks is enabled.");
				}
			}
			
			return true;
		}
		sender.sendMessage(Basics.notpermissions);
		return true;
	}

}
