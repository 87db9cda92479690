/*
 * Fills a box of blocks in two steps. The command stores the chosen block material in the caller's
 * Players record and sets usedcuboid; that flag makes any further /cuboid fail until the fill
 * finishes or /abort clears it. CompleteCuboid takes two corner blocks, fills the whole box
 * between them with that material, and returns the record to its idle state.
 */
package Jack1312.Basics;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdCuboid implements CommandExecutor {

	private final Basics plugin;
	public CmdCuboid(Basics plugin) {
        this.plugin = plugin;
    }
	
	public String help = "/cuboid [Block] - Select two permissions to create a cuboid. ";
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if(plugin.PlayerNull(sender)) {
			sender.sendMessage(Basics.ingameonly);
			return true;
		}
		if(((sender instanceof Player) && ((Player) sender).isOp()) || sender.hasPermission("basics.cuboid") || sender.hasPermission("basics.*")) {
			
			Player p = (Player)sender;
			Players pl = Players.Find(p.getName());
			
			// Either flag means a fill is pending, so refusing here keeps each player to one
			// cuboid at a time.
			if(pl.usedcuboid || pl.cuboidselected) {
				p.sendMessage("You are already completing a cuboid. Finish it first.");
				return true;
			}
			
			if(args.length == 0) {
				sender.sendMessage("You must specify a block type.");
				return true;
			}
			else if(args.length == 1) {
				
				boolean badid = false;
				boolean badname = false;
				// A numeric id is tried first and wins if it names a block. Otherwise the
				// argument is uppercased and looked up by name, so "stone" becomes STONE. Parse
				// errors count as not found.
				try {
					Material mat = Material.getMaterial(Integer.parseInt(args[0]));
					if(mat==null || !mat.isBlock()) {
						badid = true;
					}
				} catch (Exception ex) {
					badid = true;
				}
				
				try {
					Material mat = Material.getMaterial(args[0].toUpperCase());
					if(mat==null || !mat.isBlock()) {
						badname = true;
					}
				}catch (Exception ex) {
					badname = true;
				}
				
				// The lookup runs again because the Material found inside each try block is scoped
				// to it; badid being false means this parse succeeds again.
				if(!badid) {
					pl.cuboidtype = Material.getMaterial(Integer.parseInt(args[0]));
				}
				else if(!badname) {
					pl.cuboidtype = Material.getMaterial(args[0].toUpperCase());
				}
				else
				{
					sender.sendMessage("Could not find block specified.");
					return true;
				}
				// Only usedcuboid is set here; cuboidselected and cuboidlocation are not touched.
				pl.usedcuboid = true;
				p.sendMessage("Right click two positions with a wooden shovel");
				p.sendMessage("to determine the cuboid area.");
				return true;
			}
			else
			{
				sender.sendMessage(help);
				return true;
			}
		}
		else
		{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}
	
	/**
	 * Corners may come in either order, because every loop runs from the smaller coordinate to the
	 * larger with both ends included, in the player's current world.
	 */
	public static void CompleteCuboid(Player p, Block b1, Block b2, Material type) {

		World world = p.getWorld();
		
		int x1 = b1.getX();
		int x2 = b2.getX();
		
		int y1 = b1.getY();
		int y2 = b2.getY();
		
		int z1 = b1.getZ();
		
		int z2 = b2.getZ();
		
		// This is the product of the inclusive spans on each axis: corners (0,64,0) and (2,65,-1)
		// give 3*2*2 = 12 blocks. The count includes blocks that already match.
		int totalblocks = (Math.abs((x1-x2))+1)*(Math.abs((y1-y2))+1)*(Math.abs((z1-z2))+1);
		
		p.sendMessage(totalblocks+" blocks.");
		
		for (int xx = Math.min(x1, x2); xx <= Math.max(x1, x2); xx++) { // Square
			
            for (int yy = Math.min(y1, y2); yy <= Math.max(y1, y2); yy++) { // Up
            	
                for (int zz = Math.min(z1,z2); zz <= Math.max(z1,z2); zz++) { // Square again
                	 // Blocks already of the target type are skipped, so only blocks that differ
                	 // are rewritten.
                	 if (world.getBlockAt(xx, yy, zz).getType() != type) { // Cheap inefficiency fix
                     	Block d = world.getBlockAt(xx, yy, zz);
                     	d.setTypeId(type.getId());
                    }
                }
            }
		}	

		p.sendMessage("Cuboid complete.");
		// The record goes back to the same defaults /abort uses, which lets the player start
		// another cuboid.
		Players pl = Players.Find(p.getName());
		pl.usedcuboid = false;
		pl.cuboidlocation = null;
		pl.cuboidselected = false;
		pl.cuboidtype = Material.STONE;
		return;
	}

}
