/*
 * Handles /plugin, which enables, disables or reloads another server plugin, or shows its name,
 * description and version. plugin.PluginFind resolves the target from the second argument before
 * the action word is looked at. An unknown plugin is therefore reported even when the action word
 * is also invalid. Action words match case-insensitively and each branch returns, so an
 * unrecognised action falls through to the help text.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CmdPlugin implements CommandExecutor {
	
	private final Basics plugin;
	public CmdPlugin(Basics plugin) {this.plugin = plugin;}
	public String help = "/plugin [Enable/Disable/Reload/Info] [Plugin] - Enable/Disable/Reload and get info about server plugins.";
	
	public static String removeCharAt(String s, int pos) {
		StringBuffer buf = new StringBuffer( s.length() - 1 );
		buf.append( s.substring(0,pos) ).append( s.substring(pos+1) );
		return buf.toString();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	
		// Passes for a PlayerNull sender, an op player, or a holder of basics.plugin or basics.*;
		// every other sender gets the no-permission message.
		if(plugin.PlayerNull(sender) || (sender instanceof Player && ((Player)sender).isOp()) || sender.hasPermission("basics.plugin") || sender.hasPermission("basics.*")){
	
			// Exactly two arguments are needed: the action word first, then the plugin name.
			if(args.length != 2){sender.sendMessage(help); return true;}
			Plugin pl = plugin.PluginFind(args[1]);
			if(pl == null){sender.sendMessage("Could not find plugin specified."); return true;}
			
			
				if(args[0].equalsIgnoreCase("enable")){
					if(pl.isEnabled()){
						sender.sendMessage("This plugin is already enabled.");
					}else{
						Bukkit.getPluginManager().enablePlugin(pl);
						sender.sendMessage(pl.getDescription().getName()+" has been enabled.");
					}
					return true;
				}
				
				if(args[0].equalsIgnoreCase("disable")){
					if(!pl.isEnabled()){
						sender.sendMessage("This plugin is already disabled.");
					}else{
						Bukkit.getPluginManager().disablePlugin(pl);
						sender.sendMessage(pl.getDescription().getName()+" has been disabled.");
					}
					return true;
				}
					
				if(args[0].equalsIgnoreCase("reload")){
					if(!pl.isEnabled()){
						sender.sendMessage("You cannot only reload a plugin that is enabled in the first place...");
					}else{
						// A reload disables the plugin and then enables it again. It is refused
						// when the plugin is not enabled at the time.
						Bukkit.getPluginManager().disablePlugin(pl);
						Bukkit.getPluginManager().enablePlugin(pl);
						sender.sendMessage(pl.getDescription().getName()+" has been reloaded.");
					}
					return true;
				}
				
				if(args[0].equalsIgnoreCase("info")){
					sender.sendMessage("Name: "+pl.getDescription().getName());
					sender.sendMessage("Description: "+pl.getDescription().getDescription());
					sender.sendMessage("Version: "+pl.getDescription().getVersion());
					return true;
				}
		
			sender.sendMessage(help); return true;
			
		}else{
			sender.sendMessage(Basics.notpermissions);
			return true;
		}
	}
}
