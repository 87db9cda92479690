/*
 * Teleports the sender in the game to another player named in the single argument, behind the same
 * op-or-permission gate the other commands use. The console gets a pointer to /ptp instead, since
 * it has no body to move.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTeleport implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdTeleport(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/teleport [Player] - Teleports to the specified player.";
	public String help2 = "Shortcut: /tp";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (!plugin.PlayerNull(sender)) {
    		if ((sender instanceof Player && ((Player) sender).isOp()) || (sender.hasPermission("basics.teleport") || sender.hasPermission("basics.*"))) {
    			
    			// Any argument count other than exactly one prints both help lines and stops.
    			if (args.length != 1) {
	    			sender.sendMessage(help);
	    			sender.sendMessage(help2);
	    			return true;
    			}
	    			
	    		// A null from FindPlayer means no matching player, and it is reported before the
	    		// cast and the teleport.
	    		Player who = plugin.FindPlayer(args[0]);
	    		
	    		if (who == null) {
	    			sender.sendMessage(Basics.cannotfindplayer);
	    			return true;
	    		}
	    		
    			Player p = (Player) sender;
    			
    			p.teleport(who);
    			p.sendMessage("Teleported to " + who.getName() + ".");
    			
    			return true;
    		}
    		else {
    			sender.sendMessage(Basics.notpermissions);
    			return true;
    		}
    	}
		else {
			sender.sendMessage("This command can only be used in-game. Use /ptp [Player 1] [Player 2]");
			return true;
		}
		
    }
 
}
