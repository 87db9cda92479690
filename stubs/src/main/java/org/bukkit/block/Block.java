// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One position in a world; its type is read from and written to the world.
 */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return world.getTypeAt(x, y, z);
	}

	public void setType(Material type) {
		world.setTypeAt(x, y, z, type);
	}

	public boolean setTypeId(int id) {
		Material type = Material.getMaterial(id);
		if (type == null) {
			return false;
		}
		setType(type);
		return true;
	}

	public BlockState getState() {
		return new BlockState(getType());
	}
}
