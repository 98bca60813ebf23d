/*
 * Turns the controlled player toward one fixed point at a constant speed of 5, ignoring the other
 * players and shapes.
 */
package AIPs;

import BelraVel.VectorPs;

import LantaVik.Player;

import ShapesPs.FPointPs;
import ShapesPs.ShapePs;

import java.util.AbstractList;

/**
 * Heads the user for a fixed point
 */
public class FindOnlyAI extends AI {
    private static final long serialVersionUID = -2603950817790213343L;

    private float playerSpeed = 5;
    private FPointPs target = null;

    public FindOnlyAI(FPointPs target) {
        this.target = target;
    }

    @Override
    public void execute(Player user,
            AbstractList<Player> player,
            AbstractList<ShapePs> shapes) {
        if (user != null && target != null) {
            // The raw centre-to-target vector is set first only so its angle can be read.
            user.setTranslation(new VectorPs(target.x - user.getCenterX(), target.y - user.getCenterY()));
            // The angle is cut to whole degrees and the length reset to 5; on the target itself,
            // atan2(0,0) gives 0, so the player moves right.
            user.setDirection((int) user.getTranslation().getAngle(), playerSpeed);
        }
    }
}
