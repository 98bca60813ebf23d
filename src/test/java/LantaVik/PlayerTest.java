/*
 * Checks Player weapon switching, and that FollowAI sets a player's translation toward its target.
 */
package LantaVik;

import static org.junit.jupiter.api.Assertions.*;

import AIPs.FollowAI;
import WeaponsPs.Shooter;
import org.junit.jupiter.api.Test;

class PlayerTest {
	@Test
	void weaponSwitchingWrapsAndIgnoresOutOfRange() {
		Player p = new Player(10);
		p.lastWeapon(); // with no weapons yet
		for (int n = 0; n < 3; n++) p.getWeapons().add(new Shooter());
		assertSame(p.getWeapons().get(0), p.getWeapon());
		p.lastWeapon();
		// From index 0, lastWeapon wraps to index 2, the last of three weapons, and nextWeapon
		// wraps back to 0.
		assertEquals(2, p.getActiveWeapon());
		p.nextWeapon();
		assertEquals(0, p.getActiveWeapon());
		p.nextWeapon();
		p.setActiveWeapon(3);
		p.setActiveWeapon(-1);
		// The out-of-range indices 3 and -1 are ignored, which leaves weapon 1 active.
		assertSame(p.getWeapons().get(1), p.getWeapon());
	}

	@Test
	void followAISteersPlayerTowardItsShape() {
		Player p = new Player(10), target = new Player();
		p.setRect(0, 0, 10, 10);
		target.setRect(0, 100, 10, 10);
		p.setAi(new FollowAI(target));
		p.update(null, null);
		assertEquals(0, p.getTranslation().x, 1e-3);
		assertEquals(5, p.getTranslation().y, 1e-3);
	}
}
