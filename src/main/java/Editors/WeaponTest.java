/*
 * A test scene for weapons. The player walks toward the mouse, faces it and fires the active
 * weapon when the mouse is released or dragged. Enemies appear at random screen edges and move in
 * straight lines. The mouse listeners write the world target ex, ey and the shoot flag, which
 * update reads. A side window steps through Shooter objects loaded from weaponDir and equips them.
 */
package Editors;

import GUIComponents.ClickReader;
import GUIComponents.FrameAplication;

import AlneBex.SimpleGamePs;

import BelraVel.Calculating;
import BelraVel.Randomizer;
import BelraVel.VectorPs;

import LantaVik.Player;

import ShapesPs.BoundsPs;
import ShapesPs.FPointPs;
import ShapesPs.ShapePs;

import BriveTro.BufferedImagePs;

import WeaponsPs.Shooter;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class WeaponTest extends SimpleGamePs<ShapePs> {
    Player player = null;
    /**
     * Mouse position converted to world coordinates by setMouseXY.
     */
    private int ex, ey;
    /**
     * Set by the mouse listeners and cleared by update, so one set fires one shot.
     */
    private boolean shoot;

    ArrayList<ShapePs> shapes = null;
    ArrayList<Player> enemys = null;

    String weaponDir = "EditorRessource/Weapons";
    Player monster = null;
    Player enemyImage = null;

    public WeaponTest(String weaponDir) {
        this.weaponDir = weaponDir;
        start(false);
    }

    public static void main(String[] args) {
        new WeaponTest("EditorRessource/Weapons");
    }

    @Override
    protected void init() {
        shapes = new ArrayList<ShapePs>();
        enemys = new ArrayList<Player>();

        monster = new Player();
        monster.load(1, 1, "EditorRessource/Chars/lightchar.png", 2, BufferedImage.TYPE_INT_ARGB);
        // monster is only a template; addShapes places clones of it as obstacles.
        monster.setRect(800, 800, 80, 80);

        enemyImage = new Player(500);
        enemyImage.load(1, 4, "EditorRessource/Chars/treedragonanim.png", 2, BufferedImage.TYPE_INT_ARGB);
        enemyImage.setRect(800, 800, 80, 80);
        enemyImage.startAnimation(100);

        player = new Player(100);
        player.setRect(500, 500, 50, 50);
        player.load(1, 4, "EditorRessource/Chars/wizard.png", 2, BufferedImage.TYPE_INT_ARGB);
        player.startAnimation(100);

        String text = "EditorRessource/Background/desert.png";
        // Roughly a one in three chance of the ice background, otherwise desert.
        if (Math.random() * 3 < 1) {
            text = "EditorRessource/Background/ice.png";
        }

        BufferedImagePs back = new BufferedImagePs(text, BufferedImage.TYPE_INT_RGB);
        // The background is sized to the camera rectangle.
        back.setRect(getCam());
        getMap().add(back);
        getMap().add(player);

        WeaponFrame wf = new WeaponFrame(600, 100);
        wf.setAlwaysOnTop(true);

        addShapes(monster, 10);
        frame.addMouseListener(new MouseClickEar());
        frame.addMouseMotionListener(new MouseEar());
    }

    /**
     * Places number clones at random points in the camera view by rejection. A clone that overlaps
     * a placed shape or the player is dropped, and n-- repeats that attempt.
     */
    private void addShapes(ShapePs shp, int number) {
        for (int n = 0; n < number; n++) {
            ShapePs clone = shp.clone();
            BoundsPs b = clone.getBounds();
            clone.setLocation(Randomizer.getRandomPt(getCam(), b.getWidth(),
                    b.getHeight()));

            boolean col = false;
            for (ShapePs s : shapes) {
                if (s.isIntersection(clone)) {
                    col = true;
                    break;
                }
            }

            if (!col && !clone.isIntersection(player)) {
                shapes.add(clone);
            } else {
                n--;
            }
        }
    }

    @Override
    protected void update() {
        player.update(enemys, shapes);

        // Runs from the player's top-left corner, not its center, to the mouse target.
        VectorPs speed = Calculating.getVector(player.getX(), player.getY(),
                ex, ey);
        // The player moves only while farther than 170 units from the target. The step keeps the
        // angle but has length 5.
        if (speed.getLength() > 170) {
            speed.setDirection((int) speed.getAngle(), 5);
            player.setTranslation(speed);
            player.translateSafe(shapes);
        }

        // The player turns toward the target every frame, even when it does not move.
        player.setGraphicsRotation((int) speed.getAngle());

        if (shoot) {
            player.useWeapon(ex, ey);
            shoot = false;
        }

        // Enemies with health 0 or less are finalized and removed. After remove(n), the next enemy
        // moves into index n and is handled on the following update.
        for (int n = 0; n < enemys.size(); n++) {
            Player p = enemys.get(n);

            if (p.getHealth() > 0) {
                p.translate();
                p.setGraphicsRotation((int) p.getTranslation().getAngle());
            } else {
                try {
                    p.finalize();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                enemys.remove(n);
            }
        }

        // About a 1 in 40 chance per update to spawn an enemy at a random edge point.
        if (Math.random() * 40 < 1) {
            addEnemy(enemyImage, 5, Randomizer.getRandomSidePt(getCam(),
                    enemyImage.getWidth(), enemyImage.getHeight()));
        }
    }

    /**
     * Places a clone of enemy at pt and aims it at a random point inside the camera view. Its
     * translation has length speed.
     */
    public void addEnemy(Player enemy, float speed, FPointPs pt) {
        Player e = enemy.clone();
        e.setLocation(pt);
        FPointPs p = Randomizer
                .getRandomPt(getCam(), e.getWidth(), e.getHeight());
        VectorPs v = Calculating.getVector(e.getCenterX(),
                e.getCenterY(), p.x, p.y);
        v.setLength(speed);
        e.setTranslation(v);
        enemys.add(e);
    }

    @Override
    protected void render(Graphics2D g) {
        super.render(g);

        for (ShapePs e : shapes) {
            e.fill(g);
        }

        for (Player e : enemys) {
            e.fill(g);
        }
    }

    private class MouseEar implements MouseMotionListener {
        @Override
        public void mouseDragged(MouseEvent e) {
            // Each drag event updates the target and fires again, giving continuous fire while
            // dragging.
            setMouseXY(e.getX(), e.getY());
            shoot = true;
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            setMouseXY(e.getX(), e.getY());
        }

    }

    private class MouseClickEar implements MouseListener {
        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mouseEntered(MouseEvent e) {
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            shoot = true;
        }
    }

    /**
     * Converts screen to world coordinates. E.g. with scale 2, camera x 100 and mouse x 300: 300 /
     * 2 + 100 = 250.
     */
    private void setMouseXY(int mx, int my) {
        ex = (int) (mx / getCam().getScaleX() + getCam().getX());
        ey = (int) (my / getCam().getScaleY() + getCam().getY());
    }

    private class WeaponFrame extends FrameAplication {
        private static final long serialVersionUID = -2381530352776289379L;

        public WeaponFrame(int width, int height) {
            super(width, height);

            this.add(new Reader(weaponDir));
            this.validate();
        }

        private class Reader extends ClickReader<Shooter> {
            private static final long serialVersionUID = -5332513859886638184L;

            public Reader(String dir) {
                super(dir);
                // Loads and equips the first weapon at once.
                this.nextObject();
            }

            @Override
            public void lastObject() {
                // Going back clears the weapon list and equips only this weapon.
                super.lastObject();

                Shooter w = getObject();
                if (w != null) {
                    player.getWeapons().clear();
                    player.getWeapons().add(w);
                    player.setActiveWeapon(player.getWeapons().size() - 1);
                }
            }

            @Override
            public void nextObject() {
                // Going forward appends the weapon without clearing the list and makes it active.
                super.nextObject();

                Shooter w = getObject();
                if (w != null) {
                    // Weapons with no positive damage get 10, so every equipped weapon does
                    // damage.
                    if (w.getDamage() <= 0) {
                        w.setDamage(10);
                    }

                    player.getWeapons().add(w);
                    player.setActiveWeapon(player.getWeapons().size() - 1);
                }
            }
        }
    }
}
