// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	public PlayerCommandPreprocessEvent(Player player) {
		super(Type.PLAYER_COMMAND_PREPROCESS, player);
	}
}
