/*
 * Handles /summon, which teleports a named player to the caller's position and tells both players.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSummon implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdSummon(Basics plugin){this.plugin = plugin;}
	
	public String help = "/summon [Player] - Brings the specified player to your position.";

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){	
		if(plugin.PlayerNull(sender)){sender.sendMessage(Basics.ingameonly); return true;}	
		if(sender instanceof Player && ((Player)sender).isOp() || sender.hasPermission("basics.summon") || sender.hasPermission("basics.*")){
		}else{sender.sendMessage(Basics.notpermissions); return true;}
		
		if(args.length != 1){ sender.sendMessage(help); return true;}
		
		// plugin.FindPlayer resolves the name; a null result means no player matched and nobody is
		// moved.
		Player who = plugin.FindPlayer(args[0]);
		if(who == null){sender.sendMessage(Basics.cannotfindplayer); return true;}
		
		Player p = (Player)sender;
		// teleport(p) moves the target to where the caller stands at this moment.
		who.teleport(p);
		who.sendMessage(p.getName() + " has summoned you.");
		p.sendMessage(who.getName() + " has been summoned.");
		return true;
	}
}
