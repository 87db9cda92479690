// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.entity;

public enum CreatureType {
	CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDERMAN, GHAST, GIANT, MONSTER, PIG, PIG_ZOMBIE, SHEEP, SILVERFISH,
	SKELETON, SLIME, SPIDER, SQUID, WOLF, ZOMBIE
}
