/*
 * Runs a cuboid fill in two stages. onCommand records the block type and sets usedcuboid on the
 * sender's Players record; CompleteCuboid, called elsewhere once two blocks are chosen, fills the
 * box between them and resets that record. A new cuboid is refused while any cuboid or replace
 * flag is still set, so a player has at most one selection in progress.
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

public class CmdCuboid implements CommandExecutor{

	private final Basics plugin;
	
	public CmdCuboid(Basics _plugin) {
		this.plugin = _plugin;
	}
	
	public String help = "/cuboid [Block] - Select two positions to create a cuboid. ";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!plugin.PlayerNull(sender)) {
			if((sender instanceof Player && ((Player) sender).isOp()) || sender.hasPermission("basics.cuboid") || sender.hasPermission("basics.*")) {
				Player p = (Player) sender;

				Players pl = Players.Find(p.getName());
				if(pl.usedcuboid || pl.cuboidselected || pl.usedreplace || pl.replaceselected) {
					p.sendMessage("You are already completing a replace/cuboid. Finish it first.");
					return true;
				}
				
				if(args.length == 0) {
					sender.sendMessage("You must specify a block type.");
					return true;
				}else if(args.length == 1) {
					// The argument is tried first as a numeric material id, then as an upper-cased
					// material name, and the id wins when both resolve; either way it must be a
					// block. A name like "stone" makes parseInt throw, so it can only succeed
					// through the name lookup.
					boolean badid = false;
					boolean badname = false;
					
					try {
						Material mat = Material.getMaterial(Integer.parseInt(args[0]));
						if(mat == null || !mat.isBlock())
							badid = true;
					}catch(Exception ex) { badid = true; }
					
					try {
						Material mat = Material.getMaterial(args[0].toUpperCase());
						if(mat == null || !mat.isBlock())
							badname = true;
					}catch(Exception ex) { badname = true; }
					
					if(!badid) {
						pl.cuboidtype = Material.getMaterial(Integer.parseInt(args[0]));
					}else {
						if(!badname) {
							pl.cuboidtype = Material.getMaterial(args[0].toUpperCase());
						}else {
							sender.sendMessage("Could not find block specified.");
							return true;
						}
					}
					pl.usedcuboid = true;
					
					p.sendMessage("Right click two positions with a wooden shovel");
					p.sendMessage("to determine the cuboid area.");
					return true;
				}
				sender.sendMessage(help);
				return true;
			}
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
		sender.sendMessage(Basics.ingameonly);
		return true;
	}
	
	public static void CompleteCuboid(Player p, Block b1, Block b2, Material type) {
		
		World world = p.getWorld();
		
		int x1 = b1.getX();
		int x2 = b2.getX();
		
		int y1 = b1.getY();
		int y2 = b2.getY();
		
		int z1 = b1.getZ();
		int z2 = b2.getZ();
		
		// Each axis counts both ends inclusively, hence the +1: corners at x 0 and 2, y 5 and 5, z
		// 1 and 3 give 3 * 1 * 3 = 9 blocks. The count is only sent as a message.
		int totalblocks = (Math.abs(x1-x2) + 1) * (Math.abs(y1-y2) + 1) * (Math.abs(z1-z2) + 1);
		p.sendMessage(totalblocks + " blocks.");
		// Loop over the area and swap blocks
		for(int xx = Math.min(x1, x2); xx <= Math.max(x1, x2); xx++) {
			for(int yy = Math.min(y1, y2); yy <= Math.max(y1, y2); yy++) {
				for(int zz = Math.min(z1, z2); zz <= Math.max(z1,z2); zz++) {
					// Blocks already of the target type are skipped, so only differing blocks get
					// setTypeId.
					if(world.getBlockAt(xx,yy,zz).getType() != type) {
						Block d = world.getBlockAt(xx,yy,zz);
						d.setTypeId(type.getId());
					}
				}
			}
		}
		
		p.sendMessage("Cuboid complete.");
		
		// Reset
		Players pl = Players.Find(p.getName());
		pl.usedcuboid = false;
		pl.cuboidlocation = null;
		pl.cuboidselected = false;
		pl.cuboidtype = Material.STONE;
	}

}
