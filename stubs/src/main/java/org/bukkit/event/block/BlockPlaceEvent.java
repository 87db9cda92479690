// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;

/**
 * Fired after the block has been set; the replaced state holds the block it was before.
 */
public class BlockPlaceEvent extends BlockEvent {
	private final BlockState replaced;

	public BlockPlaceEvent(Block placed, BlockState replaced, Player player) {
		super(Type.BLOCK_PLACE, placed, player);
		this.replaced = replaced;
	}

	public Block getBlockPlaced() {
		return getBlock();
	}

	public BlockState getBlockReplacedState() {
		return replaced;
	}
}
