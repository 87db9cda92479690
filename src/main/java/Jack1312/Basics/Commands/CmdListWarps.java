/*
 * Replies with the names of every entry in WarpDatabase.listwarps joined by ", ", or with a notice
 * when the list is empty; it changes nothing.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.WarpDatabase;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdListWarps implements CommandExecutor {

	private final Basics plugin;

	public CmdListWarps(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/listwarps - Lists all the server's warps.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.listwarps") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		String warps = "";
		for (WarpDatabase warp : WarpDatabase.listwarps) {
			// The separator goes before every name but the first, so warps "spawn" and "shop"
			// print as "Warps: spawn, shop".
			if (warps.length() > 0) {
				warps += ", ";
			}
			warps += warp.name;
		}
		if (warps.length() == 0) {
			sender.sendMessage("No Warps have been created.");
			return true;
		}
		sender.sendMessage("Warps: " + warps);
		return true;
	}

}
