/*
 * Keeps two end points and gives the Euclidean distance between them as its length.
 */
package ShapesPs;

/**
 * A line between two points.
 */
public class LinePs {

	private float x1, y1, x2, y2;

	public LinePs(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public float getLength() {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}
}
