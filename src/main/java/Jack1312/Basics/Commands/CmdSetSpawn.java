/*
 * Handles /setspawn, which moves the spawn point of the player's current world to the block the
 * player stands in.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSetSpawn implements CommandExecutor{

	private final Basics plugin;
	public CmdSetSpawn(Basics plugin) {this.plugin = plugin;}
	public String help = "/setspawn - Sets the spawn at your location.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// The permission test runs first and lets a PlayerNull sender through; that sender is then
		// stopped by the in-game-only check below.
		if(plugin.PlayerNull(sender) || (sender instanceof Player && ((Player)sender).isOp()) || sender.hasPermission("basics.setspawn") || sender.hasPermission("basics.*")){
		}else{ 
			sender.sendMessage(Basics.notpermissions); 
			return true;
		}

		if(plugin.PlayerNull(sender)){sender.sendMessage(Basics.ingameonly); return true;}	
			
		Player p = (Player)sender;

		if(args.length == 0){		
			World world = p.getWorld();
			
			// getBlockX, getBlockY and getBlockZ round the exact position down, so x = -0.5
			// becomes -1.
			int x = p.getLocation().getBlockX();
			int y = p.getLocation().getBlockY();
			int z = p.getLocation().getBlockZ();

			world.setSpawnLocation(x,y,z);	
			p.sendMessage("Spawn location set.");

			return true;
			
		}else{
			sender.sendMessage(help);
			return true;
		}
	}
}
