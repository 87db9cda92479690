/*
 * Handles /setspawn, which moves the current world's spawn to the block the sender is standing in.
 * Only a sender for which PlayerNull is false may use it, with op, basics.setspawn or basics.*,
 * and only with no arguments.
 */
package Jack1312.Basics;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSetSpawn implements CommandExecutor{

	private final Basics plugin;
	public CmdSetSpawn(Basics plugin) {
        this.plugin = plugin;
    }
	public String help = "/setspawn - Sets the spawn at your location.";
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		
		if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.setspawn") || sender.hasPermission("basics.*")) {

			// Senders for which PlayerNull is true pass the permission gate only to be stopped
			// here.
			if(plugin.PlayerNull(sender)) {
				sender.sendMessage(Basics.ingameonly);
				return true;
			}
			
			Player p = (Player)sender;
			
			if(args.length != 0) {
				sender.sendMessage(help);
				return true;
			}
			
			World world = p.getWorld();

			// Block coordinates floor the exact position, so an x of -0.5 becomes -1; yaw and
			// pitch are dropped.
			int x = p.getLocation().getBlockX();
			int y = p.getLocation().getBlockY();
			int z = p.getLocation().getBlockZ();
    		
    		world.setSpawnLocation(x, y, z);
			p.sendMessage("Spawn location set.");
			
			return true;
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
