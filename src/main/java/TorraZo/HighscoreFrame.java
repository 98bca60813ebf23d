package TorraZo;

import Highscore.HighscoreManager;
import Highscore.Score;

import RalmeLor.FTPUpload;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The JFrame which manges an highscore list with all scores
 */
public class HighscoreFrame extends JFrame {

	private static final long serialVersionUID = 1726932228009474819L;

	/**
	 * Actual score of the player who plays the game
	 */
	private int myScore = 0;
	
	/**
	 * Name of the player which plays the game
	 */
	private JTextField name = null;
	
	/**
	 * The frame which contains the highscore list
	 */
	private ScoreListFrame scoreList = null;
	
	/**
	 * Label for the actual score of this player
	 */
	private JLabel scoreLabel = null;
	
	/**
	 * The whole score list
	 */
	private ArrayList<Score<Integer>> scores = null;
	
	/**
	 * URL of the online score.txt
	 */
	private String onlineDir = "http://highscores.example/scores.txt";
	
	/**
	 * Local path to the score.txt file on the local computer
	 */
	private String offlineDir = "LongWayRsrc/scores.txt";
	
	/**
	 * Creates an JFrame which manages an highscore list with all scores
	 * @param x x-Coordinate
	 * @param y y-Coordinate
	 * @param width Width of the frame
	 * @param height Height of the frame
	 * @param score Actual score of the player
	 */
	public HighscoreFrame(int x, int y, int width, int height,int score) {
		setSize(width,height);
		setLocation(x,y);
		this.setUndecorated(true);
		this.setAlwaysOnTop(true);

		//Score of the player
		myScore = score;
		
		name = new JTextField("Anonym");
		name.setBackground(new Color(107,89,75));
		
		//Button for save the score
		JButton save = new JButton("In die Highscore-Liste eintragen!");
		save.setBackground(new Color(107,89,75));
		save.addActionListener( new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				//Anonym player if not regist
				if("".equals(name.getText()))
					name.setText("Anonym");
				
				//Try to load the scoreList by Online-Version. If this fails, local version is loadet
				if(scores == null)
				{
					//Read the highscore list
					scores = HighscoreManager.getOnlineScores(onlineDir);
					if(scores == null)
					{
						JOptionPane.showMessageDialog(null, "Konnte die Online.Highscore-List nicht laden, es wird eine neue erstellt.", "Lade-Fehler", JOptionPane.ERROR_MESSAGE);
						scores = HighscoreManager.getOfflineScores(offlineDir);
						if(scores == null)
							//When was an error, create a new Highscore-List
							scores = new ArrayList<Score<Integer>>();
					}
				}
				
				//Adds this score to the scorelist
				scores.add(new Score<Integer>(myScore,name.getText()));
				
				//Makes this frame invisible and prints the list
				setVisible(false);
				scoreList = new ScoreListFrame(getX(),getY(),getWidth(),getHeight());
				myScore = 0;
			}
		});
		
		//Shows the actual score
		scoreLabel = new JLabel("Deine Score: " + myScore);
		
		setLayout( new GridLayout(4,1) );
		add(new JLabel("Gib deinen Namen ein:"));
		add(name);
		add(scoreLabel);
		add(save);
	}
	
	/**
	 * Save the new highscore list locally and to the server
	 */
	public void saveScoreList() {
		if(scores != null) {
			HighscoreManager.saveAsTxt(this.scores, this.offlineDir);
			FTPUpload.uploadAscii(this.offlineDir, "scores.txt", "ftp.highscores.example", "", "scoreuser", System.getenv("HIGHSCORE_FTP_PASSWORD"));
		}
	}
	
	public int getMyScore() {
		return myScore;
	}


	/**
	 * Set the actual score
	 * @param myScore The new score
	 */
	public void setMyScore(int myScore) {
		this.myScore = myScore;
		this.scoreLabel.setText("Deine Score: " + myScore);
	}
	
	public void setVisible(boolean b) {
		super.setVisible(b);
		
		//Remove Scorelist
		if(scoreList != null)
		{
			scoreList.setVisible(false);
			scoreList = null;
		}
	}
	
	
	public class ScoreListFrame extends JFrame {

		private static final long serialVersionUID = -4247773953819643791L;

		/**
		 * Frame which contains an highscore list with all scores
		 * @param x x-Coordinate
		 * @param y y-Coordinate
		 * @param width Width
		 * @param height Height
		 */
		public ScoreListFrame(int x,int y,int width,int height) {
			setSize(width,height);
			setLocation(x,y);
			this.setUndecorated(true);
			this.setAlwaysOnTop(true);
	
			//Creates a JList which contains the score String
			if(scores != null) {
				Collections.sort(scores);
				String[] lines = new String[scores.size()];
				
				for(int n = 0;n<scores.size();n++)
					lines[scores.size() - n - 1] = (scores.size()-n) + ".Platz:  " + scores.get(n).getName() + "  ----  " + scores.get(n).getValue() + " Meter ";
				
				JList list = new JList(lines);
				list.setBackground(new Color(107,89,75));
				JScrollPane scrollPane = new JScrollPane(list);
				add(scrollPane,BorderLayout.CENTER);
			}
	
			setVisible(true);
		}
	}
	
}
