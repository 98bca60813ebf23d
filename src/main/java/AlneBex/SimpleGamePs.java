package AlneBex;

import LantaVik.ComponentPs;
import LantaVik.MapPs;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Basis for new Games
 *
 * @param <T> ComponentPs Type, which describes an object in the map
 */
public abstract class SimpleGamePs<T extends ComponentPs> {
    protected Frame frame;
    protected boolean paused;

    static final long PERIOD = 25l;

    private float ups;
    private Timer timer;

    protected MapPs<T> map = new MapPs<>();

    private volatile boolean running = true;

    /**
     * Start Game.
     */
    public void start(boolean fullscreen) {
        initGame(fullscreen);

        //1. Init
        init();

        //2. Clip objects
        map.clip();

        //3. Start loop
        timer = new Timer();
        timer.schedule(new Updater(), 10l, PERIOD);
    }

    /**
     * Initialize Game
     */
    protected abstract void init();

    /**
     * Setup frame and canvas.
     */
    private void initGame(boolean fullscreen) {
        try {
            //Init frame
            frame = new Frame();
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    exit();
                }
            });

            //Init size and location
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            frame.setSize(d);

            frame.setUndecorated(fullscreen);
            frame.setVisible(true);
            frame.setIgnoreRepaint(true);

            //Init cam
            map.setCam(new CamPs(frame));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draw the map
     * @param g Graphics to draw in
     */
    protected void render(Graphics2D g) {
        map.fill(g);
    }

    protected abstract void update();

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    protected float getUPS() {
        return ups;
    }

    public MapPs<T> getMap() {
        return map;
    }

    public Graphics2D createGraphics() {
        return map.cam.createGraphics();
    }

    /**
     * The Thread for the update method which calls the update and render method periodically
     */
    protected class Updater extends TimerTask {
        public void run() {
            map.refreshClip();
            map.cam.repaint();
            render(createGraphics());
            map.cam.show();
            if(!paused)
                update();
            if(!running) {
                clean();
                timer.cancel();
                frame.dispose();
                System.exit(0);
            }
        }
    }

    /**
     * Cleanup after quit
     */
    protected void clean() {

    }

    public void exit() {
        running = false;
    }

    public CamPs getCam() {
        return map.cam;
    }
}
