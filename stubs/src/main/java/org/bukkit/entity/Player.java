// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An online player of the stand-in server.
 */
public class Player extends OfflinePlayer implements Entity, CommandSender {
	private Location location;
	private int health = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final Inventory inventory = new Inventory();
	private ItemStack hand = new ItemStack(Material.AIR, 0);
	private Block target;

	public Player(Server server, String name, Location location) {
		super(server, name);
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String node) {
		return server.hasPermission(getName(), node);
	}

	public Location getLocation() {
		return location;
	}

	public org.bukkit.World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location l) {
		location = l;
		return true;
	}

	/**
	 * Any entity that is not a Player throws ClassCastException here, while Bukkit teleports to
	 * any entity.
	 */
	public boolean teleport(Entity e) {
		return teleport(((Player) e).getLocation());
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item;
	}

	/**
	 * The block last looked at or clicked, else the block under the player's feet.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// The transparent set and maxDistance are ignored, unlike Bukkit, which traces the
		// player's line of sight.
		if (target != null) {
			return target;
		}
		return getWorld().getBlockAt(location.getBlockX(), location.getBlockY() - 1, location.getBlockZ());
	}

	public void setTargetBlock(Block block) {
		target = block;
	}

	public void kickPlayer(String message) {
		System.out.println("[kick " + getName() + "] " + ChatColor.stripColor(message));
		server.quit(this);
	}
}
