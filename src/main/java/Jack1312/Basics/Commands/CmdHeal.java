/*
 * Sets health to 20 for the sender when no argument is given, or for the named player, who is also
 * told who healed them. Senders for which PlayerNull is true pass the permission check but must
 * name a player.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHeal implements CommandExecutor{

	private final Basics plugin;
	
	public CmdHeal(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/heal [Player] - Heals the specified player to full health.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(plugin.PlayerNull(sender) || ((sender instanceof Player && ((Player) sender).isOp()) 
				|| sender.hasPermission("basics.heal") || sender.hasPermission("basics.*"))) {
			
			if(args.length == 0) {
				//Self Heal
				if(plugin.PlayerNull(sender)) {
					sender.sendMessage("You must specify a player when healing.");
					return true;
				}
				
				Player p = (Player) sender;
				p.setHealth(20);
				
				sender.sendMessage("You have been healed.");
				return true;
			}else if(args.length == 1) {
				// FindPlayer returning null produces Basics.cannotfindplayer, and the method still
				// returns true so no usage text is printed.
				Player who = plugin.FindPlayer(args[0]);
				if(who == null)
					sender.sendMessage(Basics.cannotfindplayer);
				else {
					who.setHealth(20);
					sender.sendMessage(who.getName() + " has been healed.");
					who.sendMessage(sender.getName() + " has healed you.");
				}	
				return true;
			}
			
			// Reached with two or more arguments.
			sender.sendMessage(help);
			return true;
		}
		sender.sendMessage(Basics.notpermissions);
		return true;
	}

}
