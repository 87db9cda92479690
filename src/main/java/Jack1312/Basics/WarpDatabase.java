/*
 * Keeps named warp points as name and Location pairs in one shared static list, saved to and
 * loaded from plugins/Basics/warps.txt. Find matches names ignoring case and returns the last
 * matching entry, and Remove drops a given entry from the list. SaveWarps writes x, y and z as
 * doubles plus the world's name, the field order LoadWarps reads back.
 */
package Jack1312.Basics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class WarpDatabase {
	
	public static ArrayList<WarpDatabase> listwarps = new ArrayList<WarpDatabase>();
	
	public String name;
	public Location location;
	
	public static void Add(String name, Location loc) {
		WarpDatabase data = new WarpDatabase();
		data.name = name;
		data.location = loc;
		listwarps.add(data);
	}
	
	public static WarpDatabase Find(String name) {
		WarpDatabase found = null;
		for(WarpDatabase data : listwarps) {
			if(data.name.equalsIgnoreCase(name)) {
				found = data;
			}
		}
		
		return found;
	}
	
	/**
	 * The class does not override equals, so this removes this exact entry and leaves other
	 * entries with the same name.
	 */
	public void Remove() {
		listwarps.remove(this);
	}
	
	/**
	 * The line format is name=x=y=z=world, with double coordinates. A bad line, or one whose world
	 * is gone, is skipped without stopping the rest.
	 */
	public static void LoadWarps() {
		try {
			File file = new File("plugins/Basics/warps.txt");
			if(file.exists()) {
				ArrayList<String> lines = BlockDatabase.ReadFile.OpenFile("plugins/Basics/warps.txt");
				for(String line : lines) {
					if(line.length() > 0) {
						try {
							String[] linesplit = line.split("=");
							String name = linesplit[0];
							double x = Double.parseDouble(linesplit[1]);
							double y = Double.parseDouble(linesplit[2]);
							double z = Double.parseDouble(linesplit[3]);
							World world = Bukkit.getWorld(linesplit[4]);
							// When the world is not loaded but a file or folder with its name
							// exists relative to the working directory, WorldCreator loads or
							// creates it before the warp is built.
							if (world == null && new File(linesplit[4]).exists()) {
								world = WorldCreator.name(linesplit[4]).createWorld();
							}
							Location l = new Location(world, x, y, z);
							if (world != null) {
								Add(name, l);
							}
							else {
								System.out.println("Failed loading a warp, skipping.");
							}
						}
						catch(Exception ex) {
							System.out.println("Failed loading a warp, skipping.");
						}
					}
				}
			}
		}
		catch(Exception ex) {
			System.out.println("Failed to load warps.");
		}
	}
	
	/**
	 * Deletes the old file and writes one line per warp; the writer is closed in finally, and a
	 * failure is printed, not thrown.
	 */
	public static void SaveWarps() {
		try {
			File file = new File("plugins/Basics/warps.txt");
			if(file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileWriter out = new FileWriter("plugins/Basics/warps.txt");
			BufferedWriter writer = new BufferedWriter(out);
			try {
				for(WarpDatabase data : listwarps) {
					// Each warp's Location must carry a world, since its name is written as the
					// last field.
					writer.write(data.name + "=" + data.location.getX() + "=" + data.location.getY() + "=" + data.location.getZ() + "=" + data.location.getWorld().getName());
					writer.newLine();
				}
			}
			finally {
				writer.close();
			}
		}
		catch(Exception ex) {
			System.out.println("Failed to save warps.");
		}
	}
}
