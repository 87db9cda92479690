/*
 * Handles /god, which flips the godmode flag on a Players record. With no argument it flips the
 * sender's own flag; with one, it flips a named online player's flag. Senders for which PlayerNull
 * is true pass the permission gate; others need op, basics.god or basics.*. CmdKill reads the same
 * flag to refuse kills.
 */
package Jack1312.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGod implements CommandExecutor {

	private final Basics plugin;
	public CmdGod(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/god [Player] - Make a player invincible.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		
		if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.god") || sender.hasPermission("basics.*")) {

			if(args.length == 0) {
				if(plugin.PlayerNull(sender)) {
					sender.sendMessage("You must specify a name when using in console.");
					return true;
				}
				// Each call inverts the stored flag, so running it twice restores the earlier
				// state.
				Players pl = Players.Find(sender.getName());
				if(pl.godmode) {
					pl.godmode = false;
					sender.sendMessage("GodMode has been disabled.");
				}
				else
				{
					pl.godmode = true;
					sender.sendMessage("GodMode has been enabled.");
				}
				
				return true;
			}
			else if(args.length == 1) {
				Player who = plugin.FindPlayer(args[0]);
				// The record is looked up by the typed argument, while the messages use the
				// matched player's name. Both the target and the sender are told of the change.
				Players pl = Players.Find(args[0]);
				if(who == null) {
					sender.sendMessage(Basics.cannotfindplayer);
					return true;
				}
				else
				{
					if(pl.godmode) {
						pl.godmode = false;
						who.sendMessage(sender.getName() + " disabled your GodMode.");
						sender.sendMessage(who.getName() + "'s GodMode was disabled.");
					}
					else
					{
						pl.godmode = true;
						who.sendMessage(sender.getName() + " enabled your GodMode.");
						sender.sendMessage(who.getName() + "'s GodMode was enabled.");
					}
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
