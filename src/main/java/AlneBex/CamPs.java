package AlneBex;

import ShapesPs.BoundsPs;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferStrategy;

/**
 * The view into the world, drawn into the back buffer of a frame.
 */
public class CamPs extends BoundsPs {

	private static final long serialVersionUID = -1419880452779573560L;

	private transient Frame frame;
	private transient BufferStrategy strategy;
	private transient Graphics2D g;

	/**
	 * @param frame The frame to draw in; the view is as big as the frame
	 */
	public CamPs(Frame frame) {
		super(0, 0, frame.getWidth(), frame.getHeight());
		this.frame = frame;
		frame.createBufferStrategy(2);
		strategy = frame.getBufferStrategy();
	}

	/**
	 * @return World to window scale
	 */
	public float getScaleX() {
		return frame.getWidth() / getWidth();
	}

	public float getScaleY() {
		return frame.getHeight() / getHeight();
	}

	/**
	 * Clears the back buffer
	 */
	public void repaint() {
		Graphics2D clear = (Graphics2D) strategy.getDrawGraphics();
		clear.setColor(Color.black);
		clear.fillRect(0, 0, frame.getWidth(), frame.getHeight());
		clear.dispose();
	}

	/**
	 * @return Graphics of the back buffer in world coordinates
	 */
	public Graphics2D createGraphics() {
		if (g != null)
			g.dispose();
		g = (Graphics2D) strategy.getDrawGraphics();
		g.scale(getScaleX(), getScaleY());
		g.translate(-getX(), -getY());
		return g;
	}

	/**
	 * Flips the back buffer onto the frame
	 */
	public void show() {
		if (g != null)
			g.dispose();
		g = null;
		strategy.show();
	}
}
