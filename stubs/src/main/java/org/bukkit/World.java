// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;

/**
 * A flat world: below y 64 is stone, above is air, until a block is changed.
 */
public class World {
	public enum Environment {
		NORMAL, NETHER, SKYLANDS
	}

	private final String name;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private long time;
	private boolean storm, thundering;
	private int spawnX = 0, spawnY = 64, spawnZ = 0;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location l) {
		return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ());
	}

	public Material getTypeAt(int x, int y, int z) {
		Material m = blocks.get(x + "," + y + "," + z);
		if (m != null) {
			return m;
		}
		return y < 64 ? Material.STONE : Material.AIR;
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void strikeLightning(Location l) {
		System.out.println("Lightning strikes " + l);
	}

	public void strikeLightningEffect(Location l) {
		System.out.println("Lightning effect at " + l);
	}

	/**
	 * Only prints a line and returns true, unlike Bukkit's createExplosion, which also breaks
	 * blocks and hurts entities.
	 */
	public boolean createExplosion(Location l, float power) {
		System.out.println("Explosion of size " + power + " at " + l);
		return true;
	}

	/**
	 * Only prints a line, unlike Bukkit's spawnCreature, which puts the creature in the world and
	 * returns it.
	 */
	public void spawnCreature(Location l, CreatureType type) {
		System.out.println(type + " spawned at " + l);
	}
}
