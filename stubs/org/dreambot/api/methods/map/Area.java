// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.map;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The polygon through the given tiles, on the plane of the first.
 */
public class Area {
    private final Polygon polygon = new Polygon();
    private final int z;

    public Area(Tile[] tiles) {
        for (Tile tile : tiles) {
            polygon.addPoint(tile.x, tile.y);
        }
        z = tiles[0].z;
    }

    public boolean contains(Tile tile) {
        return tile.z == z && polygon.contains(tile.x, tile.y);
    }

    public Tile getRandomTile() {
        Rectangle bounds = polygon.getBounds();
        ThreadLocalRandom random = ThreadLocalRandom.current();
        while (true) {
            Tile tile = new Tile(bounds.x + random.nextInt(bounds.width), bounds.y + random.nextInt(bounds.height), z);
            if (contains(tile)) {
                return tile;
            }
        }
    }
}
