/*
 * Unloads a world by name, saving it first, and announces the result to every player. Worlds named
 * "world" or "world_nether" are refused in any letter case, and a failed unload is reported only
 * to the sender.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUnload implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdUnload(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/unload [World] - Unload the specified world.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.unload") || sender.hasPermission("basics.*")))) {
    			
    		if (args.length != 1) { sender.sendMessage(help); return true; }
    		
    		World world = Bukkit.getWorld(args[0]);
    		
    		if (world == null) {
    			sender.sendMessage("Cannot find world specified.");
    			return true;
    		}
    		
    		// The comparison ignores case, so "World" or "WORLD_NETHER" are refused too.
    		if (world.getName().equalsIgnoreCase("world") || world.getName().equalsIgnoreCase("world_nether")) {
    			sender.sendMessage("You cannot unload a main level.");
    			return true;
    		}
    		
    		// This message is sent before the attempt, so the sender sees it even when the unload
    		// then fails.
    		sender.sendMessage("Unloading world...");
    		
    		// The true flag saves the world's chunks before it unloads. The server refuses while a
    		// player is in the world.
    		if (!Bukkit.unloadWorld(world, true)) {
    			sender.sendMessage("Failed to unload world.");
    			return true;
    		}
    		// The broadcast shows the name as typed.
    		Bukkit.broadcastMessage(ChatColor.BLUE + args[0] + ChatColor.WHITE + " has been " + ChatColor.RED + "unloaded" + ChatColor.WHITE + ".");
    		
    		return true;
    		
    	} else {
    		
    		sender.sendMessage(Basics.notpermissions);
    		return true;
    	}
		
    }
 
}
