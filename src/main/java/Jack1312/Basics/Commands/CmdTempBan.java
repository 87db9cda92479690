/*
 * Temporarily bans a player who is online: it computes an expiry time as the current time plus
 * amount times unit, stores it with TempbanDatabase.Add, then kicks the player with that date. The
 * one- and two-argument forms fill in defaults and call onCommand again with three arguments, so
 * every ban goes through the same path. An existing record whose expiry is still in the future
 * blocks a new ban, and an expired one is removed first.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.BlockDatabase;
import Jack1312.Basics.TempbanDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTempBan implements CommandExecutor {
	
	private final Basics plugin;
	
	public CmdTempBan(Basics plugin) {
		this.plugin = plugin;
	}

	public String help = "/tempban [Player] [Amount] [Seconds/Minutes/Hours/Days/Months]";
       
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    	// A console sender (PlayerNull) passes this gate without any permission check.
    	if (plugin.PlayerNull(sender) || (sender instanceof Player && ((Player) sender).isOp()) || ((sender.hasPermission("basics.tempban") || sender.hasPermission("basics.*")))) {
    		
    		if (args.length == 3) {
    		
	    		Player who = plugin.FindPlayer(args[0]);
	    		
	    		if (who == null) {
	    			sender.sendMessage("Cannot find player specified.");
	    			return true;
	    		}
	    		
	    		TempbanDatabase data = TempbanDatabase.Find(who.getName());
	    		
	    		if (data != null) {
	    			try {
		    			SimpleDateFormat sdf = new SimpleDateFormat(BlockDatabase.DateUtils.DATE_FORMAT_NOW);
		    			// The current time is read as text from DateUtils.Now and parsed back with
		    			// DATE_FORMAT_NOW into milliseconds, the same unit as the expires value
		    			// handed to Add below.
		    			long now = sdf.parse(BlockDatabase.DateUtils.Now()).getTime();
		    			if (data.time > now) {
		    				sender.sendMessage(who.getName() + " is already tempbanned.");
		    				return true;
		    			} else data.Remove();
	    			} catch (Exception ex) {
	    				sender.sendMessage("An error occurred.");
	    				return true;
	    			}
	    		}
	    		
	    		long amount = 0;
	    		
	    		try {
	    			// Only text that is not a number is rejected here, so zero or negative amounts
	    			// are accepted and put the expiry at or before now.
	    			amount = Long.parseLong(args[1]);
	    		} catch (Exception ex) { sender.sendMessage("Invalid amount."); return true; }
	    		
	    		String type = args[2].toLowerCase();
	    		SimpleDateFormat sdf = new SimpleDateFormat(BlockDatabase.DateUtils.DATE_FORMAT_NOW);
    			try {
    				
    				Date now = sdf.parse(BlockDatabase.DateUtils.Now());
    				long expires = now.getTime();
    				
    				// Example: "2 hours" adds 2 × 1000 × 60 × 60 = 7,200,000 ms, and a month is
    				// counted as 30 days.
    				if (type.equalsIgnoreCase("seconds")) expires += (amount * 1000L);
    				else if (type.equalsIgnoreCase("minutes")) expires += ((amount * 1000L * 60L));
    				else if (type.equalsIgnoreCase("hours")) expires += ((amount * 1000L * 60L * 60L));
    				else if (type.equalsIgnoreCase("days")) expires += ((amount * 1000L * 60L * 60L * 24L));
    				else if (type.equalsIgnoreCase("months")) expires += ((amount * 1000L * 60L * 60L * 24L * 30L));
    				else { sender.sendMessage("Invalid time type."); return true; }
    				
    				// bannedtill is the same Date object as now, so setTime changes both, and now
    				// is not read again after this.
    				Date bannedtill = now;
    				bannedtill.setTime(expires);
    				
    				TempbanDatabase.Add(who.getName(), expires);
    				// The kick message shows the expiry in Date's default toString format.
    				who.kickPlayer("Tempbanned till " + bannedtill + ".");
    			} catch (Exception ex) {
    				sender.sendMessage("Failed to tempban.");
    				return true;
    			}
    			
    			return true;
    		} else if (args.length == 1) {
    			Player who = plugin.FindPlayer(args[0]);
	    		
	    		if (who == null) {
	    			sender.sendMessage("Cannot find player specified.");
	    			return true;
	    		}
	    		
    			// One argument means a 30-minute ban, and the call back into onCommand repeats the
    			// permission check and player lookup.
    			String[] words = { args[0], "30", "minutes" };
    			onCommand(sender, command, label, words);
    			
    			return true;
    		} else if (args.length == 2) {
    			Player who = plugin.FindPlayer(args[0]);
	    		
	    		if (who == null) {
	    			sender.sendMessage("Cannot find player specified.");
	    			return true;
	    		}
	    		
    			// Two arguments keep the given amount and use minutes as the unit.
    			String[] words = { args[0], args[1], "minutes" };
    			onCommand(sender, command, label, words);

    			return true;
    		}
    		
    		sender.sendMessage(help);
    		return true;
    	}
    	else {
    		sender.sendMessage(Basics.notpermissions);
    		return true;
    	}
		
    }
 
}
