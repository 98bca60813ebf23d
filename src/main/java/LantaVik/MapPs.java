package LantaVik;

import AlneBex.CamPs;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * The world: holds the components and draws those the camera sees.
 *
 * @param <T> ComponentPs Type, which describes an object in the map
 */
public class MapPs<T extends ComponentPs> {

	public CamPs cam = null;

	private ArrayList<T> components = new ArrayList<T>();

	/**
	 * The components whose bounds meet the camera
	 */
	private ArrayList<T> clipped = new ArrayList<T>();

	public void setCam(CamPs cam) {
		this.cam = cam;
	}

	public synchronized void add(T component) {
		components.add(component);
	}

	/**
	 * Finds the components in the view of the camera
	 */
	public synchronized void clip() {
		ArrayList<T> visible = new ArrayList<T>();
		for (T c : components)
			if (cam == null || cam.isIntersection(c.getBounds()))
				visible.add(c);
		clipped = visible;
	}

	public void refreshClip() {
		clip();
	}

	public void fill(Graphics2D g) {
		for (T c : clipped)
			c.fill(g);
	}
}
