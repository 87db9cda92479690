/*
 * Handles /abort, which resets the caller's Players record: the cuboid location is cleared, the
 * material goes back to STONE, both cuboid flags become false and god mode is switched off. It
 * needs a sender for which PlayerNull is false, and that sender must be an op or hold basics.abort
 * or basics.*.
 */
package Jack1312.Basics;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAbort implements CommandExecutor {

	private final Basics plugin;
	public CmdAbort(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/abort - Abort all actions from Basics.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(plugin.PlayerNull(sender)) {
			sender.sendMessage(Basics.ingameonly);
			return true;
		}
		if(((sender instanceof Player) && ((Player) sender).isOp()) || sender.hasPermission("basics.abort") || sender.hasPermission("basics.*")) {
			
			if(args.length != 0) {
				sender.sendMessage(help);
				return true;
			}
			
			Players pl = Players.Find(sender.getName());
			// These are the same resting values CompleteCuboid restores, so a later /cuboid is
			// accepted again.
			pl.cuboidlocation = null;
			pl.cuboidtype = Material.STONE;
			pl.cuboidselected = false;
			pl.usedcuboid = false;
			pl.godmode = false;
			sender.sendMessage("All Basics actions have been aborted.");
			return true;
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
