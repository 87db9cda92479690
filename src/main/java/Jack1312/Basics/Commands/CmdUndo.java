/*
 * Reverts the block changes recorded for one name over the last N seconds by setting each changed
 * location back to its previousblock. The changes come from BlockDatabase.GetChanges, and each
 * one's time text is parsed with the DateUtils pattern and compared with the current time. With
 * zero or one argument the sender's own name is used (and 30 seconds when none is given), and the
 * command calls itself again with two arguments; the console must give both.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.BlockDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUndo implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdUndo(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/undo [Player] [Seconds] - Undo the specified players actions for the specified amount of seconds.";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	
    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.undo") || sender.hasPermission("basics.*")))) {
    		
    		if (args.length == 2) {
    			
    			int seconds = 0;
    			
    			try {
    				seconds = Integer.parseInt(args[1]);
    			} catch (Exception ex) { sender.sendMessage("Invalid seconds."); return true; }
    			
    			// args[0] is used as given for the lookup, and there is no check that such a
    			// player exists.
    			ArrayList<BlockDatabase> blockchanges = BlockDatabase.GetChanges(args[0]);
    			
    			SimpleDateFormat sdf = new SimpleDateFormat(BlockDatabase.DateUtils.DATE_FORMAT_NOW);
    			
    			for (BlockDatabase change : blockchanges) {
    				
    				try {
    					// If a change's time fails to parse, the exception is caught by the empty
    					// catch and that block is left as it is.
    					Date changed = sdf.parse(change.time);
        				Date now = sdf.parse(BlockDatabase.DateUtils.Now());
        				
        				long changedms = changed.getTime();
        				long nowms = now.getTime();
        				long spanms = seconds * 1000L;
        				
        				// Example: with seconds 30 and now 12:00:00 the cutoff is 11:59:30, so a
        				// change at 11:59:45 is reverted and one at 11:59:10 is kept, and a change
        				// exactly at the cutoff is also kept.
        				if ( (nowms - spanms) < changedms ) {
        					// Change lies within the requested time span
        					if (change.destroyed) {
        						// Rebuild
        						change.location.setType(change.previousblock);
        						continue;
        					}
        					// Both destroyed and placed changes end with the location set back to
        					// previousblock.
        					change.location.setType(change.previousblock);
        				}
    				} catch (Exception ex) { }
    				
    			}
    			
    			// The confirmation echoes args[1] as typed and is sent even when no change fell
    			// inside the span.
    			sender.sendMessage("All changes made by " + args[0] + " were undone for " + args[1] + " seconds.");
    			return true;
    			
    		} else if (args.length == 0) {
    			// The console has no name of its own to undo, so it must give both arguments.
    			if (plugin.PlayerNull(sender)) { sender.sendMessage(help); return true; }
    			String[] words = { sender.getName(), "30" };
    			onCommand(sender, command, label, words);
    			
    			return true;
    		} else if (args.length == 1) {
    			if (plugin.PlayerNull(sender)) { sender.sendMessage(help); return true; }
    			String[] words = { sender.getName(), args[0] };
    			onCommand(sender, command, label, words);
    			
    			return true;
    		} else {
    			sender.sendMessage(help);
    			return true;
    		}
    		
    	} else {
    		sender.sendMessage(Basics.notpermissions);
    		return true;
    	}
		
    }
 
}
