package Jack1312.Basics;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * One record per join, kept in a static list shared by the listeners and commands.
 */
public class Players {
	public static ArrayList<Players> players = new ArrayList<Players>();
	
	public String name;
	public Player p;
	
	public static void Add(Player p, String name) {
		Players pl = new Players();
		
		pl.name = name;
		pl.p = p;
		pl.usedcuboid = false;
		pl.cuboidselected = false;
		pl.cuboidlocation = null;
		pl.cuboidtype = Material.STONE;
		pl.godmode = false;
		
		players.add(pl);
	}
	
	/**
	 * Names match ignoring case, and the last match in the list wins. Returns null when nothing
	 * matches.
	 */
	public static Players Find(String name) {
		Players found = null;
		
		for(Players p : players) {
			if(p.name.equalsIgnoreCase(name)) {
				found = p;
			}
		}
		
		return found;
	}
	
	/**
	 * The name must be present, or Find returns null and this throws NullPointerException.
	 */
	public static void Remove(String name) {
		Players p = Find(name);
		
		p.Remove();
	}
	
	public void Remove() {
		players.remove(this);
	}
	
	public boolean usedcuboid = false;
	public boolean cuboidselected = false;
	public Block cuboidlocation = null;
	public Material cuboidtype = Material.STONE;
	public boolean godmode = false;
}
