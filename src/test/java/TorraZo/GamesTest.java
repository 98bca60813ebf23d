/*
 * Plays LongWayMain and MainGame scenes step by step after started() cancels the game timer, and
 * checks Darkness, DeadablePlayer and Background on their own. Game state is set through fields
 * the tests reach directly. Every window is disposed after each test, and the local scores file is
 * restored after it is written.
 */
package TorraZo;

import static org.junit.jupiter.api.Assertions.*;

import AlneBex.SimpleGamePs;
import BriveTro.Animation;
import BriveTro.BufferedImagePs;
import LantaVik.Player;
import ShapesPs.BoundsPs;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.nio.file.*;
import java.util.Timer;
import javax.swing.*;
import org.junit.jupiter.api.*;

class GamesTest {
	/**
	 * The colour the tests treat as a drawn heart in the health panel.
	 */
	static final int HEART = 0xffd01020; // LongWayRsrc/live.png

	@AfterEach
	void close() {
		for (Window w : Window.getWindows()) w.dispose();
	}

	/** Starts the game, then stops its timer: the test drives update(). */
	private static <G extends SimpleGamePs<?>> G started(G g) throws Exception {
		g.start(false);
		g.setPaused(true);
		var f = SimpleGamePs.class.getDeclaredField("timer");
		f.setAccessible(true);
		((Timer) f.get(g)).cancel();
		Thread.sleep(100);
		return g;
	}

	private static JButton button(Container c, String text) {
		for (Component k : c.getComponents())
			if (k instanceof JButton b && b.getText().equals(text)) return b;
		return null;
	}

	/** Colour at heart n of the side panel. */
	private static int heart(LongWayMain g, int n) {
		// Paints the health panel into a 300 x 50 image. Heart n is sampled at x = 50n + 25, so
		// heart 2 is at 125.
		BufferedImage i = new BufferedImage(300, 50, BufferedImage.TYPE_INT_ARGB);
		g.info.getHealthP().paint(i.getGraphics());
		return i.getRGB(n * 50 + 25, 10);
	}

	@Test
	void longWayShotKillsTouchCostsLifeMetersAndCameraGrow() throws Exception {
		LongWayMain g = started(new LongWayMain());
		g.enemys.clear();
		Player p = g.myPlayer;
		float x = p.getX(), y = p.getY(), cam = g.getCam().getX(), m = g.meterWalked;
		g.ex = (int) x + 135; // aims right, too near to walk
		g.ey = (int) y + 35;
		assertEquals(HEART, heart(g, 2));
		g.addEnemy(x, y, g.enemyImage1); // touches the wizard
		g.update();
		// A touch costs one life: health falls to 20 and heart index 2 is no longer drawn.
		assertEquals(20, p.getHealth());
		assertEquals(HEART, heart(g, 1));
		assertNotEquals(HEART, heart(g, 2));
		g.addEnemy(x + 100, y, g.enemyImage1);
		Player e = g.enemys.get(g.enemys.size() - 1);
		for (int n = 0; n < 3; n++) {
			g.shoot = true;
			// Three updates with shoot set are enough for a shot to reach the enemy 100 to the
			// right and remove it.
			g.update();
		}
		assertFalse(g.enemys.contains(e));
		assertEquals(20, p.getHealth());
		// Over four updates the camera moved 32, which is 8 per update, and the meters walked grew
		// by 0.2, which is 0.05 per update.
		assertEquals(cam + 32, g.getCam().getX(), 1e-3);
		assertEquals(m + 0.2f, g.meterWalked, 1e-4);
	}

	@Test
	void runEndsWithScoreStartsAgainAndCleanSavesScores() throws Exception {
		LongWayMain g = started(new LongWayMain());
		g.enemys.clear();
		Player p = g.myPlayer;
		g.ex = (int) p.getX();
		g.ey = (int) p.getY();
		p.setHealth(10); // last life
		g.addEnemy(p.getX(), p.getY(), g.enemyImage1);
		g.meterWalked = 42.5f;
		g.setPaused(false);
		g.update();
		assertTrue(g.isPaused());
		// The run ends paused. The message cuts the meters to a whole number, 42.5 to 42, and the
		// score frame opens with 42.
		assertEquals("Du hast 42 Meter geschafft!", g.info.getInfoText().getText());
		HighscoreFrame s = g.info.scoreFrame;
		assertTrue(s.isVisible());
		assertEquals(42, s.getMyScore());
		// Restarting hides the score frame, unpauses the game and restores full health with all
		// hearts drawn.
		button(g.info.getContentPane(), "Nochmal von vorne!").doClick();
		assertFalse(s.isVisible());
		assertFalse(g.isPaused());
		assertEquals(30, p.getHealth());
		assertEquals(HEART, heart(g, 2));
		p.setLocation(g.getCam().getX() - 1000, p.getY()); // out of view
		g.meterWalked = 7;
		g.update();
		// Falling out of the camera's view also ends the run, here with 7 meters.
		assertTrue(g.isPaused());
		assertEquals("Du hast 7 Meter geschafft!", g.info.getInfoText().getText());
		Path f = Path.of("LongWayRsrc/scores.txt");
		byte[] old = Files.exists(f) ? Files.readAllBytes(f) : null;
		try {
			// The button runs on its own thread because it shows a message dialog when no online
			// list exists; the loop keeps closing that dialog for up to about 10 seconds.
			Thread t = new Thread(button(s.getContentPane(), "In die Highscore-Liste eintragen!")::doClick);
			t.start();
			for (int n = 0; t.isAlive() && n < 200; n++) { // closes the "no online list" message
				for (Window w : Window.getWindows()) if (w instanceof JDialog) w.dispose();
				t.join(50);
			}
			g.clean();
			// clean saves the score list, so the local file now holds 7 under the default name.
			assertTrue(Files.readString(f).contains("7/Anonym"));
		} finally {
			if (old == null) Files.deleteIfExists(f);
			else Files.write(f, old);
		}
	}

	@Test
	void lampGameShootTouchCarrierAndStation() throws Exception {
		MainGame g = started(new MainGame());
		g.enemys.clear();
		LampPlayer p = g.player;
		Lamp lamp = p.getLamp(), st = g.lampStations.get(0);
		g.ex = (int) p.getX(); // stands still
		g.ey = (int) p.getY();
		float d = lamp.getDiameter(), s = st.getDiameter();
		g.shoot = true;
		g.update();
		// One shot costs the lamp 10 of diameter.
		assertEquals(d - 10, lamp.getDiameter());
		g.addEnemy(p.getCenterX() - 40, p.getCenterY() - 40);
		g.update();
		// An enemy placed over the player takes 40 more and becomes a carrier, counted in
		// lampEnemys.
		assertEquals(d - 50, lamp.getDiameter());
		assertEquals(1, g.lampEnemys.size());
		for (int n = 0; n < 300 && !g.lampEnemys.isEmpty(); n++) g.update();
		// Within 300 updates the carrier reaches the first station and adds its 40 there, and an
		// enemy ends up over the station's centre.
		assertEquals(s + 40, st.getDiameter());
		assertTrue(g.enemys.stream().anyMatch(e -> e.contains(st.getCenterP())));
		g.enemys.clear();
		p.setLocation(st.getCenterX() + 35, st.getCenterY() - 25); // 60 right of its centre
		g.ex = (int) p.getX();
		g.ey = (int) p.getY();
		g.update();
		// Standing 60 to the right of the station's centre moves 10 from the station back to the
		// lamp in one update.
		assertEquals(d - 40, lamp.getDiameter());
		assertEquals(s + 30, st.getDiameter());
	}

	@Test
	void darknessDarkensAllButLamps() {
		// A lamp of size 40 at the origin leaves (20, 20) white, while a far point and a corner
		// outside its circle turn nearly black.
		Darkness d = new Darkness(new BoundsPs(0, 0, 100, 100));
		d.getLamps().add(new Lamp(0, 0, 40));
		BufferedImage i = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = i.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 100, 100);
		d.fill(g);
		assertEquals(Color.white.getRGB(), i.getRGB(20, 20));
		assertTrue((i.getRGB(80, 80) & 0xff) < 20);
		assertTrue((i.getRGB(2, 2) & 0xff) < 20); // outside the circle
	}

	@Test
	void deadablePlayerDiesWhenDeadAnimationEnds() throws Exception {
		DeadablePlayer p = new DeadablePlayer(10);
		Animation a = new Animation();
		a.load(3, 1, new BufferedImage(30, 10, BufferedImage.TYPE_INT_ARGB), 2, BufferedImage.TYPE_INT_ARGB);
		a.startAnimation(200);
		p.setDeadAnim(a);
		p.update(null, null);
		// The dead animation starts only once health is 0. After its three tiles at 200 ms, about
		// 600 ms, the player counts as dead and shows the last tile.
		assertFalse(p.isDead());
		assertFalse(a.getAnimator().isRunning());
		p.setHealth(0);
		p.update(null, null);
		assertTrue(a.getAnimator().isRunning());
		Thread.sleep(300);
		assertFalse(p.isDead());
		Thread.sleep(600);
		p.update(null, null); // does not start it again
		assertTrue(p.isDead());
		assertSame(a.getTiles()[2], a.getImage());
	}

	@Test
	void backgroundSwapsPicturesAsCameraPasses() {
		BufferedImage red = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D r = red.createGraphics();
		r.setColor(Color.red);
		r.fillRect(0, 0, 100, 50);
		Background b = new Background();
		b.setBack(new BufferedImagePs(red, BufferedImage.TYPE_INT_RGB));
		BoundsPs cam = new BoundsPs(0, 0, 100, 50);
		// Fourteen steps of 8 move the camera 112, past the 100-wide picture, which counts as one
		// skip.
		for (int n = 0; n < 14; n++) { // as LongWayMain: 8 right, then update
			cam.translate(8, 0);
			b.update(cam);
		}
		assertEquals(1, b.getSkipped());
		BufferedImage i = new BufferedImage(400, 50, BufferedImage.TYPE_INT_RGB);
		b.fill(i.createGraphics());
		// Pixel 100 stays black while 110 to 300 are red, so after the skip the pictures are drawn
		// starting after x 100.
		assertEquals(0xff000000, i.getRGB(100, 25));
		assertEquals(Color.red.getRGB(), i.getRGB(110, 25));
		assertEquals(Color.red.getRGB(), i.getRGB(300, 25));
		assertEquals(0xff000000, i.getRGB(310, 25));
	}
}
