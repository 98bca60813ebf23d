package GUIComponents;

import HelpPs.Serializator;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * ClickReader is a JPanel with two buttons(last and next) and a Label( for displayed the actual object)to inspect serialized Objects
 * 
 * @param <T> The type of the inspected object
 */
public class ClickReader<T> extends JPanel{

	private static final long serialVersionUID = -3849769302944452239L;

	/**
	 * The Label for displayed the object
	 */
	protected JLabel objectLabel = null;
	
	/**
	 * The content Panel which to use the label
	 */
	protected JPanel panel = null;
	
	/**
	 * The Files to inspect
	 */
	protected File[] files = null;
	
	protected T object = null;
	protected int nObject = 0;

	public ClickReader(String dir) {
		super();
		
		objectLabel = new JLabel("Nothing ...");
		files = new File(dir).listFiles();
		
		if(files == null)
			System.err.println("ClickReader cannot read the Directory!");
		
		JButton next = new JButton("Next");
		next.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextObject();
			}
		});
		
		JButton last = new JButton("Last");
		last.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lastObject();
			}
		});
		
		panel = new JPanel();
		panel.add(objectLabel);
		
		setLayout(new GridLayout(3,1));
		
		add(last);
		add(panel);
		add(next);
	}
	
	/**
	 * Read method by specification of an index
	 * @param n The index of a specific file which exist in the directory
	 * @return true if the reading was correctly / false it was not.
	 */
	protected boolean read(int n) {
		if(files == null || files.length == 0) return true;
		
		if( n > files.length - 1 ) nObject = 0;
		if( n < 0 ) nObject = files.length - 1;
		
		//NULL if read not possible
		if(files[nObject] == null )
			return false;

		//Try to read
		T t = read(files[nObject]);
		
		//Something was wrong
		if(t == null) {
			files[nObject] = null;
			return false;
		}
		
		//Read was correctly
		object = t;
		objectLabel.setText(files[nObject].getName());
		
		return true;
	}
	
	/**
	 * Reads a specific file by overriding this method
	 * @param file The file to read
	 * @return An object. NULL if something was wrong.
	 */
	protected T read(File file) {
		try {
			return (T)Serializator.deserializeObject(files[nObject].getPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Inspect the next Object
	 */
	public void nextObject() {
		if(files == null) return;
		
		for(int n = 0;n < files.length ;n++)
			if(read(++nObject)) 
				break;
	}
	
	/**
	 * Inspect the last Object
	 */
	public void lastObject() {
		if(files == null) return;
		
		for(int n = 0;n < files.length ;n++)
			if(read(--nObject)) 
				break;
	}
	
	/**
	 * Returns the actual object
	 * @return The actual object to inspect / NULL if something was wrong.
	 */
	public T getObject() {
		try	{
			return object;
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
}
