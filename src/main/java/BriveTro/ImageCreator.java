package BriveTro;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public final class ImageCreator {

	/**
	 * @param type A BufferedImage type, e.g. BufferedImage.TYPE_INT_ARGB
	 * @return A BufferedImage copy of the image
	 */
	public static BufferedImage toBufferedImage(Image img, int type) {
		BufferedImage b = new BufferedImage(img.getWidth(null), img.getHeight(null), type);
		Graphics2D g = b.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return b;
	}
}
