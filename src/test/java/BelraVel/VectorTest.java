/*
 * Checks VectorPs angles in screen axes, setLength scaling, and that Randomizer side points put an
 * object just outside the given bounds.
 */
package BelraVel;

import static org.junit.jupiter.api.Assertions.*;

import ShapesPs.BoundsPs;
import ShapesPs.FPointPs;
import org.junit.jupiter.api.Test;

class VectorTest {
	@Test
	void angleInScreenAxesAndLength() {
		assertEquals(90, new VectorPs(0, 3).getAngle(), 1e-3); // y points down
		assertEquals(180, new VectorPs(-2, 0).getAngle(), 1e-3);
		VectorPs v = new VectorPs(3, 4);
		assertEquals(5, v.getLength(), 1e-4);
		// (3, 4) has length 5, so scaling it to 10 doubles both parts to (6, 8).
		v.setLength(10);
		assertEquals(6, v.x, 1e-3);
		assertEquals(8, v.y, 1e-3);
	}

	@Test
	void sidePointsLieJustOutside() {
		BoundsPs b = new BoundsPs(10, 20, 100, 50);
		for (int n = 0; n < 200; n++) {
			FPointPs p = Randomizer.getRandomSidePt(b, 5, 7);
			assertFalse(new BoundsPs(p.x, p.y, 5, 7).isIntersection(b));
			assertTrue(new BoundsPs(p.x - 1, p.y - 1, 7, 9).isIntersection(b));
		}
	}
}
