/*
 * Handles /sethome, which stores the caller's current location and world name as a home on a
 * Players record. With no argument the record is the caller's own; with one argument it belongs to
 * another player.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSethome implements CommandExecutor {

	private final Basics plugin;
	
	public CmdSethome(Basics plugin){this.plugin = plugin;}
	
	public String help = "/sethome - Set your home at your position.";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(plugin.PlayerNull(sender)){sender.sendMessage(Basics.ingameonly); return true;}	
		if(sender instanceof Player && ((Player)sender).isOp() || sender.hasPermission("basics.sethome") || sender.hasPermission("basics.*")){
			
			Player p = (Player)sender;
			
			if(args.length == 1){
				// The named player is looked up before the others-permission check. An unknown
				// name therefore gets the not-found message even from a sender who could not set
				// other players' homes.
				Players who = Players.Find(args[0]);
				if(who == null){sender.sendMessage("Cannot find player specified"); return true;}
				
				if(p.hasPermission("basics.sethome.others") || p.hasPermission("basics.*") || p.isOp()){	
					// The home is the caller's position, not the target's; sethome, homelocation
					// and homeworld are set together.
					who.sethome = true;
					who.homelocation = p.getLocation();
					who.homeworld = p.getWorld().getName();
					p.sendMessage(who.name + "'s home was set.");
					return true;
				}else{
					sender.sendMessage("You do not have sufficient permissions to set others homes.");
					return true;
				}
			}else if(args.length == 0){
				Players who = Players.Find(p.getName());
				
				who.sethome = true;
				who.homelocation = p.getLocation();
				who.homeworld = p.getWorld().getName();
				sender.sendMessage("Home location set.");
				return true;
			}else{sender.sendMessage(help); return true;}
		}else{
			sender.sendMessage(Basics.notpermissions); 
			return true;
		}
	}
}
