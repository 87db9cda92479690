/*
 * Lists the names in Basics.listworlds that exist as a file or folder on disk but are not
 * currently loaded. It sends them to the sender as one comma-separated line, or a fixed message
 * when there are none.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUnloaded implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdUnloaded(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/unloaded - Displays a list of the server's unloaded levels.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.unloaded") || sender.hasPermission("basics.*")))) {
    		
    		String unloaded = "";
    		// The flag is set exactly when at least one name is added, so it tracks whether
    		// unloaded is non-empty.
    		boolean unload = false;
    		
    		for (String level : Basics.listworlds) {
    			
    			// A relative name resolves against the process working directory.
    			File file = new File(level);
    			
    			if (file.exists()) {
    				if (!Basics.WorldLoaded(level)) {
    					unload = true;
    					// The separator goes only before the second and later names, giving for
    					// example "a, b, c".
    					if (unloaded.length() != 0) unloaded += ", ";
    					unloaded += level;
    				}
    			}
    		}
    		
    		if (unload) {
    			
    			sender.sendMessage("Unloaded Levels: " + unloaded);
    			
    		} else
    			sender.sendMessage("No levels are unloaded.");
    		
    		return true;
    		
    	} else {
    		
    		sender.sendMessage(Basics.notpermissions);
    		return true;
    	}
		
    }
 
}
