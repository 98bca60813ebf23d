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
				// The tile shown now is read on every paint, so a reloaded animation is shown at once.
				if (animation != null && animation.getImage() != null)
					g.drawImage(animation.getImage(), 0, 0, getWidth(), h, null);
				if (image != null)
					g.drawImage(image, 0, h, getWidth(), h, null);
			}
		});
		
		timer = new Timer(100, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				repaint();
			}
		});
	}

	/**
	 * Shows the frame and plays the animation, 100 ms a tile
	 */
	public void previewAnimation(Animation animation) {
		this.animation = animation;
		animation.startAnimation(100);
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
