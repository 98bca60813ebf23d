/*
 * Tests that translateSafe refuses a move into an obstacle and that a rotated rectangle reports
 * its new bounds.
 */
package ShapesPs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;

class ShapesTest {
	@Test
	void translateSafeStopsAtAnObstacle() {
		BoundsPs b = new BoundsPs(0, 0, 10, 10);
		b.setTranslation(5, 0);
		assertTrue(b.translateSafe(null));
		ArrayList<ShapePs> wall = new ArrayList<>(List.of(new BoundsPs(20, 0, 10, 10)));
		// At x 10 the box's right edge touches the wall at 20; a further step of 5 would overlap
		// it, so the box stays at 10.
		assertTrue(b.translateSafe(wall)); // touches only
		assertFalse(b.translateSafe(wall));
		assertEquals(10, b.getX());
	}

	@Test
	void rotatedRectangleBounds() {
		RectanglePs r = new RectanglePs(0, 0, 100, 50);
		r.rotate(-90);
		BoundsPs b = r.getBounds();
		assertArrayEquals(new float[] { 25, -25, 50, 100 }, new float[] { b.getX(), b.getY(), b.getWidth(), b.getHeight() }, 1e-3f);
	}
}
