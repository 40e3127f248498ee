/*
 * Runs the plugin end to end: each test starts the stub console server in its own JVM inside a
 * temporary folder, feeds it console lines, and checks that fragments appear in order in its
 * output. The config saved under plugins/Wartungen stays between the runs of one test, so a test
 * can read it or rewrite it.
 */
package de.valleria.wartungen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

public class WartungenTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private Path config() {
        return dir.getRoot().toPath().resolve("plugins/Wartungen/config.yml");
    }

    // Each run is a server start in a JVM of its own.
    private void run(String input, String... parts) throws Exception {
        // Uses the test JVM's own java binary and class path; the temporary root as working
        // directory keeps the relative plugin folder inside it.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "org.bukkit.ConsoleServer").directory(dir.getRoot()).start();
        server.getOutputStream().write(input.getBytes(UTF_8));
        // End of input stops the server's read loop, so it disables the plugin and exits; without
        // this the read below would block.
        server.getOutputStream().close();
        // The \A delimiter makes next() return all output, up to process exit, as one string.
        assertInOrder(new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next(), parts);
    }

    private void assertInOrder(String text, String... parts) {
        int at = 0;
        for (String part : parts) {
            // at moves to where each part starts, so parts must appear in order, though a repeated
            // part may match the same spot again.
            assertTrue(part + " in " + text, (at = text.indexOf(part, at)) >= 0);
        }
    }

    @Test
    public void enableWritesDefaults() throws Exception {
        run("", "§8» §7§aPlugin geladen.", "§cPlugin entladen.");
        assertInOrder(new String(Files.readAllBytes(config()), UTF_8), "Wartungen: false\nKickMessage: '&4Wartungen sind Aktiv.'");
    }

    @Test
    public void loginBlock() throws Exception {
        run("wartungen\njoin Alex\njoin Bea wartungen.join", "Alex refused: §4Wartungen sind Aktiv.\nBea joined");
    }

    @Test
    public void motd() throws Exception {
        run("ping\nwartungen\nping", "MOTD: A Minecraft Server\n", "MOTD: Zur Zeit werden Wartungen durchgeführt.\n\n");
    }

    @Test
    public void chatKeyword() throws Exception {
        run("join Alex\njoin Bea\nchat Alex #ExampleDEV\nchat Bea #exampledev!",
                "Bea joined\n[Alex] ", "System by ExampleDev\n[Alex] ", "youtube.com/exampledev\n<Bea> #exampledev!");
    }

    @Test
    public void toggleUsesConfigAndSurvivesRestart() throws Exception {
        // The first run creates the plugin folder, so the write below has a directory to write
        // into.
        run("");
        Files.write(config(), ("KickMessage: '&cZu.'\nMOTD: {firstLine: '&eEins', secondLine: Zwei}\nChatMessage: "
                + "{Prefix: '&6W ', Aktiv: An., Deaktiv: Aus., AktivALL: Alle an., DeaktivALL: Alle aus.}").getBytes(UTF_8));
        run("join Bea wartungen.join\njoin Alex\nwartungen\nping", "[Bea] §6W Alle an.\n",
                "[Alex] §6W Alle an.\n[Alex] \nAlex kicked: §cZu.\n[CONSOLE] §6W An.\nMOTD: §eEins\nZwei\n[CONSOLE]");
        assertInOrder(new String(Files.readAllBytes(config()), UTF_8), "KickMessage: '&cZu.'\n", "Wartungen: true");
        run("join Alex\njoin Bea wartungen.join\nchat Bea /wartungen\nwartungen x\nwartungen", "Alex refused: §cZu.\nBea joined\n"
                + "[Bea] §6W §cDazu hast du keinen Zugriff.\n[CONSOLE] §6W Usage: /wartungen\n", "[Bea] §6W Alle aus.\n[Bea] \n[CONSOLE] §6W Aus.\n[CONSOLE]");
    }
}
