package TorraZo;

import LantaVik.Player;

import ShapesPs.ShapePs;

import BriveTro.Animation;

import java.awt.Graphics2D;
import java.util.AbstractList;

/**
 * Player which can die and plays an deadAnimation
 */
public class DeadablePlayer extends LampPlayer {

	private static final long serialVersionUID = 1521556875519870106L;

	/**
	 * The animation when player dies
	 */
	Animation deadAnim = null;
	
	public DeadablePlayer(int health) {
		super(health);
	}
	
	public Animation getDeadAnim() {
		return deadAnim;
	}

	/**
	 * Sets the dead animation
	 * @param deadAnim The Animation
	 */
	public void setDeadAnim(Animation deadAnim) {
		this.deadAnim = deadAnim;
	}

	@Override
	public synchronized void update(AbstractList<Player> player, AbstractList<ShapePs> shapes) {
		super.update(player, shapes);
		
		//Starts the dead animation and thread
		if(getHealth() <= 0) {
			if(deadAnim != null && deadAnim.getAnimator() != null) 
				deadAnim.getAnimator().start();
		}
	}
	
	public boolean isDead() {
		if(getHealth() <= 0) {
			if(deadAnim == null || deadAnim.getAnimator() == null) return true;
			if(!deadAnim.getAnimator().isRunning()) return true;
			return false;
		} else
			return false;
	}
	
	public void fill(Graphics2D g) {
		super.fill(g);
	}
	
}
