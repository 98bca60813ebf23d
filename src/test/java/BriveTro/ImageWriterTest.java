/*
 * Checks that ImageWriter.write saves an ARGB image as .jpg beside the given base name, with
 * unpainted transparent pixels coming out black, and that writeFormat writes other formats.
 */
package BriveTro;

import static GUIComponents.Kit.near;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageWriterTest {

	@Test
	void writesAnArgbImageAsJpegAndInOtherFormats(@TempDir Path d) throws Exception {
		BufferedImage b = new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics g = b.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(16, 0, 16, 16);
		ImageWriter.write(b, d + "/a");
		BufferedImage j = ImageIO.read(new File(d + "/a.jpg"));
		// JPEG is lossy, so colours are compared within near's tolerance; the bmp, written from an
		// RGB copy, matches exactly.
		near(Color.BLACK, j.getRGB(4, 8));
		near(Color.RED, j.getRGB(24, 8));
		ImageWriter.writeFormat(ImageCreator.toBufferedImage(b, BufferedImage.TYPE_INT_RGB), d + "/a", "bmp");
		assertEquals(0xFFFF0000, ImageIO.read(new File(d + "/a.bmp")).getRGB(24, 8));
	}
}
