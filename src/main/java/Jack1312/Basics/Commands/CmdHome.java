/*
 * Handles /home for in-game senders. With no argument it teleports the sender to their own saved
 * home; with one name it teleports them to that player's home. For the named player it uses the
 * Players record if Players.Find returns one, and the stored offline entry otherwise. Each branch
 * checks that the home's world still exists and loads it through WorldCreator before asking Bukkit
 * for it, so the Location built from the saved coordinates has a world. Every path sends a message
 * and returns true, so Bukkit never prints the command's usage text.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHome implements CommandExecutor {

	private final Basics plugin;

	public CmdHome(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/home [Optional: Player] - Teleport to your / a player's home.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// A sender for which PlayerNull is true gets the in-game-only reply at the end, which is
		// what lets the cast to Player below go through.
		if (!(plugin.PlayerNull(sender))) {
		if (((sender instanceof Player && ((Player) sender).isOp())) || sender.hasPermission("basics.home") || sender.hasPermission("basics.*")) {
		Player p = (Player)sender;
		if (args.length == 1) {
			// Visiting someone else's home needs basics.home.others, op or basics.* in addition to
			// the basics.home check above.
			if (!p.hasPermission("basics.home.others") && !p.isOp() && !p.hasPermission("basics.*")) {
				sender.sendMessage("You do not have the required permissions to teleport to anothers home.");
				return true;
			}
			Players who = Players.Find(args[0]);
			// A null "name" entry means there is no record of the player at all, so this check
			// runs before the online/offline split.
			if (Players.GetOfflinePlayer(args[0], "name") == null) {
				sender.sendMessage("Error: Player not entered server.");
				return true;
			}
			if (who == null) {
				// Offline player: home is stored as "x,y,z,world"
				String line = Players.GetOfflinePlayer(args[0], "home");
				// The literal text "null" marks an offline player without a home; it is caught
				// before splitting so it never reaches the number parsing below.
				if ("null".equals(line)) {
					sender.sendMessage("The player you specified, has not set a home.");
					return true;
				}
				// The coordinates are parsed as whole numbers, so "10,64,-5,world_nether"
				// teleports to 10, 64, -5 in world_nether; a non-numeric part makes parseInt
				// throw.
				String[] split = line.split(",");
				int x = Integer.parseInt(split[0]);
				int y = Integer.parseInt(split[1]);
				int z = Integer.parseInt(split[2]);
				String world = split[3];
				if (!plugin.WorldExists(world)) {
					sender.sendMessage("The world the home was set in, was deleted.");
					return true;
				}
				if (!Basics.WorldLoaded(world)) {
					sender.sendMessage("Seems like the world, the home was set in, isn't loaded.");
					sender.sendMessage("Let me load it for you...");
					// Loading here is what lets the Bukkit.getWorld lookup just below find the
					// world.
					WorldCreator.name(world).createWorld();
					sender.sendMessage("World Loaded. Teleporting...");
				}
				World targetWorld = Bukkit.getWorld(world);
				Location l = new Location(targetWorld, x, y, z);
				p.teleport(l);
				sender.sendMessage("Teleported to " + args[0] + "'s home.");
				return true;
			}
			else {
				if (who.homelocation != null && !"".equals(who.homeworld)) {
					if (!plugin.WorldExists(who.homeworld)) {
						sender.sendMessage("The world the home was set in, was deleted.");
						return true;
					}
					if (!Basics.WorldLoaded(who.homeworld)) {
						sender.sendMessage("Seems like the world, the home was set in, isn't loaded.");
						sender.sendMessage("Let me load it for you...");
						WorldCreator.name(who.homeworld).createWorld();
						sender.sendMessage("World Loaded. Teleporting...");
					}
					World targetWorld = Bukkit.getWorld(who.homeworld);
					// Only x, y and z are copied from the saved location, so the teleport uses the
					// default facing, not the direction stored with the home.
					Location l = new Location(targetWorld, who.homelocation.getX(), who.homelocation.getY(), who.homelocation.getZ());
					p.teleport(l);
					sender.sendMessage("Teleported to " + who.name + "'s home.");
					return true;
				}
				else {
					sender.sendMessage("The player you specified has not set a home.");
					return true;
				}
			}
		}
		else if (args.length == 0){
			// This assumes the sender already has a Players record, since the result is used
			// without a null check.
			Players pl = Players.Find(sender.getName());
			if (pl.homelocation != null && !"".equals(pl.homeworld)) {
				if (!plugin.WorldExists(pl.homeworld)) {
					sender.sendMessage("The world the home was set in, was deleted.");
					return true;
				}
				if (!Basics.WorldLoaded(pl.homeworld)) {
					sender.sendMessage("Seems like the world you set your home, isn't loaded.");
					sender.sendMessage("Let me load it for you...");
					WorldCreator.name(pl.homeworld).createWorld();
					sender.sendMessage("World Loaded. Teleporting...");
				}
				World targetWorld = Bukkit.getWorld(pl.homeworld);
				Location l = new Location(targetWorld, pl.homelocation.getX(), pl.homelocation.getY(), pl.homelocation.getZ());
				p.teleport(l);
				sender.sendMessage("Teleported to your home.");
				return true;
			}
			else {
				sender.sendMessage("Set a home with /sethome first.");
				return true;
			}
		}
		else {
			// Two or more arguments fall through to the usage text.
			sender.sendMessage(help);
			return true;
		}
		}
		else {
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		}
		else {
			sender.sendMessage(Basics.ingameonly);
			return true;
		}
	}

}
