// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.event.Event;

public class PlayerPreLoginEvent extends Event {
	/**
	 * Only ALLOWED and KICK_OTHER exist here; Bukkit's Result also has KICK_FULL, KICK_BANNED and
	 * KICK_WHITELIST.
	 */
	public enum Result {
		ALLOWED, KICK_OTHER
	}

	private final String name;
	private final InetAddress address;
	private Result result = Result.ALLOWED;
	private String message = "";

	public PlayerPreLoginEvent(String name, InetAddress address) {
		super(Type.PLAYER_PRELOGIN);
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public InetAddress getAddress() {
		return address;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void setKickMessage(String message) {
		this.message = message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
