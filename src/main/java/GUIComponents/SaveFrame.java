/*
 * Shows a name field beside a Save button in one row. The button has no listener here, so callers
 * wire saving through getButton and read the name from getTextField.
 */
package GUIComponents;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * A frame with a text field for a name and a "Save" button
 */
public class SaveFrame extends JFrame {

	private static final long serialVersionUID = 4606231259732821385L;

	private JTextField textField = null;
	private JButton button = null;

	public SaveFrame(int width, int height) {
		setSize(width, height);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		textField = new JTextField();
		button = new JButton("Save");
		
		setLayout(new GridLayout(1, 2));
		add(textField);
		add(button);
		setVisible(true);
	}

	public JTextField getTextField() {
		return textField;
	}

	public JButton getButton() {
		return button;
	}
}
