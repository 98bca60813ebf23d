/*
 * Tests HighscoreManager saving score lists, reading them from a file or a URL as value/name
 * lines, and uploading them, plus the ascending order of Score.
 */
package Highscore;

import static GUIComponents.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HighscoreManagerTest {
	@TempDir
	Path dir;

	static List<String> text(List<Score<Integer>> l) {
		return l.stream().map(s -> s.getValue() + "/" + s.getName()).toList();
	}

	@Test
	void savedListReadsBackOfflineAndOnline() throws Exception {
		String f = dir.resolve("s.txt").toString();
		// saveAsTxt writes a list that getOfflineScores reads back in the same order.
		assertTrue(HighscoreManager.saveAsTxt(new ArrayList<>(List.of(new Score<>(12, "Ann"), new Score<>(3, "Bo"))), f));
		assertEquals(List.of("12/Ann", "3/Bo"), text(HighscoreManager.getOfflineScores(f)));
		try {
			assertTrue(HighscoreManager.uploadScores(f, "hm-test.txt", HOST, "", USER, PW));
			assertEquals(List.of("12/Ann", "3/Bo"), text(HighscoreManager.getOnlineScores(URL + "hm-test.txt")));
		} finally {
			put("hm-test.txt", null);
		}
	}

	@Test
	void linesThatDoNotSplitInTwoAreSkippedAndUnreadableListsAreNull() throws Exception {
		// Of the four lines, only 5/x splits into exactly two parts. The empty line, the bare 7
		// and the three-part line are dropped, both from the file and online.
		byte[] b = "\n5/x\n7\n1/a/b\n".getBytes();
		Path f = Files.write(dir.resolve("b.txt"), b);
		assertEquals(List.of("5/x"), text(HighscoreManager.getOfflineScores(f.toString())));
		try {
			put("hm-bad.txt", b);
			assertEquals(List.of("5/x"), text(HighscoreManager.getOnlineScores(URL + "hm-bad.txt")));
		} finally {
			put("hm-bad.txt", null);
		}
		// A refused connection or a missing file gives null, not an empty list.
		assertNull(HighscoreManager.getOnlineScores("http://127.0.0.1:9/scores.txt"));
		assertNull(HighscoreManager.getOfflineScores(dir + "/none.txt"));
	}

	@Test
	void scoresRankByValue() {
		List<Score<Integer>> l = new ArrayList<>(List.of(new Score<>(10, "a"), new Score<>(9, "b"), new Score<>(100, "c")));
		Collections.sort(l);
		assertEquals(List.of("9/b", "10/a", "100/c"), text(l));
	}
}
