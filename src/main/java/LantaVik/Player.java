/*
 * Models a combatant: an animated sprite with a list of weapons, an index for the active one, a
 * health value and an optional AI. Each update lets the AI act first, then updates every non-null
 * weapon with the same player and shape lists. Drawing paints the sprite, then each non-null
 * weapon over it. Firing shoots the active weapon from the sprite's center toward the aim point.
 */
package LantaVik;

import AIPs.AI;

import ShapesPs.ShapePs;

import BriveTro.Animation;

import WeaponsPs.Weapon;

import java.awt.Graphics2D;
import java.util.AbstractList;
import java.util.ArrayList;

public class Player extends Animation
{

	private static final long serialVersionUID = -7109401168570286236L;
	private ArrayList<Weapon> weapons = new ArrayList<Weapon>();
	protected int activeWeapon = 0;
	/**
	 * Starts at 0 and has no floor, so damage can push it below zero.
	 */
	private float health = 0f;
	protected AI ai = null;
	
	
	public Player() 
	{
		
	}
	
	public Player(int health) 
	{
		this.setHealth(health);
	}

	public ArrayList<Weapon> getWeapons()
	{
		return weapons;
	}


	/**
	 * The given list itself is kept. activeWeapon goes back to 0 if it lies past the list's end.
	 */
	public void setWeapons(ArrayList<Weapon> weapons)
	{
		this.weapons = weapons;
		if(activeWeapon >= weapons.size())
			activeWeapon = 0;
	}
	
	public int getActiveWeapon()
	{
		return activeWeapon;
	}


	public void setActiveWeapon(int activeWeapon)
	{
		// An out-of-range index is ignored and the old choice stays.
		if(activeWeapon>=0 && activeWeapon<weapons.size())
			this.activeWeapon = activeWeapon;
	}


	public float getHealth()
	{
		return health;
	}

	public void setHealth(float health)
	{
		this.health = health;
	}
	
	public void damage(float damage)
	{
		setHealth(getHealth() - damage);
	}
	
	public Weapon getWeapon()
	{
		if(weapons.size()!=0)
			return weapons.get(activeWeapon);
		else
			return null;
	}
	
	public void useWeapon(float aimX, float aimY)
	{
		Weapon weapon = getWeapon();
		if(weapon!=null)
			weapon.use(getCenterX(), getCenterY(), aimX, aimY);
		else
			System.err.println("This Player has no Weapons to use!");
	}
	
	@Override
	public void fill(Graphics2D g) 
	{
		super.fill(g);
		
		for(Weapon w : weapons) 
		{
			if(w!=null)
				w.fill(g);
		}
		
	}
	
	@Override
	public Player clone()
	{
		return (Player)super.clone();
	}
	
	public void nextWeapon() 
	{
		// Wraps to the first weapon: with three weapons, index 2 goes to 0. With none, size-1 is
		// -1, so the index stays 0.
		if(activeWeapon<weapons.size()-1)
			activeWeapon++;
		else
			activeWeapon=0;
	}
	
	public void lastWeapon() 
	{
		// Wraps to the last weapon. With no weapons, it stays at 0.
		if(activeWeapon>0)
			activeWeapon--;
		else
			activeWeapon=Math.max(weapons.size()-1, 0);
	}
	
	/**
	 * Synchronized on this player, so concurrent update calls on one player run one at a time.
	 */
	public synchronized void update(AbstractList<Player> player, AbstractList<ShapePs> shapes) 
	{
		
		executeAI(player, shapes);
		
		for(Weapon w : weapons) 
		{
			if(w!=null)
				w.update(player, shapes);
		}
		
	}
	public void executeAI(AbstractList<Player> player, AbstractList<ShapePs> shapes) {
		if(getAi() != null) {
			ai.execute(this, player, shapes);
		}
	}
	public AI getAi() {
		return ai;
	}
	
	public void setAi(AI ai) {
		this.ai = ai;
	}
	
}
