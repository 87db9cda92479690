// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the loaded plug-ins and their listeners, and calls events.
 */
public class PluginManager {
	private static class Registration {
		Event.Type type;
		Listener listener;
		Event.Priority priority;
		Plugin plugin;
	}

	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Registration> registrations = new ArrayList<Registration>();

	public void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		Registration r = new Registration();
		r.type = type;
		r.listener = listener;
		r.priority = priority;
		r.plugin = plugin;
		registrations.add(r);
		registrations.sort(Comparator.comparing((Registration x) -> x.priority));
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	/**
	 * The plug-in's listeners are dropped; enabling it again registers them anew.
	 */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		registrations.removeIf(r -> r.plugin == plugin);
	}

	/**
	 * Runs each enabled listener registered for the event's type, through its method named after
	 * the event: onBlockBreak for BlockBreakEvent.
	 */
	public <T extends Event> T callEvent(T event) {
		String name = "on" + event.getClass().getSimpleName().replaceFirst("Event$", "");
		for (Registration r : new ArrayList<Registration>(registrations)) {
			if (r.type != event.getType() || !r.plugin.isEnabled()) {
				continue;
			}
			try {
				Method m = r.listener.getClass().getMethod(name, event.getClass());
				m.invoke(r.listener, event);
			} catch (NoSuchMethodException ex) {
				// the listener does not handle this event
			} catch (InvocationTargetException ex) {
				System.out.println("Could not pass event " + event.getType() + " to " + r.plugin.getDescription().getName() + ": " + ex.getCause());
			} catch (IllegalAccessException ex) {
				System.out.println("Could not pass event " + event.getType() + ": " + ex);
			}
		}
		return event;
	}
}
