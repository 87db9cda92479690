/*
 * Sets the time of a world. A player changes their own world with one argument, while the console
 * must name a world and then the time. The console path copies the time into args[0], so both
 * paths share the same word and number parsing that follows.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTime implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdTime(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/time [day/night/dawn/dusk/time] - Set the world time.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.time") || sender.hasPermission("basics.*")))) {
    			
    		World world;
    		
    		if (plugin.PlayerNull(sender)) {
	    		
    			// Without a player there is no current world, so the console must supply the world
    			// name.
    			if (args.length != 2) {
	    			
	    			sender.sendMessage("You must specify a world and time, when using in the console.");
	    			sender.sendMessage("/time [World] [Time]");
	    			
	    			return true;
    			}
    			
    			world = Bukkit.getWorld(args[0]);
    			
    			if (world == null) {
    				
    				sender.sendMessage("Could not find world specified.");
    				
    				return true;
    			}
    			
    			// args still has two entries after the copy, and the PlayerNull test in the next
    			// condition is what lets the console through.
    			args[0] = args[1];
	    			
	    	} else {
	    		
	    		Player p = (Player) sender;
	    		world = p.getWorld();
	    	}
    		
    		// For a player, zero arguments or more than one fall through to the help text.
    		if (args.length == 1 || plugin.PlayerNull(sender)) {
    			
    			if (args[0].equalsIgnoreCase("day")) {
    				// Each named time maps to a fixed tick value: day 6000, dusk 13000, night
    				// 18000, dawn 23000.
    				world.setTime(6000);
    				sender.sendMessage("Time is now set to day.");
    				return true;
    			}
    			
    			if (args[0].equalsIgnoreCase("night")) {
    				world.setTime(18000);
    				sender.sendMessage("Time is now set to night.");
    				return true;
    			}
    			
    			if (args[0].equalsIgnoreCase("dawn")) {
    				world.setTime(23000);
    				sender.sendMessage("Time is now set to dawn.");
    				return true;
    			}
    			
    			if (args[0].equalsIgnoreCase("dusk")) {
    				world.setTime(13000);
    				sender.sendMessage("Time is now set to dusk.");
    				return true;
    			}
    			
    			int time;
    			
    			try {
    				// Any word that is not one of the four names has to parse as an int or it is
    				// rejected.
    				time = Integer.parseInt(args[0]);
    			} catch (Exception ex) {
    				sender.sendMessage("Invalid time.");
    				return true;
    			}
    			
    			// A number is multiplied by 1000 ticks, so "6" sets 6000, the same as day, and
    			// "18" sets 18000, the same as night.
    			world.setTime(time * 1000);
    			sender.sendMessage("Time is now set to " + time + ".");
    			
    			return true;
    			
    		}
    		
    		sender.sendMessage(help);
    		return true;
    		
    	} else {
    		
    		sender.sendMessage(Basics.notpermissions);
    		return true;
    	}
		
    }
 
}
