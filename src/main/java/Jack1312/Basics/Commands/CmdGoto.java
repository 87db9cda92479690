/*
 * Teleports the sending player to the spawn point of the world named by the single argument and
 * broadcasts the move. The world must exist and differ from the player's current one; otherwise
 * the sender is told and nothing moves.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGoto implements CommandExecutor{
	
	private final Basics plugin;
	
	public CmdGoto(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/goto [World] - Teleports you to the specified world.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!plugin.PlayerNull(sender)) {
			if((sender instanceof Player && ((Player) sender).isOp()) 
					|| sender.hasPermission("basics.goto") || sender.hasPermission("basics.*")) {
				Player p = (Player) sender;
				
				if(args.length != 1) {
					sender.sendMessage(help);
					return true;
				}
				
				World world = Bukkit.getWorld(args[0]);
				
				if(world == null) {
					sender.sendMessage("Could not find world specified.");
					return true;
				}
				
				// Worlds are compared with ==, that is by identity.
				if(world == p.getWorld()) {
					sender.sendMessage("Your already in " + ChatColor.RED + world.getName() + ChatColor.WHITE + ".");
					return true;
				}
					
				Location spawn = world.getSpawnLocation();
				// The new Location copies only the spawn's world and coordinates, so the player
				// arrives with yaw and pitch of zero rather than any facing held by the spawn
				// Location.
				Location l = new Location(world,spawn.getX(), spawn.getY(), spawn.getZ());
				
				p.teleport(l);
				
				Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.WHITE + " went to " + ChatColor.GREEN + world.getName() + ChatColor.WHITE + ".");
				
				return true;
			}
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		sender.sendMessage(Basics.ingameonly);
		return true;
	}

}
