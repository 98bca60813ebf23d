/*
 * Keeps an optional lamp centred on a player. Each override of setRect, setLocation and translate
 * first lets Player move, then recentres the lamp; clone gives the copy a clone of the lamp.
 */
package TorraZo;

import LantaVik.Player;

/**
 * Player which carries a lamp centred on it
 */
public class LampPlayer extends Player {

	private static final long serialVersionUID = -6797380180532640036L;

	private Lamp lamp = null;

	public LampPlayer(int health) {
		super(health);
	}

	public LampPlayer(int health, Lamp lamp) {
		super(health);
		this.lamp = lamp;
	}

	public Lamp getLamp() {
		return lamp;
	}

	private void centreLamp() {
		// Offsets by half the lamp's size so the two centres match; a player centred at (50, 40)
		// with a 20 x 20 lamp puts the lamp at (40, 30).
		if (lamp != null)
			lamp.setLocation(getCenterX() - lamp.getWidth() / 2, getCenterY() - lamp.getHeight() / 2);
	}

	@Override
	public void setRect(float x, float y, float width, float height) {
		super.setRect(x, y, width, height);
		centreLamp();
	}

	@Override
	public void setLocation(float x, float y) {
		super.setLocation(x, y);
		centreLamp();
	}

	@Override
	public void translate(float dx, float dy) {
		super.translate(dx, dy);
		centreLamp();
	}

	@Override
	public LampPlayer clone() {
		LampPlayer player = (LampPlayer) super.clone();
		if (lamp != null)
			player.lamp = (Lamp) lamp.clone();
		return player;
	}
}
