/*
 * Applies global and per-player protections to entity events. Endermen cannot pick up or place
 * blocks while Basics.enderman is false. Players in godmode are healed to 20 and take no damage.
 * Explosion priming is cancelled while Basics.tnt is false, unless the entity is a player with
 * basics.tntguard or op.
 */
package Jack1312.Basics.Listeners;

import Jack1312.Basics.Basics;
import Jack1312.Basics.Players;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class EntityChange extends EntityListener {
    private final Basics plugin;
    public EntityChange(Basics plugin){
        this.plugin = plugin;
    }

    public void onEndermanPickup(EndermanPickupEvent event){
        if(!Basics.enderman){
           event.setCancelled(true);
        }
    }
    public void onEndermanPlace(EndermanPlaceEvent event){
        if(!Basics.enderman){
            event.setCancelled(true);
        }
    }
    public void onEntityDamage(EntityDamageEvent event){

        if(plugin.isPlayer(event.getEntity())){
            Player p = (Player)event.getEntity();
            Players pl = Players.Find(p.getName());
            // Health is restored before the damage is cancelled, so a godmode player is topped up
            // to 20 on any hit.
            if(pl.godmode){
                p.setHealth(20);
                event.setCancelled(true);
            }
        }
    }
    public void onExplosionPrime(ExplosionPrimeEvent event){
        // In the player branch, basics.tntguard or op bypasses the TNT switch; any other exploding
        // entity is stopped by the global flag alone.
        if(plugin.isPlayer(event.getEntity())){
         Player p = (Player)event.getEntity();
         if(!Basics.tnt && !p.hasPermission("basics.tntguard") && !p.isOp()){
            event.setCancelled(true);
         }
        }
        else{
          if(!Basics.tnt){
              event.setCancelled(true);
          }
        }
    }
}
