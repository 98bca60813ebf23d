package HelpPs;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public final class Serializator {

	/**
	 * @param path The file of a serialized object
	 * @return The object, or null if it could not be read
	 */
	public static Object deserializeObject(String path) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
