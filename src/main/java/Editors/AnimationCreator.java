/*
 * Entry point that opens the animation editor.
 */
package Editors;

public class AnimationCreator {

	public static void main(String[] args) {
		new AnimationEditor(500,500);

	}

}
