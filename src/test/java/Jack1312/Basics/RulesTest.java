/*
 * Checks the rules under the jobs: permission checks, blocks named by id or name, console argument
 * forms, tempban units and expiry, the window /undo keeps to, and state that must outlive a
 * restart or a rejoin. Some tests write a data file before start, so Basics reads it when it is
 * enabled.
 */
package Jack1312.Basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
public class RulesTest extends ServerTest {

	@Test
	public void permissionGate() throws Exception {
		startWithSteveAndAlex();
		// Alex is not an op and has no nodes yet.
		has(type("Alex: /heal"), "[to Alex] You do not have the sufficient permissions.");
		has(type("perm Alex basics.heal", "Alex: /heal"), "[to Alex] You have been healed.");
		// A basics.* grant is expected to open /worlds, which no single node of Alex's did.
		has(type("Alex: /worlds", "perm Alex basics.*", "Alex: /worlds"), "[to Alex] You do not have the sufficient permissions.", "[to Alex] Worlds: world, world_nether");
		has(type("heal Alex"), "Alex has been healed.");
		// The console cannot use commands that act on the sender, and must name a player to heal.
		has(type("spawn", "heal"), "This command may only be used in-game.", "You must specify a player when healing.");
	}

	@Test
	public void blockLookupByIdAndName() throws Exception {
		startWithSteveAndAlex();
		// 20 is GLASS's numeric id. Both corners are the same point, so the cuboid is one block.
		type("Steve hold WOOD_SPADE", "Steve: /cuboid 20", "Steve right 0 70 0", "Steve right 0 70 0");
		has(type("block 0 70 0"), "GLASS");
		// 999 matches no material, so the second block is reported.
		has(type("Steve: /replace glass 999"), "Could not find block 2 specified.");
		has(type("Steve: /replace nope 1"), "Could not find block 1 specified.");
		// A numeric id and a name can be mixed in one command.
		type("Steve: /replace 20 cobblestone", "Steve right 0 70 0", "Steve right 0 70 0");
		has(type("block 0 70 0"), "COBBLESTONE");
	}

	@Test
	public void consoleTimeAndWeatherNameAWorld() throws Exception {
		startWithSteveAndAlex();
		// The console form names a world first, and an unknown world is refused.
		has(type("time nowhere 12", "weather nowhere sunny"), "Could not find world specified.\nCould not find world specified.");
		has(type("weather world"), "You must specify a world and weather");
		has(type("weather world hail"), "Could not find weather specified.");
		// day sets the clock to 6000.
		has(type("time world day", "world world"), "time 6000");
		// A player gives no world, so two arguments only bring up the usage line.
		has(type("Steve: /time world 12"), "/time [day/night/dawn/dusk/time]");
	}

	@Test
	public void tempbanUnitsAndDefaults() throws Exception {
		start();
		// Each row is name, amount and unit typed, and expected length in ms. 1 month counts as 30
		// days, 2592000000 ms. An empty amount gives 30 minutes, and a bare 5 gives 5 minutes,
		// 300000 ms.
		String[][] bans = { { "Ann", "2 seconds", "2000" }, { "Bob", "3 minutes", "180000" },
				{ "Dee", "2 days", "172800000" }, { "Eve", "1 months", "2592000000" }, { "Fay", "", "1800000" }, { "Gus", "5", "300000" } };
		// now is taken before any ban, so each saved expiry should be now plus the length, within
		// the slack allowed below.
		long now = System.currentTimeMillis();
		for (String[] ban : bans) {
			type("join " + ban[0], "tempban " + ban[0] + " " + ban[1]);
		}
		has(type("join Hal", "tempban Hal many hours", "tempban Nobody"), "Invalid amount.", "Cannot find player specified.");
		type("stop");
		String saved = read("plugins/Basics/tempbans.txt");
		for (String[] ban : bans) {
			Matcher m = Pattern.compile(ban[0] + "=(\\d+)").matcher(saved);
			assertTrue(saved, m.find());
			// The saved expiry minus now minus the expected length. Bob, for example, should give
			// about now + 180000 - now - 180000 = 0.
			long off = Long.parseLong(m.group(1)) - now - Long.parseLong(ban[2]);
			// Two seconds of slack either way covers the time spent typing the bans.
			assertTrue(ban[0] + " off by " + off, off > -2000 && off < 2000);
		}
	}

	@Test
	public void expiredTempbanIsRemovedAtLogin() throws Exception {
		// An expiry of 1000 ms after the epoch is long past.
		write("plugins/Basics/tempbans.txt", "Alex=1000\n");
		start();
		has(type("join Alex", "stop"), "Alex joined the game.");
		// The expired entry is dropped at login, so the file is saved empty.
		assertEquals("", read("plugins/Basics/tempbans.txt"));
	}

	@Test
	public void undoKeepsChangesOutsideItsWindow() throws Exception {
		// An old logged change, far outside any 60-second window.
		write("plugins/Basics/BlockChanges.txt", "Steve=00:00:00 2020-01-01=5=63=5=STONE=false=world=DIRT\n");
		startWithSteveAndAlex();
		// Steve's new glass is undone, but the old change stays in place, so 5 63 5 keeps STONE
		// instead of going back to DIRT.
		has(type("Steve place 1 64 1 GLASS", "Steve: /undo 60", "block 1 64 1", "block 5 63 5"), "AIR\nSTONE");
		// The console must give both a player and seconds.
		has(type("undo Steve"), "/undo [Player] [Seconds]");
		has(type("Steve: /undo soon"), "Invalid seconds.");
	}

	@Test
	public void dataSurvivesStopAndStart() throws Exception {
		startWithSteveAndAlex();
		// Sets every kind of saved state, including a warp in a new world, then stops.
		type("Steve place 1 64 1 GLASS", "Steve: hi", "Steve move 4 64 4", "Steve: /setwarp a", "Steve: /jail set", "Steve: /sethome",
				"Steve: /newlvl mars", "Steve: /goto mars", "Steve move 3 64 3", "Steve: /setwarp m", "tempban Alex 1 hours", "stop");
		start();
		has(type("listwarps", "whois Steve"), "Warps: a, m", "Name: Steve (Offline)", "Blocks Placed: 1 ", "Total Chat Messages: 1");
		// The tempban is still in force after the restart.
		has(type("join Alex"), "[kick Alex] Tempbanned till ");
		type("join Steve", "op Steve", "join Carl");
		has(type("Steve: /whois", "Steve: /home", "info Steve"), "First Joined: ", "Blocks Placed: 1 ", "Steve: 4 64 4 in world");
		has(type("Steve: /about", "Steve right 1 64 1"), "Placed by Steve.");
		has(type("jail Carl", "info Carl"), "Carl has been jailed.", "Carl: 4 64 4 in world");
		// mars is loaded again at start, so the warp into it works.
		has(type("Steve: /warp m", "info Steve", "stop"), "Steve: 3 64 3 in mars");
		has(read("plugins/Basics/warps.txt"), "a=4.0=64.0=4.0=world", "m=3.0=64.0=3.0=mars");
		delete(new File("mars"));
		start();
		// With the mars folder gone, the warp m cannot be used.
		has(type("join Steve", "op Steve", "Steve: /warp m", "stop"), "Cannot find warp specified.");
		has(read("plugins/Basics/warps.txt"), "a=4.0=64.0=4.0=world");
	}

	@Test
	public void jailAndFreezeHoldAfterRejoin() throws Exception {
		startWithSteveAndAlex();
		type("Steve move 4 64 4", "Steve: /jail set", "jail Alex", "Alex: /spawn", "quit Alex", "join Alex");
		// A jailed player who rejoins is still at the jail and still cannot use commands.
		has(type("info Alex", "Alex: /spawn"), "Alex: 4 64 4 in world", "You cannot use commands while jailed.");
		type("join Carl", "freeze Carl", "quit Carl", "join Carl");
		// A freeze also holds across a quit and a rejoin.
		has(type("Carl move 9 64 9", "info Carl"), "Cancelled: PlayerMoveEvent", "Carl: 0 64 0 in world");
	}

	@Test
	public void godModeOfAnotherPlayer() throws Exception {
		startWithSteveAndAlex();
		// Console god mode on Alex blocks kill and ignores damage.
		has(type("god Alex", "kill Alex", "Alex hurt 5", "info Alex"), "You cannot kill a player with GodMode enabled.", "health 20");
		// Toggling god mode from another player tells the target, and kill then works.
		has(type("Steve: /god Alex", "kill Alex", "info Alex"), "[to Alex] Steve disabled your GodMode.", "health 0");
	}
}
