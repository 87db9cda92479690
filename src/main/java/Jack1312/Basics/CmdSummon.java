/*
 * Handles /summon, which teleports a named online player to the sender and tells both of them. A
 * sender for which PlayerNull is true is turned away before any permission check. Others need op,
 * basics.summon or basics.*, and exactly one argument.
 */
package Jack1312.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSummon implements CommandExecutor {

	private final Basics plugin;
	public CmdSummon(Basics plugin) {
        this.plugin = plugin;
    }
	
	public String help = "/summon [Player] - Brings the specified player to your position.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(plugin.PlayerNull(sender)) {
			sender.sendMessage(Basics.ingameonly);
			return true;
		}
		if(((sender instanceof Player) && ((Player) sender).isOp()) || sender.hasPermission("basics.summon") || sender.hasPermission("basics.*")) {
			
			if(args.length != 1) {
				sender.sendMessage(help);
				return true;
			}
			
			Player who = plugin.FindPlayer(args[0]);
			if(who == null) {
				sender.sendMessage(Basics.cannotfindplayer);
				return true;
			}

			Player p = (Player)sender;
			// Teleporting to the sender entity uses the sender's position at the time of the call.
			who.teleport(p);
			who.sendMessage(p.getName() + " has summoned you.");
			p.sendMessage(who.getName() + " has been summoned.");
			return true;
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
