/*
 * Teleports a sender in the game to a stored warp found by name, loading the warp's world first if
 * it is not loaded. Lookup failures, a missing world and missing permission each end with a
 * message and no teleport.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.WarpDatabase;

import org.bukkit.ChatColor;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdWarp implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdWarp(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/warp [Warp] - Teleport to the specified warp point.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (!plugin.PlayerNull(sender)) {
    		if ((sender instanceof Player && ((Player) sender).isOp()) || (sender.hasPermission("basics.warp") || sender.hasPermission("basics.*"))) {
    			
    			Player p = (Player) sender;
    			
    			if (args.length != 1) {
    				sender.sendMessage(help);
    				return true;
    			}
    			
    			// A null from WarpDatabase.Find means no warp with that name.
    			WarpDatabase data = WarpDatabase.Find(args[0]);
    			
    			if (data == null) {
    				sender.sendMessage("Cannot find warp specified.");
    				return true;
    			}
    			
    			// Existence is checked before load state, so the loading step below only runs for
    			// a world that WorldExists accepts.
    			if (!plugin.WorldExists(data.location.getWorld().getName())) {
    				sender.sendMessage("The world the warp was set in, seems to be non-existant.");
    				return true;
    			}
    			
    			if (!Basics.WorldLoaded(data.location.getWorld().getName())) {
    				sender.sendMessage("It seems like the world, the warp was set in, isn't loaded.");
    				sender.sendMessage("Let me load it for you...");
    				
    				// Bukkit's WorldCreator.createWorld loads the world with this name, creating
    				// it if it does not exist.
    				WorldCreator.name(data.location.getWorld().getName()).createWorld();
    				
    				sender.sendMessage("World Loaded. Warping...");
    			}
    			
    			// The teleport uses the stored Location exactly as saved, including its world.
    			p.teleport(data.location);
    			
    			sender.sendMessage("Warped to " + ChatColor.GREEN + data.name);
    			
    			return true;
    		}
    		else {
    			sender.sendMessage(Basics.notpermissions);
    			return true;
    		}
    	}
		else {
			sender.sendMessage(Basics.ingameonly);
			return true;
		}
		
    }
 
}
