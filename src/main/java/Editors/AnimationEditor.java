/*
 * Builds a sprite animation from one tile-sheet image in stages. An ImageReader window collects
 * the image, and once its finished button fires with an image loaded, init builds sliders for the
 * column and row counts. Refresh slices the image into an Animation and shows it in a preview
 * window. Finished passes the animation to a TransparencyFrame, whose finish button opens a
 * SaveFrame that writes it under EditorRessource/Animations with the typed name.
 */
package Editors;

import GUIComponents.AnimationPreview;
import GUIComponents.ImageReader;
import GUIComponents.SaveFrame;

import BriveTro.Animation;
import BriveTro.ImageWriter;

import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AnimationEditor extends JFrame {
	private static final long serialVersionUID = 3179750957528607987L;

	/**
	 * Reference to this editor for the anonymous listeners, where "this" would mean the listener
	 * itself.
	 */
	AnimationEditor frame;
	AnimationPreview preview = null;
	Image image = null;
	Animation animation = null;

	JLabel xlabel, ylabel;
	JSlider xtiles, ytiles;
	private ImageReader reader = null;

	public AnimationEditor(int width, int height) {
		frame = this;

		reader = new ImageReader(500, 100);
		reader.addFinishedButton(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Clicking finished before an image is loaded does nothing, so init runs only with
				// a non-null image.
				if (reader.getInputImg() != null) {
					reader.close();
					image = reader.getInputImg();
					reader = null;
					frame.init();
				}
			}
		});
	}

	/**
	 * Must run after image is set, because the refresh handler slices that image.
	 */
	private void init() {
		this.setSize(500, 500);

		preview = new AnimationPreview(400, 400);

		// Both sliders range from 1 to 30 and start at 1, so the tile counts passed to load are
		// never zero.
		xtiles = new JSlider(SwingConstants.HORIZONTAL, 1, 30, 1);
		xlabel = new JLabel("Columns (X-Tiles): " + xtiles.getValue());
		xtiles.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				xlabel.setText("Columns: " + xtiles.getValue());
			}
		});
		ytiles = new JSlider(SwingConstants.HORIZONTAL, 1, 30, 1);
		ylabel = new JLabel("Rows (Y-Tiles) : " + ytiles.getValue());
		ytiles.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				ylabel.setText("Rows: " + ytiles.getValue());
			}
		});

		final JButton refresh = new JButton("Refresh Animation");
		refresh.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// The animation is created and attached to the preview only on the first refresh.
				// Later refreshes reload the same object with the current slider values.
				if (animation == null) {
					animation = new Animation();
					preview.previewAnimation(animation);
				}
				animation.load(xtiles.getValue(), ytiles.getValue(), image, 2,
						BufferedImage.TYPE_INT_ARGB_PRE);
				preview.previewImage(animation.getImage());
				// Places the preview just past the editor's right edge, at the top of the screen.
				preview.setLocation(frame.getX() + frame.getWidth(), 0);

			}

		});

		JButton finished = new JButton("Finished");
		finished.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// Finished is ignored until Refresh has created an animation.
				if (animation != null) {
					frame.close();
					TransparencyFrame trans = new TransparencyFrame(500, 500,
							animation);
					trans.getFinishB().addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							final SaveFrame save = new SaveFrame(500, 100);
							save.getButton().addActionListener(
									new ActionListener() {

										@Override
										public void actionPerformed(
												ActionEvent e) {
											ImageWriter.write(animation,
													"EditorRessource/Animations/"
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

		// Six rows: two label and slider pairs, then the two buttons.
		setLayout(new GridLayout(6, 1));

		this.add(xlabel);
		this.add(xtiles);

		this.add(ylabel);
		this.add(ytiles);

		this.add(refresh);
		this.add(finished);

		this.setVisible(true);
	}

	/**
	 * Relies on preview, which exists only after init; the Finished handler calls this only after
	 * init has run.
	 */
	public void close() {
		preview.close();
		this.setVisible(false);
	}
}
