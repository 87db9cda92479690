// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.plugin.java;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

	/**
	 * Called by the server once it has made the plug-in from its plugin.yml.
	 */
	public final void initialize(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			Object usage = e.getValue() == null ? null : e.getValue().get("usage");
			commands.put(e.getKey().toLowerCase(), new PluginCommand(usage == null ? null : usage.toString(), this));
		}
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean value) {
		if (enabled != value) {
			enabled = value;
			if (value) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	/**
	 * The command of that label from plugin.yml, or null when plugin.yml has none.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
