// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
}
