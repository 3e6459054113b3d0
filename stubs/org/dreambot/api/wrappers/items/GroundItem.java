// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.wrappers.items;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.Logger;

public class GroundItem {
    public final Item item;
    public final Tile tile;

    public GroundItem(Item item, Tile tile) {
        this.item = item;
        this.tile = tile;
    }

    public Tile getTile() {
        return tile;
    }

    /**
     * "Take" moves the item into the inventory.
     */
    public boolean interact(String action) {
        Logger.log(action + " " + item.name);
        if (action.equals("Take") && GroundItems.all.remove(this)) {
            // Taken at once; DreamBot only sends the click.
            Inventory.items.add(item);
        }
        return true;
    }
}
