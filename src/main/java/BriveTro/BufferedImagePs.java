/*
 * Copies an Image, or a file read from a path, into a BufferedImage of the given type, and sets
 * the bounds to the image's pixel size at the origin.
 */
package BriveTro;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * An ImagePs over a BufferedImage.
 */
public class BufferedImagePs extends ImagePs {

	private static final long serialVersionUID = 2978370606290853151L;

	/**
	 * Loads the image file
	 */
	public BufferedImagePs(String path, int transparency) {
		// On an IOException the error is printed and the image stays null with zero bounds.
		try {
			setImage(ImageIO.read(new File(path)), transparency);
		} catch (IOException e) {
			System.err.println("Cannot read the image " + path);
			e.printStackTrace();
		}
	}

	public BufferedImagePs(Image img, int transparency) {
		setImage(img, transparency);
	}

	private void setImage(Image img, int transparency) {
		this.transparency = transparency;
		image = ImageCreator.toBufferedImage(img, transparency);
		setRect(0, 0, image.getWidth(null), image.getHeight(null));
	}
}
