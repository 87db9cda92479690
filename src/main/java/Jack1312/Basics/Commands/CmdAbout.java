/*
 * Toggles block-info mode for the sending player through the blockinfo flag on their Players
 * record. Turning it on hands over one dirt block and turning it off takes one back. Senders
 * failing the PlayerNull check get Basics.ingameonly, those without op or permission get
 * Basics.notpermissions, and all paths return true.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CmdAbout implements CommandExecutor {

	private final Basics plugin;
	
	public CmdAbout(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/about - Get block information on a chosen block.";

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!plugin.PlayerNull(sender)) {
			if((sender instanceof Player && ((Player) sender).isOp()) || 
					sender.hasPermission("basics.about") || sender.hasPermission("basics.*")) {
				Player p = (Player) sender;
				Players pl = Players.Find(sender.getName());
				if(pl.blockinfo) {
					sender.sendMessage("Block Info mode disabled.");
					pl.blockinfo = false;
					// removeItem takes one dirt from the inventory; if the player no longer holds
					// any, nothing is taken, yet the mode still turns off.
					p.getInventory().removeItem(new ItemStack(Material.DIRT, 1));
				}else {
					sender.sendMessage("Block Info mode enabled.");
					sender.sendMessage(ChatColor.RED + "Place a dirt block or right click a block to select the location.");
					
					pl.blockinfo = true;
					
					p.getInventory().addItem(new ItemStack(Material.DIRT, 1));
				}
				return true;
			}
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		sender.sendMessage(Basics.ingameonly);
		return true;
	}

}
