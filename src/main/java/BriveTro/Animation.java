package BriveTro;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * An image cut into tiles, which are shown one after another.
 */
public class Animation extends ImagePs {

	private static final long serialVersionUID = 5937542214771830346L;

	private transient Image[] tiles = null;

	/**
	 * 1 = volatile tiles, 2 = buffered tiles
	 */
	private int imageType = 2;

	/**
	 * Milliseconds a tile is shown, 0 while stopped
	 */
	private int millis = 0;
	private long startTime = 0;
	private boolean loop = true;
	private transient Animator animator = null;

	public Animation() {
	}

	public void load(int xTiles, int yTiles, String path, int imageType, int transparency) {
		try {
			load(xTiles, yTiles, ImageIO.read(new File(path)), imageType, transparency);
		} catch (IOException e) {
			System.err.println("Cannot read the animation " + path);
			e.printStackTrace();
		}
	}

	/**
	 * Cuts the image into xTiles x yTiles tiles, row by row. The bounds already set are kept.
	 */
	public void load(int xTiles, int yTiles, Image img, int imageType, int transparency) {
		this.imageType = imageType;
		this.transparency = transparency;
		image = ImageCreator.toBufferedImage(img, transparency);
		int w = image.getWidth(null) / xTiles, h = image.getHeight(null) / yTiles;
		tiles = new Image[xTiles * yTiles];
		for (int n = 0; n < tiles.length; n++) {
			BufferedImage tile = ((BufferedImage) image).getSubimage(n % xTiles * w, n / xTiles * h, w, h);
			tiles[n] = imageType == 1 ? new VolatileImagePs(tile, transparency).getImage()
					: ImageCreator.toBufferedImage(tile, transparency);
		}
		if (width == 0 && height == 0)
			setRect(x, y, w, h);
	}

	public Image[] getTiles() {
		return tiles;
	}

	public int getImageType() {
		return imageType;
	}

	/**
	 * @return The tile shown now
	 */
	@Override
	public Image getImage() {
		if (tiles == null || tiles.length == 0)
			return image;
		if (millis <= 0)
			return tiles[0];
		long step = (System.currentTimeMillis() - startTime) / millis;
		return tiles[(int) (loop ? step % tiles.length : Math.min(step, tiles.length - 1))];
	}

	/**
	 * Cycles the tiles, looping
	 * @param millis Milliseconds a tile is shown
	 */
	public void startAnimation(int millis) {
		this.millis = millis;
		startTime = System.currentTimeMillis();
		loop = true;
	}

	public Animator getAnimator() {
		if (animator == null)
			animator = new Animator();
		return animator;
	}

	@Override
	public void makeTranslucent(Color c) {
		super.makeTranslucent(c);
		if (tiles != null) {
			Image[] t = new Image[tiles.length];
			for (int n = 0; n < t.length; n++)
				t[n] = makeTranslucent(tiles[n], c);
			tiles = t;
		}
	}

	/**
	 * Stops the animator
	 */
	@Override
	public void finalize() {
		millis = 0;
	}

	@Override
	public Animation clone() {
		Animation a = (Animation) super.clone();
		a.animator = null;
		return a;
	}

	/**
	 * Plays the tiles through once
	 */
	public class Animator {

		private boolean started = false;

		/**
		 * Starts once; later calls change nothing
		 */
		public void start() {
			if (started)
				return;
			started = true;
			if (millis <= 0)
				millis = 100;
			startTime = System.currentTimeMillis();
			loop = false;
		}

		/**
		 * @return false once the tiles were played through
		 */
		public boolean isRunning() {
			int n = tiles == null ? 0 : tiles.length;
			return started && millis > 0 && System.currentTimeMillis() - startTime < (long) millis * n;
		}
	}
}
