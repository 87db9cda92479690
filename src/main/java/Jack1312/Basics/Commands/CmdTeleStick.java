/*
 * Toggles a per-player teleport-stick flag for a sender in the game, and gives or takes one stick
 * each time the flag flips. The flag lives on the Players record returned by Players.Find, which
 * also holds the lightning and blast flags, and this command will not switch telestick on while
 * either of those is set. The console and players without op or permission only get a message
 * back.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CmdTeleStick implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdTeleStick(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/telestick - Enable the telestick. Left-click with a stick to teleport.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	// PlayerNull is tested first, so the cast to Player further down only runs for senders
    	// that PlayerNull did not flag as non-players.
    	if (!plugin.PlayerNull(sender)) {
    		if ((sender instanceof Player && ((Player) sender).isOp()) || (sender.hasPermission("basics.telestick") || sender.hasPermission("basics.*"))) {
    			
    			Player p = (Player) sender;
    			
    			Players pl = Players.Find(sender.getName());
    			
    			if (pl.telestick) {
    				sender.sendMessage("TeleStick has been disabled.");
	    			pl.telestick = false;
	    			// A new one-stick ItemStack is passed, so disabling takes back at most one
	    			// stick.
	    			p.getInventory().removeItem(new ItemStack(Material.STICK, 1));
    			} else if (pl.lightning || pl.blast) {
    				sender.sendMessage("TeleStick, lightning stick or blast stick cannot be used in conjunction.");
    			} else {
    				pl.telestick = true;
    				
    				p.getInventory().addItem(new ItemStack(Material.STICK, 1));
    				
    				sender.sendMessage("TeleStick has been enabled. Left-Click with a stick to teleport.");
    			}
    			
    			return true;
    		}
    		else {
    			sender.sendMessage(Basics.notpermissions);
    			return true;
    		}
    	}
		else { sender.sendMessage(Basics.ingameonly); return true; }
    	
    }
 
}
