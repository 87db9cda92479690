/*
 * Handles /abort: once the sender passes the PlayerNull and permission checks and gives no
 * arguments, it resets that sender's Players record to an idle state. That clears any pending
 * cuboid and replace selection and switches off god mode, the telestick, lightning, blast and
 * block-info modes. Every branch returns true, so errors reach the sender as chat messages rather
 * than as the command's usage text.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAbort implements CommandExecutor{

	private final Basics plugin;
	
	public CmdAbort(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/abort - Abort all actions from Basics.";

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!plugin.PlayerNull(sender)) {
			if((sender instanceof Player && ((Player) sender).isOp()) || 
					sender.hasPermission("basics.abort") || sender.hasPermission("basics.*")) {
				if(args.length != 0) {
					sender.sendMessage(this.help);
					return true;
				}
				
				Players pl =  Players.Find(sender.getName());
				// Cuboid type goes back to STONE, the same idle value CompleteCuboid restores
				// after a finished cuboid, so the next /cuboid starts from the same defaults.
				pl.cuboidlocation = null;
				pl.cuboidtype = Material.STONE;
				pl.cuboidselected = false;
				pl.usedcuboid = false;
				pl.replacelocation = null;
				pl.replaceselected = false;
				pl.usedreplace = false;
				
				pl.godmode = false;
				pl.telestick = false;
				pl.lightning = false;
				pl.blast = false;
				pl.blockinfo = false;
				
				sender.sendMessage("All Basics actions have been aborted.");
				return true;
			}
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		sender.sendMessage(Basics.ingameonly);
		return true;
	}

}
