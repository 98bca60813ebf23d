/*
 * Base for sprites that keep an AWT image and draw it stretched into their float bounds, turned
 * about the centre by graphicsRotation. fill draws whatever getImage returns, so a subclass can
 * override getImage to pick a frame. makeTranslucent keys out one colour in a copy that can hold
 * alpha. The image is transient, so custom serialization writes it as PNG bytes after the default
 * fields and rebuilds it in the stored type on read.
 */
package BriveTro;

import ShapesPs.BoundsPs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.imageio.ImageIO;

/**
 * An image drawn into its bounds.
 */
public abstract class ImagePs extends BoundsPs {

	private static final long serialVersionUID = -8265398826307741498L;

	protected transient Image image = null;

	/**
	 * A BufferedImage type: 1 = TYPE_INT_RGB, 2 = TYPE_INT_ARGB, 3 = TYPE_INT_ARGB_PRE
	 */
	protected int transparency = BufferedImage.TYPE_INT_ARGB;

	/**
	 * Degrees the image is drawn rotated about its centre
	 */
	protected int graphicsRotation = 0;

	public Image getImage() {
		return image;
	}

	public int getTransparency() {
		return transparency;
	}

	/**
	 * Replaces the image with a new empty one
	 */
	public void createImg(int width, int height, int transparency) {
		this.transparency = transparency;
		image = new BufferedImage(width, height, transparency);
	}

	public Graphics2D createGraphics() {
		return (Graphics2D) image.getGraphics();
	}

	/**
	 * Pixels of the given colour become transparent
	 */
	public void makeTranslucent(Color c) {
		image = makeTranslucent(image, c);
	}

	protected BufferedImage makeTranslucent(Image img, Color c) {
		// An RGB type has no alpha, so it is switched to ARGB for good; otherwise pixels set to 0
		// would turn black, not clear.
		if (transparency == BufferedImage.TYPE_INT_RGB)
			transparency = BufferedImage.TYPE_INT_ARGB;
		BufferedImage b = ImageCreator.toBufferedImage(img, transparency);
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if ((b.getRGB(x, y) & 0xFFFFFF) == (c.getRGB() & 0xFFFFFF))
					b.setRGB(x, y, 0);
		return b;
	}

	public void setGraphicsRotation(int graphicsRotation) {
		this.graphicsRotation = graphicsRotation;
	}

	@Override
	public void fill(Graphics2D g) {
		Image img = getImage();
		if (img == null)
			return;
		// The old transform is saved and restored so the rotation, offset and scale do not leak
		// into later drawing.
		AffineTransform old = g.getTransform();
		g.rotate(Math.toRadians(graphicsRotation), getCenterX(), getCenterY());
		g.translate(x, y);
		// Maps image pixels onto the bounds; for example, a 32-pixel-wide image in 64-wide bounds
		// draws at twice its size.
		g.scale(width / img.getWidth(null), height / img.getHeight(null));
		g.drawImage(img, 0, 0, null);
		g.setTransform(old);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		if (image != null)
			ImageIO.write(ImageCreator.toBufferedImage(image, transparency), "png", png);
		// With no image an empty array is written, so readObject can tell by length zero to leave
		// the image null.
		out.writeObject(png.toByteArray());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		byte[] png = (byte[]) in.readObject();
		if (png.length > 0)
			image = ImageCreator.toBufferedImage(ImageIO.read(new ByteArrayInputStream(png)), transparency);
	}
}
