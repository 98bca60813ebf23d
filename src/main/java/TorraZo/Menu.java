/*
 * Shows a start menu for LongWayMain with an instructions button, a music toggle, a start button
 * and a label, stacked in a four-row grid.
 */
package TorraZo;

import GUIComponents.FrameAplication;
import GUIComponents.InfoFrame;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class Menu extends FrameAplication {
	
	private static final long serialVersionUID = -2156913247987571926L;
	private LongWayMain game = null;
	private JRadioButton musicButton = null;
	
	public static void main(String[] args)
	{
		new Menu(500,500);
	}
	
	public Menu(int width, int height) {
		super(width, height);
		
		game = new LongWayMain();

		JButton start = new JButton("Lets go!");
		start.setBackground(new Color(107,89,75));
		start.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				setVisible(false);
				// The music flag is set before start, since startNewGame reads it when the run
				// begins.
				game.setMusic(musicButton.isSelected());
				game.start(true);
			}
		});
		
		JButton instr = new JButton("Anleitung");
		instr.setBackground(Color.black);
		instr.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				
				// Instructions open in a separate window loaded from a text file and placed at the
				// menu's right edge.
				InfoFrame inf = new InfoFrame(500, 500, "LongWayRsrc/instructions.txt");
				inf.setLocation(Menu.this.getX()+Menu.this.getWidth(), 0);
			}
		});
		
		musicButton = new JRadioButton("Musik an", true);
		musicButton.setBackground(Color.black);
		
		JLabel label = new JLabel("Visit ->gamesite.example<-");
		
		setLayout(new GridLayout(4, 1));
		add(instr);
		add(musicButton);
		add(start);		
		add(label);
		validate();
	}
}
