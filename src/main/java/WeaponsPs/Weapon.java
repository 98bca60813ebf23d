package WeaponsPs;

import LantaVik.Player;

import ShapesPs.ShapePs;

import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.AbstractList;

public abstract class Weapon implements Serializable {

	private static final long serialVersionUID = 6436622755683218624L;

	private float damage = 0f;

	public float getDamage() {
		return damage;
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	/**
	 * Fires from (x, y) toward the aim
	 */
	public abstract void use(float x, float y, float aimX, float aimY);

	/**
	 * @param player The players it can hit, may be null
	 * @param shapes The shapes that stop it, may be null
	 */
	public abstract void update(AbstractList<Player> player, AbstractList<ShapePs> shapes);

	public abstract void fill(Graphics2D g);
}
