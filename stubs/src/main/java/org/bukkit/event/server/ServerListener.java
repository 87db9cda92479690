// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.server;

import org.bukkit.event.Listener;

public class ServerListener implements Listener {
}
