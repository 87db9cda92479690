/*
 * Drives a server with Basics through the console, one scenario per test, and checks what it
 * printed and what it left under plugins/Basics. Each test first calls start or
 * startWithSteveAndAlex, because the working folder is emptied before every test. Lines such as
 * "Steve: /warp a" are sent as that player, and "Steve move 1 64 1" is a player action. Bare lines
 * are console commands, whose results are read back with the info, block and world lines.
 */
package Jack1312.Basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * One test a job of the job list, typed at the console as a user would.
 */
public class JobsTest extends ServerTest {

	@Test
	public void job01_enableAnswersEveryLabel() throws Exception {
		// start returns everything printed while the server loaded, including the plug-in's enable
		// message.
		has(start(), "Basics version 1.0 is enabled!");
		// The pattern matches only lines indented by exactly two spaces that end in a colon, which
		// are the command labels in the built plugin.yml. Keys nested deeper, or keys with a value
		// after the colon, do not match.
		Matcher label = Pattern.compile("(?m)^  (\\w+):$").matcher(read("../classes/plugin.yml"));
		int labels = 0;
		while (label.find()) {
			// Each label is typed bare at the console with no arguments. The only requirement is
			// that some handler takes it rather than the unknown-command reply.
			hasNot(type(label.group(1)), "Unknown command");
			labels++;
		}
		// Pins the number of labels, so this count must change whenever a command is added to or
		// removed from plugin.yml.
		assertEquals(44, labels);
	}

	@Test
	public void job02_disableSavesEverything() throws Exception {
		startWithSteveAndAlex();
		// Each step leaves one entry in a saved file: a placed block, a chat message, a warp, the
		// fire guard turned off, and a tempban.
		type("Steve place 1 64 1 GLASS", "Steve: hi", "Steve: /setwarp a", "guard fire", "tempban Alex 1 hours");
		has(type("stop"), "Closing down Basics...");
		has(read("plugins/Basics/settings.txt"), "fire=false");
		// A warp is saved as name=x=y=z=world with coordinates written as doubles. Steve stands at
		// the world spawn, 0 64 0.
		has(read("plugins/Basics/warps.txt"), "a=0.0=64.0=0.0=world");
		has(read("plugins/Basics/tempbans.txt"), "Alex=");
		// Matches the middle of a block-change line: the coordinates, then the material placed.
		has(read("plugins/Basics/BlockChanges.txt"), "=1=64=1=GLASS=");
		// The player file name is lower case, although the player typed as Steve.
		has(read("plugins/Basics/players/steve.txt"), "placed=1", "total-messages=1");
	}

	@Test
	public void job03_plugin() throws Exception {
		startWithSteveAndAlex();
		has(type("plugin info Basics"), "Name: Basics", "Version: 1.0");
		// Sets up a warp, a freeze and a jail before the reload, to show that they all outlive it.
		type("Steve place 1 64 1 GLASS", "Steve: /setwarp a", "Alex move 2 64 2", "Steve: /freeze Alex");
		type("join Carl", "Steve move 4 64 4", "Steve: /jail set", "jail Carl", "Carl move 9 64 9");
		has(type("plugin reload Basics"), "Basics has been reloaded.");
		// The trailing newline after "a" proves that no second warp appeared after the reload.
		has(type("Steve: /listwarps", "Steve: /whois"), "[to Steve] Warps: a\n", "Blocks Placed: 1 ");
		// Alex's move is cancelled, and Carl is still held at the jail at 4 64 4 despite his move
		// to 9 64 9 before the reload.
		has(type("Alex move 9 64 9", "info Alex", "info Carl"), "Cancelled: PlayerMoveEvent", "Alex: 2 64 2 in world", "Carl: 4 64 4 in world");
		has(type("plugin info Nope"), "Could not find plugin specified.");
		// Once Basics is disabled, its labels such as heal get the unknown-command reply.
		has(type("plugin disable Basics", "heal Alex"), "Basics has been disabled.", "Unknown command: heal");
	}

	@Test
	public void job04_teleport() throws Exception {
		startWithSteveAndAlex();
		type("Alex move 3 64 9", "Steve: /tp Alex");
		has(type("info Steve"), "Steve: 3 64 9 in world");
		type("Alex move 4 64 4", "Steve: /teleport Alex");
		has(type("info Steve"), "Steve: 4 64 4 in world");
		// The console has no position, so tp is refused there.
		has(type("tp Alex"), "can only be used in-game");
	}

	@Test
	public void job05_summon() throws Exception {
		startWithSteveAndAlex();
		has(type("Steve move 6 64 2", "Steve: /summon Alex", "info Alex"), "[to Alex] Steve has summoned you.", "Alex: 6 64 2 in world");
	}

	@Test
	public void job06_p2p() throws Exception {
		startWithSteveAndAlex();
		// Players are checked in order, so the first missing name, Bob, is reported as player 1.
		has(type("p2p Bob Nobody"), "Could not find player 1 specified.");
		// The first player named is moved to the second, here to Steve's 8 64 1.
		has(type("Steve move 8 64 1", "p2p Alex Steve", "info Alex"), "Alex teleported to Steve", "Alex: 8 64 1 in world");
	}

	@Test
	public void job07_setspawnAndSpawn() throws Exception {
		startWithSteveAndAlex();
		// /spawn takes Steve back to the point saved by /setspawn, not to the world's first spawn.
		has(type("Steve move 5 64 5", "Steve: /setspawn", "Steve move 9 64 9", "Steve: /spawn", "info Steve"), "Steve: 5 64 5 in world");
	}

	@Test
	public void job08_goto() throws Exception {
		startWithSteveAndAlex();
		// Going to another world lands on that world's spawn, 0 64 0, and is broadcast to
		// everyone.
		has(type("Steve: /goto world_nether", "info Steve"), "[broadcast] Steve went to world_nether.", "Steve: 0 64 0 in world_nether");
		// Asking for the world the player is already in is refused, with the plug-in's own
		// spelling.
		has(type("Steve: /goto world_nether"), "Your already in world_nether.");
	}

	@Test
	public void job09_homes() throws Exception {
		startWithSteveAndAlex();
		has(type("Steve move 3 64 3", "Steve: /sethome", "Steve move 9 64 9", "Steve: /home", "info Steve"), "Steve: 3 64 3 in world");
		// Alex, who is not an op, gets only the two home nodes, which are not enough to visit
		// another player's home.
		type("perm Alex basics.sethome", "perm Alex basics.home", "Alex move 7 64 1", "Alex: /sethome");
		has(type("Alex: /home Steve"), "You do not have the required permissions");
		has(type("Steve: /home Alex", "info Steve"), "Teleported to Alex's home.", "Steve: 7 64 1 in world");
		type("Alex move 5 64 5", "Alex: /sethome");
		// Homes are looked up by name, so Alex's newer home at 5 64 5 is reachable after he quits.
		has(type("quit Alex", "Steve: /home Alex", "info Steve"), "Teleported to Alex's home.", "Steve: 5 64 5 in world");
		// A name that never joined has no saved data at all.
		has(type("Steve: /home Nobody"), "Error: Player not entered server.");
	}

	@Test
	public void job10_warps() throws Exception {
		startWithSteveAndAlex();
		// Setting an existing warp again moves it and reports Modified instead of Created.
		has(type("Steve move 2 64 2", "Steve: /setwarp a", "Steve: /setwarp b", "Steve move 4 64 4", "Steve: /setwarp b"), "Created Warp: a", "Modified Warp: b");
		has(type("Steve: /listwarps"), "Warps: a, b");
		has(type("Steve: /warp a", "info Steve"), "Warped to a", "Steve: 2 64 2 in world");
		// After removal the same name is not found.
		has(type("Steve: /removewarp a", "Steve: /warp a"), "Warp Removed: a", "Cannot find warp specified.");
	}

	@Test
	public void job11_time() throws Exception {
		startWithSteveAndAlex();
		// dusk sets the world clock to 13000.
		has(type("Steve: /time dusk", "world world"), "time 13000");
		// At the console a bare number is an hour, scaled by 1000, so 12 gives 12000.
		has(type("time world 12", "world world"), "time 12000");
		has(type("time world"), "You must specify a world and time");
		has(type("Steve: /time soon"), "Invalid time.");
	}

	@Test
	public void job12_weather() throws Exception {
		startWithSteveAndAlex();
		// thunder sets both flags, sunny clears both, and storm sets rain alone.
		has(type("Steve: /weather thunder", "world world"), "storm true, thunder true");
		has(type("weather world sunny", "world world"), "storm false, thunder false");
		has(type("Steve: /weather storm", "world world"), "storm true, thunder false");
	}

	@Test
	public void job13_newlvl() throws Exception {
		start();
		// The arguments are name, type and seed, and the new world is listed after the two main
		// worlds.
		has(type("newlvl mars nether 42", "worlds"), "has been created with the seed 42.", "Worlds: world, world_nether, mars");
		// The world's folder is made in the working folder.
		assertTrue(new File("mars").isDirectory());
		has(type("newlvl mars"), "A world already exists with that name!");
		has(type("newlvl venus bogus"), "Could not find world type specified.");
	}

	@Test
	public void job14_loadUnloadWorlds() throws Exception {
		start();
		type("newlvl mars", "join Steve", "op Steve", "Steve: /goto mars");
		// Steve is in mars, and the server refuses to unload a world that has a player in it.
		has(type("unload mars", "worlds"), "Failed to unload world.", "Worlds: world, world_nether, mars");
		type("Steve: /goto world");
		// The trailing newline proves that mars is gone from the list.
		has(type("unload mars", "unloaded", "worlds"), "mars has been unloaded.", "Unloaded Levels: mars", "Worlds: world, world_nether\n");
		has(type("unload world"), "You cannot unload a main level.");
		has(type("load mars", "unloaded", "worlds"), "mars has been loaded.", "No levels are unloaded.", "Worlds: world, world_nether, mars");
		// The unloaded list is written on stop and read on the next start, so mars stays unloaded
		// after the restart.
		type("stop");
		start();
		has(type("unloaded"), "Unloaded Levels: mars\n");
		// Loading mars takes it off the unloaded list.
		has(type("load mars", "unloaded"), "No levels are unloaded.");
	}

	@Test
	public void job15_place() throws Exception {
		startWithSteveAndAlex();
		// /place puts stone at the player's own position.
		has(type("Steve move 2 70 3", "Steve: /place", "block 2 70 3"), "Block placed at 2 70 3.", "STONE");
	}

	@Test
	public void job16_mobspawn() throws Exception {
		startWithSteveAndAlex();
		// Steve looks at the ground block 3 63 3, so the mobs appear on the block above it, 3 64
		// 3.
		String out = type("Steve look 3 63 3", "Steve: /mobspawn cow 3");
		// split on the message gives one more piece than the number of times it appears. Three
		// spawns give four pieces, so 4 - 1 = 3.
		assertEquals(3, out.split("COW spawned at 3 64 3 in world").length - 1);
		has(type("Steve: /mobspawn dragon", "Steve: /mobspawn cow lots"), "Could not find mob specified.", "Invalid amount.");
	}

	@Test
	public void job17_healAndKill() throws Exception {
		startWithSteveAndAlex();
		// Health is reset to the full 20 after 7 damage.
		has(type("Alex hurt 7", "Steve: /heal Alex", "info Alex"), "health 20");
		has(type("kill Alex", "info Alex"), "health 0");
		has(type("Steve: /heal Nobody"), "Cannot find player specified.");
	}

	@Test
	public void job18_god() throws Exception {
		startWithSteveAndAlex();
		// With god mode on, damage is ignored and health stays at 20.
		has(type("Steve: /god", "Steve hurt 5", "info Steve"), "GodMode has been enabled.", "health 20");
		has(type("Steve: /kill"), "You're in GodMode. You cannot kill yourself.");
		// Once god mode is off, the same 5 damage lands: 20 - 5 = 15.
		has(type("Steve: /god", "Steve hurt 5", "info Steve"), "GodMode has been disabled.", "health 15");
	}

	@Test
	public void job19_gamemode() throws Exception {
		startWithSteveAndAlex();
		has(type("Steve: /gamemode Alex creative", "info Alex"), "[broadcast] Alex's gamemode has been set to creative.", "CREATIVE");
		// Without a mode, the command reports the current gamemode.
		has(type("Steve: /gamemode Alex"), "Alexs gamemode is Creative");
	}

	@Test
	public void job20_freeze() throws Exception {
		startWithSteveAndAlex();
		has(type("Steve: /freeze Alex"), "Alex has been frozen.");
		// Six blocked moves print the warning just once, so split on it yields exactly 2 pieces.
		String out = type("Alex move 9 64 9", "Alex move 9 64 9", "Alex move 9 64 9", "Alex move 9 64 9", "Alex move 9 64 9", "Alex move 9 64 9", "info Alex");
		assertEquals(2, out.split("You cannot move, while frozen.").length);
		// Alex has not left the spawn at 0 64 0.
		has(out, "Alex: 0 64 0 in world");
		has(type("Steve: /freeze Steve"), "You can't freeze/unfreeze yourself.");
		// A second /freeze on the same player frees him.
		has(type("Steve: /freeze Alex", "Alex move 9 64 9", "info Alex"), "defrosted", "Alex: 9 64 9 in world");
	}

	@Test
	public void job21_jail() throws Exception {
		startWithSteveAndAlex();
		// Jailing needs a jail point first.
		has(type("Steve: /jail Alex"), "Set a jail first!");
		// The jail point is 4 64 4, and Steve walks away before jailing Alex.
		type("Steve move 4 64 4", "Steve: /jail set", "Steve move 0 64 0");
		has(type("Steve: /jail Alex", "info Alex"), "Alex has been jailed.", "Alex: 4 64 4 in world");
		// A jailed player can neither run commands nor build, so the block stays AIR.
		has(type("Alex: /spawn", "Alex place 1 64 1 GLASS", "block 1 64 1"), "You cannot use commands while jailed.", "sufficient permissions to build", "AIR");
		type("Alex move 9 64 9");
		// On release Alex is back at 0 64 0, not at 9 64 9, where he tried to go.
		has(type("Steve: /jail Alex", "info Alex"), "released from jail", "Alex: 0 64 0 in world");
	}

	@Test
	public void job22_muteAndModerate() throws Exception {
		startWithSteveAndAlex();
		has(type("Steve: /mute Alex", "Alex: hi"), "You cannot speak, while muted.");
		// The second /mute lifts the mute. Moderation then silences Steve too, although he is an
		// op.
		has(type("Steve: /mute Alex", "Alex: hi", "moderate", "Steve: hello"), "<Alex> hi", "You cannot speak, while the chat is moderated.");
		// Typing moderate again ends moderation.
		has(type("moderate", "Steve: hello", "whois Alex", "whois Steve"), "<Steve> hello", "Total Chat Messages: 1");
	}

	@Test
	public void job23_banAndUnban() throws Exception {
		startWithSteveAndAlex();
		has(type("ban Alex"), "[kick Alex] You're banned.", "[broadcast] Alex has been banned.");
		has(type("join Alex"), "[kick Alex] You are banned");
		// A player who is offline can be banned by name and is kicked on joining.
		has(type("ban Bob", "join Bob"), "Bob has been banned.", "[kick Bob]");
		has(type("ban Steve"), "You cannot ban an OP.");
		// A player with the exempt node cannot be banned.
		has(type("join Carl", "perm Carl basics.ban.exempt", "ban Carl"), "They have been set to ban-exempt.");
		has(type("unban Alex", "join Alex"), "Alex has been unbanned.", "Alex joined the game.");
	}

	@Test
	public void job24_tempban() throws Exception {
		startWithSteveAndAlex();
		String out = type("tempban Alex 2 weeks");
		// weeks is not an accepted unit, so nobody is kicked.
		has(out, "Invalid time type.");
		hasNot(out, "[kick Alex]");
		has(type("tempban Alex 2 hours"), "[kick Alex] Tempbanned till ", "Alex left the game.");
		has(type("join Alex"), "[kick Alex] Tempbanned till ");
		has(type("unban Alex", "join Alex"), "Alex joined the game.");
	}

	@Test
	public void job25_whois() throws Exception {
		startWithSteveAndAlex();
		has(type("Steve place 1 64 1 GLASS", "Steve: /whois"), "Name: Steve (Online)", "Blocks Placed: 1 ", "Can-Build: true");
		// Offline, whois still shows the saved counts and adds when the player was last seen.
		has(type("quit Steve", "whois Steve"), "Name: Steve (Offline)", "Blocks Placed: 1 ", "Last Seen: ");
		has(type("whois Nobody"), "Error: Player not entered server.");
	}

	@Test
	public void job26_blockHistory() throws Exception {
		startWithSteveAndAlex();
		// The break happens with a wooden spade held, and both a place and a break are counted.
		has(type("Steve hold WOOD_SPADE", "Steve place 1 64 1 GLASS", "Steve break 2 63 2", "whois Steve"), "Blocks Placed: 1 |  Blocks Destroyed: 1");
		type("stop");
		String log = read("plugins/Basics/BlockChanges.txt");
		// Each line holds player=time date=x=y=z=material=destroyed=world=previous block. A place
		// records the block placed over AIR, and a break records the item held, with STONE as the
		// block before. matches needs exactly these two lines in this order.
		assertTrue(log, log.matches("(?s)Steve=[0-9:]+ [0-9-]+=1=64=1=GLASS=false=world=AIR\\R"
				+ "Steve=[0-9:]+ [0-9-]+=2=63=2=WOOD_SPADE=true=world=STONE\\R"));
	}

	@Test
	public void job27_about() throws Exception {
		startWithSteveAndAlex();
		type("Steve place 1 64 1 GLASS");
		// Turning on block info gives Steve one DIRT item to click with.
		has(type("Steve: /about", "info Steve"), "Block Info mode enabled.", "DIRT=1");
		// In block info mode, placing DIRT on a logged spot only reports its history, and the
		// GLASS stays.
		has(type("Steve place 1 64 1 DIRT", "block 1 64 1"), "Placed by Steve.", "Block: GLASS.", "GLASS");
		has(type("Steve break 2 63 2", "Steve right 2 63 2"), "Destroyed by Steve.");
		// A spot with no logged change says so.
		has(type("Steve right 5 64 5"), "No Block Information Found.");
		// Turning the mode off takes the DIRT back, which leaves the inventory empty.
		has(type("Steve: /about", "info Steve"), "Block Info mode disabled.", "items {}");
	}

	@Test
	public void job28_undo() throws Exception {
		startWithSteveAndAlex();
		type("Steve place 1 64 1 GLASS", "Steve break 1 63 1", "Alex place 2 64 2 GLASS");
		// Only Steve's changes from the last 60 seconds are reverted: the glass becomes AIR and
		// the broken stone returns, while Alex's glass stays.
		has(type("Steve: /undo Steve 60", "block 1 64 1", "block 1 63 1", "block 2 64 2"), "AIR\nSTONE\nGLASS");
	}

	@Test
	public void job29_cuboid() throws Exception {
		startWithSteveAndAlex();
		type("Steve hold WOOD_SPADE", "Steve: /cuboid glass");
		// A second /cuboid is refused while one is waiting for its corners.
		has(type("Steve: /cuboid stone"), "You are already completing a replace/cuboid.");
		// The corners 0 64 0 and 2 65 4 enclose 3 × 2 × 5 = 30 blocks, counting both ends.
		has(type("Steve right 0 64 0", "Steve right 2 65 4"), "30 blocks.", "Cuboid complete.");
		// 1 65 2 lies inside the box, while 3 64 0 is outside it on x.
		has(type("block 0 64 0", "block 2 65 4", "block 1 65 2", "block 3 64 0"), "GLASS\nGLASS\nGLASS\nAIR");
		has(type("Steve: /cuboid nope"), "Could not find block specified.");
		// STICK is an item, not a block, so it cannot fill a cuboid.
		has(type("Steve: /cuboid stick"), "Could not find block specified.");
	}

	@Test
	public void job30_replace() throws Exception {
		startWithSteveAndAlex();
		type("Steve place 1 64 1 GLASS", "Steve place 2 63 2 GLASS", "Steve hold WOOD_SPADE", "Steve: /replace glass dirt");
		// The box from 0 63 0 to 2 64 2 holds 18 blocks, but only the 2 glass blocks are replaced
		// and counted.
		has(type("Steve right 0 63 0", "Steve right 2 64 2"), "2 blocks.", "Replace complete.");
		has(type("block 1 64 1", "block 2 63 2", "block 0 63 0"), "DIRT\nDIRT\nSTONE");
		// The check on the second block names it as block 2.
		has(type("Steve: /replace dirt stick"), "Could not find block 2 specified.");
	}

	@Test
	public void job31_abort() throws Exception {
		startWithSteveAndAlex();
		// Leaves a cuboid half done, with one corner set, and turns on god mode, the telestick and
		// block info.
		type("Steve hold WOOD_SPADE", "Steve: /cuboid glass", "Steve right 0 64 0", "Steve: /god", "Steve: /telestick", "Steve: /about");
		has(type("Steve: /abort"), "All Basics actions have been aborted.");
		// After the abort, damage lands again (20 - 5 = 15) and clicks give no block info.
		String out = type("Steve right 1 64 1", "Steve hurt 5", "info Steve");
		has(out, "health 15");
		hasNot(out, "No Block Information Found.");
		// The telestick is off, so a left click does not move Steve to 5 64 5.
		hasNot(type("Steve hold STICK", "Steve left 5 63 5", "info Steve"), "5 64 5");
		hasNot(type("Steve: /lightning", "Steve: /abort", "Steve left 5 63 5"), "Lightning strikes");
		hasNot(type("Steve: /blast", "Steve: /abort", "Steve left 5 63 5"), "Explosion");
		// The abort comes after the first corner of a replace.
		type("Steve hold WOOD_SPADE", "Steve: /replace stone dirt", "Steve right 0 63 0", "Steve: /abort");
		out = type("Steve: /cuboid glass", "Steve right 0 63 0");
		has(out, "to determine the cuboid area.");
		// The old corner is forgotten, so the click is taken as a first corner and no count is
		// printed.
		hasNot(out, "blocks.");
	}

	@Test
	public void job32_sticks() throws Exception {
		startWithSteveAndAlex();
		// Turning on a stick mode gives one STICK.
		has(type("Steve: /lightning", "info Steve"), "Lightning stick has been enabled.", "STICK=1");
		// Only one stick mode can be on at a time.
		has(type("Steve: /blast", "Steve: /telestick"), "Blast stick, lightning stick or telestick cannot", "TeleStick, lightning stick or blast stick cannot");
		has(type("Steve hold STICK", "Steve left 5 63 5"), "Lightning strikes 5 63 5 in world");
		// /lightning turns lightning off again, and then a blast of size 3 is set.
		has(type("Steve: /lightning", "Steve: /blast 3", "Steve left 6 63 6"), "Blast stick enabled. Size: 3.0", "Explosion of size 3.0 at 6 63 6");
		// The telestick moves Steve onto the block above the one clicked. Steve still has a single
		// STICK, which is his last item.
		has(type("Steve: /blast", "Steve: /telestick", "Steve left 7 63 7", "info Steve"), "Steve: 7 64 7 in world", "STICK=1}");
	}

	@Test
	public void job33_guards() throws Exception {
		startWithSteveAndAlex();
		// With fire guarded, Alex cannot light a fire, but Steve, an op, still can.
		has(type("guard fire", "ignite 3 64 3 Alex", "block 3 64 3"), "Fire has been disabled.", "[to Alex] You cannot light a fire.", "AIR");
		has(type("ignite 3 64 3 Steve", "block 3 64 3"), "FIRE");
		has(type("guard tnt", "prime 8 64 8"), "Cancelled: ExplosionPrimeEvent");
		// Endermen can neither take the stone nor put down sand.
		has(type("guard enderman", "enderman take 0 63 0", "enderman put 0 64 0 SAND", "block 0 63 0", "block 0 64 0"), "STONE\nAIR");
		type("stop");
		// A blank first line is added to settings.txt, so the guards must still load from a file
		// that has one.
		write("plugins/Basics/settings.txt", "\n" + read("plugins/Basics/settings.txt"));
		start();
		has(type("join Alex", "ignite 3 64 4 Alex", "prime 8 64 8"), "You cannot light a fire.", "Cancelled: ExplosionPrimeEvent");
	}
}
