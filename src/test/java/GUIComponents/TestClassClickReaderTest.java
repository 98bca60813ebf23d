/*
 * Tests TestClass reading the uploaded score list back from the host, and ClickReader stepping
 * through the deserialized objects in a folder.
 */
package GUIComponents;

import static GUIComponents.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ObjectOutputStream;
import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TestClassClickReaderTest {

	@Test
	void testClassUploadsScoresAndReadsTheLinesBack() throws Exception {
		// The host's list is kept here and put back afterwards, even when the test fails.
		byte[] old = get("scores.txt");
		try {
			put("scores.txt", null);
			TestClass t = new TestClass(500, 500);
			assertEquals(Files.readAllLines(Path.of("scores.txt")), t.readUpdateList(URL + "scores.txt"));
		} finally {
			put("scores.txt", old);
		}
	}

	@Test
	void clickReaderStepsThroughTheReadableObjectsAndWraps(@TempDir Path d) throws Exception {
		for (String s : List.of("A", "B"))
			try (ObjectOutputStream o = new ObjectOutputStream(Files.newOutputStream(d.resolve(s)))) {
				o.writeObject(s);
			}
		// A file that holds no serialized object must be skipped by the reader.
		Files.writeString(d.resolve("junk"), "no object");
		ClickReader<String> r = new ClickReader<>(d.toString());
		List<String> seen = new ArrayList<>();
		for (String b : List.of("Next", "Next", "Next", "Last", "Last")) {
			click(r, b);
			seen.add(r.getObject());
			assertEquals(r.getObject(), r.objectLabel.getText());
		}
		String a = seen.get(0), b = seen.get(1);
		assertEquals(Set.of("A", "B"), Set.of(a, b));
		// Folder order is not fixed, so the first two objects seen set the order. Next wraps from
		// the second back to the first, and Last wraps backward the same way.
		assertEquals(List.of(a, b, a, b, a), seen);
	}
}
