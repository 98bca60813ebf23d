/*
 * Abstract strategy that, given the controlled player, all players and the obstacle shapes, sets
 * that player's movement on each update.
 */
package AIPs;

import LantaVik.Player;

import ShapesPs.ShapePs;

import java.io.Serializable;
import java.util.AbstractList;

/**
 * Steers a player on each update
 */
public abstract class AI implements Serializable {
    private static final long serialVersionUID = -4383137446905123875L;

    public abstract void execute(Player user,
            AbstractList<Player> player,
            AbstractList<ShapePs> shapes);
}
