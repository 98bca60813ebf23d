/*
 * Uploads a binary file and a text file to the test host through FTPUpload, reads them back over
 * HTTP, then deletes them there.
 */
package RalmeLor;

import static GUIComponents.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTPUploadTest {
	@TempDir
	Path dir;

	@Test
	void uploadsPutTheFileOnTheHost() throws Exception {
		byte[] bin = new byte[512];
		for (int n = 0; n < bin.length; n++)
			bin[n] = (byte) (n % 4 == 0 ? 13 : n % 4 == 1 ? 10 : n); // CRLF too
		Path b = Files.write(dir.resolve("b"), bin), t = Files.writeString(dir.resolve("t"), "1/a\n2/b\n");
		try {
			assertTrue(FTPUpload.uploadObject(b.toString(), "ftp-test.bin", HOST, "", USER, PW));
			assertArrayEquals(bin, get("ftp-test.bin"));
			assertTrue(FTPUpload.uploadAscii(t.toString(), "ftp-test.txt", HOST, "", USER, PW));
			assertEquals(List.of("1/a", "2/b"), new String(get("ftp-test.txt")).lines().toList());
		} finally {
			put("ftp-test.bin", null);
			put("ftp-test.txt", null);
		}
	}

	@Test
	void aWrongPasswordFails() throws Exception {
		Path t = Files.writeString(dir.resolve("t"), "x");
		// A failed login yields false and leaves no file on the host.
		assertFalse(FTPUpload.uploadAscii(t.toString(), "ftp-no.txt", HOST, "", USER, "wrong"));
		assertNull(get("ftp-no.txt"));
	}
}
