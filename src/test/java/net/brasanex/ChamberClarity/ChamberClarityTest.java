/*
 * Each test writes both TOML config files into a temporary game folder, runs Main.main on a script
 * of commands fed through standard input, and compares the action bar texts it prints. play swaps
 * System.in and System.out for the run, then reduces the captured output to one line per text.
 */
package net.brasanex.ChamberClarity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Drives the stand-in client, which loads the mod as Forge does. Each run leaves the key up and its countdown done,
// since the mod keeps its state in static fields.
class ChamberClarityTest {
    /**
     * A 30-round closed-bolt gun with plain counts and a one-second inspect animation.
     */
    static final String AK = "gun ak 30 CLOSED_BOLT NORMAL 1";
    /**
     * Server setting under which the readout appears on the press tick instead of after the
     * countdown.
     */
    static final String INSTANT = "\"Require Full Animation\" = false";
    // A press of the inspect key, with one tick down and one up.
    static final String PRESS = "key down\ntick 1\nkey up\ntick 1";

    @TempDir
    Path game;
    String printed;

    // Each action bar text, behind the command after which it was printed.
    String play(String client, String server, String... commands) throws Exception {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/chamber_clarity-client.toml"), "[\"Configs for Chamber Clarity\"]\n" + client);
        Files.writeString(game.resolve("config/chamber_clarity-server.toml"), "[\"Configs for Chamber Clarity Server\"]\n" + server);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Main reads one command per line, so a command holding its own newline, as PRESS does,
        // runs as several.
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(out));
        try {
            Main.main(new String[] {game.toString()});
        } finally {
            System.setOut(console);
        }
        printed = out.toString();
        String shown = "";
        String command = "";
        // Main echoes each command behind "> " and the player prefixes action bar texts with 13
        // characters, so each text gets the last echoed command.
        for (String line : printed.split("\n")) {
            if (line.startsWith("> ")) {
                command = line.substring(2);
            } else if (line.startsWith("[action bar] ")) {
                shown += command + " => " + line.substring(13) + "\n";
            }
        }
        return shown;
    }

    @Test
    void loadsTheModAndReadsBothConfigFiles() throws Exception {
        // 1.5 s at 50% is 15 ticks, counting the press tick.
        assertEquals("tick 1 => Ammo: Full, Mode: AUTO\n", play("\"Realistic Ammo Check\" = true", "\"Animation Percentage\" = 50",
                "gun ak 30 CLOSED_BOLT NORMAL 1.5", "give ak 30 AUTO true", "key down", "tick 14", "key up", "tick 1", "tick 5"));
    }

    @Test
    void showsAmmoAndModeOnceTheInspectCountdownEnds() throws Exception {
        // Defaults make a one-second inspect 20 ticks, 19 held and one after release; 29 plus the
        // chambered round shows 30/31.
        assertEquals("tick 1 => Ammo: 30/31, Mode: AUTO\n",
                play("", "", AK, "give ak 29 AUTO true", "key down", "tick 19", "key up", "tick 1", "tick 5"));
    }

    @Test
    void instantInfoShowsOnThePressTick() throws Exception {
        assertEquals("tick 1 => Ammo: 30/31, Mode: AUTO\n",
                play("", INSTANT, AK, "give ak 29 AUTO true", "key down", "tick 1", "key up", "tick 2"));
    }

    @Test
    void chamberedRoundCountsExceptOnOpenBolt() throws Exception {
        // Without a chambered round the closed-bolt gun shows 29/30, not 30/31, and the open-bolt
        // gun ignores its chamber flag.
        assertEquals("tick 1 => Ammo: 29/30, Mode: AUTO\ntick 1 => Ammo: 29/30, Mode: SEMI\n",
                play("", INSTANT, AK, "gun ob 30 OPEN_BOLT NORMAL 1", "give ak 29 AUTO false", PRESS, "give ob 29 SEMI true", PRESS));
    }

    @Test
    void percentAndDummyAmmoStyles() throws Exception {
        // 23 of 31 with the chambered round is 74.2%, shown as 74%; a dummy amount is added in
        // parentheses in either style.
        assertEquals("tick 1 => Ammo: 74%, Mode: SEMI\ntick 1 => Ammo: 74% (90), Mode: SEMI\ntick 1 => Ammo: 12/31 (90), Mode: AUTO\n",
                play("", INSTANT, AK, "gun pc 30 CLOSED_BOLT PERCENT 1", "give pc 22 SEMI true", PRESS,
                        "give pc 22 SEMI true 90", PRESS, "give ak 11 AUTO true 90", PRESS));
    }

    @Test
    void realisticAmmoCheckShowsBands() throws Exception {
        String[] bands = {"Full", "Almost full", "Almost full", "Above half", "Above half", "Below half", "Below half",
                "Almost empty", "Almost empty", "Empty"};
        // The open bolt keeps the chamber out, so amounts are percents of 100; each pair marks a
        // band's ends.
        int[] ammo = {100, 99, 76, 75, 51, 50, 26, 25, 1, 0};
        List<String> commands = new ArrayList<>(List.of("gun g 100 OPEN_BOLT NORMAL 1"));
        String expected = "";
        for (int i = 0; i < ammo.length; i++) {
            commands.add("give g " + ammo[i] + " AUTO true\n" + PRESS);
            expected += "tick 1 => Ammo: " + bands[i] + ", Mode: AUTO\n";
        }
        assertEquals(expected, play("\"Realistic Ammo Check\" = true", INSTANT, commands.toArray(String[]::new)));
    }

    @Test
    void showsOnlyForTheSameGunAndPausesOnANonGun() throws Exception {
        // Only ticks holding the pressed stack count: 1, 18 and 1 make 20, the 40 on empty slot 2
        // do not; slot 1's separate stack shows nothing.
        assertEquals("tick 1 => Ammo: 30/31, Mode: AUTO\n", play("", "", AK, "give ak 29 AUTO true", "slot 1", "give ak 29 AUTO true",
                "slot 0", "key down", "tick 1", "key up", "slot 2", "tick 40", "slot 0", "tick 18", "tick 1",
                "key down", "tick 1", "key up", "slot 1", "tick 30"));
        assertTrue(printed.contains("Different gun."));
    }

    @Test
    void showsNothingWithoutAnimationOrIndexAndNeverDividesByZero() throws Exception {
        // none lacks an inspect animation, unknown an index and display, untagged a tag, so these
        // three show nothing; zero, capacity 0, shows 0%.
        assertEquals("tick 1 => Ammo: 0%, Mode: AUTO\n",
                play("", INSTANT, "gun none 30 CLOSED_BOLT NORMAL 0", "gun zero 0 OPEN_BOLT PERCENT 1",
                        "give none 29 AUTO true", PRESS, "give unknown 29 AUTO true", PRESS, "untagged", PRESS,
                        "give zero 0 AUTO true", PRESS));
        assertTrue(printed.contains("Warning: No inspect animation found for gun"));
    }
}
