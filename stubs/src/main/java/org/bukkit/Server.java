// Stand-in for the Bukkit API (not the real API): only what Basics calls.
// It is also the plain stand-in game server that keeps the worlds, players and plug-ins.
// Each world folder it makes holds an empty level.dat, which only marks the folder as a level.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	private final Set<String> banned = new HashSet<String>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Loads the two main worlds in the working folder, then each plug-in whose plugin.yml is on
	 * the class path, and enables them.
	 */
	public Server() throws IOException, ReflectiveOperationException {
		Bukkit.setServer(this);
		createWorld(WorldCreator.name("world"));
		createWorld(WorldCreator.name("world_nether").environment(World.Environment.NETHER));
		ClassLoader loader = getClass().getClassLoader();
		Enumeration<URL> ymls = loader.getResources("plugin.yml");
		while (ymls.hasMoreElements()) {
			PluginDescriptionFile description;
			try (InputStream in = ymls.nextElement().openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
			plugin.initialize(this, description);
			pluginManager.addPlugin(plugin);
		}
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return worlds.get(name.toLowerCase());
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	/**
	 * Loads the world, making its folder and level.dat when it has none. A loaded world is returned
	 * as it is.
	 */
	public World createWorld(WorldCreator creator) {
		World world = getWorld(creator.name);
		if (world == null) {
			new File(creator.name).mkdirs();
			try {
				new File(creator.name, "level.dat").createNewFile();
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
			world = new World(creator.name);
			worlds.put(creator.name.toLowerCase(), world);
			System.out.println("Loaded world " + creator.name + " (" + creator.environment + ")");
		}
		return world;
	}

	/**
	 * Refused while a player is in the world. The folder stays on disk.
	 */
	public boolean unloadWorld(World world, boolean save) {
		for (Player p : players.values()) {
			if (p.getWorld() == world) {
				return false;
			}
		}
		System.out.println("Unloaded world " + world.getName());
		return worlds.remove(world.getName().toLowerCase()) != null;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayer(name);
		return online != null ? online : new OfflinePlayer(this, name);
	}

	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + ChatColor.stripColor(message));
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void setOp(String name) {
		ops.add(name.toLowerCase());
	}

	public boolean isBanned(String name) {
		return banned.contains(name.toLowerCase());
	}

	public void setBanned(String name, boolean ban) {
		if (ban) {
			banned.add(name.toLowerCase());
		} else {
			banned.remove(name.toLowerCase());
		}
	}

	public void grant(String name, String node) {
		permissions.computeIfAbsent(name.toLowerCase(), k -> new HashSet<String>()).add(node);
	}

	/**
	 * An op has every node; anyone else only the nodes granted.
	 */
	public boolean hasPermission(String name, String node) {
		return isOp(name) || permissions.getOrDefault(name.toLowerCase(), new HashSet<String>()).contains(node);
	}

	/**
	 * A client connects: pre-login, where a plug-in may refuse it, then the ban list, then the
	 * join at the main world's spawn. Returns null when refused.
	 */
	public Player join(String name) {
		if (getPlayer(name) != null) {
			System.out.println(name + " is already online.");
			return null;
		}
		PlayerPreLoginEvent pre = pluginManager.callEvent(new PlayerPreLoginEvent(name, InetAddress.getLoopbackAddress()));
		if (pre.getResult() != PlayerPreLoginEvent.Result.ALLOWED) {
			System.out.println("[kick " + name + "] " + ChatColor.stripColor(pre.getKickMessage()));
			return null;
		}
		if (isBanned(name)) {
			System.out.println("[kick " + name + "] You are banned from this server.");
			return null;
		}
		Player player = new Player(this, name, worlds.get("world").getSpawnLocation());
		players.put(name.toLowerCase(), player);
		System.out.println(name + " joined the game.");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
		System.out.println(player.getName() + " left the game.");
	}

	/**
	 * Runs a command line, with or without its slash, through the enabled plug-in that declares
	 * the label.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
			if (command != null && command.execute(sender, words[0], args)) {
				return true;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}

	public void shutdown() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}
}
