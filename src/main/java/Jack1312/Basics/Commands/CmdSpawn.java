/*
 * Handles /spawn, which teleports the player to the spawn location of the world the player is in
 * at the time.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSpawn implements CommandExecutor {

	private final Basics plugin;

	public CmdSpawn(Basics plugin) {this.plugin = plugin;}

	public String help = "/spawn - Teleports you to the spawn.";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// A PlayerNull sender passes this permission test and is then stopped by the in-game-only
		// check below.
		if(plugin.PlayerNull(sender) || (sender instanceof Player && ((Player)sender).isOp()) || sender.hasPermission("basics.spawn") || sender.hasPermission("basics.*")){
		}else{ 
			sender.sendMessage(Basics.notpermissions); 
			return true;
		}

		if(plugin.PlayerNull(sender)){sender.sendMessage(Basics.ingameonly); return true;}	
		
		Player p = (Player)sender;

		// Any argument at all shows the help text instead of teleporting.
		if (args.length != 0){ 
			sender.sendMessage(help);
	        return true;
		}
		
		World world = p.getWorld();

		p.teleport(world.getSpawnLocation());
		p.sendMessage("Teleported to the spawn.");
				
		return true;
	}
}
