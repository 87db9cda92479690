// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event;

/**
 * A listener's handler for an event is the method named after it: onBlockBreak for BlockBreakEvent.
 */
public interface Listener {
}
