/*
 * Handles /spawn, which teleports the sender to the spawn point of the world they are in; no
 * arguments are allowed. Senders for which PlayerNull is true pass the permission test but are
 * turned away at the next check. Others need op, basics.spawn or basics.*.
 */
package Jack1312.Basics;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSpawn implements CommandExecutor{

	private final Basics plugin;
	public CmdSpawn(Basics plugin) {
        this.plugin = plugin;
    }
	
	public String help = "/spawn - Teleports you to the spawn.";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		
		if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.spawn") || sender.hasPermission("basics.*")) {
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
			
			// The spawn is read from the sender's current world, so each world sends players to
			// its own spawn.
			p.teleport(world.getSpawnLocation());
			p.sendMessage("Teleported to the spawn.");
			
			return true;
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}

}
