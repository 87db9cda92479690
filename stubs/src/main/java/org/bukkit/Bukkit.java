// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit;

import java.util.List;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {}

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any server already set, whereas Bukkit throws once a server is set.
	 */
	public static void setServer(Server s) {
		server = s;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static boolean unloadWorld(World world, boolean save) {
		return server.unloadWorld(world, save);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
