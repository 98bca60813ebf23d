package TorraZo;

import ShapesPs.BoundsPs;
import ShapesPs.FPointPs;

/**
 * A circle of light
 */
public class Lamp extends BoundsPs {

	private static final long serialVersionUID = 2390735591834112245L;

	/**
	 * How much of the darkness it takes away, from 0 to 1
	 */
	private float intensity = 1f;

	public Lamp(float x, float y, float diameter) {
		super(x, y, diameter, diameter);
	}

	public Lamp(float x, float y, float diameter, float intensity) {
		this(x, y, diameter);
		this.intensity = intensity;
	}

	public float getDiameter() {
		return getWidth();
	}

	/**
	 * Sets the diameter and keeps the centre
	 */
	public void setDiameter(float diameter) {
		setRect(getCenterX() - diameter / 2, getCenterY() - diameter / 2, diameter, diameter);
	}

	public float getIntensity() {
		return intensity;
	}

	@Override
	public boolean contains(FPointPs p) {
		return Math.hypot(p.x - getCenterX(), p.y - getCenterY()) < getDiameter() / 2;
	}
}
