/*
 * Uploads a scores file over FTP as soon as an instance is built, and offers a helper that
 * downloads a text resource from a URL line by line.
 */
package GUIComponents;

import RalmeLor.FTPUpload;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;

public class TestClass {

	public TestClass(int width,int height) {
		init();
	}

	public static void main(String[] args) {
		new TestClass(500,500);
	}
	
	public void init() { 
		// The last argument is read from the HIGHSCORE_FTP_PASSWORD environment variable each time
		// this runs.
		FTPUpload.uploadAscii("scores.txt", "scores.txt", "ftp.highscores.example", "", "scoreuser", System.getenv("HIGHSCORE_FTP_PASSWORD"));
	}
	
	public ArrayList<String> readUpdateList(String str) {
		
        // Try-with-resources closes the reader chain and the URL stream even when reading throws.
        try (InputStream inps = new URL(str).openStream();
    		Reader is = new InputStreamReader(inps);
    		BufferedReader in = new BufferedReader(is)) {
        	ArrayList<String> lines = new ArrayList<String>();
        	
    		String line;
    		
        	while((line = in.readLine()) != null) {
        		lines.add(line);
        		System.out.println(line);
        	}
        	        	
        	return lines;
        } catch (IOException e) {
                e.printStackTrace();
        }
        
        // Reached only after an IOException, so null means failure while an empty list means an
        // empty resource.
        return null;
	}
	
	public Object readList(String str) { 
		return null;
	}
	
}
