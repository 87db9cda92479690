/*
 * Handles /newlvl, which creates a world from a name, a type word and an optional numeric seed,
 * then records the name in Basics.listworlds. The sender passes if plugin.PlayerNull(sender) is
 * true, if it is an op player, or if it holds basics.newlvl or basics.*. A name that
 * Bukkit.getWorld already finds is refused before any type or seed is read. A one-argument call
 * re-enters onCommand with the type "normal", so it goes through the same checks as the
 * two-argument form.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdNewlvl implements CommandExecutor {
	
	private final Basics plugin;
	public CmdNewlvl(Basics plugin) {this.plugin = plugin;}	
	public String help = "/newlvl [Name] [Normal/Nether/Skylands] [Optional: Seed] - Creates the a new level with the specified name and type with an optional seed.";
	 
	public void Creating(CommandSender sender){
		sender.sendMessage("Creating world...");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {	
	
		if(plugin.PlayerNull(sender) || (sender instanceof Player && ((Player)sender).isOp()) || sender.hasPermission("basics.newlvl") || sender.hasPermission("basics.*")){
		
			// Zero arguments, or more than three, only print the help text.
			if(args.length != 1 && args.length != 2 && args.length != 3){ sender.sendMessage(help); return true;}
			
			// Bukkit.getWorld looks up a world by this name; when it finds one the command stops
			// here, so createWorld is never reached for that name.
			World world = Bukkit.getWorld(args[0]);
			if(world != null){sender.sendMessage("A world already exists with that name!"); return true;}
			
			// No type given: retry as a normal world
			if(args.length == 1){ String[] words = {args[0], "normal"}; onCommand(sender,command,label, words); return true;}
		
			// The type word is matched case-insensitively, so "Nether" and "NETHER" both give a
			// nether world; any other word sends the error and leaves listworlds unchanged.
			if(args.length == 2){			
				if(args[1].equalsIgnoreCase("normal")){
					Creating(sender);
					WorldCreator.name(args[0]).environment(World.Environment.NORMAL).createWorld();
					sender.sendMessage("A " + ChatColor.GREEN + "normal world (" + args[0] + ") " + ChatColor.WHITE + "has been created.");					
				}else if(args[1].equalsIgnoreCase("nether")){
					Creating(sender);
					WorldCreator.name(args[0]).environment(World.Environment.NETHER).createWorld();
					sender.sendMessage("A " + ChatColor.RED + "nether world (" + args[0] + ") " + ChatColor.WHITE + "has been created.");	
				}else if(args[1].equalsIgnoreCase("skylands")){		
					Creating(sender);
					WorldCreator.name(args[0]).environment(World.Environment.SKYLANDS).createWorld();
					sender.sendMessage("A " + ChatColor.WHITE + "skylands world (" + args[0] + ") " + ChatColor.WHITE + "has been created.");	
				}else{
					sender.sendMessage("Could not find world type specified.");
					return true;
				}
				// The name is added only after one of the three branches has called createWorld,
				// because the else branch returns before this line.
				Basics.listworlds.add(args[0]);
				return true;
			}
			
			if(args.length == 3){
				// If args[2] is not a valid long, the error is sent and no world is created. The
				// success message shows args[2] as typed.
				long seedchosen = 0;
				// Example: /newlvl mine nether 12345 parses the seed to 12345L and builds a nether
				// world with it. The seed is parsed before the type is checked, so a bad seed is
				// reported even when the type word is also unknown.
				try{
					seedchosen = Long.parseLong(args[2]);
				}catch(Exception ex){ sender.sendMessage("Invalid seed: " + args[2]); return true;}
				if(args[1].equalsIgnoreCase("normal")){
					Creating(sender);
					WorldCreator.name(args[0]).environment(World.Environment.NORMAL).seed(seedchosen).createWorld();
					sender.sendMessage("A " + ChatColor.GREEN + "normal world (" + args[0] + ") " + ChatColor.WHITE + "has been created with the seed " + args[2] + ".");					
				}else if(args[1].equalsIgnoreCase("nether")){
					Creating(sender);
					WorldCreator.name(args[0]).environment(World.Environment.NETHER).seed(seedchosen).createWorld();
					sender.sendMessage("A " + ChatColor.RED + "nether world (" + args[0] + ") " + ChatColor.WHITE + "has been created with the seed " + args[2] + ".");	
				}else if(args[1].equalsIgnoreCase("skylands")){		
					Creating(sender);
					WorldCreator.name(args[0]).environment(World.Environment.SKYLANDS).seed(seedchosen).createWorld();
					sender.sendMessage("A " + ChatColor.WHITE + "skylands world (" + args[0] + ") " + ChatColor.WHITE + "has been created with the seed " + args[2] + ".");	
				}else{
					sender.sendMessage("Could not find world type specified.");
					return true;
				}
				Basics.listworlds.add(args[0]);
				return true;
			}
			
			sender.sendMessage(help);
			return true;
		}
		// Reached only when none of the permission tests above passed.
		sender.sendMessage(Basics.notpermissions);
		return true;
	}
}
