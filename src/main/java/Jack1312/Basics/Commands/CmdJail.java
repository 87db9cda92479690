/*
 * Handles /jail in two ways. "/jail set" stores the sender's current block and world name in the
 * static Basics jail fields, and "/jail <player>" toggles that online player between jailed and
 * free. Jailing flips the player's Players flags and teleports them to the stored jail. Releasing
 * clears those flags and sends the player to the spawn of the world they are currently in.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdJail implements CommandExecutor {

	private final Basics plugin;

	public CmdJail(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/jail [Player] - Jail the specified player.";
	public String help2 = "/jail set - Set the server's jail at your location.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// A sender for which PlayerNull is true passes without permission checks, so the console
		// can jail and release players but is stopped before "set".
		if (!((plugin.PlayerNull(sender)) || (sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.jail") || sender.hasPermission("basics.*"))) {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		if (args.length == 1) {
			// The name is matched against online players first, so "set" only sets the jail when
			// no player matches it.
			Player who = plugin.FindPlayer(args[0]);
			if (who == null) {
				if (plugin.PlayerNull(sender)) {
					sender.sendMessage(Basics.ingameonly);
					return true;
				}
				Player p = (Player)sender;
				if (args[0].equalsIgnoreCase("set")) {
						World place = p.getWorld();
						// The block at the player's position is stored, so the jail point is that
						// block's whole-number corner rather than the exact spot.
						Basics.jail_location = place.getBlockAt(p.getLocation());
						Basics.jailworld = place.getName();
						sender.sendMessage("Jail location set.");
						return true;
				}
				else {
					sender.sendMessage(help);
					sender.sendMessage(help2);
					return true;
				}
			}
			else {
				if (Basics.jail_location == null || Basics.jailworld == "") {
					sender.sendMessage("Set a jail first!");
					sender.sendMessage(help2);
					return true;
				}
				if (who.getName().equalsIgnoreCase(sender.getName())) {
					sender.sendMessage("You cannot jail yourself.");
					return true;
				}
				// Toggles: jails a free player, releases a jailed one
				Players find = Players.Find(args[0]);
				// jailed and canbuild always change together here, so a jailed player also loses
				// building and gets it back on release.
				if (!find.jailed) {
					find.jailed = true;
					find.canbuild = false;
					Location l = new Location(Bukkit.getWorld(Basics.jailworld),Basics.jail_location.getX(),Basics.jail_location.getY(),Basics.jail_location.getZ());
					who.teleport(l);
					Bukkit.broadcastMessage(who.getName() + " has been " + ChatColor.BLACK + "jailed.");
				}
				else {
					find.jailed = false;
					find.canbuild = true;
					who.teleport(who.getWorld().getSpawnLocation());
					Bukkit.broadcastMessage(who.getName() + " has been released from jail.");
				}
				return true;
			}
		}
		else {
			sender.sendMessage(help);
			sender.sendMessage(help2);
			return true;
		}
	}

}
