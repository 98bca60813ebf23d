package LantaVik;

import ShapesPs.BoundsPs;

import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Anything that can be placed in a map: it draws itself and has bounds.
 */
public abstract class ComponentPs implements Serializable {

	private static final long serialVersionUID = 4418230127459620911L;

	public abstract void fill(Graphics2D g);

	public abstract BoundsPs getBounds();
}
