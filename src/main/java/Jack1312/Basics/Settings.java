/*
 * Reads and writes plugin settings as key=value lines in plugins/Basics/settings.txt, moving the
 * values into and out of static fields on Basics. LoadSettings recognises fire, tnt, jail-world,
 * jail-location, enderman-replacement and moderation, and it skips other keys. When the file is
 * absent it writes one from the current values. The literal text null marks an unset jail world or
 * location. jail-location is resolved against Basics.jailworld, so jail-world has to come earlier
 * in the file, which is the order SaveSettings writes.
 */
package Jack1312.Basics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Settings {
	public static void LoadSettings() {
		try {
		File file = new File("plugins/Basics/settings.txt");
		if(file.exists()) {
			ArrayList<String> lines = new ArrayList<String>();
			try {
				lines = BlockDatabase.ReadFile.OpenFile("plugins/Basics/settings.txt");
			}
			catch(Exception ex) {
				System.out.println("DERP");
			}
			for(String line : lines) {
				if(line != null) {
					if(!line.equals(" ")) {
						if(!line.equals("")) {
							// Keys match ignoring case. Boolean.parseBoolean reads any value other
							// than "true" in any case as false.
							String[] linesplit = line.split("=");
							String area = linesplit[0];
							// A non-blank line without '=' throws here, and the outer catch then
							// ends the load without a message, so later lines are not applied.
							String value = linesplit[1];
							if(area.equalsIgnoreCase("fire")) {
								Basics.fire = Boolean.parseBoolean(value);
							}
							else if(area.equalsIgnoreCase("tnt")) {
								Basics.tnt = Boolean.parseBoolean(value);
							}
							else if(area.equalsIgnoreCase("jail-world")) {
								if(!value.equals("null")) {
									Basics.jailworld = value;
								}
							}
							else if(area.equalsIgnoreCase("jail-location")) {
								// A location is only resolved once a jail world has been read.
								if(Basics.jailworld != "") {
									if(!value.equals("null")) {
										// The value is "x,y,z" as integers, so "10,64,-3" gives
										// the block at 10, 64, -3. An unloaded world or a bad
										// number leaves jail_location unchanged.
										try {
											World find = Bukkit.getWorld(Basics.jailworld);
											String[] split = value.split(",");
											int x = Integer.parseInt(split[0]);
											int y = Integer.parseInt(split[1]);
											int z = Integer.parseInt(split[2]);
											Basics.jail_location = find.getBlockAt(x, y, z);
										}
										catch(Exception e) {
											
										}
									}
								}
							}
							else if(area.equalsIgnoreCase("enderman-replacement")) {
								Basics.enderman = Boolean.parseBoolean(value);
							}
							else if(area.equalsIgnoreCase("moderation")) {
								Basics.moderation = Boolean.parseBoolean(value);
							}
						}
					}
				}
			}
		}
		else {
			SaveSettings();
		}
		}
		catch(Exception ex) {}
	}
	
	/**
	 * Rebuilds the file from the current fields, one key per line, with no newline after the last
	 * one.
	 */
	public static void SaveSettings() {
		try {
			File file = new File("plugins/Basics/settings.txt");
			if(file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileWriter out = new FileWriter("plugins/Basics/settings.txt");
			BufferedWriter writer = new BufferedWriter(out);
			writer.write("fire=" + Basics.fire);
			writer.newLine();
			writer.write("tnt=" + Basics.tnt);
			writer.newLine();
			if(Basics.jailworld == "") {
				writer.write("jail-world=null");
			}
			else {
				writer.write("jail-world=" + Basics.jailworld);
			}
			writer.newLine();
			if(Basics.jail_location == null) {
				writer.write("jail-location=null");
			}
			else {
				// Block coordinates are written as comma-separated integers, the form LoadSettings
				// splits on ",".
				writer.write("jail-location=" + Basics.jail_location.getX() + "," + Basics.jail_location.getY() + "," + Basics.jail_location.getZ());
			}
			writer.newLine();
			writer.write("enderman-replacement=" + Basics.enderman);
			writer.newLine();
			writer.write("moderation=" + Basics.moderation);
			writer.close();
		}
		catch(Exception e) {
			System.out.println("Failed to save settings.");
		}
	}
}
