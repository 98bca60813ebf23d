package GUIComponents;

import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * A frame to choose an image file and read it
 */
public class ImageReader extends JFrame {

	private static final long serialVersionUID = 2925379533457648326L;

	/**
	 * The image read, NULL until one was read
	 */
	private Image inputImg = null;

	public ImageReader(int width, int height) {
		setSize(width, height);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		JButton choose = new JButton("Choose Image");
		choose.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
				if (chooser.showOpenDialog(ImageReader.this) == JFileChooser.APPROVE_OPTION) {
					try {
						inputImg = ImageIO.read(chooser.getSelectedFile());
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		});
		
		// One row; the Finished button is added beside it.
		setLayout(new GridLayout(1, 0));
		add(choose);
		setVisible(true);
	}

	/**
	 * Adds a "Finished" button which calls the listener
	 */
	public void addFinishedButton(ActionListener listener) {
		JButton finished = new JButton("Finished");
		finished.addActionListener(listener);
		add(finished);
		validate();
	}

	public Image getInputImg() {
		return inputImg;
	}

	public void close() {
		dispose();
	}
}
