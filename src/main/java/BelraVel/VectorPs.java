package BelraVel;

import java.io.Serializable;

/**
 * A 2D vector in screen axes (y points down), angles in degrees.
 */
public class VectorPs implements Serializable {

	private static final long serialVersionUID = 1857446405338071724L;

	public float x, y;

	public VectorPs(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getAngle() {
		return (float) Math.toDegrees(Math.atan2(y, x));
	}

	public float getLength() {
		return (float) Math.hypot(x, y);
	}

	/**
	 * Sets the length and keeps the angle
	 */
	public void setLength(float length) {
		setDirection(getAngle(), length);
	}

	public void setDirection(int angle, float length) {
		setDirection((float) angle, length);
	}

	private void setDirection(float angle, float length) {
		x = (float) (Math.cos(Math.toRadians(angle)) * length);
		y = (float) (Math.sin(Math.toRadians(angle)) * length);
	}
}
