package Jack1312.Basics;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Basics extends JavaPlugin {
    
	private final BlockChange blockListener = new BlockChange(this);
	private final PlayerChange playerListener = new PlayerChange(this);
	private final EntityChange entityListener = new EntityChange(this);
	private final HashMap<Player, Boolean> debugees = new HashMap<Player, Boolean>();

	@Override
	public void onDisable() {
		System.out.println("Closing down Basics...");
	}
	
	public void LoadPlayers() {
		for (Player p : getServer().getOnlinePlayers()) {
			Players.Add(p, p.getName());
		}
	}
	
	public static String notpermissions = ChatColor.RED+"You do not have the sufficient permissions.";
	public static String cannotfindplayer = ChatColor.RED+"Cannot find player specified.";
	public static String ingameonly = ChatColor.RED+"This command may only be used in-game.";
	
	@Override
	public void onEnable() {
		// Players already online when the plugin enables never fire PLAYER_JOIN, so they are added
		// here first.
		LoadPlayers();
		
		PluginManager pm = getServer().getPluginManager();

		pm.registerEvent(Event.Type.BLOCK_PHYSICS, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_CANBUILD, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener, Event.Priority.Normal, this);
		
		// Monitor runs after every other priority, once the outcome of the interaction is settled.
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Monitor, this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, playerListener, Event.Priority.Normal, this);
		
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener, Event.Priority.Normal, this);
		
		RegisterCommands();
		
		PluginDescriptionFile pdfFile = this.getDescription();
		System.out.println(pdfFile.getName() + " version " + pdfFile.getVersion() +" is enabled!" );
	}
	
	/**
	 * Case-insensitive match over everyone online. If several names match, the last one wins.
	 * Returns null when nobody matches.
	 */
	public Player FindPlayer(String name) {
		Player who = null;
		for (Player pl : getServer().getOnlinePlayers()) {
			if (pl.getName().equalsIgnoreCase(name)) {
				who = pl;
			}
		}
		return who;
	}
	
	/**
	 * True when the sender is not an in-game player, such as the console, or is null. A failed
	 * cast is caught rather than thrown.
	 */
	public boolean PlayerNull(CommandSender sender) {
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
	
	/**
	 * Every name must be declared in plugin.yml. Otherwise getCommand returns null and enabling
	 * fails.
	 */
	public void RegisterCommands() {
		getCommand("teleport").setExecutor(new CmdTeleport(this));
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
	}
	
	/**
	 * False for null and for any non-player entity.
	 */
	public boolean isPlayer(Entity ent){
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
	
	/**
	 * Players never passed to setDebugging count as not debugging.
	 */
	public boolean isDebugging(Player player) {
		if (debugees.containsKey(player)) {
			return debugees.get(player);
		}else {
			return false;
		}
	}
	
	public void setDebugging(Player player, boolean value) {
		debugees.put(player, value);
	}
	
}
