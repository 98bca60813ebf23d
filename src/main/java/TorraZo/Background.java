package TorraZo;

import LantaVik.ComponentPs;

import ShapesPs.BoundsPs;

import BriveTro.BufferedImagePs;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * Two background pictures which rests on each other to provide a sidescroller
 */
public class Background extends ComponentPs{

	private static final long serialVersionUID = -3875449632590313067L;

	private ArrayList<BufferedImagePs> backgrounds = new ArrayList<BufferedImagePs>(); 

	private BufferedImagePs back = null;

	private int skipped = 0;
	
	/**
	 * Swaps the positions of the both background pictures when the first one is not in the camera view anymore
	 * @param backArea The View of the camera
	 */
	public void update(BoundsPs backArea) {
		if(backArea == null || back == null) return;
		
		//Initiate Background list
		if(backgrounds.isEmpty()) {
			BufferedImagePs cl1 = (BufferedImagePs) back.clone();
			cl1.setRect(backArea);
			BufferedImagePs cl2 = (BufferedImagePs) back.clone();
			cl2.setRect(backArea);
			cl2.setX(cl1.getX() + cl1.getWidth());			
			backgrounds.add(cl1); backgrounds.add(cl2);
		}
		
		//Swap Main/Rear background when Camera passed the Picture
		for(int n = 0;n<backgrounds.size();n++)
		{
			if((backgrounds.get(n).getX() + backgrounds.get(n).getWidth() < backArea.getX()))
			{
				backgrounds.remove(n);
				
				if(backgrounds.size() <= 2) {
					BufferedImagePs cl = (BufferedImagePs) back.clone();
					cl.setRect(backArea);
					cl.setX( backgrounds.get(n).getX() + backgrounds.get(n).getWidth() );
					backgrounds.add(cl);
					
					skipped++;
					
					return;
				}
				
				System.err.println("ERROR:More than 2 backgrounds are not possible");
				return;
			}
		}
	}
	
	/**
	 * @return Number of passed backgrounds 
	 */
	public int getSkipped() {
		return skipped;
	}
	
	public BufferedImagePs getBack() {
		return back;
	}

	/**
	 * @param back The background picture
	 */
	public void setBack(BufferedImagePs back) {
		this.back = back;
	}
	
	@Override
	public void fill(Graphics2D g) {
		for(int n = 0;n<backgrounds.size();n++)
			backgrounds.get(n).fill(g);
	}

	@Override
	public BoundsPs getBounds() {
		return back.getBounds();
	}
	
}
