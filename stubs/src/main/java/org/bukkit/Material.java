// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit;

/**
 * Block and item types with their classic numeric ids.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAPLING(6), BEDROCK(7), WATER(8),
	STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), SAND(12), GRAVEL(13), GOLD_ORE(14), IRON_ORE(15),
	COAL_ORE(16), LOG(17), LEAVES(18), SPONGE(19), GLASS(20), TNT(46), FIRE(51), WOOD_SPADE(269), STICK(280);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Ids below 256 are blocks; the rest are items.
	 */
	public boolean isBlock() {
		return id < 256;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}
}
