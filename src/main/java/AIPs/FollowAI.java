/*
 * Steers a player toward a target shape. Each execute points the player's translation from its
 * center to the shape's center, then sets its direction along that angle at playerSpeed. Nothing
 * happens while the user or the shape is null.
 */
package AIPs;

import BelraVel.VectorPs;

import LantaVik.Player;

import ShapesPs.ShapePs;

import java.util.AbstractList;

public class FollowAI extends AI {
    private static final long serialVersionUID = 7370376772190825597L;

    private float playerSpeed = 5;
    private ShapePs shape = null;

    public FollowAI() {
    }

    public FollowAI(ShapePs shape) {
        setShape(shape);
    }

    @Override
    public void execute(Player user,
            AbstractList<Player> player,
            AbstractList<ShapePs> shapes) {
        if (user != null && shape != null) {
            user.setTranslation(new VectorPs(shape.getCenterX() - user.getCenterX(), shape.getCenterY() - user.getCenterY()));
            // The angle is cast to int, so its fractional part is dropped before the speed is
            // applied.
            user.setDirection((int) user.getTranslation().getAngle(), playerSpeed);
        }
    }

    public float getPlayerSpeed() {
        return playerSpeed;
    }

    public void setPlayerSpeed(float playerSpeed) {
        this.playerSpeed = playerSpeed;
    }

    public ShapePs getShape() {
        return shape;
    }

    public void setShape(ShapePs shape) {
        this.shape = shape;
    }
}
