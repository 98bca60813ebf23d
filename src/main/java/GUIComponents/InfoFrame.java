package GUIComponents;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A frame which shows the text of a file
 */
public class InfoFrame extends JFrame {

	private static final long serialVersionUID = 8421074599362443529L;

	/**
	 * @param textFile Path of the text file to show
	 */
	public InfoFrame(int width, int height, String textFile) {
		setSize(width, height);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		JTextArea text = new JTextArea();
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		try {
			text.setText(Files.readString(Path.of(textFile)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		add(new JScrollPane(text));
		setVisible(true);
	}
}
