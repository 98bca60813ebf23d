package SoundPackage;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public final class Sound {

	/**
	 * @param path A WAV file
	 * @return The file opened in a Clip, not started, or null if it could not be opened
	 */
	public static Clip getClip(String path) {
		try {
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(new File(path)));
			return clip;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
