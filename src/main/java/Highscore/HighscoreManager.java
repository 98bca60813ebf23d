package Highscore;

import RalmeLor.FTPUpload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;

public final class HighscoreManager {


	
	/**
	 * 
	 * @param dir The URL of the .txt File containing the scores
	 * @return Scores which were found, or NULL if an Exception occurred
	 */
	public static ArrayList<Score<Integer>> getOnlineScores(String dir) {
		
		// The streams are closed on every path, also when a line throws.
		try (InputStream inps = new URL(dir).openStream();
				Reader is = new InputStreamReader(inps);
				BufferedReader in = new BufferedReader(is)) {
			
			ArrayList<Score<Integer>> scores = new ArrayList<>();
			
			String line;
			
			while((line = in.readLine()) != null ) {
				
				// Lines have the form "value/name". A blank line or a name containing "/" does not
				// split into exactly two parts, so that line is skipped.
				String[] c = line.split("/");
				
				if(c.length == 2) {
					// A non-numeric value throws NumberFormatException, so the read returns null.
					scores.add(new Score<>(Integer.valueOf(c[0]), c[1]));
				}
				
			}
			
			return scores;
			
			
		} catch(IOException | NumberFormatException e) {
			e.printStackTrace();
			// Callers must tell null (read failure) apart from an empty list (no valid lines).
			return null;
		}
		
		
	}
	
	/**
	 * 
	 * @param dir Directory where the file is located on your hard drive (e.g. C:\\Files\\Highscore.txt)
	 * @return Scores which were found, or NULL if an Exception occurred
	 */
	public static ArrayList<Score<Integer>> getOfflineScores(String dir) {
		
		try (FileReader fr = new FileReader(new File(dir));
				BufferedReader in = new BufferedReader(fr)) {
			
			ArrayList<Score<Integer>> scores = new ArrayList<>();
			
			String line;
			
			while((line = in.readLine()) != null) {
			
				String[] c = line.split("/");
				
				if(c.length == 2) {
					// The format and edge cases match getOnlineScores, a non-numeric value too.
					scores.add(new Score<>(Integer.valueOf(c[0]), c[1]));
				}
				
			}
			
			return scores;
			
		} catch(IOException | NumberFormatException e) {
			e.printStackTrace();
			return null;
		}
		
		
		
	}

	/**
	 * This method uses the ASCII-Transfer-Mode of the FTP
	 * 
	 * @param objectDir Directory where the original file is (e.g. C:\\Files\\Highscore.txt)
	 * @param objectName Name that the File should have on the server (e.g. Highscore.txt)
	 * @param ftpName URL or IP of the FTP (e.g. ftp.example)
	 * @param ftpDir Directory where the file is located on the FTP (e.g. /public_html )
	 * @param username Username of the FTP (Anonymous by Default)
	 * @param password Password of the FTP (Blank by Default)
	 * @return true if the Upload succeeded, false if it didn't
	 */
	public static boolean uploadScores(String objectDir, String objectName, String ftpName, 
			String ftpDir, String username, String password) {
		return FTPUpload.uploadAscii(objectDir, objectName, ftpName, ftpDir, username, password);
	}
	
	/**
	 * 
	 * @param scores The Scores that have to be saved as File
	 * @param dir The Directory where the File should be saved (e.g. C:\\Files\\Highscore.txt)
	 * @return true if the File was created
	 */
	public static boolean saveAsTxt(ArrayList<Score<Integer>> scores, String dir) {
		
		FileWriter writer;
		
		try {
			// false truncates any existing file instead of appending.
			writer = new FileWriter(dir, false);
			
			for(Score<Integer> score : scores) {
				// Each record is preceded by CRLF, so the file starts with an empty line. The
				// readers skip that line because it splits into one part.
				writer.write("\r\n" + score.getValue() + "/" + score.getName());
			}
			
			writer.close();
			
			return true;
			
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}

	}

}
