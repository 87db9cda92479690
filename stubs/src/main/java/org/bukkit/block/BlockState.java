// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block's type as it was when the state was taken.
 */
public class BlockState {
	private final Material type;

	public BlockState(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
