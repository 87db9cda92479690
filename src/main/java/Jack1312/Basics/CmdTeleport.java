/*
 * Handles /teleport, which moves the sender to a named online player's position. A sender for
 * which PlayerNull is true gets a redirect message before any permission check. Others need op,
 * basics.teleport or basics.*.
 */
package Jack1312.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTeleport implements CommandExecutor {

	private final Basics plugin;
	public CmdTeleport(Basics plugin) {
        this.plugin = plugin;
    }
	
	public String help = "/teleport [Player] - Teleports to the specified player.";
	public String help2 = "Shortcut: /tp";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(plugin.PlayerNull(sender)) {
			sender.sendMessage("This command can only be used in-game. Use /ptp [Player 1] [Player 2]");
			return true;
		}
		if(((sender instanceof Player) && ((Player) sender).isOp()) || sender.hasPermission("basics.teleport") || sender.hasPermission("basics.*")) {
			
			// A wrong argument count sends both the usage line and help2's shortcut note.
			if(args.length != 1) {
				sender.sendMessage(help);
				sender.sendMessage(help2);
				return true;
			}
			
			Player who = plugin.FindPlayer(args[0]);
			
			if(who == null) {
				sender.sendMessage(Basics.cannotfindplayer);
				return true;
			}
			
			Player p = (Player)sender;
			// This is the reverse of CmdSummon: here the sender moves to the target.
			p.teleport(who);
			p.sendMessage("Teleported to "+who.getName()+".");
			return true;
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
