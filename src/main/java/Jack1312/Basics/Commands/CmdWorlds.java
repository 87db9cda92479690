/*
 * Lists the names of all loaded worlds, joined with ", ", behind the same permission check the
 * other commands use: PlayerNull, operator, basics.worlds or basics.*.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdWorlds implements CommandExecutor {
    private final Basics plugin;
    public CmdWorlds(Basics plugin){
        this.plugin = plugin;
    }

    public String help = "/worlds - Lists all the worlds on the server.";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
       if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.worlds") || sender.hasPermission("basics.*")){
           // found records whether the loop ran at all, so an empty world list gives "No Worlds."
           // instead of a bare "Worlds: " line.
           boolean found = false;
           String worlds = "";
           for(World w : Bukkit.getWorlds()){
               found = true;

               // A separator is added only once a name is already present, so worlds "a" and "b"
               // give "a, b" with no trailing comma.
               if(worlds.length() > 0){
                   worlds = worlds + ", ";
               }
               worlds = worlds + w.getName();
           }
           if(!found){
               sender.sendMessage("No Worlds.");
           }
           else{
               sender.sendMessage("Worlds: " + worlds);
           }
           return true;
       }
        sender.sendMessage(Basics.notpermissions);
        return true;
    }
}
