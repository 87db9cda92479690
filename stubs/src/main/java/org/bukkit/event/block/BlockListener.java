// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
}
