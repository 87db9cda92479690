/*
 * Sets the weather of a world. A player affects their own world with one argument, while the
 * console must name a world and then the weather. The console path copies the weather word into
 * args[0], so both paths share the same matching below. Only sunny, storm and thunder are
 * recognised.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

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
	
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.weather") || sender.hasPermission("basics.*")))) {
    		
    		World world;
    		
    		if (plugin.PlayerNull(sender)) {

    			// The console has no current world, so it must name one.
    			if (args.length != 2) {
    				
    				sender.sendMessage("You must specify a world and weather, when using in console.");
    				sender.sendMessage("/weather [World] [Sunny/Rain/Lightning/Thunder]");
    				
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
    			
    			if (args[0].equalsIgnoreCase("sunny")) {
    				// Sunny clears thunder as well as the storm, so no thundering is left behind.
    				world.setThundering(false);
    				world.setStorm(false);
    				sender.sendMessage("The weather is now sunny.");
    			}
    			
    			else if (args[0].equalsIgnoreCase("storm")) {
    				// Storm only turns on the storm and leaves the thundering setting as it was.
    				world.setStorm(true);
    				sender.sendMessage("The weather is now a storm.");
    			}
    			
    			else if (args[0].equalsIgnoreCase("thunder")) {				
    				// Thunder needs a storm, so it sets both.
    				world.setStorm(true);
    				world.setThundering(true);
    				sender.sendMessage("The weather is now thundering.");
    			}
    			
    			else {
    				// Any other word, in any letter case, ends here and leaves the weather
    				// unchanged.
    				sender.sendMessage("Could not find weather specified.");
    				sender.sendMessage(help);
    			}
    			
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
