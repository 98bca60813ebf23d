package BelraVel;

import ShapesPs.BoundsPs;
import ShapesPs.FPointPs;

public class Randomizer {
	
	/**
	 * 
	 * @param bounds Gibt den Mapbereich in dem ein zufälliger Punkt platziert werden kann.
	 * @param width Breite des Objektes, für das ein Punkt ermittelt werden soll (Damit das Objekt <br>
	 * außerhalb der Map spawnt und nicht kurz sichtbar ist).
	 * @param height Höhe des Objektes, für das ein Punkt ermittelt werden soll.
	 * @return Eine X/Y-Koordiante (als FPoint), die an einer zufälligen Seite direkt außerhalb des Bereiches liegt.
	 */
	public static FPointPs getRandomSidePt(BoundsPs bounds, float width, float height) {
		
		// Sides 0 to 3 are equally likely. Only the coordinate for that side is fixed; the other
		// stays random across the bounds span.
		int side = (int)(Math.random() * 4);
		float x = (float) (Math.random()*bounds.getWidth() + bounds.getX());
		float y = (float) (Math.random()*bounds.getHeight() + bounds.getY());
		
		switch(side) {
		case 0:
			// Subtracting the object's height puts its far edge on the border. For example, bounds
			// y=0 and height 20 give y=-20.
			y = bounds.getY()-height;
			break;
		case 1:
			x = bounds.getX()-width;
			break;
		case 2:
			y = bounds.getY()+bounds.getHeight();
			break;
		case 3:
			x = bounds.getX()+bounds.getWidth();
			break;
		}
		return new FPointPs(x,y);
		
	}
	
	/**
	 * 
	 * @param bounds Gibt den Mapbereich in dem ein zufälliger Punkt platziert werden kann.
	 * @param width Breite des Objektes, für das ein Punkt ermittelt werden soll (Damit das Objekt <br>
	 * nicht teilweise außerhalb der Map spawnt).
	 * @param height Höhe des Objektes, für das ein Punkt ermittelt werden soll.
	 * @return Eine X/Y-Koordiante (als FPoint), die innerhalb des Bereiches liegt.
	 */
	public static FPointPs getRandomPt(BoundsPs bounds, float width, float height) {
			
			// Subtracting the object size keeps it inside. For example, x=0, width 100 and object
			// 10 give x in [0, 90).
			float x = (float) (Math.random()*(bounds.getWidth()-width) + bounds.getX());
			float y = (float) (Math.random()*(bounds.getHeight()-height) + bounds.getY());
			
			return new FPointPs(x,y);
	}
	

	public static float getRandomNumber(float min, float max) {

		// The result is in [min, max). If min > max, it lies in (max, min].
		return (float) (Math.random()*(max-min)+min);
	}
}
