// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ExplosionPrimeEvent extends EntityEvent {
	public ExplosionPrimeEvent(Entity entity) {
		super(Type.EXPLOSION_PRIME, entity);
	}
}
