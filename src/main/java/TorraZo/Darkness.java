/*
 * Covers its box with near-opaque black and cuts out a circle for each lamp of positive diameter.
 * Each circle is filled with black thinned by that lamp's intensity.
 */
package TorraZo;

import ShapesPs.BoundsPs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Darkens an area except where its lamps shine
 */
public class Darkness extends BoundsPs {

	private static final long serialVersionUID = -1166338094452633287L;

	private static final int DARK = 245;

	private ArrayList<Lamp> lamps = new ArrayList<Lamp>();

	public Darkness(BoundsPs area) {
		setRect(area);
	}

	public ArrayList<Lamp> getLamps() {
		return lamps;
	}

	@Override
	public void fill(Graphics2D g) {
		Area dark = new Area(new Rectangle2D.Float(x, y, width, height));
		for (Lamp lamp : lamps)
			if (lamp.getDiameter() > 0) {
				Ellipse2D.Float light = new Ellipse2D.Float(lamp.getX(), lamp.getY(), lamp.getDiameter(), lamp.getDiameter());
				dark.subtract(new Area(light));
				// Alpha is 245 times (1 - intensity): intensity 1 leaves the circle clear, and 0.5
				// gives alpha 122.
				g.setColor(new Color(0, 0, 0, (int) (DARK * (1 - lamp.getIntensity()))));
				g.fill(light);
			}
		g.setColor(new Color(0, 0, 0, DARK));
		g.fill(dark);
	}
}
