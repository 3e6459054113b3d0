/*
 * Each test resets the shared static world in start(), calls onStart(), then sets up the player,
 * NPCs, drops, inventory and dialogue, runs onLoop() and checks FightScript's state, the player's
 * tile and the world lists. Time is Sleep.now, which sleeps advance at once, so waits and the
 * style timer are checked as exact clock moves. The Swing windows that onStart() opens are
 * disposed after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.dreambot.api.methods.combat.Combat;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives FightScript as the host does, onStart() then onLoop(), in a world set through the stand-in.
 */
class FightScriptTest {
    /**
     * Walking.walk replaces the player's tile, so assertSame against this exact object proves no
     * walk happened.
     */
    static final Tile OUTSIDE = new Tile(3100, 3100, 0);

    FightScript script;
    Player me;

    @BeforeEach
    void start() {
        // A fresh Player gives each test empty equipment, level 3, full health and no movement or
        // combat flags.
        Players.local = me = new Player();
        me.tile = OUTSIDE;
        // These lists and Combat.style are static and outlive a test, so they must be emptied
        // here; Sleep.now is never reset, which is why the tests only compare clock differences.
        NPCs.all.clear();
        GroundItems.all.clear();
        Inventory.items.clear();
        Dialogues.lines.clear();
        Combat.style = null;
        script = new FightScript();
    }

    @AfterEach
    void closeWindows() {
        // Without this, each onStart() would leave another "Select Task" frame open for the later
        // frame lookups.
        Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
    }

    /** onStart(), then puts the player on a tile inside mainArea. */
    Tile startInArea() {
        script.onStart();
        // The tile is taken inside whatever area onStart() picked, so loops start as if the player
        // had already arrived.
        me.tile = script.mainArea.getRandomTile();
        return me.tile;
    }

    NPC npc(String name, Tile tile) {
        NPC npc = new NPC(name, tile);
        NPCs.all.add(npc);
        return npc;
    }

    GroundItem drop(String name, Tile tile) {
        // Every drop gets id 526; only the name matters to GroundItems.closest.
        GroundItem drop = new GroundItem(new Item(526, name), tile);
        GroundItems.all.add(drop);
        return drop;
    }

    void wear(int count) {
        // Ids start at 1 and rise, so each worn item can be matched by id through
        // Inventory.contains(Item).
        for (int id = 1; id <= count; id++) {
            me.equipment.add(new Item(id, "Gear " + id));
        }
    }

    @Test
    void startRemembersGearStartsTimerAndOpensSelectTask() throws Exception {
        wear(2);
        List<Item> worn = List.copyOf(me.equipment);
        script.onStart();
        assertEquals(worn, Arrays.asList(script.itemsToEquip));
        // The timer's first run time must lie between 1,400,000 and 1,999,999 ms.
        assertTrue(script.timer.remaining() >= 1_400_000 && script.timer.remaining() <= 1_999_999);

        JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
                .filter(f -> f.isShowing() && f.getTitle().equals("Select Task")).findFirst().orElseThrow();
        // Content pane child 0 holds the "Bar:" label and a combo box with two choices; child 1
        // holds the start button.
        JPanel settings = (JPanel) frame.getContentPane().getComponent(0);
        assertEquals("Bar:", ((JLabel) settings.getComponent(0)).getText());
        assertEquals(2, ((JComboBox<?>) settings.getComponent(1)).getItemCount());
        JButton button = (JButton) ((JPanel) frame.getContentPane().getComponent(1)).getComponent(0);
        assertEquals("Start Script", button.getText());
        // The click runs on the Swing event thread, and the frame must then be disposed.
        SwingUtilities.invokeAndWait(button::doClick);
        assertFalse(frame.isDisplayable());
    }

    @Test
    void walksToTheFightingAreaOnceWhileMoving() {
        script.onStart();
        me.moving = true;
        // While the player is still moving, the loop must not walk.
        script.onLoop();
        assertSame(OUTSIDE, me.tile);

        me.moving = false;
        script.onLoop();
        assertEquals(State.WALKING_TO_FA, script.state);
        assertTrue(script.mainArea.contains(me.tile));

        me.tile = OUTSIDE;
        me.moving = true;
        // Once WALKING_TO_FA is set, moving again blocks a second walk.
        script.onLoop();
        assertSame(OUTSIDE, me.tile);
    }

    @Test
    void attacksTheClosestEnemy() {
        Tile here = startInArea();
        NPC near = npc("Seagull", here);
        // The near NPC is at distance 0 and the far one at 5, so the closest lookup must choose
        // the near one.
        NPC far = npc("Seagull", new Tile(here.x + 5, here.y, 0));
        script.onLoop();
        assertEquals(State.FINDING_ENEMY, script.state);
        assertTrue(near.isInCombat());
        assertFalse(far.isInCombat());
    }

    @Test
    void waitsUpToFiveSecondsForTheFight() {
        startInArea();
        me.inCombat = true;
        long before = Sleep.now;
        script.onLoop();
        assertEquals(State.ATTACKING, script.state);
        // Nothing ends the fight, so the sleepUntil call times out and adds exactly its 5000 ms
        // timeout.
        assertEquals(5000, Sleep.now - before);
    }

    @Test
    void takesDropsEvenInCombatAndBuriesBones() {
        Tile here = startInArea();
        me.inCombat = true;
        // The drop lies about 1.41 tiles away; the player takes it while in combat, then buries
        // the Bones, which leaves both lists empty.
        drop("Bones", new Tile(here.x + 1, here.y + 1, 0));
        script.onLoop();
        assertTrue(GroundItems.all.isEmpty());
        assertTrue(Inventory.items.isEmpty());
    }

    @Test
    void continuesDialogueAndDoesNothingElse() {
        script.onStart();
        Dialogues.lines.add("Hello");
        // The dialogue line is consumed and the loop stops there: no walk and no state.
        script.onLoop();
        assertTrue(Dialogues.lines.isEmpty());
        assertSame(OUTSIDE, me.tile);
        assertNull(script.state);
    }

    @Test
    void wieldsStartGearFoundInTheInventory() {
        wear(1);
        script.onStart();
        Item sword = me.equipment.remove(0);
        Inventory.items.add(sword);
        // The start gear (id 1) sits in the inventory and must be wielded back by id.
        script.onLoop();
        assertEquals(List.of(sword), me.equipment);
        assertTrue(Inventory.items.isEmpty());
    }

    @Test
    void switchesStyleOnlyOnceTheTimerRunsOut() {
        script.onStart();
        // 1,399,000 ms is below the 1,400,000 minimum, so the timer cannot have run out yet.
        Sleep.now += 1_399_000;
        script.onLoop();
        assertNull(Combat.style);

        // The total is now 2,000,000 ms, beyond the 1,999,999 maximum, so the timer must have run
        // out.
        Sleep.now += 601_000;
        script.onLoop();
        assertNotNull(Combat.style);
        // More than 1,390,000 ms remaining shows the timer was reset with a fresh run time,
        // leaving 10,000 ms for sleeps within the loop.
        assertTrue(script.timer.remaining() > 1_390_000);
    }

    @Test
    void targetFollowsTheLevelEveryLoop() {
        script.onStart();
        script.onLoop();
        assertEquals("Seagull", script.enemyName);
        assertSame(script.areas[script.mapRandom], script.mainArea);

        me.level = 40;
        script.onLoop();
        assertEquals("Pirate", script.enemyName);
        assertSame(script.pirateArea, script.mainArea);
    }

    @Test
    void targetBounds() {
        script.onStart();
        Area start = script.mainArea;
        // Each row's target differs from the row before, so a level that sets nothing fails.
        Object[][] expected = {{5, "Seagull", start}, {15, "Giant spider", script.spiderArea},
                {14, "Frog", script.frogArea}, {25, "Scorpion", script.scorpionArea},
                {24, "Giant spider", script.spiderArea}, {32, "Pirate", script.pirateArea},
                {31, "Scorpion", script.scorpionArea}, {6, "Frog", script.frogArea}};
        // The rows straddle each boundary from both sides: 14/15 Frog to Giant spider, 24/25 Giant
        // spider to Scorpion, 31/32 Scorpion to Pirate, and 5/6 Seagull to Frog.
        for (Object[] row : expected) {
            me.level = (int) row[0];
            script.onLoop();
            assertEquals(row[1], script.enemyName, "level " + row[0]);
            assertSame(row[2], script.mainArea, "level " + row[0]);
        }
    }

    @Test
    void deathWalksBackAndLootsTheGrave() {
        wear(4);
        Tile died = startInArea();
        me.healthPercent = 0;
        // A loop at 0% health with four worn items marks death and keeps the very tile object.
        script.onLoop();
        assertTrue(script.playerDied);
        assertSame(died, script.deathTile);

        me.tile = OUTSIDE;
        me.healthPercent = 100;
        script.onLoop();
        // getArea(3) spans from x-3 to x+3, so the walk back must land within 3 tiles of the death
        // tile.
        assertTrue(died.getArea(3).contains(me.tile));

        NPC grave = npc("Grave", died);
        // Looting the grave at the death tile removes it and clears the death flag.
        script.onLoop();
        assertFalse(NPCs.all.contains(grave));
        assertFalse(script.playerDied);
    }

    @Test
    void deathRules() {
        wear(3);
        startInArea();
        me.healthPercent = 0;
        // With only three items worn, 0% health is not taken as a death.
        script.onLoop();
        assertFalse(script.playerDied);

        wear(1);
        script.onLoop();
        assertTrue(script.playerDied);
        me.tile = OUTSIDE;
        me.moving = true;
        Dialogues.lines.add("Oh dear, you are dead!");
        // While moving, the loop must neither walk nor continue the death message, and the death
        // flag stays set.
        script.onLoop();
        assertSame(OUTSIDE, me.tile);
        assertEquals(1, Dialogues.lines.size());
        assertTrue(script.playerDied);
    }

    @Test
    void stateOrder() {
        Tile here = startInArea();
        script.onLoop();
        assertEquals(State.FINDING_ENEMY, script.state);

        me.tile = OUTSIDE;
        me.moving = true;
        // Moving blocks the walk back, and the state keeps its last value.
        script.onLoop();
        assertSame(OUTSIDE, me.tile);
        assertEquals(State.FINDING_ENEMY, script.state);

        me.tile = here;
        me.moving = false;
        // A drop two tiles away is left alone.
        GroundItem far = drop("Coins", new Tile(here.x + 2, here.y, 0));
        script.onLoop();
        assertTrue(GroundItems.all.contains(far));
        assertEquals(State.FINDING_ENEMY, script.state);

        drop("Coins", here);
        drop("Bones", here);
        // Drops on the player's own tile switch the state to PICKING_ITEMS.
        script.onLoop();
        assertEquals(State.PICKING_ITEMS, script.state);
    }

    @Test
    void skipsAnEnemyAlreadyInCombat() {
        Tile here = startInArea();
        NPC busy = npc("Seagull", here);
        busy.inCombat = true;
        NPC free = npc("Seagull", new Tile(here.x + 3, here.y, 0));
        // The closest Seagull is already fighting, and the free one three tiles away must not be
        // attacked either.
        script.onLoop();
        assertFalse(free.isInCombat());
        assertFalse(me.isInCombat());
    }
}
