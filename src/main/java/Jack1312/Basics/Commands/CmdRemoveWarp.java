/*
 * Handles /removewarp, which looks up a warp by name through WarpDatabase.Find and calls Remove on
 * it. Senders for whom plugin.PlayerNull is true are turned away before the permission test.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.WarpDatabase;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdRemoveWarp implements CommandExecutor {
private final Basics plugin;
	
	public CmdRemoveWarp(Basics plugin){this.plugin = plugin;}
	
	public String help = "/removewarp [Warp] - Remove the specified warp.";

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){		
		if(plugin.PlayerNull(sender)){sender.sendMessage(Basics.ingameonly); return true;}	
		if(sender instanceof Player && ((Player)sender).isOp() || sender.hasPermission("basics.removewarp") || sender.hasPermission("basics.*")){
			
			if(args.length != 1){ sender.sendMessage(help); return true;}
			
			WarpDatabase warp = WarpDatabase.Find(args[0]);
			// A null result from Find means no warp matched the name, and nothing is removed.
			if(warp == null){sender.sendMessage("Cannot find warp specified."); return true;}
			warp.Remove();
			// warp still refers to the removed entry, so its name can be shown after Remove.
			sender.sendMessage("Warp Removed: " + warp.name);
			return true;			
		}else{
			sender.sendMessage(Basics.notpermissions); 
			return true;
		}
	}
}
