/*
 * Fires one shot per use call: the ammo image is cloned, placed weapon_player_distance along the
 * aim from the firer, given a step of shot_speed per update and turned to the aim angle. Each
 * update moves every shot and drops those that meet a player, which takes the weapon's damage, or
 * a shape. fill draws the shots that are left.
 */
package WeaponsPs;

import BelraVel.Calculating;
import BelraVel.VectorPs;

import LantaVik.Player;

import ShapesPs.ShapePs;

import BriveTro.BufferedImagePs;

import java.awt.Graphics2D;
import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Fires copies of its ammo, which fly straight on
 */
public class Shooter extends Weapon {

	private static final long serialVersionUID = -1795962669573565317L;

	private BufferedImagePs ammo = null;
	private float shot_speed = 10f;
	private float weapon_player_distance = 0f;

	/**
	 * The shots in flight
	 */
	private transient ArrayList<BufferedImagePs> shots = null;

	public void setAmmo(BufferedImagePs ammo) {
		this.ammo = ammo;
	}

	public void setShot_speed(float shot_speed) {
		this.shot_speed = shot_speed;
	}

	public void setWeapon_player_distance(float weapon_player_distance) {
		this.weapon_player_distance = weapon_player_distance;
	}

	/**
	 * The field is transient, so after deserialization it is null; the list is made here when
	 * first needed.
	 */
	private ArrayList<BufferedImagePs> getShots() {
		if (shots == null)
			shots = new ArrayList<BufferedImagePs>();
		return shots;
	}

	@Override
	public void use(float x, float y, float aimX, float aimY) {
		// Without ammo, use does nothing.
		if (ammo == null)
			return;
		VectorPs v = Calculating.getVector(x, y, aimX, aimY);
		// One vector gives first the spawn offset, then the velocity. Aiming right with distance
		// 20 and speed 10, the shot is centred 20 right of (x, y) and moves 10 per update.
		v.setLength(weapon_player_distance);
		BufferedImagePs shot = (BufferedImagePs) ammo.clone();
		shot.setLocation(x + v.x - shot.getWidth() / 2, y + v.y - shot.getHeight() / 2);
		v.setLength(shot_speed);
		shot.setTranslation(v);
		shot.setGraphicsRotation((int) v.getAngle());
		getShots().add(shot);
	}

	/**
	 * Moves the shots. A shot that meets a player damages it and is gone, one that meets a shape
	 * is gone.
	 */
	@Override
	public void update(AbstractList<Player> player, AbstractList<ShapePs> shapes) {
		ArrayList<BufferedImagePs> shots = getShots();
		// Walks backward so that removing shot n does not shift shots still to be visited.
		for (int n = shots.size() - 1; n >= 0; n--) {
			BufferedImagePs shot = shots.get(n);
			shot.translate();
			boolean hit = false;
			if (player != null)
				for (Player p : player)
					if (p.isIntersection(shot)) {
						// A shot damages at most one player, the first in list order that it
						// meets.
						p.damage(getDamage());
						hit = true;
						break;
					}
			if (!hit && shapes != null)
				for (ShapePs s : shapes)
					if (s.isIntersection(shot)) {
						hit = true;
						break;
					}
			if (hit)
				shots.remove(n);
		}
	}

	@Override
	public void fill(Graphics2D g) {
		for (BufferedImagePs shot : getShots())
			shot.fill(g);
	}
}
