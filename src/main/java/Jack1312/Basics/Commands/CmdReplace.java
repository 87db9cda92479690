/*
 * Handles /replace, which stores two block types on the player's Players record and marks a
 * replace as pending. The player then picks the area by right-clicking two positions with a wooden
 * shovel. CompleteReplace swaps every block of the first type inside the box spanned by the two
 * chosen blocks for the second type, then resets the pending state. A new /replace is refused
 * while any replace or cuboid flag is set, so the reset at the end of CompleteReplace is what lets
 * the player start another.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdReplace implements CommandExecutor {
	
	private final Basics plugin;
	public CmdReplace(Basics plugin) {this.plugin = plugin;}
	public String help = "/replace [Block 1] [Block 2] - Select two positions to replace all of block1 with block2 within. ";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,String label, String[] args) {
		
		if(plugin.PlayerNull(sender)){ sender.sendMessage(Basics.ingameonly); return true;}
		
		if(sender instanceof Player && ((Player)sender).isOp() || sender.hasPermission("basics.replace") || sender.hasPermission("basics.*")){

			Player p = (Player)sender;
			Players pl = Players.Find(p.getName());
			if(pl.usedcuboid || pl.cuboidselected || pl.usedreplace || pl.replaceselected){ p.sendMessage("You are already completing a replace/cuboid. Finish it first."); return true;}

			if(args.length == 0||args.length == 1){sender.sendMessage(help); return true;}
			
			if(args.length == 2){
				// Flags are set when the block can't be resolved by id / by name
				boolean badid1 = false, badname1 = false, badid2 = false, badname2 = false;
				
				// Each argument is tried first as a numeric id, then as an upper-cased name; a
				// parse failure, a null result or any exception sets the flag. For block 2 a
				// material that is not a block also counts as unresolved, so an item such as
				// DIAMOND is accepted as block 1 but rejected as block 2.
				try{
					Material mat = Material.getMaterial(Integer.parseInt(args[0]));
					if(mat == null){badid1 = true;}
				}catch(Exception ex){ badid1 = true; }
				
				try{
					Material mat = Material.getMaterial(args[0].toUpperCase());
					if(mat == null){badname1 = true;}
				}catch(Exception ex){badname1 = true;}
				
				try{
					Material mat = Material.getMaterial(Integer.parseInt(args[1]));
					if(mat == null || !mat.isBlock()){badid2 = true;}
				}catch(Exception ex){badid2 = true;}
				
				try{
					Material mat = Material.getMaterial(args[1].toUpperCase());
					if(mat == null || !mat.isBlock()){badname2 = true;}
				}catch(Exception ex){badname2 = true;}
				
				
				// The id wins when both lookups succeed. For "4" the integer parse succeeds and
				// the name lookup fails, so the id is used.
				if(!badid1){
					pl.replacetype1 = Material.getMaterial(Integer.parseInt(args[0]));
				}else if(!badname1){
					pl.replacetype1 = Material.getMaterial(args[0].toUpperCase());
				}else{
					sender.sendMessage("Could not find block 1 specified."); return true;
				}
				
				if(!badid2){
					pl.replacetype2 = Material.getMaterial(Integer.parseInt(args[1]));
				}else if(!badname2){
					pl.replacetype2 = Material.getMaterial(args[1].toUpperCase());
				}else{
					sender.sendMessage("Could not find block 2 specified."); return true;
				}
			
				pl.usedreplace = true;
				p.sendMessage("Right click two positions with a wooden shovel");
				p.sendMessage("to determine the replace area.");
				return true;


			}else{
				sender.sendMessage(help); return true;
			}
			
		}else{
			sender.sendMessage(Basics.notpermissions); 
			return true;
		}
	}
	
	
	public static void CompleteReplace(Player p, Block b1, Block b2, Material type, Material type2){
		
		World world = p.getWorld();
		
		int x1 = b1.getX(); int x2 = b2.getX();
		int y1 = b1.getY(); int y2 = b2.getY();
		int z1 = b1.getZ(); int z2 = b2.getZ();
		
		int totalblocks = 0;
		// The loops include both corners: corners (0,0,0) and (2,1,0) scan 3 × 2 × 1 = 6
		// positions, all in the player's current world. This first pass only counts matches, so
		// the total is sent before anything changes.
		for (int xx = Math.min(x1, x2); xx <= Math.max(x1, x2); xx++) {		
			for (int yy = Math.min(y1, y2); yy <= Math.max(y1, y2); yy++) {
				for (int zz = Math.min(z1, z2); zz <= Math.max(z1, z2); zz++) {
					if(world.getBlockAt(xx, yy, zz).getType() == type){
						totalblocks++;
					}
				}
			}
		}
		
		p.sendMessage(totalblocks + " blocks.");
		
		for (int xx = Math.min(x1, x2); xx <= Math.max(x1, x2); xx++) {		
			for (int yy = Math.min(y1, y2); yy <= Math.max(y1, y2); yy++) {
				for (int zz = Math.min(z1, z2); zz <= Math.max(z1, z2); zz++) {
					if(world.getBlockAt(xx, yy, zz).getType() == type){
						Block d = world.getBlockAt(xx, yy, zz); 
						d.setTypeId(type2.getId());
					}
				}
			}
		}
		p.sendMessage("Replace complete.");	
		// Clearing usedreplace and replaceselected here lets the busy check in onCommand pass on
		// the player's next /replace.
		Players pl = Players.Find(p.getName());
		pl.usedreplace = false;
		pl.replacelocation = null;
		pl.replaceselected = false;
		pl.replacetype1 = Material.STONE;
		pl.replacetype2 = Material.COBBLESTONE;
	}
}
