/*
 * Runs WeaponTest with its timer cancelled and calls update() by hand. It checks that the player
 * walks toward the mouse until a wall blocks it, and that a shot fired at an enemy deals the
 * weapon's damage once.
 */
package Editors;

import static org.junit.jupiter.api.Assertions.*;

import AlneBex.SimpleGamePs;
import LantaVik.Player;
import ShapesPs.ShapePs;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.util.Timer;
import org.junit.jupiter.api.*;

class WeaponSceneTest {
	private static Object field(SimpleGamePs<?> g, String name) throws Exception {
		var f = SimpleGamePs.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(g);
	}

	private static void mouse(Frame f, int id, float x, float y) {
		f.dispatchEvent(new MouseEvent(f, id, 0, 0, (int) x, (int) y, 1, false));
	}

	@Test
	void playerStopsAtObstacleAndShotHitsMonster() throws Exception {
		WeaponTest g = new WeaponTest("EditorRessource/Weapons");
		try {
			g.setPaused(true);
			((Timer) field(g, "timer")).cancel(); // the test drives update() alone
			Thread.sleep(100);
			Frame f = (Frame) field(g, "frame");
			Player p = g.player;
			g.shapes.clear();
			g.enemys.clear();
			float x = p.getX(), y = p.getY();
			ShapePs wall = g.monster.clone();
			wall.setLocation(x + 60, y);
			g.shapes.add(wall);
			mouse(f, MouseEvent.MOUSE_MOVED, x + 1000, y);
			for (int n = 0; n < 10; n++) g.update();
			// The wall stands 60 to the right, yet after ten updates the player has moved only 10,
			// so movement stops at the obstacle.
			assertEquals(x + 10, p.getX(), 1e-3);
			Player e = g.enemyImage.clone();
			e.setLocation(x - 200, y);
			g.enemys.add(e);
			mouse(f, MouseEvent.MOUSE_MOVED, x - 1000, y);
			mouse(f, MouseEvent.MOUSE_RELEASED, x - 1000, y);
			for (int n = 0; n < 40; n++) g.update();
			// Health equals the starting 500 minus one damage, so exactly one shot hit within 40
			// updates.
			assertEquals(500 - p.getWeapon().getDamage(), e.getHealth());
		} finally {
			for (Window w : Window.getWindows()) w.dispose();
		}
	}
}
