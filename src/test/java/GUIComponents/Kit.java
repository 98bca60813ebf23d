package GUIComponents;

import java.awt.*;
import java.io.*;
import java.net.URL;
import java.util.concurrent.*;
import java.util.function.Consumer;
import javax.swing.*;
import org.apache.commons.net.ftp.FTPClient;

/** Test help: driving Swing windows, the highscore host */
public final class Kit {
	public static final String URL = "http://highscores.example/", HOST = "ftp.highscores.example",
			USER = "scoreuser", PW = "PASSWORD_PLACEHOLDER";

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Clicks the button of that text in c on the EDT */
	public static void click(Container c, String text) throws Exception {
		edt(find(c, AbstractButton.class, text)::doClick);
	}

	/** The first component of that class (and button text, if not null) in c */
	public static <T> T find(Container c, Class<T> k, String text) {
		for (Component x : c.getComponents()) {
			if (k.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())))
				return k.cast(x);
			T t = x instanceof Container y ? find(y, k, text) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/** The newest showing window of that class */
	public static <T> T window(Class<T> k) {
		T t = null;
		for (Window w : Window.getWindows())
			if (k.isInstance(w) && w.isShowing())
				t = k.cast(w);
		return t;
	}

	/** Waits in another thread for a dialog and hands it to a on the EDT; gives its title */
	public static Future<String> dialog(Consumer<JDialog> a) {
		FutureTask<String> f = new FutureTask<>(() -> {
			for (int n = 0; n < 200; n++, Thread.sleep(50)) {
				JDialog d = window(JDialog.class);
				if (d != null) {
					SwingUtilities.invokeLater(() -> a.accept(d));
					return d.getTitle();
				}
			}
			return null;
		});
		new Thread(f).start();
		return f;
	}

	public static void disposeAll() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	public static void near(Color e, int rgb) {
		Color a = new Color(rgb);
		int d = Math.abs(e.getRed() - a.getRed()) + Math.abs(e.getGreen() - a.getGreen()) + Math.abs(e.getBlue() - a.getBlue());
		if (d > 60)
			throw new AssertionError(a + " is not " + e);
	}

	/** The file of that name on the host, null if it has none */
	public static byte[] get(String name) {
		try (InputStream in = new URL(URL + name).openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	/** Puts the bytes on the host under that name, or deletes the file there if null */
	public static void put(String name, byte[] b) throws IOException {
		FTPClient f = new FTPClient();
		f.connect(HOST);
		f.login(USER, PW);
		f.enterLocalPassiveMode();
		f.setFileType(FTPClient.BINARY_FILE_TYPE);
		if (b == null)
			f.deleteFile(name);
		else
			f.storeFile(name, new ByteArrayInputStream(b));
		f.disconnect();
	}
}
