/*
 * Cancels damage to players whose Players entry has godmode set, and sets their health to 20. Any
 * exception, such as one from a missing entry, is caught and the damage goes ahead.
 */
package Jack1312.Basics;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;

public class EntityChange extends EntityListener {
	private final Basics plugin;
	
	public EntityChange(Basics plugin) {
		this.plugin = plugin;
	}
	
	public void onEntityDamage(EntityDamageEvent event) {
		try {
		if(plugin.isPlayer(event.getEntity())) {
			Player p = (Player)event.getEntity();
			
			Players pl = Players.Find(p.getName());
			
			if(pl.godmode) {
				p.setHealth(20);
				event.setCancelled(true);
			}
			
		}
		} catch(Exception e) {
			
		}
	}
}
