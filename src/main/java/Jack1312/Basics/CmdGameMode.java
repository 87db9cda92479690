/*
 * Handles /gamemode for reading or setting creative or survival mode. Senders for which PlayerNull
 * is true pass the permission gate; others need op, basics.gamemode or basics.*. With two
 * arguments, the named player is given the mode. With one, the argument is first tried as a player
 * name, and that player's current mode is reported. Only when no player matches is the argument
 * read as a mode for the sender.
 */
package Jack1312.Basics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGameMode implements CommandExecutor {

	private final Basics plugin;
	public CmdGameMode(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/gamemode [Player] [Creative/Survival] - Set the specified player's gamemode.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.gamemode") || sender.hasPermission("basics.*")) {

			if(args.length == 1) {
				// The one-argument form acts on the sender or reports to it, so it needs a sender
				// that can be cast to Player.
				if(plugin.PlayerNull(sender)) {
					sender.sendMessage("You must specify a player, when modifying gamemodes in the console.");
					return true;
				}
				Player p = (Player)sender;
				Player who = plugin.FindPlayer(args[0]);
				// If FindPlayer matches a word such as creative to a player, the caller gets that
				// player's mode reported instead of a mode change.
				if(who==null) {
					if(args[0].equalsIgnoreCase("creative")) {
						p.setGameMode(GameMode.CREATIVE);
						Bukkit.broadcastMessage(p.getName() + "'s gamemode has been set to creative.");
					}
					else if(args[0].equalsIgnoreCase("survival")) {
						p.setGameMode(GameMode.SURVIVAL);
						Bukkit.broadcastMessage(p.getName() + "'s gamemode has been set to survival.");
					}
					else
					{
						p.sendMessage(ChatColor.RED + "Could not find gamemode/player specified.");
					}
					return true;
				}
				else
				{
					String mode = "";
					// Any mode other than CREATIVE is reported as Survival.
					if(who.getGameMode() == GameMode.CREATIVE) {
						mode="Creative";
					}
					else 
					{
						mode="Survival";
					}
					p.sendMessage(who.getName() + "s gamemode is " + mode);
					return true;
				}
			}
			else if(args.length == 2) {
				Player who = plugin.FindPlayer(args[0]);
				if(who==null) {
					sender.sendMessage(Basics.cannotfindplayer);
					return true;
				}
				else {
					// Mode names match regardless of case; any other word leaves the mode
					// unchanged.
					if (args[1].equalsIgnoreCase("creative")) {
						who.setGameMode(GameMode.CREATIVE);
						Bukkit.broadcastMessage(who.getName() + "'s gamemode has been set to creative.");
					} else if (args[1].equalsIgnoreCase("survival")) {
						who.setGameMode(GameMode.SURVIVAL);
						Bukkit.broadcastMessage(who.getName() + "'s gamemode has been set to survival.");
					} else {
						sender.sendMessage(ChatColor.RED + "Cannot find gamemode specified.");
					}
					return true;
				}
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
