/*
 * Handles /load <world>. It checks that a file or folder with that name exists, then has
 * WorldCreator load the world and announces it to every player. Console senders skip the
 * permission check.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdLoad implements CommandExecutor {

	private final Basics plugin;

	public CmdLoad(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/load [World] - Load the specified world.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.load") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		if (args.length == 1) {
			// World folders live in the server's working directory
			File file = new File(args[0]);
			// Checking first keeps createWorld from running for a name with nothing on disk, where
			// it would generate a new world instead of loading one.
			if (!file.exists()) {
				sender.sendMessage("Cannot find world specified.");
				return true;
			}
			sender.sendMessage("Loading world...");
			WorldCreator.name(args[0]).createWorld();
			Bukkit.broadcastMessage(ChatColor.BLUE + args[0] + ChatColor.WHITE + " has been " + ChatColor.GREEN + "loaded" + ChatColor.WHITE + ".");
			return true;
		}
		else {
			sender.sendMessage(help);
			return true;
		}
	}

}
