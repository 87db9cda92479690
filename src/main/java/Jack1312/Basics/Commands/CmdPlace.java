/*
 * Handles /place, which sets the block at the player's position to stone and reports that block's
 * coordinates.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdPlace implements CommandExecutor {

	private final Basics plugin;
	public CmdPlace(Basics plugin) {this.plugin = plugin;}
	public String help = "/place - Places a stone block at your location.";

	@Override
	public boolean onCommand(CommandSender sender, Command command,String label, String[] args) {
		
		// When plugin.PlayerNull(sender) is true, the command stops with the in-game-only message
		// before any permission test.
		if(plugin.PlayerNull(sender)){ sender.sendMessage(Basics.ingameonly); return true;}
		
		if(sender instanceof Player && ((Player)sender).isOp() || sender.hasPermission("basics.place") || sender.hasPermission("basics.*")){
						
			Player p = (Player)sender;
			World w = p.getWorld();
			// getBlockAt takes the block that contains the player's location, the space at the
			// player's feet, so whatever is there is replaced by stone.
			Block b = w.getBlockAt(p.getLocation());
			b.setType(Material.STONE);
			sender.sendMessage("Block placed at " + b.getX() + " " + b.getY()+" "+b.getZ() + ".");	
			return true;
		}else{
			sender.sendMessage(Basics.notpermissions); 
			return true;
		} 	 
	}
}
