// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
}
