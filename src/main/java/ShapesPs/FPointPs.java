/*
 * A mutable point with public float x and y coordinates.
 */
package ShapesPs;

import java.io.Serializable;

public class FPointPs implements Serializable {

	private static final long serialVersionUID = -2208167021345906612L;

	public float x, y;

	public FPointPs(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
