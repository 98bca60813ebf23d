/*
 * Lets the user pick key colours for a sprite. The sprite's current image is drawn stretched over
 * a panel. Each click reads the pixel under the mouse, has the sprite turn every pixel of that
 * colour transparent, and repaints. Clicks can repeat for several colours. The Finished button
 * only disposes the frame, and callers add further listeners through getFinishB.
 */
package Editors;

import BriveTro.ImageCreator;
import BriveTro.ImagePs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Shows a sprite; a click on it makes the clicked colour transparent
 */
public class TransparencyFrame extends JFrame {

	private static final long serialVersionUID = 535639822494109197L;

	private ImagePs sprite = null;
	private JButton finishB = null;

	public TransparencyFrame(int width, int height, ImagePs sprite) {
		this.sprite = sprite;
		setSize(width, height);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		// The image is stretched over the whole panel.
		final JPanel panel = new JPanel() {
			private static final long serialVersionUID = 3956804797297683047L;

			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				g.drawImage(getSprite().getImage(), 0, 0, getWidth(), getHeight(), null);
			}
		};
		panel.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				Image img = getSprite().getImage();
				// An image that is not buffered is copied to ARGB only so its pixel can be read.
				BufferedImage b = img instanceof BufferedImage ? (BufferedImage) img
						: ImageCreator.toBufferedImage(img, BufferedImage.TYPE_INT_ARGB);
				// Panel to image coordinates
				int x = e.getX() * b.getWidth() / panel.getWidth();
				// Integer scaling from panel to image; for example, y 150 on a 300-high panel over
				// a 64-high image gives row 32.
				int y = e.getY() * b.getHeight() / panel.getHeight();
				// The colour keeps the pixel's alpha, but makeTranslucent compares only the RGB
				// bits.
				getSprite().makeTranslucent(new Color(b.getRGB(x, y), true));
				panel.repaint();
			}
		});
		
		finishB = new JButton("Finished");
		// The listeners of the caller open the next step; this frame is done.
		finishB.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		add(panel);
		add(finishB, BorderLayout.SOUTH);
		setVisible(true);
	}

	public JButton getFinishB() {
		return finishB;
	}

	public ImagePs getSprite() {
		return sprite;
	}
}
