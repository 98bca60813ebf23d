package GUIComponents;

import javax.swing.JFrame;

/**
 * A JFrame of the given size, shown at once. Closing it disposes only this frame.
 */
public class FrameAplication extends JFrame {

	private static final long serialVersionUID = 2132968422461538102L;

	public FrameAplication(int width, int height) {
		setSize(width, height);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}
}
