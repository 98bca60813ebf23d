/*
 * Tests SpriteRotator turning an image and each tile of an Animation, Animation.load cutting a
 * sheet while keeping bounds already set, makeTranslucent swapping in new tiles, and a cloned
 * Animation running its own animator.
 */
package BriveTro;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.*;
import org.junit.jupiter.api.Test;

class AnimationTest {
	static final Color[] C = { Color.red, Color.green, Color.blue, Color.yellow };

	/** 2 x 2 tiles of 10 x 10 in the colours C, each with a white top left pixel. */
	private static BufferedImage sheet() {
		BufferedImage s = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = s.createGraphics();
		for (int n = 0; n < 4; n++) {
			g.setColor(C[n]);
			// Tile n sits at column n % 2 and row n / 2, so tiles 0 to 3 run left to right, then
			// down.
			g.fillRect(n % 2 * 10, n / 2 * 10, 10, 10);
			s.setRGB(n % 2 * 10, n / 2 * 10, -1);
		}
		return s;
	}

	private static int rgb(Image i, int x, int y) {
		return ((BufferedImage) i).getRGB(x, y);
	}

	@Test
	void rotateSuitedTurnsImageAndAnimation() {
		BufferedImage src = new BufferedImage(100, 50, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = src.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 10, 50); // left end
		ImagePs i = new BufferedImagePs(src, BufferedImage.TYPE_INT_ARGB);
		SpriteRotator.rotateSuited(90, i);
		assertEquals(50, i.getImage().getWidth(null));
		assertEquals(100, i.getImage().getHeight(null));
		// A 100 x 50 image at the origin turned by 90 becomes 50 x 100 around the same centre (50,
		// 25), so its corner moves to (25, -25).
		assertArrayEquals(new float[] { 25, -25, 50, 100 }, new float[] { i.getX(), i.getY(), i.getWidth(), i.getHeight() });
		assertEquals(Color.red.getRGB(), rgb(i.getImage(), 25, 5)); // now on top
		// The old right end, never painted, is now at the bottom and stays fully transparent.
		assertEquals(0, rgb(i.getImage(), 25, 95));
		Animation a = new Animation();
		a.load(2, 1, new BufferedImage(200, 50, BufferedImage.TYPE_INT_ARGB), 2, BufferedImage.TYPE_INT_ARGB);
		SpriteRotator.rotateSuited(90, a);
		for (Image t : a.getTiles()) {
			assertEquals(50, t.getWidth(null));
			assertEquals(100, t.getHeight(null));
		}
		assertEquals(50, a.getWidth());
		assertEquals(100, a.getHeight());
	}

	@Test
	void loadCutsRowByRowKeepsBoundsAndMakesEveryTileTranslucent() {
		Animation a = new Animation();
		a.load(2, 2, sheet(), 2, BufferedImage.TYPE_INT_ARGB);
		// With no bounds set, the size comes from one tile: 20 / 2 = 10.
		assertEquals(10, a.getWidth());
		a.setRect(5, 6, 70, 80);
		a.load(2, 2, sheet(), 2, BufferedImage.TYPE_INT_ARGB);
		assertArrayEquals(new float[] { 5, 6, 70, 80 }, new float[] { a.getX(), a.getY(), a.getWidth(), a.getHeight() });
		Image[] t = a.getTiles();
		a.makeTranslucent(Color.white);
		for (int n = 0; n < 4; n++) {
			assertEquals(C[n].getRGB(), rgb(a.getTiles()[n], 5, 5));
			// t holds the tiles from before makeTranslucent, which keep their white corner, so the
			// call replaces the tiles instead of editing them.
			assertEquals(-1, rgb(t[n], 0, 0));
			assertEquals(0, rgb(a.getTiles()[n], 0, 0) >>> 24);
		}
	}

	@Test
	void animationCyclesAndCloneAnimatesOnItsOwn() throws Exception {
		Animation a = new Animation();
		a.load(2, 2, sheet(), 2, BufferedImage.TYPE_INT_ARGB);
		a.startAnimation(50);
		assertFalse(a.getAnimator().isRunning());
		Animation c = a.clone();
		c.getAnimator().start(); // the clone plays once
		assertTrue(c.getAnimator().isRunning());
		assertFalse(a.getAnimator().isRunning());
		Thread.sleep(300);
		Set<Image> seen = new HashSet<>(), seenC = new HashSet<>();
		// After a 300 ms wait, both are sampled for 400 ms. The original should show all four
		// tiles in turn, while the clone stays on the last tile.
		for (long end = System.currentTimeMillis() + 400; System.currentTimeMillis() < end; Thread.sleep(5)) {
			seen.add(a.getImage());
			seenC.add(c.getImage());
		}
		assertEquals(Set.of(a.getTiles()), seen);
		assertEquals(Set.of(a.getTiles()[3]), seenC);
	}
}
