/*
 * Tests the Menu buttons, and HighscoreFrame entering a score against the host's scores.txt and
 * the local list. Both files are read once before all tests and written back afterwards. Windows
 * are disposed after each test, and each test is limited to 30 seconds.
 */
package TorraZo;

import static GUIComponents.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import GUIComponents.InfoFrame;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Future;
import javax.swing.*;
import org.junit.jupiter.api.*;

@Timeout(30)
class MenuHighscoreFrameTest {
	static final Path LOCAL = Path.of("LongWayRsrc/scores.txt");
	static final String ENTER = "In die Highscore-Liste eintragen!";
	static byte[] host, local;

	@BeforeAll
	static void keep() throws Exception {
		host = get("scores.txt");
		local = Files.exists(LOCAL) ? Files.readAllBytes(LOCAL) : null;
	}

	@AfterAll
	static void restore() throws Exception {
		put("scores.txt", host);
		if (local == null)
			Files.deleteIfExists(LOCAL);
		else
			Files.write(LOCAL, local);
	}

	@AfterEach
	void close() {
		disposeAll();
	}

	@Test
	void menuShowsInstructionsAndHandsTheMusicChoiceToTheGame() throws Exception {
		Menu m = new Menu(500, 500);
		click(m, "Anleitung");
		InfoFrame i = window(InfoFrame.class);
		// The instructions window must show the instruction file's text unchanged.
		assertEquals(Files.readString(Path.of("LongWayRsrc/instructions.txt")), find(i, JTextArea.class, null).getText());

		assertTrue(m.isShowing());
		click(m, "Musik an");
		click(m, "Lets go!");
		// Menu keeps its game to itself: read it, and stop it without its exit (System.exit)
		Field g = Menu.class.getDeclaredField("game"), t = AlneBex.SimpleGamePs.class.getDeclaredField("timer");
		g.setAccessible(true);
		t.setAccessible(true);
		LongWayMain game = (LongWayMain) g.get(m);
		((java.util.Timer) t.get(game)).cancel();
		// Clicking the music toggle once turns music off for the game that Lets go! starts, and
		// the menu hides itself.
		assertFalse(game.isMusic());
		assertFalse(m.isVisible());
	}

	@Test
	void enteringRanksTheScoreInTheOnlineListAndSavesIt() throws Exception {
		// The online list begins with an empty line, which the frame must skip.
		put("scores.txt", "\n50/Bob\n7/Eve".getBytes());
		HighscoreFrame f = new HighscoreFrame(0, 0, 400, 300, 20);
		find(f, JTextField.class, null).setText("");
		click(f, ENTER);
		// An empty name is entered as Anonym, and its 20 is ranked between 50 and 7, highest
		// first.
		assertEquals(List.of("1.Platz:  Bob  ----  50 Meter ", "2.Platz:  Anonym  ----  20 Meter ",
				"3.Platz:  Eve  ----  7 Meter "), shown());

		f.saveScoreList();
		// saveScoreList writes the scores ascending by value after a leading empty line, the same
		// locally and on the host.
		assertEquals(List.of("", "7/Eve", "20/Anonym", "50/Bob"), Files.readAllLines(LOCAL));
		assertEquals(Files.readAllLines(LOCAL), new String(get("scores.txt")).lines().toList());
	}

	@Test
	void withoutTheOnlineListItSaysSoAndUsesTheLocalOne() throws Exception {
		put("scores.txt", null);
		// With no online list, a dialog titled Lade-Fehler appears and the ranking falls back to
		// the local file, whose CRLF empty first line is skipped.
		Files.writeString(LOCAL, "\r\n5/Lokal");
		HighscoreFrame f = new HighscoreFrame(0, 0, 400, 300, 20);
		Future<String> d = dialog(JDialog::dispose);
		click(f, ENTER);
		assertEquals("Lade-Fehler", d.get());
		assertEquals(List.of("1.Platz:  Anonym  ----  20 Meter ", "2.Platz:  Lokal  ----  5 Meter "), shown());
	}

	/**
	 * Reads the rank lines shown in the score list window's list.
	 */
	static List<String> shown() {
		ListModel<?> m = find(window(HighscoreFrame.ScoreListFrame.class), JList.class, null).getModel();
		List<String> l = new ArrayList<>();
		for (int n = 0; n < m.getSize(); n++)
			l.add((String) m.getElementAt(n));
		return l;
	}
}
