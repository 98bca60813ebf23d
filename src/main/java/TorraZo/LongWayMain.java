/*
 * Runs a side-scrolling survival game: the camera slides right every update, the player sprite
 * chases the mouse, and monsters spawn at the right edge. Monsters are removed on contact, on
 * death or when they leave the view. init builds the info window before read(), because read()
 * ends in startNewGame(), which writes lives into that window. update() moves the player and
 * enemies, fires any pending shot, spawns enemies and ends the run when health reaches zero. Mouse
 * listeners only store the world-space cursor and a shoot flag for update() to consume.
 */
package TorraZo;

import AIPs.FollowAI;

import AlneBex.SimpleGamePs;

import HelpPs.Serializator;

import BelraVel.Calculating;
import BelraVel.Randomizer;
import BelraVel.VectorPs;

import LantaVik.Player;

import ShapesPs.BoundsPs;
import ShapesPs.FPointPs;
import ShapesPs.LinePs;
import ShapesPs.ShapePs;

import SoundPackage.Sound;

import BriveTro.BufferedImagePs;

import WeaponsPs.Weapon;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class LongWayMain extends SimpleGamePs<ShapePs>
{
	LampPlayer myPlayer = null;
	ArrayList<Player> enemys = new ArrayList<Player>();
	Player enemyImage1 = null;
	Player enemyImage2 = null;
	Background back = null;
	Darkness d = null;
	
	/**
	 * Set by the mouse listener on the AWT event thread and cleared by update() after exactly one
	 * shot.
	 */
	boolean shoot;
	/**
	 * Cursor position in world coordinates, written by setMouseXY; the player both steers and aims
	 * at it.
	 */
	int ex, ey;

	Clip song = null;
	Clip shootSound = null;
	/**
	 * Distance score: grows by 0.05 per update, so 20 updates make one meter.
	 */
	float meterWalked = 0f;
	/**
	 * Spawn pressure: each update spawns a monster with chance randomRange/50 and the second kind
	 * with chance randomRange/500, so 10% and 1% at the reset value 5.
	 */
	int randomRange = 5;
	
	InfoFrame info;
	boolean music = true;
	
	public static void main(String[] args)
	{
		new LongWayMain().start(true);
	}
	
	protected void init()
	{
		d = new Darkness(getCam());
		frame.addMouseListener(new MouseClickEar());
		frame.addMouseMotionListener(new MouseEar());
		// Must exist before read(), since startNewGame() sets the lives shown in this window.
		info = new InfoFrame(frame.getWidth()/5, frame.getHeight()/5);
	
		read();
		getMap().add(myPlayer);
		
		// The cursor hotspot sits 10 pixels into the image on both axes.
		Cursor c = frame.getToolkit().createCustomCursor(new ImageIcon("LongWayRsrc/cursor.png").getImage(),new Point(10,10),"Cursor");
		frame.setCursor(c);
	}
	
	public void read()
	{
		myPlayer = new LampPlayer(30);
		myPlayer.load(1, 4, "LongWayRsrc/Chars/wizardR.png", 2, BufferedImage.TYPE_INT_ARGB);
		myPlayer.setRect(300, 300, 70, 70);
		myPlayer.startAnimation(100);	
		// The weapon is read from a serialized file; its damage is set only if a current weapon
		// resulted.
		myPlayer.getWeapons().add((Weapon) Serializator.deserializeObject("LongWayRsrc/Weapons/fireball.frekl"));
		if(myPlayer.getWeapon() != null)myPlayer.getWeapon().setDamage(10);
		
		// Templates cloned by addEnemy for each spawn; the templates themselves stay out of the
		// enemy list.
		enemyImage1 = new Player(20);
		enemyImage1.load(5, 1, "LongWayRsrc/Chars/monster.png", 2, BufferedImage.TYPE_INT_ARGB);
		enemyImage1.setRect(300, 300, 70, 70);
		enemyImage1.startAnimation(100);	
		// A fixed leftward drift of 5 per translate(), against the camera's rightward scroll.
		enemyImage1.setTranslation(-5, 0);
		
		enemyImage2 = new Player(50);
		enemyImage2.load(5, 1, "LongWayRsrc/Chars/monster2.png", 2, BufferedImage.TYPE_INT_ARGB);
		enemyImage2.setRect(300, 300, 80, 80);
		enemyImage2.startAnimation(300);	
		enemyImage2.setTranslation(-5, 0);
		
		// The AI receives the player it follows, so myPlayer must already exist here.
		enemyImage2.setAi(new FollowAI(myPlayer));
	
		back = new Background();
		BufferedImagePs b = new BufferedImagePs("LongWayRsrc/Backgrounds/way.jpg", BufferedImage.TYPE_INT_RGB);
		// The background rect matches the camera; back.update(getCam()) in update() passes it each
		// new camera position.
		b.setRect(getCam());
		back.setBack(b);
		
		startNewGame();
	}
	
	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public void startNewGame()
	{
		// Resets the run: spawn pressure, distance, enemies and 30 health, shown as 3 lives
		// (30/10), with the player at the camera centre.
		randomRange = 5;
		meterWalked = 0;
		enemys.clear();
		myPlayer.setHealth(30);
		myPlayer.setLocation(getCam().getCenterP());
		info.getHealthP().setLives((int) (myPlayer.getHealth()/10));
		
		// Closes any previous clip so a restart does not layer two songs; loop(5) repeats the song
		// five extra times.
		if(song != null)song.close();
		if(music)
		{
			song = Sound.getClip("LongWayRsrc/Sounds/song.wav");
			song.loop(5);
		}
		setPaused(false);
	}
	
	protected void update()
	{
		d.setRect(getCam());
		
		myPlayer.update(enemys, null);

		VectorPs speed = Calculating.getVector(myPlayer.getX(), myPlayer.getY(), ex, ey);
		// Scales the vector toward the cursor to length 10; the player moves only while more than
		// 150 units from the cursor.
		speed.setDirection((int) speed.getAngle(), 10);
		myPlayer.setGraphicsRotation((int) speed.getAngle());

		if(new LinePs(ex, ey,myPlayer.getX(), myPlayer.getY()).getLength() > 150)
			myPlayer.translate(speed);

		// Cloned so the collision box can be scaled by 0.6 without changing the player's own
		// bounds.
		BoundsPs b = myPlayer.getBounds().clone();
		b.scale(0.6f);
		
		for(int n = 0; n< enemys.size(); n++)
		{
			Player e = enemys.get(n);
			e.update(null, null);
			if(e.isIntersection(b))
			{
				myPlayer.damage(10);
				e.setHealth(0);
				info.getHealthP().setLives((int) (myPlayer.getHealth()/10));
			}
			if(e.getHealth() <= 0f || !getCam().isIntersection(e))
			{
				// Enemies leave when killed or once they no longer intersect the camera;
				// decrementing n keeps the loop on the element that slid into this index.
				enemys.remove(n--);
				
				continue;
			}
			speed = Calculating.getVector(e.getX(), e.getY(), myPlayer.getX(), myPlayer.getY());
			speed.setDirection((int) speed.getAngle(), 2);
			e.setGraphicsRotation((int) e.getTranslation().getAngle());

			e.translate();
		}

		// The mouse listener only raises the flag; the shot fires here, once per press.
		if(shoot)
		{
			if(shootSound != null)shootSound.start();
			myPlayer.useWeapon(ex, ey);
			shoot = false;
		}
		
		if(Math.random()*50 <randomRange)
		{
			// Spawns 5 units inside the right camera edge so the new enemy still intersects the
			// view and survives the removal check.
			float x = getCam().getX()+getCam().getWidth()-5;
			float y = Randomizer.getRandomNumber(getCam().getY(), getCam().getY()+getCam().getHeight());
			addEnemy(x, y, enemyImage1);
		}
		
		if(Math.random()*500 <randomRange)
		{
			float x = getCam().getX()+getCam().getWidth()-5;
			float y = Randomizer.getRandomNumber(getCam().getY(), getCam().getY()+getCam().getHeight());
			addEnemy(x, y, enemyImage2);
		}
		
		// randomRange grows with chance 1/400 per update, slowly raising both spawn rates.
		if(Math.random()*400 < 1)
		{
			randomRange++;
		}
		meterWalked +=0.05f;
		
		info.repaint();
		// The camera scrolls 8 units right per update; a player left outside the view is set to 0
		// health by the check below.
		getCam().translate(8,0);
		back.update(getCam());
		
		if(!getCam().isIntersection(myPlayer))
			myPlayer.setHealth(0f);
		
		// Game over: pause the game, show the distance, open the highscore window and stop the
		// music.
		if(myPlayer.getHealth() <= 0f)
		{
			setPaused(true);
			info.getInfoText().setText("Du hast "+ ((int) meterWalked) + " Meter geschafft!");
			info.showHighscoreFrame();
			if(song != null)song.stop();
			System.out.println("Du hast "+meterWalked+" Meter geschafft." + " Jetzt bist du tot und " +
					"keiner erinnert sich je wieder an dich.");
		}
	}

	/**
	 * Draw order sets layering: background, then map content including the player, then enemies on
	 * top.
	 */
	protected void render(Graphics2D g) {
		
		back.fill(g);
		
		super.render(g);
		for (Player e : enemys)
		{
			e.fill(g);
		}
	}
	
	public void addEnemy(FPointPs pt, Player player)
	{
		addEnemy(pt.x, pt.y, player);
	}
	
	public void addEnemy(float x, float y, Player player)
	{
		if(enemyImage1 != null)
		{
			// Each enemy is a clone of the given template placed at (x, y).
			Player clone = player.clone();
			clone.setLocation(x, y);
			enemys.add(clone);
		}else
			System.err.println("No EnemyImage defined!");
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
		// Screen to world: mouse x 400 at scale 2 with camera x 1000 gives 400/2+1000 = 1200.
		ex = (int)(mx / getCam().getScaleX()+getCam().getX());
		ey = (int)(my / getCam().getScaleY()+getCam().getY());
	}
	
	@Override
	protected void clean() {
		// Highscores are saved before the superclass shuts down.
		info.saveAll();
		super.clean();
	}
	
	
	/**
	 * Undecorated, always-on-top panel stacking exit and restart buttons, lives, distance and a
	 * status text in five rows.
	 */
	public class InfoFrame extends JFrame
	{
		private static final long serialVersionUID = 2844013068462505530L;
		
		JLabel meter = null;
		JTextArea infoText = null;
		HealthPanel healthP = null;
		HighscoreFrame scoreFrame = null;
		
		public InfoFrame(int width, int height)
		{
			setSize(width, height);
			
			JButton exit = new JButton("Exit");
			exit.setBackground(new Color(107,89,75));
			exit.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					exit();
					
				}
			});
			JButton newTry = new JButton("Nochmal von vorne!");
			newTry.setBackground(new Color(80, 89, 90));
			newTry.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Restart hides the highscore window if one was opened, then begins a new run.
					if(scoreFrame != null) scoreFrame.setVisible(false);
					startNewGame();
				}
			});
			meter = new JLabel("Meter walked");
			infoText = new JTextArea("Du schaffst es!");
			healthP = new HealthPanel(500, 500);
			healthP.setTileLength(50);
			healthP.setImage(new BufferedImagePs("LongWayRsrc/live.png", BufferedImage.TYPE_INT_ARGB).getImage());
			
			setAlwaysOnTop(true);
			setUndecorated(true);
			setLayout(new GridLayout(5, 1));
			
			add(exit);
			add(newTry);
			add(healthP);
			add(meter);
			add(infoText);
			setVisible(true);
		}
		
		public void paint(Graphics g)
		{
			super.paint(g);
			// Refreshes the distance label on each paint; update() repaints this frame every tick.
			meter.setText("Du hast schon "+((int)meterWalked)+" Meter geschafft");
		}
		
		public JTextArea getInfoText()
		{
			return infoText;
		}
		
		public HealthPanel getHealthP()
		{
			return healthP;
		}
		
		public void showHighscoreFrame()
		{
			if(scoreFrame == null)
			{
				// Built once, 5 pixels right of this frame; later game overs only update the
				// score.
				scoreFrame = new HighscoreFrame(getX()+getWidth()+5, getY()+5, 400,300, (int) meterWalked);
			}
			scoreFrame.setMyScore((int) meterWalked);
			scoreFrame.setVisible(true);
		}
		
		public void saveAll()
		{
			// Nothing to save if no game over has opened the highscore window yet.
			if(scoreFrame != null) scoreFrame.saveScoreList();
		}
		
	}
}
