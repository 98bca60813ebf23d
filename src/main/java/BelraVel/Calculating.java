package BelraVel;

public class Calculating {

	/**
	 * @return The vector from point 1 to point 2
	 */
	public static VectorPs getVector(float x1, float y1, float x2, float y2) {
		return new VectorPs(x2 - x1, y2 - y1);
	}
}
