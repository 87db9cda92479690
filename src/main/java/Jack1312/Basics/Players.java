package Jack1312.Basics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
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
	
	public boolean usedreplace = false;
	public boolean replaceselected = false;
	public Block replacelocation = null;
	public Material replacetype1 = Material.STONE;
	public Material replacetype2 = Material.COBBLESTONE;
	
	public boolean telestick = false;
	public boolean lightning = false;
	public boolean blast = false;
	public float blastsize = 5;
	public boolean blockinfo = false;
	
	public boolean sethome = false;
	public Location homelocation = null;
	public String homeworld = "";
	
	public int totalplaced = 0;
	public int totaldestroyed = 0;
	public int totalmessages = 0;
	public String joindate = "";
	public boolean muted = false;
	public boolean jailed = false;
	public boolean frozen = false;
	public Location freezeloc = null;
	public int movetries = 0;
	public boolean canbuild = true;
	
	/**
	 * Each player's record is its own file, named after the lower-cased name.
	 */
	public static String FilePath(String name) {
		return "plugins/Basics/players/" + name.toLowerCase() + ".txt";
	}
	
	/**
	 * Writes the record as key=value lines, with the home as x,y,z,world in whole blocks or null.
	 */
	public void SavePlayer() {
		try {
			new File("plugins/Basics/players").mkdirs();
			BufferedWriter writer = new BufferedWriter(new FileWriter(FilePath(name)));
			writer.write("name=" + name);
			writer.newLine();
			writer.write("placed=" + totalplaced);
			writer.newLine();
			writer.write("destroyed=" + totaldestroyed);
			writer.newLine();
			writer.write("joined=" + joindate);
			writer.newLine();
			writer.write("last-seen=" + BlockDatabase.DateUtils.Now());
			writer.newLine();
			writer.write("total-messages=" + totalmessages);
			writer.newLine();
			writer.write("muted=" + muted);
			writer.newLine();
			writer.write("jailed=" + jailed);
			writer.newLine();
			writer.write("frozen=" + frozen);
			writer.newLine();
			writer.write("can-build=" + canbuild);
			writer.newLine();
			if (homelocation == null) {
				writer.write("home=null");
			}
			else {
				writer.write("home=" + homelocation.getBlockX() + "," + homelocation.getBlockY() + "," + homelocation.getBlockZ() + "," + homeworld);
			}
			writer.newLine();
			writer.close();
		}
		catch (Exception ex) {
			System.out.println("Failed to save player " + name + ".");
		}
	}
	
	/**
	 * Reads the stored record back. A player with none joins for the first time now, and the
	 * record is written at once, so that having a record means having joined.
	 */
	public void LoadPlayer() {
		HashMap<String, String> record = ReadRecord(name);
		if (record.get("name") == null) {
			joindate = BlockDatabase.DateUtils.Now();
			SavePlayer();
			return;
		}
		try {
			totalplaced = Integer.parseInt(record.get("placed"));
			totaldestroyed = Integer.parseInt(record.get("destroyed"));
			joindate = record.get("joined");
			totalmessages = Integer.parseInt(record.get("total-messages"));
			muted = Boolean.parseBoolean(record.get("muted"));
			jailed = Boolean.parseBoolean(record.get("jailed"));
			frozen = Boolean.parseBoolean(record.get("frozen"));
			canbuild = Boolean.parseBoolean(record.get("can-build"));
			String home = record.get("home");
			if (!"null".equals(home)) {
				String[] split = home.split(",");
				homeworld = split[3];
				homelocation = new Location(Bukkit.getWorld(homeworld), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
				sethome = true;
			}
		}
		catch (Exception ex) {
			System.out.println("Failed to load player " + name + ".");
		}
	}
	
	/**
	 * The value stored under key for that player, or null when the player was never saved.
	 */
	public static String GetOfflinePlayer(String name, String key) {
		return ReadRecord(name).get(key.toLowerCase());
	}
	
	/**
	 * The stored record by key, empty when the player was never saved.
	 */
	private static HashMap<String, String> ReadRecord(String name) {
		HashMap<String, String> record = new HashMap<String, String>();
		try {
			for (String line : BlockDatabase.ReadFile.OpenFile(FilePath(name))) {
				String[] linesplit = line.split("=", 2);
				record.put(linesplit[0].toLowerCase(), linesplit[1]);
			}
		}
		catch (Exception ex) {}
		return record;
	}
	
	/**
	 * Acts on the record just loaded: a jailed player goes back to the jail, a frozen one is held
	 * where they joined.
	 */
	public void CheckSettings() {
		if (jailed && Basics.jail_location != null) {
			p.teleport(Basics.jail_location.getLocation());
		}
		if (frozen) {
			freezeloc = p.getLocation();
		}
	}
}
