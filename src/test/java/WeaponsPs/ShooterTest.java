/*
 * Tests Shooter through its public calls: each test builds a fresh shooter, fires with use,
 * advances with update, and checks pixels drawn by at or the player's health. The second test
 * round-trips a shooter through Java serialization and reloads it with Serializator.
 */
package WeaponsPs;

import static org.junit.jupiter.api.Assertions.*;

import BriveTro.BufferedImagePs;
import HelpPs.Serializator;
import LantaVik.Player;
import ShapesPs.BoundsPs;
import ShapesPs.ShapePs;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class ShooterTest {
	static final int RED = Color.red.getRGB();

	/** Red 10 x 10 ammo, damage 5, speed 10, fired 20 in front. */
	private static Shooter shooter() {
		BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		// Fills all 100 pixels row by row, so any pixel of a drawn shot reads as RED.
		for (int n = 0; n < 100; n++) red.setRGB(n % 10, n / 10, RED);
		Shooter s = new Shooter();
		s.setAmmo(new BufferedImagePs(red, BufferedImage.TYPE_INT_ARGB));
		s.setDamage(5);
		s.setShot_speed(10);
		s.setWeapon_player_distance(20);
		return s;
	}

	/** Colour drawn by the weapon at (x, 50). */
	private static int at(Weapon w, int x) {
		BufferedImage i = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
		w.fill(i.createGraphics());
		// Row 50 is the firing line of every use call here, so one row per probe is enough.
		return i.getRGB(x, 50);
	}

	@Test
	void shotFliesHitsPlayerOnceAndStopsAtShapes() {
		Shooter s = shooter();
		s.use(50, 50, 150, 50); // shot spans 65..75
		assertEquals(0, at(s, 64));
		assertEquals(RED, at(s, 66));
		assertEquals(0, at(s, 76));
		s.update(null, null);
		// One step at speed 10 moves the shot to 75..85, so 74 is empty and 84 red.
		assertEquals(0, at(s, 74));
		assertEquals(RED, at(s, 84));
		Player p = new Player(30);
		p.setRect(100, 40, 20, 20);
		ArrayList<Player> ps = new ArrayList<>(List.of(p));
		for (int n = 0; n < 6; n++) s.update(ps, null);
		// The player spans x 100..120, and 30 minus one damage of 5 gives 25, so six steps must
		// hit only once.
		assertEquals(25, p.getHealth());
		s.use(50, 50, 150, 50);
		// The bounds at x 80..85 lie before the player, so unchanged health shows the shot stopped
		// there.
		s.update(ps, new ArrayList<ShapePs>(List.of(new BoundsPs(80, 0, 5, 100))));
		for (int n = 0; n < 6; n++) s.update(ps, null);
		assertEquals(25, p.getHealth());
	}

	@Test
	void shooterSurvivesSerializationWithItsAmmo() throws Exception {
		File f = File.createTempFile("shooter", ".frekl");
		f.deleteOnExit();
		try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(f))) {
			o.writeObject(shooter());
		}
		Weapon w = (Weapon) Serializator.deserializeObject(f.getPath());
		w.use(50, 50, 150, 50);
		// Red at 70 shows the ammo image survived serialization.
		assertEquals(RED, at(w, 70));
		// A file that is not a serialized object must give null rather than an exception.
		assertNull(Serializator.deserializeObject("LongWayRsrc/instructions.txt"));
	}
}
