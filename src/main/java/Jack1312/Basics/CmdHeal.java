/*
 * Handles /heal, which sets health to 20 for the sender when there is no argument, or for a named
 * online player when there is one. Senders for which PlayerNull is true pass the permission gate
 * but must name a player; others need op, basics.heal or basics.*. Any other argument count prints
 * the usage line.
 */
package Jack1312.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHeal implements CommandExecutor {

	private final Basics plugin;
	public CmdHeal(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/heal [Player] - Heals the specified player to full health.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.heal") || sender.hasPermission("basics.*")) {

			if(args.length == 0) {
				if(plugin.PlayerNull(sender)) {
					sender.sendMessage("You must specify a player when healing.");
					return true;
				}
				Player p = (Player)sender;
				// Health is set to 20 directly, so it replaces whatever health the player had
				// rather than adding to it.
				p.setHealth(20);
				sender.sendMessage("You have been healed.");
				
				return true;
			}
			else if(args.length == 1) {
				Player who = plugin.FindPlayer(args[0]);
				
				if(who == null) {
					sender.sendMessage(Basics.cannotfindplayer);
					return true;
				}
				else
				{
					who.setHealth(20);
					sender.sendMessage(who.getName() + " has been healed.");
					who.sendMessage(sender.getName() + " has healed you.");
				}
				
				return true;
			}
			else
			{
				sender.sendMessage(help);
				return true;
			}
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
