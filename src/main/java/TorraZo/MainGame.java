/*
 * Runs a light-and-darkness game in which a lamp-carrying player spends lamp size on shots and
 * loses lamp size when monsters touch it. A monster that reaches the player turns into a lamp
 * carrier that walks to a random lamp station, feeds it 40 diameter and turns back into a monster.
 * Standing on a station moves light back to the player. The Darkness overlay holds the player's
 * lamp and every station lamp and is drawn last. Mouse listeners store the world cursor and a
 * shoot flag that update() consumes.
 */
package TorraZo;

import AIPs.FindOnlyAI;

import AlneBex.SimpleGamePs;

import BelraVel.Calculating;
import BelraVel.Randomizer;
import BelraVel.VectorPs;

import LantaVik.Player;

import ShapesPs.FPointPs;
import ShapesPs.LinePs;
import ShapesPs.ShapePs;

import BriveTro.BufferedImagePs;
import BriveTro.SpriteRotator;

import WeaponsPs.Shooter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MainGame extends SimpleGamePs<ShapePs>
{
	LampPlayer player = null;
	Player enemyImage = null;
	ArrayList<Player> enemys = null;
	
	LampPlayer lampEnemyImage = null;
	ArrayList<LampPlayer> lampEnemys = null;
	ArrayList<Lamp> lampStations = new ArrayList<Lamp>();

	boolean shoot = false;
	int ex, ey;
	
	Darkness d = null;
	
	public static void main(String[] args)
	{
		new MainGame().start(false);
	}
	
	protected void init()
	{
		player = new LampPlayer(100, new Lamp(0,0,200,.8f));
		player.setRect(300, 300, 50, 50);
		enemyImage = new LampPlayer(20, new Lamp(0,0,200,.8f));
		enemyImage.setRect(500, 500, 80, 80);
		// The same LampPlayer object serves as the template for plain enemies and, through this
		// cast, for lamp enemies.
		lampEnemyImage = (LampPlayer) enemyImage;
		
		enemys = new ArrayList<Player>();
		lampEnemys =  new ArrayList<LampPlayer>();
		
		BufferedImagePs background = new BufferedImagePs("Backgrounds/ice2.png", BufferedImage.TYPE_INT_RGB);
		background.setRect(getCam());
		
		read();
		getMap().add(background);
		getMap().add(player);
		
		d = new Darkness(getCam());
		// The overlay gets the player's lamp here; station lamps are added after the stations are
		// created below.
		d.getLamps().add(player.getLamp());
		
		frame.addMouseMotionListener(new MouseEar());
		frame.addMouseListener(new MouseClickEar());

	
		lampStations.add(new Lamp(500,500,150));
	
		for(Lamp lamp : lampStations)
				d.getLamps().add(lamp);
	}
	
	protected void read()
	{												  
		player.load(6, 1, "Chars/robot.bmp", 2, BufferedImage.TYPE_INT_ARGB);
		// Player frames are turned 90 degrees and enemy frames -90, and white is made transparent.
		SpriteRotator.rotate(90, player);
		player.makeTranslucent(Color.white);
		player.startAnimation(100);	
		
		enemyImage.load(4, 1, "Chars/treemonster.bmp", 2, BufferedImage.TYPE_INT_ARGB);
		SpriteRotator.rotate(-90, enemyImage);
		enemyImage.makeTranslucent(Color.white);
		enemyImage.startAnimation(100);	
		
		Shooter shooter = new Shooter();
		BufferedImagePs img = new BufferedImagePs("Other/light1.png", BufferedImage.TYPE_INT_ARGB);
		img.setRect(0,0, 20, 20);
		shooter.setAmmo(img);
		shooter.setDamage(5);
		shooter.setShot_speed(10);
		shooter.setWeapon_player_distance(20);
		player.getWeapons().add(shooter);
	}
	
	protected void update()
	{
		// A shot needs lamp diameter above 1 and costs 10; while that check fails the flag stays
		// set, so the shot fires once enough light returns.
		if(shoot && player.getLamp().getDiameter() > 1)
		{
			player.useWeapon(ex, ey);
			player.getLamp().setDiameter(player.getLamp().getDiameter()-10);
			shoot = false;
		}

		player.update(enemys, null);
		
		VectorPs speed = Calculating.getVector(player.getX(), player.getY(), ex, ey);
		speed.setDirection((int) speed.getAngle(), 5);
		player.setGraphicsRotation((int) speed.getAngle());
		
		// Moves at speed 5 toward the cursor only while farther than 150 units from it.
		if(new LinePs(ex, ey,player.getX(), player.getY()).getLength() > 150)
			player.translate(speed);
		
		for(int n = 0; n < enemys.size(); n++)
		{
			Player e = enemys.get(n);
			// Contact costs the player 40 lamp diameter and turns this enemy into a lamp enemy at
			// the same spot.
			if(e.contains(player.getCenterP()))
			{
				player.getLamp().setDiameter(player.getLamp().getDiameter()-40);
				addLampEnemy(e.getX(), e.getY());
				e.setHealth(0);
			}
			if(e.getHealth() <= 0f)
			{
				// Decrementing n revisits the index the next enemy moved into.
				enemys.remove(n--);
				continue;
			}
			speed = Calculating.getVector(e.getX(), e.getY(), player.getX(), player.getY());
			speed.setDirection((int) speed.getAngle(), 2);
			e.setGraphicsRotation((int) speed.getAngle());
				e.translate(speed);
		}

		for(int n = 0; n < lampEnemys.size(); n++)
		{
			LampPlayer enemy = lampEnemys.get(n);
			enemy.translate();
			enemy.update(null, null);
			enemy.setGraphicsRotation((int) enemy.getTranslation().getAngle());
			for(Lamp lamp : lampStations)
			{
				if(enemy.contains(lamp.getCenterP()))
				{
					lamp.setDiameter(lamp.getDiameter()+40);
					addEnemy(enemy.getX(), enemy.getY());
					// After the removal, break stops checking further stations for this enemy,
					// whose index n now points one back.
					lampEnemys.remove(n--);
					break;
				}
	
			}
		}
		

		for(Lamp lamp : lampStations)
		{
			// Standing in a station moves 10 diameter per update from the station to the player
			// until the player's lamp reaches 500.
			if(lamp.contains(player.getCenterP()) && player.getLamp().getDiameter() <500)
			{
				player.getLamp().setDiameter(player.getLamp().getDiameter()+10);
				lamp.setDiameter(lamp.getDiameter()-10);
			}	
		}	
		
		// With at most 10 enemies, one spawns with chance 2/200, i.e. 1% per update, at a random
		// point on a side of the camera.
		if(enemys.size() <= 10)
			if(Math.random()*200 < 2)
				addEnemy(Randomizer.getRandomSidePt(getCam(),enemyImage.getWidth(),enemyImage.getHeight()));
	
	}

	public void addEnemy(FPointPs pt)
	{
		addEnemy(pt.x, pt.y);
	}
	
	public void addEnemy(float x, float y)
	{
		if(enemyImage != null)
		{
			Player clone = enemyImage.clone();
			clone.setLocation(x, y);
			enemys.add(clone);
		}else
			System.err.println("No EnemyImage defined!");
	}
	
	public void addLampEnemy(float x, float y)
	{
		if(lampEnemyImage != null)
		{
			if(!lampStations.isEmpty())
			{
				LampPlayer clone = lampEnemyImage.clone();

				clone.setLocation(x, y);
				// Random index in 0..size-1; the clone's AI leads it to that station's center.
				Lamp lamp = lampStations.get((int) (Math.random()*lampStations.size()));
				clone.setAi(new FindOnlyAI(lamp.getCenterP()));
				lampEnemys.add(clone);
			}else
				System.err.println("No LampStations defined!");
		}else
			System.err.println("No LampEnemyImage defined!");
	}
	
	protected void render(Graphics2D g) {
		
		super.render(g);
		for (Player e : enemys)
		{
			e.fill(g);
		}
		for (Player e : lampEnemys)
		{
			e.fill(g);
		}
		// Darkness is drawn last, over the map and all enemies.
		d.fill(g);
	}
	
	private class MouseEar implements MouseMotionListener
	{
		@Override
		public void mouseDragged(MouseEvent e) {
			setMouseXY(e.getX(), e.getY());
			
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			setMouseXY(e.getX(), e.getY());
			
		}
	}
	
	private class MouseClickEar implements MouseListener
	{
		@Override
		public void mouseClicked(MouseEvent e) {
			// Both click and press set the flag; it is cleared only when a shot fires.
			shoot = true;
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			
		}

		@Override
		public void mouseExited(MouseEvent e) {
			
		}

		@Override
		public void mousePressed(MouseEvent e) {
			shoot = true;
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			
		}
	}
	
	private void setMouseXY(int mx, int my)
	{
		ex = (int)(mx / getCam().getScaleX()+getCam().getX());
		ey = (int)(my / getCam().getScaleY()+getCam().getY());
	}
}
