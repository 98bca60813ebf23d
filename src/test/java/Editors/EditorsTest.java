/*
 * Drives the image tools through their windows. A generated tile strip is picked in ImageReader's
 * chooser, its blue is clicked transparent in TransparencyFrame, and SaveFrame writes the result
 * under EditorRessource, where the test reads the JPEGs and deletes them. TileConverter is checked
 * on fixed folders. Windows are disposed after each test, and each test is limited to 30 seconds.
 */
package Editors;

import static GUIComponents.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import GUIComponents.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Path;
import java.util.concurrent.Future;
import javax.imageio.ImageIO;
import javax.swing.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

@Timeout(30)
class EditorsTest {
	@TempDir
	Path dir;

	@AfterEach
	void close() {
		disposeAll();
	}

	/** Tiles of 32x16 in a row: blue on the left half of each, its colour on the right */
	static File tiles(File f, Color... c) throws IOException {
		// Each 32 x 16 tile is blue on x 0 to 15 and its colour on 16 to 31, so pixel (4, 8)
		// samples the blue and (24, 8) the colour.
		BufferedImage b = new BufferedImage(32 * c.length, 16, BufferedImage.TYPE_INT_RGB);
		Graphics g = b.getGraphics();
		for (int n = 0; n < c.length; n++) {
			g.setColor(Color.BLUE);
			g.fillRect(32 * n, 0, 16, 16);
			g.setColor(c[n]);
			g.fillRect(32 * n + 16, 0, 16, 16);
		}
		ImageIO.write(b, "png", f);
		return f;
	}

	/** Picks the file in the ImageReader's chooser, then Finished */
	static void choose(File f) throws Exception {
		ImageReader r = window(ImageReader.class);
		// The watcher starts before the click. d.get() waits until it has found the chooser and
		// queued the selection, so Finished runs after the file is picked.
		Future<String> d = dialog(x -> {
			JFileChooser c = find(x, JFileChooser.class, null);
			c.setSelectedFile(f);
			c.approveSelection();
		});
		click(r, "Choose Image");
		d.get();
		click(r, "Finished");
	}

	/** Clicks the blue of the TransparencyFrame's picture, Finished, then Save under that name */
	static void makeBlueTransparentAndSave(String name) throws Exception {
		TransparencyFrame t = window(TransparencyFrame.class);
		Component p = t.getContentPane().getComponent(0);
		edt(() -> p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, 0, 0, p.getWidth() / 8, p.getHeight() / 2, 1, false)));
		click(t, "Finished");
		SaveFrame s = window(SaveFrame.class);
		s.getTextField().setText(name);
		click(s, "Save");
	}

	@Test
	void animationCreatorSavesTheTilesWithTheClickedColourTransparent() throws Exception {
		Color[] c = { Color.RED, Color.GREEN, Color.WHITE, Color.YELLOW };
		File f = tiles(dir.resolve("a.png").toFile(), c), out = new File("EditorRessource/Animations/ae-test");
		try {
			edt(() -> AnimationCreator.main(null));
			choose(f);
			AnimationEditor e = window(AnimationEditor.class);
			edt(() -> find(e, JSlider.class, null).setValue(4));
			click(e, "Refresh Animation");
			click(e, "Finished");
			makeBlueTransparentAndSave("ae-test");
			// The slider asked for four tiles, so four files are expected.
			assertEquals(4, out.list().length);
			for (int n = 0; n < 4; n++) {
				BufferedImage t = ImageIO.read(new File(out, "Tile" + n + ".jpg"));
				// The blue made transparent comes out black in the JPEG, and the tile colour
				// survives within near's tolerance.
				near(Color.BLACK, t.getRGB(4, 8));
				near(c[n], t.getRGB(24, 8));
			}
		} finally {
			// The output lies in a fixed folder under the working directory, not the temp dir, so
			// it is removed here even when an assertion fails.
			for (File t : out.exists() ? out.listFiles() : new File[0])
				t.delete();
			out.delete();
		}
	}

	@Test
	void imageEditorSavesTheImageWithTheClickedColourTransparent() throws Exception {
		File f = tiles(dir.resolve("i.png").toFile(), Color.RED), out = new File("EditorRessource/Images/ie-test.jpg");
		try {
			edt(() -> ImageEditor.main(null));
			choose(f);
			makeBlueTransparentAndSave("ie-test");
			BufferedImage i = ImageIO.read(out);
			near(Color.BLACK, i.getRGB(4, 8));
			near(Color.RED, i.getRGB(24, 8));
		} finally {
			out.delete();
		}
	}

	@Test
	void tileConverterJoinsTheShippedTilesIntoOneStrip() throws Exception {
		File map = new File("c:/tilesMap.png");
		try {
			TileConverter.main(null);
			BufferedImage m = ImageIO.read(map);
			File[] fs = new File("c:/ani").listFiles();
			// The joined strip is 2500 wide. Each shipped file fills a 100-wide slot, sampled near
			// both of its edges, and past the last slot the strip is transparent.
			assertEquals(2500, m.getWidth());
			for (int n = 0; n < fs.length; n++)
				for (int x : new int[] { 1, 98 })
					assertEquals(ImageIO.read(fs[n]).getRGB(50, 50), m.getRGB(100 * n + x, 98));
			assertEquals(0, m.getRGB(100 * fs.length + 1, 50) >>> 24);
		} finally {
			map.delete();
		}
	}
}
