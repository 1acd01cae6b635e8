/*
 * Drives the plug-in end to end through the stub Server: each test feeds it console lines,
 * captures what they print to System.out and compares that text with the expected output. Before
 * each test, start() builds a server over a fresh temporary folder and ops Steve, while Alex stays
 * without permissions. run() returns and then clears the capture buffer, so each assertion sees
 * only the output of its own lines. A test that needs a config.yml writes the file first and then
 * calls start() again, so that a new server reads it.
 */
package me.BriviTo.RideAPig;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RideAPigTest {
	@TempDir Path dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	String started;

	Path config(String yml) throws IOException {
		// The root key is prepended, so callers indent nested lines themselves: config("Delay:\n
		// Time: 5\n") writes RideAPig, Delay and Time at depths 0, 2 and 4.
		return Files.writeString(Files.createDirectories(dir.resolve("RideAPig")).resolve("config.yml"), "RideAPig:\n  " + yml);
	}

	@BeforeEach void start() throws Exception {
		// Output is redirected before the server is built, so the enable messages it prints land
		// in the buffer.
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(dir.toFile());
		started = run("op Steve");
	}

	String run(String... lines) {
		for (String line : lines) server.line(line);
		String printed = out.toString(UTF_8);
		out.reset();
		return printed;
	}

	String ticks(int n) {
		while (n-- > 0) server.tick();
		return run();
	}

	@Test void startKeepsValuesAndAddsMissingKeys() throws Exception {
		Path file = config("Delay:\n    Time: 5\n");
		// A second server is built here because the one from the setup step started before this
		// file existed; since run() cleared the buffer, started holds only the new server's
		// messages.
		start();
		assertEquals("[RideAPig] Plugin enabled!\n[RideAPig] Plugin by ExampleDev\n", started);
		assertEquals("""
		RideAPig:
		  Delay:
		    Time: 5
		    Enabled: true
		  RideMessage: Lets Rideee! *Grunz Grunz*
		  Countdown:
		    Start: The Game begins in ...
		    End: GOOOOOOOOOOOOOO!
		    Seconds: 10
		  RemoveItems:
		    Enabled: true
		""", Files.readString(file));
	}

	@Test void stop() {
		server.stop();
		assertEquals("[RideAPig] Plugin disabled!\n", run());
	}

	@Test void pig() {
		assertEquals("Steve gets ItemStack[type=CARROT_STICK, amount=1]\n[Steve] §3[RideAPig] §aLets Rideee! *Grunz Grunz*\nPIG spawned\nPIG saddled: true\nITEM_PICKUP played\n", run("Steve /pig"));
		assertEquals("[Steve] §6>> §cYou can only use that command every §610§c seconds!\n", run("Steve /pig"));
		assertEquals("[Alex] §cYou dont have Permission for this Command!\n", run("Alex /pig"));
	}

	@Test void delayPassedOrNotRecorded() throws Exception {
		for (String delay : new String[] {"Time: 0", "Enabled: false"}) {
			config("Delay:\n    " + delay);
			start();
			assertFalse(run("Steve /pig", "Steve /pig").contains("every"), delay);
		}
	}

	@Test void countdownStopsAfterEnd() {
		String shown = "";
		for (Object n : new Object[] {"The Game begins in ...", 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, "GOOOOOOOOOOOOOO!"}) shown += "[Steve] §3[RideAPig] §a" + n + "\n§3[RideAPig] §a" + n + "\n";
		// Steve is the only player, and each broadcast prints once to him and once to the console,
		// so every countdown line is expected twice.
		assertEquals(shown, run("Steve /countdown") + ticks(220));
		// Nothing printed over the further ticks shows that the repeating task has stopped.
		assertEquals("", ticks(100));
	}

	@Test void reloadUsesEditedConfig() throws Exception {
		// RemoveItems is turned off here, so the dismount below is expected to print nothing.
		config("RideMessage: Hop\n  Countdown:\n    Start: Go\n  RemoveItems:\n    Enabled: false");
		assertEquals("[Steve] §3[RideAPig]§a Configuration reloaded!\n", run("Steve /rapreload"));
		assertTrue(run("Steve /pig").contains("§aHop\n"));
		assertTrue(run("Steve /countdown").endsWith("§aGo\n"));
		assertEquals("", run("Steve dismount"));
	}

	@Test void consoleIsRefused() {
		// Lines that start with / run as the console, which the stub ops, so each command is
		// refused for not coming from a player.
		assertEquals("§cYou have to be a player to do that!\n".repeat(3), run("/pig", "/countdown", "/rapreload"));
	}

	@Test void signCreatedOnlyWithPermission() {
		assertEquals("[Steve] §3[RideAPig] §aSign successful created!\nSign reads: §4[RideAPig]|§9>> Ready||\n", run("Steve sign [RideAPig]|"));
		// Once the sign is broken its block no longer holds a Sign, so no "Sign reads" line
		// follows.
		assertEquals("[Alex] §cYou dont have Permissions to create this Sign!\nSign broken and dropped\n", run("Alex sign [RideAPig]"));
		assertEquals("Sign reads: Hi|||\n", run("Alex sign Hi"));
	}

	@Test void signGivesPig() {
		run("Steve sign [RideAPig]");
		assertEquals("[Steve] §aLeeets Rideee! *Grunz Grunz*\nSteve gets ItemStack[type=CARROT_STICK, amount=1]\nPIG spawned\nPIG saddled: true\n", run("Steve click"));
		run("Steve sign Hi");
		assertEquals("", run("Steve click"));
	}

	@Test void dismountRemovesPigAndCarrots() {
		run("Steve /pig");
		assertEquals("PIG removed\nSteve loses every CARROT_STICK\n", run("Steve dismount"));
	}
}
