/*
 * Toggles the blast stick for the sending player: it parses a float size, stores it with the blast
 * flag on their Players record and hands over one stick. A second call clears the flag and removes
 * a stick. Blast, lightning and telestick are kept apart, so the stick is only enabled while the
 * other two flags are off.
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

public class CmdBlast implements CommandExecutor{
	
	private final Basics plugin;

	public CmdBlast(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/blast [Size] - Get hold of the tnt stick.";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!plugin.PlayerNull(sender)) {
			if((sender instanceof Player && ((Player) sender).isOp()) 
					|| sender.hasPermission("basics.blast") || sender.hasPermission("basics.*")) {
				// With no arguments the method calls itself with a size of 5, so /blast behaves
				// exactly like /blast 5.
				if(args.length == 0) {
					String[] cmd = {"5"};
					onCommand(sender, command, label, cmd);
					return true;
				}else if(args.length == 1) {
					float size = 0;
					try {
						// Any text Float.parseFloat rejects ends the command with a message before
						// any player state changes.
						size = Float.parseFloat(args[0]);
					}catch(Exception ex) {
						sender.sendMessage("Invalid blast size.");
						return true;
					}
					
					Player p = (Player) sender;
					
					Players pl = Players.Find(p.getName());
					if(pl.blast) {
						pl.blast = false;
						sender.sendMessage("Blast stick disabled.");
						p.getInventory().removeItem(new ItemStack(Material.STICK, 1));
					}else {
						if(!pl.lightning && !pl.telestick) {
							pl.blast = true;
							pl.blastsize = size;
							
							sender.sendMessage("Blast stick enabled. Size: " + size);
							p.getInventory().addItem(new ItemStack(Material.STICK, 1));
						}else {
							sender.sendMessage("Blast stick, lightning stick or telestick cannot be used in conjunction.");
						}
						
					}
					return true;
				}
			}else {
				sender.sendMessage(Basics.notpermissions);
				return true;
			}
				
			// Reached only by a permitted sender who gave two or more arguments.
			sender.sendMessage(help);
			return true;
		}
		sender.sendMessage(Basics.ingameonly);
		return true;
	}

}
