package Highscore;

/**
 * A score of a player, ordered by its value
 * @param <T> Type of the value (e.g. Integer)
 */
public class Score<T extends Comparable<T>> implements Comparable<Score<T>> {

	private T value;
	
	private String name;
	
	/**
	 * @param value The score
	 * @param name Name of the player
	 */
	public Score(T value, String name) {
		this.value = value;
		this.name = name;
	}
	
	public T getValue() {
		return value;
	}
	
	public String getName() {
		return name;
	}

	@Override
	public int compareTo(Score<T> o) {
		return value.compareTo(o.value);
	}
}
