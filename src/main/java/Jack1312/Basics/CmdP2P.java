/*
 * Handles /p2p, which teleports the first named online player to the second's position and tells
 * the sender and both players. Senders for which PlayerNull is true pass the permission gate;
 * others need op, basics.p2p or basics.*.
 */
package Jack1312.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdP2P implements CommandExecutor {

	private final Basics plugin;
	public CmdP2P(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/p2p [Player 1] [Player 2] - Teleports player 1 to player 2.";
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		
		if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.p2p") || sender.hasPermission("basics.*")) {

			if(args.length != 2) {
				sender.sendMessage(help);
				return true;
			}
			
			Player one = plugin.FindPlayer(args[0]);
			Player two = plugin.FindPlayer(args[1]);
			
			// Player 1 is checked first, so when both names fail only the player 1 message is
			// sent.
			if(one == null) {
				sender.sendMessage("Could not find player 1 specified.");
				return true;
			}
			else if(two == null) {
				sender.sendMessage("Could not find player 2 specified.");
				return true;
			}
			
			// Teleporting to the Player entity moves one to two's location at that moment.
			one.teleport(two);
			sender.sendMessage(one.getName() +" teleported to " + two.getName());
			one.sendMessage("You have been teleported to " + two.getName());
			two.sendMessage(one.getName() + " has been brought to your position.");
			
			return true;
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
