// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerCommandEvent extends Event {
	public ServerCommandEvent() {
		super(Type.SERVER_COMMAND);
	}
}
