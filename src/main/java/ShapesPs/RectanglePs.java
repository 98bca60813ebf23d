/*
 * Stores a rectangle as four corner points so it can turn about its centre. Bounds, centre and
 * intersection come from the axis-aligned box around the corners, while fill draws the true turned
 * outline.
 */
package ShapesPs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * A rectangle which can be rotated about its centre.
 */
public class RectanglePs extends ShapePs {

	private static final long serialVersionUID = 6650190411218003257L;

	/**
	 * The four corners, clockwise from the top left
	 */
	private float[] xs, ys;

	public RectanglePs(float x, float y, float width, float height) {
		xs = new float[] { x, x + width, x + width, x };
		ys = new float[] { y, y, y + height, y + height };
	}

	/**
	 * Rotates the corners about the centre
	 * @param degree Clockwise on the screen
	 */
	public void rotate(int degree) {
		double r = Math.toRadians(degree), cos = Math.cos(r), sin = Math.sin(r);
		// The centre is read once before any corner moves, so all four turn about the same point.
		float cx = getCenterX(), cy = getCenterY();
		for (int n = 0; n < 4; n++) {
			float dx = xs[n] - cx, dy = ys[n] - cy;
			// With y pointing down a positive angle turns clockwise; 90 degrees moves corner
			// offset (1,0) to (0,1).
			xs[n] = (float) (cx + dx * cos - dy * sin);
			ys[n] = (float) (cy + dx * sin + dy * cos);
		}
	}

	@Override
	public BoundsPs getBounds() {
		float minX = xs[0], maxX = xs[0], minY = ys[0], maxY = ys[0];
		for (int n = 1; n < 4; n++) {
			minX = Math.min(minX, xs[n]);
			maxX = Math.max(maxX, xs[n]);
			minY = Math.min(minY, ys[n]);
			maxY = Math.max(maxY, ys[n]);
		}
		return new BoundsPs(minX, minY, maxX - minX, maxY - minY);
	}

	@Override
	public void setLocation(float x, float y) {
		BoundsPs b = getBounds();
		for (int n = 0; n < 4; n++) {
			// Every corner shifts by the same amount, so the bounding box's top-left lands on (x,
			// y).
			xs[n] += x - b.getX();
			ys[n] += y - b.getY();
		}
	}

	@Override
	public void fill(Graphics2D g) {
		Path2D.Float p = new Path2D.Float();
		p.moveTo(xs[0], ys[0]);
		for (int n = 1; n < 4; n++)
			p.lineTo(xs[n], ys[n]);
		p.closePath();
		g.fill(p);
	}

	@Override
	public RectanglePs clone() {
		RectanglePs r = (RectanglePs) super.clone();
		r.xs = xs.clone();
		r.ys = ys.clone();
		return r;
	}
}
