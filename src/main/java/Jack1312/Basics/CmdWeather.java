/*
 * Handles the weather command by setting a world's storm and thunder flags from one keyword,
 * matched without regard to case. World and argument handling follow the same steps as the time
 * command. When PlayerNull(sender) is true, a world name and a keyword are required and the
 * keyword is moved to args[0]. Otherwise the player's own world is used and exactly one keyword is
 * required.
 */
package Jack1312.Basics;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdWeather implements CommandExecutor {
	private final Basics plugin;
	
	public CmdWeather(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/weather [Sunny/Storm/Thunder]";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Ops, and senders for whom PlayerNull is true, skip the basics.weather and basics.*
		// check.
		if(!plugin.PlayerNull(sender)) {
			if (!(sender instanceof Player) || !((Player)sender).isOp()) {
				if(!sender.hasPermission("basics.weather") && !sender.hasPermission("basics.*")) {
					sender.sendMessage(Basics.notpermissions);
					return true;
				}
			}
		} 
		
		World world;

		if(plugin.PlayerNull(sender)) {
			if(args.length != 2) {
				sender.sendMessage("You must specify a world and weather, when using in console.");
				sender.sendMessage("/weather [World] [Sunny/Rain/Lightning/Thunder]");
				return true;
			}
			
			world = Bukkit.getWorld(args[0]);
			
			if(world == null) {
				sender.sendMessage("Could not find world specified.");
				return true;
			}
			
			// Move the weather argument into the first slot so both paths read args[0]
			args[0] = args[1];

		} else {
			Player p = (Player)sender;
			
			world = p.getWorld();
		}
		
		if(args.length != 1 && !plugin.PlayerNull(sender)) {
			sender.sendMessage(help);
			return true;
		}
		
		if(args[0].equalsIgnoreCase("sunny")) {
			// Sunny clears both flags. Storm sets only the storm; thunder needs a storm, so it sets
			// both.
			world.setThundering(false);
			world.setStorm(false);
			sender.sendMessage("The weather is now sunny.");
			return true;
		} else if(args[0].equalsIgnoreCase("storm")) {
			// Thundering is not touched here, so a flag set by an earlier thunder command stays
			// set.
			world.setStorm(true);
			sender.sendMessage("The weather is now a storm.");
			return true;
		} else if(args[0].equalsIgnoreCase("thunder")) {
			world.setStorm(true);
			world.setThundering(true);
			sender.sendMessage("The weather is now thundering.");
			return true;
		} else {
			
			// Any other keyword changes nothing and gets the help line.
			sender.sendMessage("Could not find weather specified.");
			sender.sendMessage(help);
			return true;
		
	
		} 
	}
	
}
