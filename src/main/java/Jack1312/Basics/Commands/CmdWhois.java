/*
 * Handles the whois command. After a permission check it prints a player's block counts, join and
 * last-seen times, chat count and moderation flags. An online player's values come from their
 * in-memory Players record. Anyone else is looked up field by field through
 * Players.GetOfflinePlayer, and a missing name field means the player never joined. With no
 * argument the command calls itself once with the sender's own name.
 */
package Jack1312.Basics.Commands;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdWhois implements CommandExecutor {
    private final Basics plugin;
    public CmdWhois(Basics plugin){
        this.plugin = plugin;
    }
    /**
     * Usage line sent back when more than one argument is given.
     */
    public String help = "/whois [Player] - Gets information about the specified player.";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Access is granted when PlayerNull holds for the sender, to operators, and to holders of
        // basics.whois or the basics.* wildcard; every other sender gets the notpermissions
        // message at the end.
        if(plugin.PlayerNull(sender) || ((sender instanceof Player) && ((Player)sender).isOp()) || sender.hasPermission("basics.whois") || sender.hasPermission("basics.*")){
            if(args.length > 1){
                sender.sendMessage(help);
                return true;
            }
            // The sender's own name is placed in a one-element array and the method calls itself;
            // that second call has exactly one argument, so it cannot recurse again.
            if(args.length == 0){
                String[] cmd = new String[1];
                cmd[0] = sender.getName();
                this.onCommand(sender, command, label, cmd);
                return true;
            }
            // Find returns null for anyone not held in memory, which sends the lookup to the
            // stored offline data.
            Players who = Players.Find(args[0]);
            if(who == null){
                // The "name" field acts as the existence test; if it is null, no other field is
                // queried.
                if(Players.GetOfflinePlayer(args[0], "name") == null){
                    sender.sendMessage("Error: Player not entered server.");
                }
                else{
                    sender.sendMessage("Name: "+ args[0] + " (Offline)");
                    // Each value is a separate GetOfflinePlayer call keyed by field name and is
                    // concatenated exactly as returned.
                    sender.sendMessage("Blocks Placed: " + Players.GetOfflinePlayer(args[0], "placed") + " |  Blocks Destroyed: " + Players.GetOfflinePlayer(args[0], "destroyed"));
                    sender.sendMessage("First Joined: " + Players.GetOfflinePlayer(args[0], "joined"));
                    sender.sendMessage("Last Seen: " + Players.GetOfflinePlayer(args[0], "last-seen"));
                    sender.sendMessage("Total Chat Messages: " + Players.GetOfflinePlayer(args[0], "total-messages"));
                    sender.sendMessage("Muted: " + Players.GetOfflinePlayer(args[0], "muted") + " |  Jailed: " + Players.GetOfflinePlayer(args[0], "jailed"));
                    sender.sendMessage("Frozen: " + Players.GetOfflinePlayer(args[0], "frozen") + " |  Can-Build: " + Players.GetOfflinePlayer(args[0], "can-build"));
                }
                return true;
            }
            // The name shown is the argument as typed, not the name held in the record.
            sender.sendMessage("Name: "+ args[0] + " (Online)");
            sender.sendMessage("Blocks Placed: " + who.totalplaced + " |  Blocks Destroyed: " + who.totaldestroyed);
            sender.sendMessage("First Joined: " + who.joindate);
            sender.sendMessage("Last Seen: Now");
            sender.sendMessage("Total Chat Messages: " + who.totalmessages);
            sender.sendMessage("Muted: " + who.muted + " |  Jailed: " + who.jailed);
            sender.sendMessage("Frozen: " + who.frozen + " |  Can-Build: " + who.canbuild);
            return true;
        }
        sender.sendMessage(Basics.notpermissions);
        return true;
    }
}
