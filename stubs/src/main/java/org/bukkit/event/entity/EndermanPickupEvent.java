// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EndermanPickupEvent extends EntityEvent {
	public EndermanPickupEvent(Entity entity) {
		super(Type.ENDERMAN_PICKUP, entity);
	}
}
