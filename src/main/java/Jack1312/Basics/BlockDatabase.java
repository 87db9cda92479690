/*
 * Keeps an in-memory log of block changes, each recording who made it, when, which block and
 * world, the new and previous material, and whether the block was destroyed. Records enter one
 * shared static list through AddBlockChange, either live or while LoadBlockChanges replays the
 * text file. GetInfo and GetChanges scan that list by position or by player name. SaveBlockChanges
 * writes the list back as one '='-separated line per record, in the same field order
 * LoadBlockChanges parses, and loading appends to whatever the list already holds.
 */
package Jack1312.Basics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockDatabase {
	
	public static class ReadFile {
		/**
		 * Returns every line of the file in order; the reader is closed in finally even when
		 * reading fails, and the IOException goes on to the caller.
		 */
		public static ArrayList<String> OpenFile(String path) throws IOException{		
		    ArrayList<String> listlines = new ArrayList<String>();
			BufferedReader in  = new BufferedReader(new FileReader(path));
			try {
			    String line;
			    while ((line = in.readLine()) != null) {
			        listlines.add(line);
			    }
			}
			finally {
				in.close();
			}
		    return listlines;
		}
	}

	public static class DateUtils 
	{
	    /**
	     * Stored times are parsed back with this same pattern wherever they are compared. It keeps
	     * whole seconds only.
	     */
	    public static final String DATE_FORMAT_NOW = "HH:mm:ss yyyy-MM-dd"; 

	    /**
	     * Formats the current local time as hours:minutes:seconds, then year-month-day, so any
	     * string it returns can be parsed back with the same pattern.
	     */
	    public static String Now() 
	    {
	        Calendar cal = Calendar.getInstance();
	        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	        return sdf.format(cal.getTime());
	    }
	}
	
	/**
	 * Shared by all callers and kept in insertion order; nothing here removes entries, so it grows
	 * with every AddBlockChange and every load.
	 */
	public static ArrayList<BlockDatabase> blockchanges = new ArrayList<BlockDatabase>();
	
	public String who;
	public String time;
	public Block location;
	public Material type;
	public Material previousblock;
	public boolean destroyed;
	public String world;
	
	/**
	 * Callers pass "" as time to stamp the record with the current time; LoadBlockChanges passes
	 * the stored string, so a reloaded record keeps its original timestamp.
	 */
	public static void AddBlockChange(String who, Block location, Material type, boolean destroyed, String world, String time, Material previous) {
		BlockDatabase data = new BlockDatabase();
		data.who = who;
		if(time == "") {
			data.time = DateUtils.Now();
		}
		else {
			data.time = time;
		}
		data.location = location;
		data.type = type;
		data.destroyed = destroyed;
		data.world = world;
		data.previousblock = previous;
		blockchanges.add(data);
	}
	
	/**
	 * Returns every record at these block coordinates whose world name matches ignoring case,
	 * oldest first, or an empty list when there is none.
	 */
	public static ArrayList<BlockDatabase> GetInfo(int x, int y, int z, String world) {
		ArrayList<BlockDatabase> listchanges = new ArrayList<BlockDatabase>();
		for(BlockDatabase change : blockchanges) {
			if(change.location.getX() == x) {
				if(change.location.getY() == y) {
					if(change.location.getZ() == z) {
						if(change.world.equalsIgnoreCase(world)) {
							listchanges.add(change);
						}
					}
				}
			}
		}
		
		return listchanges;
	}
	
	/**
	 * Collects the records whose author matches the name ignoring case, in the order they were
	 * added.
	 */
	public static ArrayList<BlockDatabase> GetChanges(String player) {
		ArrayList<BlockDatabase> listchanges = new ArrayList<BlockDatabase>();
		for(BlockDatabase change : blockchanges) {
			if(change.who.equalsIgnoreCase(player)) {
				listchanges.add(change);
			}
		}
		
		return listchanges;
	}
	
	/**
	 * Each non-blank line splits on '=' into nine fields: who, time, x, y, z, material name,
	 * destroyed flag, world name and previous material. The time field holds ':' and a space but
	 * no '=', so it stays one field.
	 */
	public static void LoadBlockChanges() {
		File file = new File("plugins/Basics/BlockChanges.txt");
		if(file.exists()) {
			ArrayList<String> lines = new ArrayList<String>();
			try {
				lines = ReadFile.OpenFile("plugins/Basics/BlockChanges.txt");
			}
			catch(Exception ex) {
				// When the read fails, the message is printed and lines stays empty, so nothing is
				// loaded.
				System.out.println("DERP");
			}
			for(String line : lines) {
				if(line != null) {
					if(!line.equals(" ")) {
						if(!line.equals("")) {
							// A line with too few fields or a bad integer is reported and skipped,
							// and the remaining lines still load.
							try {
								String[] linesplit = line.split("=");
								String who = linesplit[0];
								String time = linesplit[1];
								int x = Integer.parseInt(linesplit[2]);
								int y = Integer.parseInt(linesplit[3]);
								int z = Integer.parseInt(linesplit[4]);
								Material type = Material.getMaterial(linesplit[5]);
								boolean destroyed = Boolean.parseBoolean(linesplit[6]);
								String world = linesplit[7];
								World getworld = Bukkit.getWorld(world);
								Material previous = Material.getMaterial(linesplit[8]);
								// Records whose world is not currently loaded are dropped without
								// a message.
								if(getworld != null) {
									Block b = getworld.getBlockAt(x, y, z);
									AddBlockChange(who, b, type, destroyed, world, time, previous);
								}
							}
							catch(Exception ex) {
								System.out.println("Failed loading a blockchange.");
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * The existing file is deleted and rewritten from blockchanges, one line per record; any
	 * failure is printed instead of being thrown.
	 */
	public static void SaveBlockChanges() {
		try {
			File file = new File("plugins/Basics/BlockChanges.txt");
			if(file.exists()) {
				file.delete();
			}
			else {
				file.createNewFile();
			}
			FileWriter out = new FileWriter("plugins/Basics/BlockChanges.txt");
			BufferedWriter writer = new BufferedWriter(out);
			try {
				for(BlockDatabase change : blockchanges) {
					writer.write(change.who + "=" + change.time + "=" + change.location.getX() + "=" + change.location.getY() + "=" + change.location.getZ() + "=" + change.type.name() + "=" + change.destroyed + "=" + change.world + "=" + change.previousblock.name());
					writer.newLine();
				}
			}
			finally {
				writer.close();
			}
		}
		catch(Exception ex) {
			System.out.println("Failed to save blockchanges.");
		}
		
	}
}
