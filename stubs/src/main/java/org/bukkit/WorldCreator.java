// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit;

public class WorldCreator {
	final String name;
	World.Environment environment = World.Environment.NORMAL;
	long seed;

	public WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public WorldCreator environment(World.Environment env) {
		environment = env;
		return this;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public World createWorld() {
		return Bukkit.getServer().createWorld(this);
	}
}
