package RalmeLor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jibble.simpleftp.SimpleFTP;

/**
 * A Class that can upload a Serializable Object.<br>
 * The Server needs to allow FTP-Access
 */
public final class FTPUpload {
	
	/**
	 * 
	 * @param objectDir The Directory to the local file 
	 * @param objectName The name the File should have on the FTP
	 * @param ftpName The URL of the ftp (e.g. ftp.example)
	 * @param ftpDir The Directory on the FTP which will be targeted (e.g. /public_html/)
	 * @param username The username of the FTP (anonymous by default)
	 * @param password The password of the FTP (blank by default)
	 * @return true if everything runs properly, false if an exception occurred
	 */
	public static boolean uploadObject(String objectDir, String objectName, 
			String ftpName, String ftpDir, String username, String password) {			
		// The connection always uses port 21. Any IOException from connect, cwd or stor returns
		// false, and the connection and the file are closed on that path too.
		try {
			//INitialize FTP Method
			SimpleFTP ftp = new SimpleFTP();
			
			//Connect to FTP
			ftp.connect(ftpName, 21, username, password);
			try {
				// Binary mode sends the bytes unchanged, with no line-ending conversion.
				ftp.bin();
				ftp.cwd(ftpDir);
				
				//Store Object on FTP
				try (FileInputStream is = new FileInputStream(objectDir)) {
					ftp.stor(is, objectName);
				}
			} finally {
				//disconnect from FTP
				ftp.disconnect();
			}
		
			return true;
			
		} catch(IOException e) {
			//Houston, we've a problem
			e.printStackTrace();
			return false;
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
	 * @return true if the Upload succeeded, false if an exception occurred
	 */
	public static boolean uploadAscii(String objectDir, String objectName, 
			String ftpName, String ftpDir, String username, String password) {
		

		try {
			//INitialize FTP Method
			SimpleFTP ftp = new SimpleFTP();
			
			//Connect to FTP
			ftp.connect(ftpName, 21, username, password);
			try {
				// ASCII mode lets the server convert line endings, which suits text files such as
				// score lists.
				ftp.ascii();
				// objectName is stored relative to this directory.
				ftp.cwd(ftpDir);
				
				//Store Object on FTP
				try (FileInputStream is = new FileInputStream(new File(objectDir))) {
					ftp.stor(is, objectName);
				}
			} finally {
				//disconnect from FTP
				ftp.disconnect();
			}
		
			return true;
			
		} catch(IOException e) {
			//Houston, we've a problem
			e.printStackTrace();
			return false;
		}
		
		
	}

}
