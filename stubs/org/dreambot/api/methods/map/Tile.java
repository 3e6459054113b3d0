// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.map;

public class Tile {
    public final int x, y, z;

    public Tile(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The square of tiles within r of this one, on its plane.
     */
    public Area getArea(int r) {
        return new Area(new Tile[]{
                new Tile(x - r, y - r, z), new Tile(x + r + 1, y - r, z),
                new Tile(x + r + 1, y + r + 1, z), new Tile(x - r, y + r + 1, z)});
    }
}
