/*
 * Guards and logs block changes. Breaks and placements first pass CheckIfCanBuild against the
 * player's canbuild flag. Accepted changes are written through BlockDatabase.AddBlockChange and
 * counted in totaldestroyed or totalplaced, the figures CmdWhois prints. Placing dirt while
 * blockinfo is on becomes a query instead: the stored history for that spot is printed and the
 * placement is cancelled. Ignition is refused while the global fire flag is off, unless the player
 * has basics.fireguard or op.
 */
package Jack1312.Basics.Listeners;

import Jack1312.Basics.Basics;
import Jack1312.Basics.BlockDatabase;
import Jack1312.Basics.Players;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockChange extends BlockListener {
    private final Basics plugin;
    public BlockChange(Basics plugin){
        this.plugin = plugin;
    }

    public void onBlockPhysics(BlockPhysicsEvent event){

    }
    public void onBlockCanBuild(BlockCanBuildEvent event){

    }
    public void onBlockIgnite(BlockIgniteEvent event){
         // When Basics.fire is true every ignition is left alone. If the player lookup throws, for
         // example when getPlayer returns null for an ignition with no player, the catch leaves
         // the event uncancelled.
         if(!Basics.fire){
             try{
             Player p = event.getPlayer();
             if(!p.hasPermission("basics.fireguard") && !p.isOp()){
                 p.sendMessage("You cannot light a fire.");
                 event.setCancelled(true);
             }
             }
             catch(Exception e){

             }
         }
    }

    /**
     * Returns true when the player has no Players record, so only a record with canbuild false
     * blocks building; in that case the player is also told why.
     */
    public static boolean CheckIfCanBuild(Player p){
        Players pl = Players.Find(p.getName());
        if(pl == null){
            return true;
        }
        if(!pl.canbuild){
            p.sendMessage(ChatColor.RED + "You do not have sufficient permissions to build.");
            return false;
        }
        return true;
    }


    public void onBlockBreak(BlockBreakEvent event){
        // A refused break is neither recorded nor counted.
        if(!CheckIfCanBuild(event.getPlayer())){
            event.setCancelled( true );
            return;
        }
        Block b = event.getBlock();
        Material using = event.getPlayer().getItemInHand().getType();
        // The break is logged with the held item as the material, the destroyed flag true, the
        // world name, an empty string, and the broken block's own type as the last argument.
        BlockDatabase.AddBlockChange(event.getPlayer().getName(), b, using, true, event.getPlayer().getWorld().getName(), "", b.getType());
        Players pl = Players.Find(event.getPlayer().getName());
        // Feeds the "Blocks Destroyed" figure shown by CmdWhois.
        pl.totaldestroyed = pl.totaldestroyed + 1;
    }
    public void onBlockPlace(BlockPlaceEvent event){
        // This branch cancels without returning; the isCancelled check further down is what keeps
        // a refused placement from being logged or counted.
        if(!CheckIfCanBuild(event.getPlayer())){
            event.setCancelled(true);
        }
        Block b = event.getBlockPlaced();
        // The replaced block's type is read here so that the log can record what the new block
        // covered.
        Material previous = event.getBlockReplacedState().getType();
        boolean skipsave = false;
        // Dirt placed by a player with blockinfo on acts as a probe: skipsave stops logging, and
        // the else branch below cancels the placement, so the dirt is not kept.
        if(b.getType() == Material.DIRT){
            Players who = Players.Find(event.getPlayer().getName());
            if(who.blockinfo){
               skipsave = true;
               event.getPlayer().sendMessage(ChatColor.AQUA + "Block Information");
               event.getPlayer().sendMessage(ChatColor.AQUA + "~~~~~~~~~~~~~~~~~");
               boolean found = false;
               // GetInfo returns the logged changes at these coordinates in this world. Each entry
               // prints who made it and when; destroys show the item used, placements the block
               // type.
               for(BlockDatabase change : BlockDatabase.GetInfo(b.getX(), b.getY(), b.getZ(), event.getPlayer().getWorld().getName())){
                    found = true;

                    if(change.destroyed){
                        event.getPlayer().sendMessage(ChatColor.RED + "Destroyed by " + ChatColor.WHITE + change.who + ".");
                        event.getPlayer().sendMessage("Time: " + change.time + ".");
                        event.getPlayer().sendMessage("Block: " + ChatColor.RED + "Broken using " + ChatColor.WHITE + change.type.name() + ".");
                    }
                    else{
                        event.getPlayer().sendMessage(ChatColor.GREEN + "Placed by " + ChatColor.WHITE + change.who + ".");
                        event.getPlayer().sendMessage("Time: " + change.time + ".");
                        event.getPlayer().sendMessage("Block: " + change.type.name() + ".");
                    }
               }

               if(!found){
                 event.getPlayer().sendMessage(ChatColor.AQUA + "No Block Information Found.");
               }

            }
        }

        // Only a placement that is neither a probe nor already cancelled is logged, with destroyed
        // false and the previous type. Otherwise the event is cancelled, which changes nothing if
        // it already was.
        if(!skipsave && !event.isCancelled()){
            BlockDatabase.AddBlockChange(event.getPlayer().getName(), b, b.getType(), false, event.getPlayer().getWorld().getName(), "", previous);
            Players pl = Players.Find(event.getPlayer().getName());
            pl.totalplaced = pl.totalplaced + 1;
        }
        else{
            event.setCancelled(true);
        }
    }
}
