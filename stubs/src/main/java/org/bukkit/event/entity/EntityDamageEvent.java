// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	public EntityDamageEvent(Entity entity) {
		super(Type.ENTITY_DAMAGE, entity);
	}
}
