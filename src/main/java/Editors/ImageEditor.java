/*
 * Chains three windows to edit one image's transparency. An ImageReader collects the image, and a
 * TransparencyFrame edits it as a premultiplied ARGB sprite. The frame's finish button opens a
 * SaveFrame that writes the sprite's image under EditorRessource/Images with the typed name.
 */
package Editors;

import GUIComponents.ImageReader;
import GUIComponents.SaveFrame;

import BriveTro.BufferedImagePs;
import BriveTro.ImageWriter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

public class ImageEditor {
	private static final long serialVersionUID = -3953487900534078813L;

	ImageReader reader = null;
	TransparencyFrame frame = null;

	ImageEditor imageEditor = null;

	public ImageEditor() {
		imageEditor = this;

		reader = new ImageReader(500, 100);
		reader.addFinishedButton(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Nothing happens until an image has been loaded into the reader.
				if (reader.getInputImg() != null) {
					reader.close();
					frame = new TransparencyFrame(500, 500,
							new BufferedImagePs(reader.getInputImg(),
									BufferedImage.TYPE_INT_ARGB_PRE));

					frame.getFinishB().addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							final SaveFrame save = new SaveFrame(500, 100);
							save.getButton().addActionListener(
									new ActionListener() {

										@Override
										public void actionPerformed(
												ActionEvent e) {
											// The sprite is read when save is clicked, so every
											// edit made in the frame up to then is written.
											ImageWriter.write(frame.getSprite()
													.getImage(),
													"EditorRessource/Images/"
															+ save.getTextField()
																	.getText());
											save.setVisible(false);
										}
									});
						}
					});
				}
			}
		});
	}

	public static void main(String[] args) {
		new ImageEditor();
	}
}
