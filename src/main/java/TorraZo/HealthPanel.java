/*
 * Paints the life count as a row of square copies of one image, each tileLength pixels wide,
 * starting from the left edge.
 */
package TorraZo;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Shows the lives as a row of images
 */
public class HealthPanel extends JPanel {

	private static final long serialVersionUID = -3160969430339045427L;

	private Image image = null;
	private int tileLength = 50;
	private int lives = 0;

	public HealthPanel(int width, int height) {
		setSize(width, height);
	}

	public void setTileLength(int tileLength) {
		this.tileLength = tileLength;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void setLives(int lives) {
		// Only a change of count repaints at once; a new image or tile length shows on the next
		// paint.
		this.lives = lives;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (int n = 0; n < lives; n++)
			g.drawImage(image, n * tileLength, 0, tileLength, tileLength, null);
	}
}
