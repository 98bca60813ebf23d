/*
 * Gives every shape centre, overlap and point tests built only from its axis-aligned getBounds
 * box, so subclasses supply just bounds, placement and drawing.
 */
package ShapesPs;

import LantaVik.ComponentPs;

/**
 * A shape in the world. Intersection and containment are measured on the bounds.
 */
public abstract class ShapePs extends ComponentPs implements Cloneable {

	private static final long serialVersionUID = 3085571873021953365L;

	public abstract void setLocation(float x, float y);

	public void setLocation(FPointPs p) {
		setLocation(p.x, p.y);
	}

	public float getCenterX() {
		BoundsPs b = getBounds();
		return b.getX() + b.getWidth() / 2;
	}

	public float getCenterY() {
		BoundsPs b = getBounds();
		return b.getY() + b.getHeight() / 2;
	}

	public FPointPs getCenterP() {
		return new FPointPs(getCenterX(), getCenterY());
	}

	public boolean isIntersection(ShapePs shape) {
		BoundsPs a = getBounds(), b = shape.getBounds();
		// The comparisons are strict, so boxes that only touch do not intersect; a box ending at x
		// 10 does not meet one starting at 10.
		return a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
				&& a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
	}

	public boolean contains(FPointPs p) {
		BoundsPs b = getBounds();
		// Half-open: the left and top edges count as inside, the right and bottom edges do not.
		return p.x >= b.getX() && p.x < b.getX() + b.getWidth() && p.y >= b.getY() && p.y < b.getY() + b.getHeight();
	}

	@Override
	public ShapePs clone() {
		try {
			return (ShapePs) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
