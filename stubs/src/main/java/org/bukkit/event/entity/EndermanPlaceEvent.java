// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EndermanPlaceEvent extends EntityEvent {
	public EndermanPlaceEvent(Entity entity) {
		super(Type.ENDERMAN_PLACE, entity);
	}
}
