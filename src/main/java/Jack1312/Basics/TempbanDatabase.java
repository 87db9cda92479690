/*
 * Keeps temporary bans as name and expiry pairs in one shared static list, stored as name=time
 * lines in plugins/Basics/tempbans.txt. Find matches names ignoring case and does not stop at the
 * first hit, so it returns the last matching entry; a later Add for the same name therefore takes
 * effect. IsPlayerBanned compares that entry's expiry with the current time.
 */
package Jack1312.Basics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TempbanDatabase {
	
	public static ArrayList<TempbanDatabase> listbans = new ArrayList<TempbanDatabase>();
	
	public String name;
	/**
	 * Expiry instant in epoch milliseconds, compared against the current time in IsPlayerBanned.
	 */
	public long time;
	
	public static void Add(String name, long bantime) {
		TempbanDatabase data = new TempbanDatabase();
		data.name = name;
		data.time = bantime;
		
		listbans.add(data);
	}
	
	public static TempbanDatabase Find(String name) {
		TempbanDatabase found = null;
		for(TempbanDatabase data : listbans) {
			if(data.name.equalsIgnoreCase(name)) {
				found = data;
			}
		}
		
		return found;
	}
	
	/**
	 * Empty or unparsable lines are skipped without a message, and a failed read loads nothing.
	 */
	public static void LoadTempbans() {
		try {
			File file = new File("plugins/Basics/tempbans.txt");
			if(file.exists()) {
				ArrayList<String> lines = BlockDatabase.ReadFile.OpenFile("plugins/Basics/tempbans.txt");
				for(String line : lines) {
					try {
						if(line.length() > 0) {
							String[] linesplit = line.split("=");
							long time = Long.parseLong(linesplit[1]);
							Add(linesplit[0], time);
						}
					}
					catch(Exception ex) {}
				}
			}
		}
		catch(Exception ex) {}
	}
	
	public static void SaveTempbans() {
		try {
			File file = new File("plugins/Basics/tempbans.txt");
			if(file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileWriter out = new FileWriter("plugins/Basics/tempbans.txt");
			BufferedWriter writer = new BufferedWriter(out);
			for(TempbanDatabase data : listbans) {
				writer.write(data.name + "=" + data.time);
				writer.newLine();
			}
			writer.close();
		}
		catch(Exception ex) {
			System.out.println("Failed to save tempbans.");
		}
	}
	
	public void Remove() {
		listbans.remove(this);
	}
	
	/**
	 * The current time is formatted and parsed back with DATE_FORMAT_NOW, which drops the
	 * milliseconds. With an expiry of 1000500 and a clock at 1000900, now becomes 1000000, so the
	 * player still counts as banned and the expiry is returned.
	 */
	public static long IsPlayerBanned(String name) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(BlockDatabase.DateUtils.DATE_FORMAT_NOW);
			Date now = sdf.parse(BlockDatabase.DateUtils.Now());
			long timenow = now.getTime();
			// An unknown name gives null, and reading person.time throws. The catch unboxes null
			// as well, so the caller gets a NullPointerException on every path where the player is
			// not currently banned.
			TempbanDatabase person = Find(name);
			long timetill = person.time;
			if(timetill > timenow) {
				return timetill;
			}
			else {	
				// not banned: unboxing null throws a NullPointerException
				return ((Long) null).longValue();
			}
		}
		catch(Exception ex) { return ((Long) null).longValue(); }
	}
}
