/*
 * Tracks each player's session and applies the states kept in their Players record. Joining
 * creates and loads the record and quitting saves and removes it, so the other handlers expect a
 * record while the player is online. Chat is blocked when muted or under moderation, commands when
 * jailed, and movement when frozen. Pre-login refuses a player whose TempbanDatabase entry has not
 * expired. Stick clicks fire lightning, an explosion or a teleport at the targeted block, and
 * right-clicks report block history or feed two-click cuboid and replace selections.
 */
package Jack1312.Basics.Listeners;

import Jack1312.Basics.Basics;
import Jack1312.Basics.BlockDatabase;
import Jack1312.Basics.Commands.CmdCuboid;
import Jack1312.Basics.Commands.CmdReplace;
import Jack1312.Basics.Players;
import Jack1312.Basics.TempbanDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerChange extends PlayerListener {
    private final Basics plugin;
    public PlayerChange(Basics plugin){
        this.plugin = plugin;
    }

    /**
     * The stored ban end is compared with the current time as produced by BlockDatabase.DateUtils.
     * A ban still in the future kicks with its end time, and an expired entry is removed so later
     * logins skip it. Any exception, including a parse failure, lets the login through.
     */
    public void onPlayerPreLogin( PlayerPreLoginEvent event){
        try{
            System.out.println(event.getAddress().getAddress());
            System.out.println(event.getAddress().getHostName());
            TempbanDatabase data = TempbanDatabase.Find(event.getName());
        if(data != null){
            long banned = data.time;
            SimpleDateFormat sdf = new SimpleDateFormat(BlockDatabase.DateUtils.DATE_FORMAT_NOW);
            Date bannedtime = sdf.parse(BlockDatabase.DateUtils.Now());
            // The parsed Date serves only as a holder: setTime replaces its value with the stored
            // ban end in milliseconds.
            bannedtime.setTime(banned);
            // now is parsed from the formatted string, so it keeps only the precision of
            // DATE_FORMAT_NOW.
            long now = sdf.parse(BlockDatabase.DateUtils.Now()).getTime();
            if(banned > now){
                event.setKickMessage("Tempbanned till " + bannedtime.toString() + ".");
                event.disallow(PlayerPreLoginEvent.Result.KICK_OTHER, "Tempbanned till " + bannedtime.toString() + ".");
            }
            else{
                data.Remove();
            }
        }
        }
        catch(Exception e){
        }
    }

    /**
     * The record is added first so that Find can return it, and loading runs before CheckSettings.
     */
    public void onPlayerJoin(PlayerJoinEvent event){
        Players.Add(event.getPlayer(), event.getPlayer().getName());
        Players pl = Players.Find(event.getPlayer().getName());
         pl.LoadPlayer();
         pl.CheckSettings();
    }
    public void onPlayerChat(PlayerChatEvent event){
        Players pl = Players.Find(event.getPlayer().getName());
        // Muting is checked before moderation, and a cancelled message is not counted in
        // totalmessages.
        if(pl.muted){
            event.getPlayer().sendMessage("You cannot speak, while muted.");
            event.setCancelled(true);
            return;
        }
        if(Basics.moderation){
            event.getPlayer().sendMessage("You cannot speak, while the chat is moderated.");
            event.setCancelled(true);
            return;
        }
        pl.totalmessages = pl.totalmessages + 1;

    }
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){
        Players pl = Players.Find(event.getPlayer().getName());
        // Only jailed players are stopped; preprocessing runs before the command is dispatched, so
        // cancelling here keeps it from executing.
        if(pl.jailed){
            event.getPlayer().sendMessage("You cannot use commands while jailed.");
            event.setCancelled(true);
        }
    }
    public void onPlayerQuit(PlayerQuitEvent event){
        Players pl = Players.Find(event.getPlayer().getName());
        // The record is saved while Find can still return it, and only then removed.
        pl.SavePlayer();
        Players.Remove(event.getPlayer().getName());
    }
    public void onPlayerMove(PlayerMoveEvent event){
        Player p = event.getPlayer();
        Players pl = Players.Find(p.getName());
        // Moves by players without a record are ignored.
        if(pl != null){
            if(pl.frozen){
                try{
                    // Each move teleports the player back to freezeloc and is cancelled. The
                    // warning goes out only on every sixth attempt, when movetries passes 5 and is
                    // reset to 0.
                    p.teleport(pl.freezeloc);
                    pl.movetries = pl.movetries + 1;
                    if(pl.movetries > 5){
                        p.sendMessage(ChatColor.RED + "You cannot move, while frozen.");
                        pl.movetries = 0;
                    }
                    event.setCancelled(true);
                }
                catch(Exception e){

                }
            }
        }
    }
   /**
    * On the first click with no corner selected, the block is stored as one corner. Later clicks
    * call CmdCuboid.CompleteCuboid with the stored corner, the new block and cuboidtype.
    */
   public void Cuboid(Player p, Block b){
       Players pl = Players.Find(p.getName());
       if(pl == null){
           System.out.println("Major Derp.");
           return;
       }
       if(!pl.cuboidselected){
           pl.cuboidlocation = b;
           pl.cuboidselected = true;
       }
       else{
           CmdCuboid.CompleteCuboid(p, pl.cuboidlocation, b, pl.cuboidtype);
       }
   }
    /**
     * Uses the same two-click pattern for replace, passing the stored corner, the new block, and
     * both stored replace types to CmdReplace.CompleteReplace.
     */
    public void Replace(Player p, Block b){
        Players pl = Players.Find(p.getName());
        if(pl == null){
            System.out.println("Major Derp.");
            return;
        }
        if(!pl.replaceselected){
            pl.replacelocation = b;
            pl.replaceselected = true;
        }
        else{
            CmdReplace.CompleteReplace(p, pl.replacelocation, b, pl.replacetype1, pl.replacetype2);
        }
    }
    public void onPlayerInteract(PlayerInteractEvent event){
        Material using = event.getMaterial();
        Action action = event.getAction();
        Block b = event.getClickedBlock();
        // Stick left-clicks check lightning, then blast, then telestick; only the first enabled
        // mode runs, and each one returns.
        if((action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) && using == Material.STICK){
            Players pl = Players.Find(event.getPlayer().getName());
            if(pl.lightning){
                World world = event.getPlayer().getWorld();
            // A null transparency set makes getTargetBlock treat only air as see-through, and the
            // large distance lets the strike reach far-off blocks.
            Block find = event.getPlayer().getTargetBlock(null, 9999999);
            if(find != null){
                Location l = new Location(world, find.getX(),find.getY(), find.getZ());
                world.strikeLightning(l);
                world.strikeLightningEffect(l);
            }
          return;
          }
            else if(pl.blast){
                World world = event.getPlayer().getWorld();
                Block find = event.getPlayer().getTargetBlock(null, 999999999);
                if(find != null){
                    Location l = new Location(world, find.getX(),find.getY(), find.getZ());
                    // The explosion's power comes from the player's blastsize.
                    world.createExplosion(l, pl.blastsize);
                }
                return;
            }
            else if(pl.telestick){
                Block lookin = event.getPlayer().getTargetBlock(null, 1000);

                // The player lands one block above the targeted block, so they stand on it rather
                // than inside it.
                Location l = new Location(event.getPlayer().getWorld(), lookin.getX(), lookin.getY()+1, lookin.getZ() );
                event.getPlayer().teleport(l);
                return;
            }
       }
       // Right-clicks on a block print its history when blockinfo is on. Then, with a wooden spade
       // in hand, the block goes to Cuboid and to Replace for whichever modes are enabled.
       if(action == Action.RIGHT_CLICK_BLOCK){
           Players pl = Players.Find(event.getPlayer().getName());
           if(pl.blockinfo){
               boolean found = false;
               for(BlockDatabase change : BlockDatabase.GetInfo(b.getX(), b.getY(), b.getZ(), event.getPlayer().getWorld().getName())){
                    found = true;
                    // Here the header is sent inside the loop, once per logged change, whereas the
                    // dirt probe in BlockChange sends it once before the loop.
                    event.getPlayer().sendMessage(ChatColor.AQUA + "Block Information");
                    event.getPlayer().sendMessage(ChatColor.AQUA + "~~~~~~~~~~~~~~~~~");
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
           if(using == Material.WOOD_SPADE){
           if(pl.usedcuboid){
              Cuboid(event.getPlayer(), b);
          }
           if(pl.usedreplace){
               Replace(event.getPlayer(), b);
           }
          }
          return;
       }
    }
}
