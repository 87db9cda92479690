/*
 * Toggles the lightning-stick mode for an in-game sender. Enabling sets the lightning flag in
 * their Players record and hands them one stick. Disabling clears the flag and takes one stick
 * back. Enabling is refused while the blast or telestick flag is set.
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

public class CmdLightning implements CommandExecutor {

	private final Basics plugin;

	public CmdLightning(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/lightning - Gives you the lightning stick.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.lightning") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		if (plugin.PlayerNull(sender)) {
			sender.sendMessage(Basics.ingameonly);
			return true;
		}
		Player p = (Player)sender;
		Players pl = Players.Find(sender.getName());
		if (pl.lightning) {
			pl.lightning = false;
			sender.sendMessage("Lightning stick has been disabled.");
			// Removing the stick is best effort: any exception is dropped, so the flag stays off
			// and the reply already sent stands.
			try {
				p.getInventory().removeItem(new ItemStack(Material.STICK, 1));
			}
			catch (Exception e) { }
			return true;
		}
		else {
			// Only enabling is blocked, so a player can always switch lightning off even if
			// another stick flag is on.
			if (pl.blast || pl.telestick) {
				sender.sendMessage("Lightning stick, blast stick or telestick cannot be used in conjunction.");
				return true;
			}
			pl.lightning = true;
			sender.sendMessage("Lightning stick has been enabled.");
			sender.sendMessage("Left-click with a stick to choose the strike locations.");
			p.getInventory().addItem(new ItemStack(Material.STICK, 1));
			return true;
		}
	}

}
