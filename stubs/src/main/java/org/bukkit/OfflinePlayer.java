// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit;

/**
 * A player known by name, online or not. Bans and ops are kept by the server by name.
 */
public class OfflinePlayer {
	protected final Server server;
	private final String name;

	public OfflinePlayer(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public boolean isBanned() {
		return server.isBanned(name);
	}

	public void setBanned(boolean banned) {
		server.setBanned(name, banned);
	}
}
