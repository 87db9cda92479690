// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Block clicked;

	public PlayerInteractEvent(Player player, Action action, Block clicked) {
		super(Type.PLAYER_INTERACT, player);
		this.action = action;
		this.clicked = clicked;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clicked;
	}

	/**
	 * The type of the item in the player's hand.
	 */
	public Material getMaterial() {
		return getPlayer().getItemInHand().getType();
	}
}
