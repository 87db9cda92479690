// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		BLOCK_PHYSICS, BLOCK_CANBUILD, BLOCK_IGNITE, BLOCK_BREAK, BLOCK_PLACE,
		PLAYER_PRELOGIN, PLAYER_JOIN, PLAYER_QUIT, PLAYER_CHAT, PLAYER_COMMAND_PREPROCESS, PLAYER_MOVE, PLAYER_INTERACT,
		ENTITY_DAMAGE, ENDERMAN_PICKUP, ENDERMAN_PLACE, EXPLOSION_PRIME, SERVER_COMMAND
	}

	/**
	 * Listeners run from Lowest to Monitor.
	 */
	public enum Priority {
		Lowest, Low, Normal, High, Highest, Monitor
	}

	private final Type type;
	private boolean cancelled;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
