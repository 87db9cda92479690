/*
 * Bukkit plug-in main class that loads the plug-in's stored data, hooks up its event listeners and
 * command executors, and saves that data again on shutdown. onEnable creates the plugins/Basics
 * folder, clears the static stores held by Players, WarpDatabase, TempbanDatabase and
 * BlockDatabase, reloads them, scans the server folder for worlds and loads players already
 * online. It then registers the block, player, entity and server listeners and binds a fresh
 * executor to each command. Each listener and executor is built with this instance, so they can
 * reach the lookup helpers at the bottom of the class. onDisable writes the same stores back and
 * saves every player entry.
 */
package Jack1312.Basics;

import Jack1312.Basics.Commands.CmdAbort;
import Jack1312.Basics.Commands.CmdAbout;
import Jack1312.Basics.Commands.CmdBlast;
import Jack1312.Basics.Commands.CmdCuboid;
import Jack1312.Basics.Commands.CmdFreeze;
import Jack1312.Basics.Commands.CmdGameMode;
import Jack1312.Basics.Commands.CmdGoto;
import Jack1312.Basics.Commands.CmdGuard;
import Jack1312.Basics.Commands.CmdHeal;
import Jack1312.Basics.Commands.CmdHome;
import Jack1312.Basics.Commands.CmdJail;
import Jack1312.Basics.Commands.CmdKill;
import Jack1312.Basics.Commands.CmdLightning;
import Jack1312.Basics.Commands.CmdListWarps;
import Jack1312.Basics.Commands.CmdLoad;
import Jack1312.Basics.Commands.CmdMobSpawn;
import Jack1312.Basics.Commands.CmdModerate;
import Jack1312.Basics.Commands.CmdMute;
import Jack1312.Basics.Commands.CmdNewlvl;
import Jack1312.Basics.Commands.CmdPlace;
import Jack1312.Basics.Commands.CmdPlugin;
import Jack1312.Basics.Commands.CmdRemoveWarp;
import Jack1312.Basics.Commands.CmdReplace;
import Jack1312.Basics.Commands.CmdSetSpawn;
import Jack1312.Basics.Commands.CmdSetWarp;
import Jack1312.Basics.Commands.CmdSethome;
import Jack1312.Basics.Commands.CmdSpawn;
import Jack1312.Basics.Commands.CmdSummon;
import Jack1312.Basics.Commands.CmdTeleStick;
import Jack1312.Basics.Commands.CmdTeleport;
import Jack1312.Basics.Commands.CmdTempBan;
import Jack1312.Basics.Commands.CmdTime;
import Jack1312.Basics.Commands.CmdUnban;
import Jack1312.Basics.Commands.CmdUndo;
import Jack1312.Basics.Commands.CmdUnload;
import Jack1312.Basics.Commands.CmdUnloaded;
import Jack1312.Basics.Commands.CmdWarp;
import Jack1312.Basics.Commands.CmdWeather;
import Jack1312.Basics.Commands.CmdWhois;
import Jack1312.Basics.Commands.CmdWorlds;
import Jack1312.Basics.Listeners.BlockChange;
import Jack1312.Basics.Listeners.EntityChange;
import Jack1312.Basics.Listeners.PlayerChange;
import Jack1312.Basics.Listeners.ServerChange;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Basics extends JavaPlugin {
    
	/**
	 * Built when the instance is constructed, but only receives events after onEnable registers
	 * it.
	 */
	private final BlockChange blockListener = new BlockChange(this);
	private final PlayerChange playerListener = new PlayerChange(this);
	private final EntityChange entityListener = new EntityChange(this);
	private final ServerChange serverListener = new ServerChange(this);
	/**
	 * Per-player debug switch; a player with no entry counts as not debugging.
	 */
	private final HashMap<Player, Boolean> debugees = new HashMap<Player, Boolean>();

	/**
	 * Public static toggles that other classes can read or change; fire, tnt and enderman start on
	 * and moderation starts off.
	 */
	public static boolean fire = true;
	public static boolean tnt = true;
	public static boolean enderman = true;
	public static boolean moderation = false;
	/**
	 * Stays empty, and the jail location stays null, until something sets them.
	 */
	public static String jailworld = "";
	public static Block jail_location = null;
	/**
	 * World folder names found by LoadWorlds; it is cleared and refilled on each scan.
	 */
	public static ArrayList<String> listworlds = new ArrayList<String>();

	@Override
	public void onDisable() {
		System.out.println("Closing down Basics...");
		Settings.SaveSettings();
		WarpDatabase.SaveWarps();
		TempbanDatabase.SaveTempbans();
		BlockDatabase.SaveBlockChanges();
		// Each entry in the static Players list is written back, not only players who are still
		// online.
		for (Players pl : Players.players) {
			pl.SavePlayer();
		}
	}
	
	public void LoadPlayers() {
		// Players already online when the plug-in is enabled get no new join event, so they are
		// added here.
		for (Player p : getServer().getOnlinePlayers()) {
			Players.Add(p, p.getName());
			// Find uses the name Add was just given; if it returned null, the next line would
			// throw.
			Players pl = Players.Find(p.getName());
			pl.LoadPlayer();
			pl.CheckSettings();
		}
	}
	
	/**
	 * Every folder in the server's folder that holds a level.dat is a level.
	 */
	public void LoadWorlds() {
		// Cleared first so that a rescan does not add the same names twice.
		listworlds.clear();
		// Scans the working directory; a plain file never has a level.dat child, so only folders
		// match. For example, folders world and world_nether that each hold level.dat give the
		// list [world, world_nether].
		for (File f : new File(".").listFiles()) {
			if (new File(f, "level.dat").exists()) {
				listworlds.add(f.getName());
			}
		}
	}
	
	/**
	 * Shared replies, each shown in red.
	 */
	public static String notpermissions = ChatColor.RED+"You do not have the sufficient permissions.";
	public static String cannotfindplayer = ChatColor.RED+"Cannot find player specified.";
	public static String ingameonly = ChatColor.RED+"This command may only be used in-game.";
	
	@Override
	public void onEnable() {
		// mkdirs does nothing if the folder already exists, so a repeated enable is harmless.
		new File("plugins/Basics").mkdirs();
		// A reload enables the same classes again, so what an earlier enable read is dropped first.
		Players.players.clear();
		WarpDatabase.listwarps.clear();
		TempbanDatabase.listbans.clear();
		BlockDatabase.blockchanges.clear();
		// Data is loaded before any listener is registered, so the first events already see the
		// stored settings, warps, bans and block changes.
		Settings.LoadSettings();
		WarpDatabase.LoadWarps();
		TempbanDatabase.LoadTempbans();
		BlockDatabase.LoadBlockChanges();
		LoadWorlds();
		LoadPlayers();
		
		PluginManager pm = getServer().getPluginManager();

		// Every block event is registered at Normal priority.
		pm.registerEvent(Event.Type.BLOCK_PHYSICS, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_CANBUILD, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_IGNITE, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener, Event.Priority.Normal, this);
		
		// Monitor priority runs this handler after the handlers at every other priority.
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Monitor, this);
		pm.registerEvent(Event.Type.PLAYER_PRELOGIN, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_CHAT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENDERMAN_PICKUP, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENDERMAN_PLACE, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.EXPLOSION_PRIME, entityListener, Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.SERVER_COMMAND, serverListener, Event.Priority.Normal, this);
		
		// Every name bound here must be declared in the plug-in description, because getCommand
		// returns null for an unknown name and setExecutor would then throw.
		RegisterCommands();
		
		PluginDescriptionFile pdfFile = this.getDescription();
		System.out.println(pdfFile.getName() + " version " + pdfFile.getVersion() +" is enabled!" );
	}
	
	public Player FindPlayer(String name) {
		// Match is exact apart from letter case, with no partial names. The loop does not stop
		// early, so the last match wins, and the result is null when no online player matches.
		Player who = null;
		for (Player pl : getServer().getOnlinePlayers()) {
			if (pl.getName().equalsIgnoreCase(name)) {
				who = pl;
			}
		}
		return who;
	}
	
	public boolean PlayerNull(CommandSender sender) {
		// Returns true for any sender that is not a Player, such as the console, because the
		// failed cast is caught. A null sender also returns true, since the cast succeeds and the
		// null check fails.
		try {
			Player who = (Player) sender;
			if (who != null) {
				return false;
			} else {
				return true;
			}
		} catch (Exception ex) {
			return true;
		}
	}
	
	public void RegisterCommands() {
		getCommand("teleport").setExecutor(new CmdTeleport(this));
		// The two aliases get separate CmdTeleport instances.
		getCommand("tp").setExecutor(new CmdTeleport(this));
		getCommand("summon").setExecutor(new CmdSummon(this));
		getCommand("time").setExecutor(new CmdTime(this));
		getCommand("gamemode").setExecutor(new CmdGameMode(this));
		getCommand("spawn").setExecutor(new CmdSpawn(this));
		getCommand("setspawn").setExecutor(new CmdSetSpawn(this));
		getCommand("ban").setExecutor(new CmdBan(this));
		getCommand("unban").setExecutor(new CmdUnban(this));
		getCommand("weather").setExecutor(new CmdWeather(this));
		getCommand("p2p").setExecutor(new CmdP2P(this));
		getCommand("cuboid").setExecutor(new CmdCuboid(this));
		getCommand("abort").setExecutor(new CmdAbort(this));
		getCommand("kill").setExecutor(new CmdKill(this));
		getCommand("god").setExecutor(new CmdGod(this));
		getCommand("heal").setExecutor(new CmdHeal(this));
		getCommand("about").setExecutor(new CmdAbout(this));
		getCommand("blast").setExecutor(new CmdBlast(this));
		getCommand("freeze").setExecutor(new CmdFreeze(this));
		getCommand("goto").setExecutor(new CmdGoto(this));
		getCommand("guard").setExecutor(new CmdGuard(this));
		getCommand("home").setExecutor(new CmdHome(this));
		getCommand("jail").setExecutor(new CmdJail(this));
		getCommand("lightning").setExecutor(new CmdLightning(this));
		getCommand("listwarps").setExecutor(new CmdListWarps(this));
		getCommand("load").setExecutor(new CmdLoad(this));
		getCommand("mobspawn").setExecutor(new CmdMobSpawn(this));
		getCommand("moderate").setExecutor(new CmdModerate(this));
		getCommand("mute").setExecutor(new CmdMute(this));
		getCommand("newlvl").setExecutor(new CmdNewlvl(this));
		getCommand("place").setExecutor(new CmdPlace(this));
		getCommand("plugin").setExecutor(new CmdPlugin(this));
		getCommand("removewarp").setExecutor(new CmdRemoveWarp(this));
		getCommand("replace").setExecutor(new CmdReplace(this));
		getCommand("sethome").setExecutor(new CmdSethome(this));
		getCommand("setwarp").setExecutor(new CmdSetWarp(this));
		getCommand("telestick").setExecutor(new CmdTeleStick(this));
		getCommand("tempban").setExecutor(new CmdTempBan(this));
		getCommand("undo").setExecutor(new CmdUndo(this));
		getCommand("unload").setExecutor(new CmdUnload(this));
		getCommand("unloaded").setExecutor(new CmdUnloaded(this));
		getCommand("warp").setExecutor(new CmdWarp(this));
		getCommand("whois").setExecutor(new CmdWhois(this));
		getCommand("worlds").setExecutor(new CmdWorlds(this));
	}
	
	/**
	 * World folders lie in the server's folder.
	 */
	public boolean WorldExists(String name) {
		// Any file or folder with this name in the working directory counts, even one with no
		// level.dat; for example, a folder named world gives true.
		return new File(name).exists();
	}
	
	public static boolean WorldLoaded(String name) {
		// Loaded means Bukkit currently has a world with this name, which is a different question
		// from whether its folder exists.
		return Bukkit.getWorld(name) != null;
	}
	
	public boolean isSame(String a, String b) {
		// Ignores letter case, so isSame("Spawn", "spawn") is true; a null a would throw.
		return a.equalsIgnoreCase(b);
	}
	
	/**
	 * Case-insensitive match on the loaded plug-ins' names. Returns null when none matches.
	 */
	public Plugin PluginFind(String name) {
		// Returns the first loaded plug-in whose description name matches.
		for (Plugin pl : getServer().getPluginManager().getPlugins()) {
			if (pl.getDescription().getName().equalsIgnoreCase(name)) {
				return pl;
			}
		}
		return null;
	}
	
	public boolean isPlayer(Entity ent){
		// A non-player entity makes the cast throw, which gives false; a null entity passes the
		// cast and also gives false.
		try {
			Player who = (Player)ent;
			if (who != null) {
				return true;
			} else {
				return false;
			}
		} catch(Exception ex){
			return false;
		}
	}
	
	public boolean isDebugging(Player player) {
		// Checked with containsKey first so that a player with no entry gives false rather than
		// unboxing a null.
		if (debugees.containsKey(player)) {
			return debugees.get(player);
		}else {
			return false;
		}
	}
	
	public void setDebugging(Player player, boolean value) {
		// Replaces any earlier value for this player.
		debugees.put(player, value);
	}
	
}
