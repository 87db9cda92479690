/*
 * Lifts both the server's own ban and any temporary ban record for a single name. When the player
 * is online it works through the Player object, otherwise through Bukkit.getOfflinePlayer with the
 * typed name. It answers "isn't banned" only when neither kind of ban is found.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.TempbanDatabase;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUnban implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdUnban(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/unban [Player] - Unban the specified player.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.unban") || sender.hasPermission("basics.*")))) {
    		
    		if (args.length == 1) {
    			
    			Player who = plugin.FindPlayer(args[0]);
    			
    			if (who == null) {
    				
    				// For an offline player the tempban record is looked up by the name as typed,
    				// but below it is looked up by the online player's actual name.
    				TempbanDatabase data = TempbanDatabase.Find(args[0]);
    				
    				if (!Bukkit.getOfflinePlayer(args[0]).isBanned() && data == null) {
    					sender.sendMessage(args[0] + " isn't banned.");
    					return true;
    				}
    				
    				// The server ban is cleared even when only a tempban record exists, so both
    				// kinds are always lifted together.
    				Bukkit.getOfflinePlayer(args[0]).setBanned(false);
    				if (data != null) data.Remove();
    				Bukkit.broadcastMessage(args[0] + " has been unbanned.");
    				
    				return true;
    			}
    			
    			TempbanDatabase data = TempbanDatabase.Find(who.getName());
				
				if (!who.isBanned() && data == null) {
					sender.sendMessage(args[0] + " isn't banned.");
					return true;
				}
    				
    			who.setBanned(false);
    			if (data != null) data.Remove();
    			// The broadcast uses the name as typed, not the player's actual name.
    			Bukkit.broadcastMessage(args[0] + " has been unbanned.");
    			
    			return true;
    		}
    		
    		sender.sendMessage(help);
    		return true;
    		
    	}
    	else {
    		sender.sendMessage(Basics.notpermissions);
    		return true;
    	}
    	
	}
    
}
