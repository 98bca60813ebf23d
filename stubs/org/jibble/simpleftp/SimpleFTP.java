// Stand-in for the outside FTP client library org.jibble.simpleftp, which no registry serves:
// only the members RalmeLor.FTPUpload calls, handed on to commons-net's FTPClient.
package org.jibble.simpleftp;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * A small FTP client (passive mode)
 */
public class SimpleFTP {

	private FTPClient ftp = new FTPClient();

	/**
	 * Connects and logs in
	 * @throws IOException if the connection or the login fails
	 */
	public void connect(String host, int port, String user, String pass) throws IOException {
		ftp.connect(host, port);
		if(!ftp.login(user, pass)) {
			String reply = ftp.getReplyString();
			ftp.disconnect();
			throw new IOException("FTP login failed: " + reply);
		}
		ftp.enterLocalPassiveMode();
	}

	public boolean bin() throws IOException {
		return ftp.setFileType(FTP.BINARY_FILE_TYPE);
	}

	public boolean ascii() throws IOException {
		return ftp.setFileType(FTP.ASCII_FILE_TYPE);
	}

	/**
	 * @return false if the server refuses the directory
	 */
	public boolean cwd(String dir) throws IOException {
		return ftp.changeWorkingDirectory(dir);
	}

	/**
	 * Stores the stream as a file of that name in the working directory
	 */
	public boolean stor(InputStream in, String name) throws IOException {
		return ftp.storeFile(name, in);
	}

	public void disconnect() throws IOException {
		ftp.disconnect();
	}
}
