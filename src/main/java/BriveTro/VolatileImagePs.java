/*
 * Copies an image into a VolatileImage made for the default screen device, with bounds set to the
 * image size.
 */
package BriveTro;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

/**
 * An ImagePs over a VolatileImage.
 */
public class VolatileImagePs extends ImagePs {

	private static final long serialVersionUID = -6069707014453858393L;

	public VolatileImagePs(Image img, int transparency) {
		createImg(img.getWidth(null), img.getHeight(null), transparency);
		createGraphics().drawImage(img, 0, 0, null);
		setRect(0, 0, img.getWidth(null), img.getHeight(null));
	}

	@Override
	public void createImg(int width, int height, int transparency) {
		this.transparency = transparency;
		// Only TYPE_INT_RGB maps to OPAQUE; every other type value becomes TRANSLUCENT. The image
		// comes from the default screen configuration, not from any frame.
		image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleVolatileImage(width, height,
						transparency == BufferedImage.TYPE_INT_RGB ? Transparency.OPAQUE : Transparency.TRANSLUCENT);
	}
}
