// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
