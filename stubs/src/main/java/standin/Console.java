// Stand-in game server's console (not a real server): reads the lines listed in the README from
// standard input, or from accept() when a test drives it in-process.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;

public class Console implements Consumer<String>, CommandSender {
	private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList("hold", "place", "break", "left", "right", "look", "move", "hurt"));

	private final Server server;
	private boolean stopped;

	public Console() throws Exception {
		server = new Server();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!console.stopped && (line = in.readLine()) != null) {
			console.accept(line);
		}
		if (!console.stopped) {
			console.accept("stop");
		}
	}

	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}

	public boolean hasPermission(String node) {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}

	/**
	 * Runs one console line; a line that fails prints why and the server goes on.
	 */
	public void accept(String line) {
		line = line.trim();
		if (line.isEmpty() || stopped) {
			return;
		}
		try {
			run(line, line.split("\\s+"));
		} catch (Exception ex) {
			System.out.println("Error: " + ex);
		}
	}

	private void run(String line, String[] w) {
		if (w[0].endsWith(":")) {
			Player p = player(w[0].substring(0, w[0].length() - 1));
			String text = line.substring(w[0].length()).trim();
			if (text.startsWith("/")) {
				// This event holds only the player, unlike Bukkit's, which carries the command
				// text that listeners may read or change, so the text is dispatched as typed.
				if (!call(new PlayerCommandPreprocessEvent(p))) {
					server.dispatchCommand(p, text);
				}
			} else if (!call(new PlayerChatEvent(p))) {
				System.out.println("<" + p.getName() + "> " + text);
			}
			return;
		}
		if (w.length > 2 && ACTIONS.contains(w[1])) {
			act(player(w[0]), w[1], w);
			return;
		}
		World world = server.getWorld("world");
		switch (w[0]) {
		case "join":
			server.join(w[1]);
			break;
		case "quit":
			server.quit(player(w[1]));
			break;
		case "op":
			server.setOp(w[1]);
			System.out.println(w[1] + " is now an operator.");
			break;
		case "perm":
			server.grant(w[1], w[2]);
			System.out.println(w[1] + " now has " + w[2] + ".");
			break;
		case "ignite": {
			Block b = block(world, w, 1);
			if (!call(new BlockIgniteEvent(b, w.length > 4 ? player(w[4]) : null))) {
				b.setType(Material.FIRE);
			}
			break;
		}
		case "prime": {
			Block b = block(world, w, 1);
			// The entity is an empty anonymous one and the event has no radius, unlike Bukkit's
			// ExplosionPrimeEvent, so the explosion here is always size 4.
			if (!call(new ExplosionPrimeEvent(new Entity() {}))) {
				world.createExplosion(b.getLocation(), 4);
				b.setType(Material.AIR);
			}
			break;
		}
		case "enderman": {
			Block b = block(world, w, 2);
			if (w[1].equals("take") && !call(new EndermanPickupEvent(new Entity() {}))) {
				b.setType(Material.AIR);
			} else if (w[1].equals("put") && !call(new EndermanPlaceEvent(new Entity() {}))) {
				b.setType(material(w[5]));
			}
			break;
		}
		case "block":
			System.out.println(block(w.length > 4 ? world(w[4]) : world, w, 1).getType());
			break;
		case "info": {
			Player p = player(w[1]);
			System.out.println(p.getName() + ": " + p.getLocation() + ", health " + p.getHealth() + ", " + p.getGameMode()
					+ ", hand " + p.getItemInHand().getType() + ", items " + p.getInventory());
			break;
		}
		case "world": {
			World x = world(w[1]);
			System.out.println(x.getName() + ": time " + x.getTime() + ", storm " + x.hasStorm() + ", thunder " + x.isThundering()
					+ ", spawn " + x.getSpawnLocation());
			break;
		}
		case "stop":
			server.shutdown();
			stopped = true;
			System.out.println("Server stopped.");
			break;
		default:
			// Bukkit's ServerCommandEvent carries the sender and the command line, but this one
			// carries neither, so the line is dispatched unchanged.
			if (!call(new ServerCommandEvent())) {
				server.dispatchCommand(this, line);
			}
		}
	}

	/**
	 * A player line: NAME ACTION ARGS. X Y Z lie in the player's own world.
	 */
	private void act(Player p, String action, String[] w) {
		if (action.equals("hold")) {
			p.setItemInHand(new ItemStack(material(w[2]), 1));
			return;
		}
		if (action.equals("hurt")) {
			// The event holds no cause or amount, unlike Bukkit's EntityDamageEvent, so the damage
			// comes from the line and health stops at 0.
			if (!call(new EntityDamageEvent(p))) {
				p.setHealth(Math.max(0, p.getHealth() - Integer.parseInt(w[2])));
			}
			return;
		}
		Block b = block(p.getWorld(), w, 2);
		if (action.equals("place")) {
			BlockState before = b.getState();
			b.setType(material(w[5]));
			if (call(new BlockPlaceEvent(b, before, p))) {
				b.setType(before.getType());
			}
		} else if (action.equals("break")) {
			if (!call(new BlockBreakEvent(b, p))) {
				b.setType(Material.AIR);
			}
		} else if (action.equals("look")) {
			p.setTargetBlock(b);
		} else if (action.equals("move")) {
			Location to = new Location(p.getWorld(), b.getX(), b.getY(), b.getZ());
			// Bukkit's PlayerMoveEvent gives the from and to locations, but this one gives only
			// the player.
			if (!call(new PlayerMoveEvent(p))) {
				p.teleport(to);
			}
		} else {
			p.setTargetBlock(b);
			call(new PlayerInteractEvent(p, action.equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, b));
		}
	}

	/**
	 * Calls the event; true, with a line saying so, when a plug-in cancelled it.
	 */
	private boolean call(Event event) {
		boolean cancelled = server.getPluginManager().callEvent(event).isCancelled();
		if (cancelled) {
			System.out.println("Cancelled: " + event.getClass().getSimpleName());
		}
		return cancelled;
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private World world(String name) {
		World x = server.getWorld(name);
		if (x == null) {
			throw new IllegalArgumentException("no world " + name);
		}
		return x;
	}

	private static Material material(String name) {
		Material m = Material.getMaterial(name.toUpperCase());
		if (m == null) {
			throw new IllegalArgumentException("no material " + name);
		}
		return m;
	}

	private static Block block(World world, String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}
}
