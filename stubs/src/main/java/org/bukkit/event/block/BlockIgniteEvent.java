// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockIgniteEvent extends BlockEvent {
	public BlockIgniteEvent(Block block, Player player) {
		super(Type.BLOCK_IGNITE, block, player);
	}
}
