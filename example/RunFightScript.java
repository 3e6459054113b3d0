import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.Item;

/**
 * Plays the script host's part against the stand-in in stubs/: sets up a small world, creates
 * FightScript, calls onStart() once and then onLoop() ten times.
 */
public class RunFightScript {

    /**
     * Gear is added before onStart(), which records the worn items as itemsToEquip.
     */
    public static void main(String[] args) {
        // Outside both seagull areas, out of combat, level 3, full health, four items worn.
        Player player = Players.getLocal();
        player.tile = new Tile(3024, 3220, 0);
        player.level = 3;
        player.healthPercent = 100;
        String[] gear = {"Bronze sword", "Wooden shield", "Leather body", "Leather boots"};
        for (int id = 0; id < gear.length; id++) {
            // Ids start at 1 so each worn item has its own id.
            player.equipment.add(new Item(id + 1, gear[id]));
        }
        // One Seagull in each seagull area.
        NPCs.all.add(new NPC("Seagull", new Tile(3029, 3236, 0)));
        NPCs.all.add(new NPC("Seagull", new Tile(3024, 3206, 0)));

        FightScript script = new FightScript();
        script.onStart();
        // The clock in Sleep moves only when the script sleeps, so ten loops take no real time.
        for (int i = 0; i < 10; i++) {
            script.onLoop();
        }
    }
}
