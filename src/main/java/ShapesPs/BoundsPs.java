/*
 * Serves as the base box for the world: a float position and size plus a stored translation that
 * movers set and then apply. translateSafe tests a moved copy against obstacles before committing.
 * getBounds returns a fresh copy that callers may change freely. clone gives the copy its own
 * translation vector, so steering one does not move the other.
 */
package ShapesPs;

import BelraVel.VectorPs;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.AbstractList;

/**
 * An axis-aligned rectangle which can move by its translation.
 */
public class BoundsPs extends ShapePs {

	private static final long serialVersionUID = -5236080470413937617L;

	protected float x, y, width, height;

	/**
	 * The movement of one translate() call
	 */
	protected VectorPs translation = new VectorPs(0, 0);

	public BoundsPs() {
	}

	public BoundsPs(float x, float y, float width, float height) {
		setRect(x, y, width, height);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setRect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setRect(BoundsPs b) {
		setRect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
	}

	@Override
	public void setLocation(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Scales the size about the centre
	 */
	public void scale(float factor) {
		float cx = getCenterX(), cy = getCenterY();
		// For example, 10x20 at (0,0) scaled by 2 keeps the centre (5,10) and becomes 20x40 at
		// (-5,-10).
		setRect(cx - width * factor / 2, cy - height * factor / 2, width * factor, height * factor);
	}

	public void translate(float dx, float dy) {
		x += dx;
		y += dy;
	}

	public void translate(VectorPs v) {
		translate(v.x, v.y);
	}

	/**
	 * Moves by the translation
	 */
	public void translate() {
		translate(translation);
	}

	/**
	 * Moves by the translation unless that would meet one of the shapes
	 * @return true if it moved
	 */
	public boolean translateSafe(AbstractList<ShapePs> shapes) {
		// A copy is moved so the real box stays put when a shape is hit; only bounding boxes are
		// tested, and a null list means no obstacles.
		BoundsPs moved = getBounds();
		moved.translate(translation);
		if (shapes != null)
			for (ShapePs s : shapes)
				if (s.isIntersection(moved))
					return false;
		translate();
		return true;
	}

	public VectorPs getTranslation() {
		return translation;
	}

	public void setTranslation(float x, float y) {
		translation = new VectorPs(x, y);
	}

	public void setTranslation(VectorPs v) {
		setTranslation(v.x, v.y);
	}

	public void setDirection(int angle, float length) {
		// Changes the stored vector in place, so a vector got earlier from getTranslation sees the
		// change; setTranslation instead replaces it.
		translation.setDirection(angle, length);
	}

	@Override
	public BoundsPs getBounds() {
		return new BoundsPs(x, y, width, height);
	}

	@Override
	public void fill(Graphics2D g) {
		g.draw(new Rectangle2D.Float(x, y, width, height));
	}

	@Override
	public BoundsPs clone() {
		BoundsPs b = (BoundsPs) super.clone();
		b.translation = new VectorPs(translation.x, translation.y);
		return b;
	}
}
