package BriveTro;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class ImageWriter {

	/**
	 * Writes the image as a JPEG file
	 * @param img The Image that should be turned to a JPEG
	 * @param dir The directory in which to create the file (including the name)
	 */
	public static void write(Image img, String dir) {
		try {
			
			// JPEG has no alpha, so the image is copied to RGB first; transparent pixels turn
			// black. The boolean result of ImageIO.write is ignored.
			ImageIO.write(ImageCreator.toBufferedImage(img, BufferedImage.TYPE_INT_RGB), "jpg", 
					new File(dir + ".jpg"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * 
	 * @param img The Image that should be written
	 * @param dir The directory in which to create the file (including the name, without the file extension)
	 * @param format The formatting of the file that should be written
	 */
	public static void writeFormat(Image img, String dir, String format) {
		try {
			
			ImageIO.write((RenderedImage)img, format, 
					new File(dir + "." + format));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @param anm Animation that should be saved as JPEG
	 * @param dir Directory in which the Tiles should be created (without name or formatting)
	 */
	public static void write(Animation anm, String dir) {
		
		// mkdir creates only the last path element. An existing directory is left as is.
		new File(dir).mkdir();
		
		for(int n=0;n<anm.getTiles().length;n++) {
			Image img = anm.getTiles()[n];
			
			// Tiles become dir/Tile0.jpg, dir/Tile1.jpg and so on, in array order.
			write(img, dir + "/Tile" + n);
			
		}
		
	}
}
