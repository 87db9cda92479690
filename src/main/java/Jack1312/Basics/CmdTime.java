/*
 * Handles the time command: it checks permission, picks the world, then sets that world's time
 * from a keyword or a whole number. When PlayerNull(sender) is true, the world is named in the
 * first argument and the time in the second. Otherwise the sender is cast to Player and its own
 * world is used. The time argument ends up in args[0] on both paths, so the keyword and number
 * checks below are shared.
 */
package Jack1312.Basics;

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
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Permission is checked only when PlayerNull is false: ops pass, and others need
		// basics.time or basics.*.
		if(!plugin.PlayerNull(sender)) {
			if (!(sender instanceof Player) || !((Player)sender).isOp()) {
				if(!sender.hasPermission("basics.time") && !sender.hasPermission("basics.*")) {
					sender.sendMessage(Basics.notpermissions);
					return true;
				}
			}
		} 
		
		World world;

		if(plugin.PlayerNull(sender)) {
			if(args.length != 2) {
				sender.sendMessage("You must specify a world and time, when using in the console.");
				sender.sendMessage("/time [World] [Time]");
				return true;
			}
			
			world = Bukkit.getWorld(args[0]);
			
			if(world == null) {
				sender.sendMessage("Could not find world specified.");
				return true;
			}
			
			// Move the time argument into the first slot so both paths read args[0]
			args[0] = args[1];

		} else {
			Player p = (Player)sender;
			
			world = p.getWorld();
		}
		
		// Only the player path is checked here; the other path has already required exactly two
		// arguments.
		if(args.length != 1 && !plugin.PlayerNull(sender)) {
			sender.sendMessage(help);
			return true;
		}
		
		if(args[0].equalsIgnoreCase("day")) {
			world.setTime(6000);
			sender.sendMessage("Time is now set to day.");
			return true;
		} else if(args[0].equalsIgnoreCase("night")) {
			world.setTime(18000);
			sender.sendMessage("Time is now set to night.");
			return true;
		} else if(args[0].equalsIgnoreCase("dawn")) {
			world.setTime(23000);
			sender.sendMessage("Time is now set to dawn.");
			return true;
		} else if(args[0].equalsIgnoreCase("dusk")) {
			world.setTime(13000);
			sender.sendMessage("Time is now set to dusk.");
			return true;
		} 

		int time = 0;
		
		try {
			time = Integer.parseInt(args[0]);
		} catch(Exception ex) {
			sender.sendMessage("Invalid time.");
			return true;
		}

		// The number is multiplied by 1000 before setTime, so /time 7 sets 7000; input such as 7.5
		// or abc was already turned away above.
		world.setTime(time * 1000);
		sender.sendMessage("Time is now set to " + time + ".");
		return true;
	}
}
