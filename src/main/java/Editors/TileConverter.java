/*
 * Packs the image files of one folder side by side into a single strip and writes it as a PNG.
 * init uses 25 columns and a 2500 by 100 map, so each tile is 100 pixels wide.
 */
package Editors;

import BriveTro.ImageWriter;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class TileConverter {
    public static void main(String[] args) {
        new TileConverter().init();
    }

    private void init() {
        ImageWriter.writeFormat(convert("c:/ani", 25, 2500, 100),
                "c:/tilesMap", "png");
    }

    /**
     * Returns null when the folder cannot be listed or holds no files.
     */
    public Image convert(String folder, int columns, int mapWidth, int mapHeight) {
        BufferedImage map = new BufferedImage(mapWidth, mapHeight,
                BufferedImage.TYPE_INT_ARGB_PRE);

        File[] files = null;
        try {
            files = new File(folder).listFiles();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (files != null && files.length != 0) {
            // Integer division, e.g. 2500 / 25 = 100; any remainder is left as blank space at the
            // right edge.
            int tileWidth = mapWidth / columns;
            Image[] imgs = new Image[files.length];
            // A tile's slot comes from its file index n, so an unreadable file leaves an empty
            // slot. Slots past the map width are clipped.
            for (int n = 0; n < files.length; n++) {
                try {
                    imgs[n] = ImageIO.read(files[n]);
                } catch (Exception e) {
                    e.printStackTrace();
                    imgs[n] = null;
                }

                if (imgs[n] != null) {
                    Graphics2D g = map.createGraphics();
                    // Each image is scaled to fill its whole slot, tileWidth wide and mapHeight
                    // tall.
                    g.drawImage(imgs[n], tileWidth * n, 0,
                            tileWidth, mapHeight, null);
                    g.dispose();
                }
            }

            return map;
        } else {
            System.err
                    .println("Cannot read the Folder-Files of this directory!");
        }
        return null;
    }
}
