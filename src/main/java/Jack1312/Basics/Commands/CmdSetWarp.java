/*
 * Handles /setwarp, which creates a warp at the player's location or moves an existing warp of the
 * same name there.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.WarpDatabase;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSetWarp implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdSetWarp(Basics plugin){this.plugin = plugin;}

	public String help = "/setwarp [Name] - Set the specified warp at your location.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){	
		if(plugin.PlayerNull(sender)){sender.sendMessage(Basics.ingameonly); return true;}	
		if(sender instanceof Player && ((Player)sender).isOp() || sender.hasPermission("basics.setwarp") || sender.hasPermission("basics.*")){
			
			Player p = (Player)sender;
			
			if(args.length != 1){ sender.sendMessage(help); return true;}
			
			// A warp that Find resolves is changed by assigning its location field. Only a name
			// that Find cannot resolve goes through WarpDatabase.Add, so a known name is updated
			// rather than added again.
			WarpDatabase data = WarpDatabase.Find(args[0]);
			if(data == null){
				WarpDatabase.Add(args[0], p.getLocation());
				sender.sendMessage("Created Warp: " + args[0]);
			}else{
				data.location = p.getLocation();
				sender.sendMessage("Modified Warp: " + args[0]);				
			}
			return true;
		}else{
			sender.sendMessage(Basics.notpermissions); 
			return true;
		}
	}
}
