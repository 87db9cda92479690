/*
 * Handles /ban with one name argument. When PlayerNull is false, the sender must first be an op or
 * hold basics.ban or basics.*. When it is true, that check is skipped and the rest runs the same
 * way. A name that FindPlayer does not match online is banned through Bukkit's offline-player
 * record, while a matched player is banned and then kicked. Either way, banning yourself or an op
 * is refused, and a matched player holding basics.ban.exempt is refused too. Each successful ban
 * is broadcast to the whole server.
 */
package Jack1312.Basics;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBan implements CommandExecutor {

	private final Basics plugin;
	public CmdBan(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/ban [Player] - Ban the specified player.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(!plugin.PlayerNull(sender))
		{
			if(((sender instanceof Player) && ((Player) sender).isOp()) || sender.hasPermission("basics.ban") || sender.hasPermission("basics.*")) {
				
				// Any count other than exactly one prints the usage line; every path returns true,
				// so Bukkit never prints its own usage text.
				if(args.length != 1) {
					sender.sendMessage(help);
					return true;
				}
				
				Player who = plugin.FindPlayer(args[0]);
				
				if(who == null) {
					//Cannot find the player. They may be offline. We'll ban them anyway.
					
					if(!plugin.PlayerNull(sender) && sender.getName().equalsIgnoreCase(args[0])) {
						sender.sendMessage("You cannot ban yourself.");
						return true;
					}
					
					// getOfflinePlayer is looked up by the raw argument, so the already-banned, op
					// and ban steps all act on the name exactly as typed.
					if(Bukkit.getOfflinePlayer(args[0]).isBanned()) {
						sender.sendMessage(args[0] + " is already banned.");
					}
					else
					{
						// The op check is reached only when the name is not already banned; an op
						// who is already banned just gets the already-banned message.
						if(Bukkit.getOfflinePlayer(args[0]).isOp()) {
							sender.sendMessage("You cannot ban an OP. Deop them first.");
							return true;
						}
						Bukkit.getOfflinePlayer(args[0]).setBanned(true);
						Bukkit.broadcastMessage(args[0] + " has been banned.");
					}
				}
				else
				{
					//Kick the player and ban them, too.
					
					if(!who.isBanned()) {
						// The checks run in the order self, op, exempt, and the first match ends
						// the command before anything is changed.
						if(!plugin.PlayerNull(sender) && sender.getName().equalsIgnoreCase(who.getName())) {
							sender.sendMessage("You cannot ban yourself.");
							return true;
						}
						if(who.isOp()) {
							sender.sendMessage("You cannot ban an OP. Deop them first.");
							return true;
						}
						if(who.hasPermission("basics.ban.exempt")) {
							sender.sendMessage("You cannot ban this player. They have been set to ban-exempt.");
							return true;
						}
						// The ban is set before the kick, and the broadcast echoes args[0] as
						// typed rather than the matched player's name.
						who.setBanned(true);
						who.kickPlayer("You're banned.");
						Bukkit.broadcastMessage(args[0] + " has been banned.");
					}
					else
					{
						sender.sendMessage(args[0] + " is already banned.");
					}
				}
				
				return true;
				
			}
			else
			{
				sender.sendMessage(Basics.notpermissions);
				return true;
			}
		}
		else
		{
			// No permission test guards this branch, so the argument count is its first gate.
			if(args.length != 1) {
				sender.sendMessage(help);
				return true;
			}
			
			Player who = plugin.FindPlayer(args[0]);
			
			if(who == null) {
				
				if(!plugin.PlayerNull(sender) && sender.getName().equalsIgnoreCase(args[0])) {
					sender.sendMessage("You cannot ban yourself.");
					return true;
				}
				
				if(Bukkit.getOfflinePlayer(args[0]).isBanned()) {
					sender.sendMessage(args[0] + " is already banned.");
				}
				else
				{

					if(Bukkit.getOfflinePlayer(args[0]).isOp()) {
						sender.sendMessage("You cannot ban an OP. Deop them first.");
						return true;
					}

					Bukkit.getOfflinePlayer(args[0]).setBanned(true);
					Bukkit.broadcastMessage(args[0] + " has been banned.");
				}
			}
			else
			{
				
				if(!who.isBanned()) {
					if(!plugin.PlayerNull(sender) && sender.getName().equalsIgnoreCase(who.getName())) {
						sender.sendMessage("You cannot ban yourself.");
						return true;
					}
					if(who.isOp()) {
						sender.sendMessage("You cannot ban an OP. Deop them first.");
						return true;
					}
					if(who.hasPermission("basics.ban.exempt")) {
						sender.sendMessage("You cannot ban this player. They have been set to ban-exempt.");
						return true;
					}
					who.setBanned(true);
					who.kickPlayer("You're banned.");
					Bukkit.broadcastMessage(args[0] + " has been banned.");
				}
				else
				{
					sender.sendMessage(args[0] + " is already banned.");
				}
			}
			
			return true;
		}
	}

}
