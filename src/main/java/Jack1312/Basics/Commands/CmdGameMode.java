/*
 * Reads or sets a player's game mode, offering only creative and survival. With one argument the
 * sender's own mode is set when the argument is a mode name; otherwise the named player's mode is
 * reported. With two, the named player gets the given mode and the change is broadcast. Senders
 * for which PlayerNull is true pass the permission check but must use the two-argument form.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGameMode implements CommandExecutor{
	
	private final Basics plugin;
	
	public CmdGameMode(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/gamemode [Player] [Creative/Survival] - Set the specified player's gamemode.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Denial needs all three at once: PlayerNull false, no op, and neither permission.
		if(!plugin.PlayerNull(sender) && (!(sender instanceof Player && ((Player) sender).isOp()) &&
				!sender.hasPermission("basics.gamemode") && !sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		
		if(args.length == 1) {
			if(plugin.PlayerNull(sender)) {
				sender.sendMessage("You must specify a player, when modifying gamemodes in the console.");
				return true;
			}
			
			Player p = (Player) sender;
			Player who = plugin.FindPlayer(args[0]);
			
			// A single argument is looked up as a player first; only when FindPlayer finds none is
			// it read as a mode name. A player matched by "creative" would therefore have their
			// mode reported, not changed.
			if(who == null) {
				if(args[0].equalsIgnoreCase("creative")) {
					p.setGameMode(GameMode.CREATIVE);
					Bukkit.broadcastMessage(p.getName() + "'s gamemode has been set to creative.");
				}else if(args[0].equalsIgnoreCase("survival")) {
					p.setGameMode(GameMode.SURVIVAL);
					Bukkit.broadcastMessage(p.getName() + "'s gamemode has been set to survival.");
				}else {
					p.sendMessage(ChatColor.RED + "Could not find gamemode/player specified.");
				}
				return true;
			}
			
			String mode;
			// Any mode other than CREATIVE is reported as Survival.
			if(who.getGameMode() == GameMode.CREATIVE)
				mode = "Creative";
			else
				mode = "Survival";
			
			p.sendMessage(who.getName() + "s gamemode is " + mode);
			return true;
		}else if(args.length == 2) {
			Player who = plugin.FindPlayer(args[0]);
			
			if(who == null) {
				sender.sendMessage(Basics.cannotfindplayer);
				return true;
			}
			
			if(args[1].equalsIgnoreCase("creative")) {
				who.setGameMode(GameMode.CREATIVE);
				Bukkit.broadcastMessage(who.getName() + "'s gamemode has been set to creative.");
			}else if(args[1].equalsIgnoreCase("survival")) {
				who.setGameMode(GameMode.SURVIVAL);
				Bukkit.broadcastMessage(who.getName() + "'s gamemode has been set to survival.");
			}else {
				sender.sendMessage(ChatColor.RED + "Cannot find gamemode specified.");
			}
			return true;
		}
		sender.sendMessage(help);
		return true;
	}

}
