// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
	public PlayerChatEvent(Player player) {
		super(Type.PLAYER_CHAT, player);
	}
}
