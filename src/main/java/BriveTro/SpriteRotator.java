package BriveTro;

import ShapesPs.BoundsPs;
import ShapesPs.RectanglePs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

public final class SpriteRotator {

	/**
	 * Rotates the given Image Object
	 * 
	 * OBSOLETE: use the suited methods
	 * @param degree The Degree the image should be rotatet, for example 45 in clockwise order
	 * @param img The ImagePs to rotate, the image must not be a VolatileImage
	 */
	public static void rotate(int degree, ImagePs img) {
		
		if(img != null) {
		
			Image imgC = img.getImage();
			// The copy is taken first because the clear below erases imgC, the source being drawn.
			Image imgI = ImageCreator.toBufferedImage(imgC, img.getTransparency());
			Graphics2D g = (Graphics2D) imgC.getGraphics();
			
			// With Src, the fully transparent fill replaces pixels. Under the default SrcOver it
			// would leave them unchanged.
			g.setComposite(AlphaComposite.Src);
			g.setColor(new Color(0,0,0,0));
			g.fillRect(0, 0, imgC.getWidth(null), imgC.getHeight(null));
			
			// The canvas size does not change, so corners that rotate outside it are clipped.
			g.rotate(Math.toRadians(degree), imgC.getWidth(null)/2, imgC.getHeight(null)/2);
			g.drawImage(imgI, 0, 0, null);
		}
		
	}
	
	/**
	 * Rotates the given Image Object
	 * 
	 * OBSOLETE: use the suited methods
	 * @param degree The Degree the image should be rotatet, for example 45 in clockwise order
	 * @param animation The Animation to rotate
	 */
	public static void rotate(int degree, Animation animation) {
	
		Image[] tiles = animation.getTiles();
		
		if(tiles != null) {
		
			for(Image img : tiles) {
				
				Image imgI = ImageCreator.toBufferedImage(img, animation.getTransparency());
				Graphics2D g = (Graphics2D) img.getGraphics();
				
				g.setComposite(AlphaComposite.Src);
				g.setColor(new Color(0,0,0,0));
				g.fillRect(0, 0, img.getWidth(null), img.getHeight(null));
				
				g.rotate(Math.toRadians(degree), img.getWidth(null)/2, img.getHeight(null)/2);
				g.drawImage(imgI, 0, 0, null);
			}
			
		}
	}
	/**
	 * Rotates the given Image Object
	 * @param degree The Degree the image should be rotatet, for example 45 in clockwise order
	 * @param img The ImagePs to rotate, the image must not be a VolatileImage
	 */
	public static void rotateSuited(int degree, ImagePs img) {
		
		// Multiples of 360, including negative ones such as -360, are skipped as no-ops.
		if(img != null && degree%360 != 0) {
		
			// The old image is held here because createImg below replaces the image of img.
			Image imgC = img.getImage();
			
			// The rotated rectangle's bounds give the canvas size that holds the whole rotated
			// image.
			RectanglePs rect = new RectanglePs(0,0,imgC.getWidth(null),imgC.getHeight(null));
			rect.rotate(degree);
			BoundsPs bounds = rect.getBounds();
			
			
			//the changed factor of this sprite
			float fx = bounds.getWidth()/imgC.getWidth(null);
			float fy = bounds.getHeight()/imgC.getHeight(null);
			
			//The new image, sized to the rotated bounds
			img.createImg((int)bounds.getWidth(),(int)bounds.getHeight(),img.getTransparency());
			
			
			// This centres the old image on the new canvas. For example, 100x50 rotated 90 gives
			// bounds 50x100, so drawX=25-50=-25 and drawY=50-25=25.
			int drawX = (int) (bounds.getWidth()/2-imgC.getWidth(null)/2);
			int drawY = (int) (bounds.getHeight()/2-imgC.getHeight(null)/2);
			
			Graphics2D g = img.createGraphics();
			g.setComposite(AlphaComposite.Src);
			g.rotate(Math.toRadians(degree), bounds.getWidth()/2, bounds.getHeight()/2);
			g.drawImage(imgC,drawX,drawY,null);
			
			// The logical size scales by the same factor as the pixels. In the 90 example, fx=0.5
			// and fy=2.
			img.setWidth(img.getWidth()*fx);
			img.setHeight(img.getHeight()*fy);
			
			// Shifts the position by the rotated rectangle's bounds origin, which is in the old
			// image's pixel units.
			img.setX(bounds.getX() + img.getX());
			img.setY(bounds.getY() + img.getY());
			
		}
	
		
	}
	/**
	 * Rotates the given Animation Object
	 * @param degree The Degree the image should be rotatet, for example 45 in clockwise order
	 * @param animation The Animation to rotate
	 */
	public static void rotateSuited(int degree, Animation animation) {
		
		if(animation != null && animation.getTiles() != null && degree%360 != 0) {
		
			Image[] tiles = animation.getTiles();
			
			
			// Declared outside the loop so the last tile's rotated size can be read afterwards.
			// This assumes all tiles share one size.
			ImagePs image = null;
			for(int n=0;n<tiles.length;n++) {
				
				//image type 1 means volatile images
				if(animation.getImageType() == 1)
					image = new VolatileImagePs(tiles[n], animation.getTransparency());
				else
					image = new BufferedImagePs(tiles[n], animation.getTransparency());
				
				// Every tile starts from the animation's size, so each gets the same scale
				// factors.
				image.setRect(0,0,animation.getWidth(),animation.getHeight());
				
				rotateSuited(degree, image);
				
				tiles[n] = image.getImage();
				
			}
			
			// image is null only when there are no tiles.
			if(image != null) {
				animation.setWidth(image.getWidth());
				animation.setHeight(image.getHeight());
			}
			
		}
	
		
	}
	
}
