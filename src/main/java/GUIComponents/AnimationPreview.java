package GUIComponents;

import BriveTro.Animation;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A frame which plays an animation in its upper half and shows an image in its lower half
 */
public class AnimationPreview extends JFrame {

	private static final long serialVersionUID = 1718009944297312880L;

	private Animation animation = null;
	private Image image = null;
	
	/**
	 * Index of the tile shown now, counted up by the timer
	 */
	private int tile = 0;
	private Timer timer = null;

	public AnimationPreview(int width, int height) {
		setSize(width, height);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		setContentPane(new JPanel() {
			private static final long serialVersionUID = 4170595656777212048L;

			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				int h = getHeight() / 2;
				// The tiles are read on every paint, so a reloaded animation is shown at once.
				Image[] tiles = animation == null ? null : animation.getTiles();
				if (tiles != null && tiles.length > 0)
					g.drawImage(tiles[tile % tiles.length], 0, 0, getWidth(), h, null);
				if (image != null)
					g.drawImage(image, 0, h, getWidth(), h, null);
			}
		});
		
		timer = new Timer(100, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				tile++;
				repaint();
			}
		});
	}

	/**
	 * Shows the frame and steps through the tiles of the animation every 100 ms
	 */
	public void previewAnimation(Animation animation) {
		this.animation = animation;
		timer.start();
		setVisible(true);
	}

	public void previewImage(Image image) {
		this.image = image;
		repaint();
	}

	public void close() {
		timer.stop();
		dispose();
	}
}
