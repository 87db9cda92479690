/*
 * Handles /mobspawn for in-game senders. It finds the block the player is looking at, maps the
 * first argument to a CreatureType through a chain of plugin.isSame comparisons, and spawns the
 * requested number of that mob on the block above. A single argument is turned into the
 * two-argument form with an amount of "1" by calling onCommand again. Parsing and spawning
 * therefore happen only in the two-argument branch.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;

public class CmdMobSpawn implements CommandExecutor {

	private final Basics plugin;

	public CmdMobSpawn(Basics plugin) {
		this.plugin = plugin;
	}
	
	public String help = "/mobspawn [Monster] [Amount] - Spawn the specified amount of mobs.";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(plugin.PlayerNull(sender))) {
		if (((sender instanceof Player && ((Player) sender).isOp())) || sender.hasPermission("basics.mobspawn") || sender.hasPermission("basics.*")) {
		if (args.length == 1) {
			String[] words = { args[0], "1" };
			// The recursive call repeats the sender and permission checks and sends its own reply;
			// its result is ignored because this branch always returns true.
			onCommand(sender, command, label, words);
			return true;
		}
		else if (args.length == 2) {
			Player p = (Player)sender;
			World world = p.getWorld();
			// A null set of transparent types means only air is looked through when finding the
			// targeted block.
			Block b = p.getTargetBlock(null, 999999999);
			int amount = 1;
			// Spawn on top of the targeted block
			Block actual = world.getBlockAt(b.getX(), b.getY() + 1, b.getZ());
			try {
				// A non-numeric amount is rejected here and zero or negative amounts just below,
				// so a successful call spawns at least one mob; "/mobspawn cow 3" spawns three
				// cows at the same spot.
				amount = Integer.parseInt(args[1]);
			}
			catch (Exception ex) {
				sender.sendMessage("Invalid amount.");
				return true;
			}
			if (amount < 1) {
				sender.sendMessage("Invalid amount.");
				return true;
			}
			CreatureType type;
			String arg = args[0];
			if (plugin.isSame(arg, "cave-spider")) {
				type = CreatureType.CAVE_SPIDER;
			}
			else if (plugin.isSame(arg, "chicken")) {
				type = CreatureType.CHICKEN;
			}
			else if (plugin.isSame(arg, "cow")) {
				type = CreatureType.COW;
			}
			else if (plugin.isSame(arg, "creeper")) {
				type = CreatureType.CREEPER;
			}
			else if (plugin.isSame(arg, "enderman")) {
				type = CreatureType.ENDERMAN;
			}
			else if (plugin.isSame(arg, "ghast")) {
				type = CreatureType.GHAST;
			}
			else if (plugin.isSame(arg, "giant")) {
				type = CreatureType.GIANT;
			}
			else if (plugin.isSame(arg, "monster")) {
				type = CreatureType.MONSTER;
			}
			else if (plugin.isSame(arg, "pig")) {
				type = CreatureType.PIG;
			}
			else if (plugin.isSame(arg, "zombie-pigman") || plugin.isSame(arg, "pigman")) {
				type = CreatureType.PIG_ZOMBIE;
			}
			else if (plugin.isSame(arg, "sheep")) {
				type = CreatureType.SHEEP;
			}
			else if (plugin.isSame(arg, "silverfish")) {
				type = CreatureType.SILVERFISH;
			}
			else if (plugin.isSame(arg, "skeleton")) {	
				type = CreatureType.SKELETON;
			}
			else if (plugin.isSame(arg, "slime")) {
				type = CreatureType.SLIME;
			}
			else if (plugin.isSame(arg, "spider")) {	
				type = CreatureType.SPIDER;
			}
			else if (plugin.isSame(arg, "squid")) {
				type = CreatureType.SQUID;
			}
			else if (plugin.isSame(arg, "wolf")) {
				type = CreatureType.WOLF;
			}
			else if (plugin.isSame(arg, "zombie")) {
				type = CreatureType.ZOMBIE;
			}
			else {
				sender.sendMessage("Could not find mob specified.");
				return true;
			}
			// Both branches spawn at the same location, one call per requested mob; the reply
			// reports the requested amount, not a count of mobs actually spawned.
			if (amount != 1) {
				for (int i = 0; i < amount; i++) {
					world.spawnCreature(actual.getLocation(), type);
				}
			}
			else {
				world.spawnCreature(actual.getLocation(), type);
			}
			sender.sendMessage("Spawned " + amount + " mobs.");
			return true;
		}
		else {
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
