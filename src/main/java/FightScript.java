/*
 * A combat-levelling script that fights NPCs in an area chosen by the player's level and recovers
 * gear from a grave after a death. onStart records the worn equipment, starts a random
 * style-rotation countdown and opens a small Swing window. Each onLoop first loots and buries,
 * checks for death, re-equips items, rotates the combat style and updates enemyName and mainArea.
 * It then runs grave recovery if a death was recorded, otherwise continues any dialogue, otherwise
 * acts on the State from getState. The fields mainArea, enemyName, state, playerDied and deathTile
 * carry decisions from one loop to the next.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.dreambot.api.methods.combat.Combat;
import org.dreambot.api.methods.combat.CombatStyle;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.utilities.Timer;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

@ScriptManifest(name = "FightScript", description = "Leveling prio script, auto graves", author = "ScriptAuthor", version = 0.01, category = Category.COMBAT, image = "")

public class FightScript extends AbstractScript {

    /**
     * Style-rotation countdown: startTimer gives it a random run time, and changeStyle restarts it
     * after it expires.
     */
    Timer timer;
    State state;
    /**
     * Player tile captured when health reached zero; the grave search area is the 3-tile area
     * around it.
     */
    Tile deathTile;

    /**
     * Set by death() and cleared only after a grave loot attempt in onLoop; while true, the normal
     * combat states are skipped.
     */
    boolean playerDied = false;
    
    /**
     * changeStyle picks uniformly from these, so a rotation can land on the style already in use.
     */
    CombatStyle[] style ={CombatStyle.ATTACK,CombatStyle.STRENGTH,CombatStyle.DEFENCE};
    
    /**
     * Equipment snapshot taken once in onStart; equipItems tries to put these back on whenever the
     * inventory holds them.
     */
    Item[] itemsToEquip;
    
   
    Area seagullArea1 = new Area(new Tile[]{
    		    new Tile(3026, 3238, 0),
    		    new Tile(3026, 3234, 0),
    		    new Tile(3030, 3234, 0),
    		    new Tile(3033, 3235, 0),
    		    new Tile(3033, 3237, 0)
    		});
    
    
    Area seagullArea2 = new Area(new Tile[]{
    		    new Tile(3020, 3209, 0),
    		    new Tile(3029, 3209, 0),
    		    new Tile(3029, 3203, 0),
    		    new Tile(3020, 3203, 0)
    		});

    Area frogArea = new Area(new Tile[]{
    	    new Tile(3174, 3192, 0),
    	    new Tile(3170, 3192, 0),
    	    new Tile(3168, 3188, 0),
    	    new Tile(3172, 3188, 0),
    	    new Tile(3175, 3186, 0),
    	    new Tile(3178, 3188, 0),
    	    new Tile(3181, 3186, 0),
    	    new Tile(3182, 3188, 0),
    	    new Tile(3179, 3193, 0),
    	    new Tile(3175, 3195, 0)
    	});

    
    Area spiderArea = new Area(new Tile[]{
    	    new Tile(3162, 3253, 0),
    	    new Tile(3165, 3255, 0),
    	    new Tile(3172, 3252, 0),
    	    new Tile(3169, 3244, 0),
    	    new Tile(3163, 3241, 0),
    	    new Tile(3158, 3244, 0),
    	    new Tile(3158, 3249, 0)
    	});
    
    
    Area scorpionArea = new Area(new Tile[]{
    	    new Tile(3297, 3310, 0),
    	    new Tile(3297, 3305, 0),
    	    new Tile(3294, 3301, 0),
    	    new Tile(3292, 3299, 0),
    	    new Tile(3295, 3294, 0),
    	    new Tile(3297, 3289, 0),
    	    new Tile(3302, 3289, 0),
    	    new Tile(3304, 3291, 0),
    	    new Tile(3304, 3293, 0),
    	    new Tile(3303, 3296, 0),
    	    new Tile(3303, 3301, 0),
    	    new Tile(3305, 3303, 0),
    	    new Tile(3302, 3311, 0),
    	    new Tile(3301, 3315, 0),
    	    new Tile(3298, 3316, 0),
    	    new Tile(3297, 3312, 0)
    	});
    
    
    
    
    
    
    /**
     * Hunting ground used from combat level 32 upwards.
     */
    Area pirateArea = new Area(new Tile[]{
    	    new Tile(2984, 9582, 0),
    	    new Tile(2984, 9574, 0),
    	    new Tile(2986, 9572, 0),
    	    new Tile(2988, 9572, 0),
    	    new Tile(2992, 9568, 0),
    	    new Tile(2999, 9568, 0),
    	    new Tile(2999, 9572, 0),
    	    new Tile(3001, 9574, 0),
    	    new Tile(3001, 9577, 0),
    	    new Tile(3001, 9583, 0),
    	    new Tile(2998, 9585, 0),
    	    new Tile(2992, 9586, 0),
    	    new Tile(2987, 9585, 0)
    	});

    /**
     * Only the seagull areas are candidates for the random start; the other areas are assigned by
     * changeEnemy.
     */
    Area[] areas = {seagullArea1, seagullArea2};

    String enemyName = "Seagull";
        
    Random rand = new Random();
    /**
     * Field initializers run top to bottom, so rand and areas already exist here; with two areas
     * the index is 0 or 1.
     */
    int mapRandom = rand.nextInt(areas.length);

    /**
     * Current hunting area, which getState tests the player's tile against; changeEnemy replaces
     * it from level 6 onward.
     */
    Area mainArea = areas[mapRandom];

    @Override
    public void onStart() {
        // The timer must exist before the first onLoop, which null-checks it before rotating
        // styles.
        timer = new Timer();
        startTimer(timer);
        // Records the worn gear before any can be lost; it runs only here, so gear put on later is
        // not in the list.
        makeItemsToEquipArray();
        // The start button in this window only disposes it.
        createGui();
    }


    @Override
    public int onLoop() {


    	Logger.log(itemsInEq());
      	Logger.log(state);
        // The order matters: because death() runs before the playerDied check, a death detected
        // here already sends this same loop into grave handling.
        pickingItems();
        death();
        equipItems();

        /**
         * Switches leveling style when the timer runs out, the timer is set to 1400000-2000000 ms
         */

        if (timer != null) {
            Logger.log(timer.remaining());
            changeStyle(timer);
        }

        // Runs before getState so the area tests below use the area for the current level.
        changeEnemy();
               

        // Death handling takes priority over dialogue and combat until a grave loot attempt clears
        // playerDied.
        if (playerDied) {
            Logger.log(getDeathState());
            switch (getDeathState()) {
                case WALKING_TO_GRAVE:
                	
                    // Walks to a random tile within 3 tiles of the death tile, then waits up to a
                    // second for movement to stop.
                    Walking.walk(deathTile.getArea(3).getRandomTile());
                    Sleep.sleep(400, 600);
                    Sleep.sleepUntil(() -> !Players.getLocal().isMoving(),1000);
                    break;
                case LOOTING_GRAVE:
                	
                    NPC grave = NPCs.closest("Grave");

                    // Loots only when not animating; playerDied is cleared after the 3 s wait
                    // whether or not the grave has disappeared.
                    if (grave != null && !Players.getLocal().isAnimating()) {
                        grave.interact("Loot");
                        Sleep.sleepUntil(() -> NPCs.closest("Grave") == null, 3000);
                        playerDied = false;
                    }
                    break;
                case WAITING:
                    break;
            }
        } else if (Dialogues.canContinue()) {
            Dialogues.continueDialogue();
        } else {
            state = getState();
            Logger.log(state);

            // getState returns null when no rule matches and no state has been set yet, in which
            // case the switch is skipped. PICKING_ITEMS has no case because pickingItems already
            // runs at the start of every loop.
            if (state != null)
            switch  (getState()) {
            
                case WALKING_TO_FA:
                	//Walking to fa
                	if(!Players.getLocal().isMoving()) {
                	Walking.walk(mainArea.getRandomTile());

                	Sleep.sleep(400,1200);
                	}
                    break;
                case FINDING_ENEMY:
                    //Getting enemy
            
                	NPC enemy = NPCs.closest(enemyName);
                    
                    //Interact with enemy
                    if (enemy != null && !enemy.isInCombat() ) {
                        enemy.interact("Attack");
                        Sleep.sleep(800,1200);
                    }
                    break;
                    
                case ATTACKING:
                	//waiting until the player is out of combat
                    Sleep.sleepUntil( ()-> !Players.getLocal().isInCombat(), 5000);
                    break;
            }
        }
        // Returning 0 adds no delay between loops; pacing comes from the sleeps above.
        return 0;
    }

    /**
     * Rules are checked in order and the first match wins. Example: a player who is in combat but
     * outside mainArea matches none of them, so the previous state is returned unchanged.
     */
    private State getState() {
    	//Main states, script will auto change it depends on the situation
    	
        if (!mainArea.contains(Players.getLocal().getTile()) && !Players.getLocal().isInCombat() && !Players.getLocal().isMoving()) {
            return State.WALKING_TO_FA;
        } else if(isThereItemNearby()&&!Players.getLocal().isInCombat()) {
        	return State.PICKING_ITEMS;
		} else if (Players.getLocal().isInCombat() && mainArea.contains(Players.getLocal().getTile())) {
            return State.ATTACKING;
        } else if (!Players.getLocal().isInCombat() && !Players.getLocal().isAnimating() && mainArea.contains(Players.getLocal().getTile())) {
            return State.FINDING_ENEMY;
        }
        return state;
    }

    
    /**
     * Inside the 3-tile grave area the grave is looted; outside it, a walk is issued if standing
     * still, otherwise the loop waits for the current walk.
     */
    private DeathState getDeathState() {
    	
    	//Death states
    	
        Area graveArea = deathTile.getArea(3);

        if (!graveArea.contains(Players.getLocal().getTile()) && !Players.getLocal().isMoving()) {
            return DeathState.WALKING_TO_GRAVE;
        } else if (graveArea.contains(Players.getLocal().getTile())) {
            return DeathState.LOOTING_GRAVE;
        }
        return DeathState.WAITING;
    }

    private void changeStyle(Timer timer) {
    	//Changing leveling style once the timer has run out
        if(timer.remaining() < 0) {
            int randomStyle = rand.nextInt(style.length);
            Combat.setCombatStyle(style[randomStyle]);
            startTimer(timer);
        }
    }

    private void startTimer(Timer timer) {
    	//Settings timer
        // Gives 1,400,000 to 1,999,999 ms, about 23 to 33 minutes.
        int timeRandom = rand.nextInt(600000) + 1400000;
        timer.setRunTime(timeRandom);
        // reset restarts the countdown from now using the new run time.
        timer.reset();
    }

    /**
     * Levels 1–5 keep the start area, 6–14 get frogArea, 15–24 spiderArea, 25–31 scorpionArea and
     * 32 and up pirateArea. The names must match what NPCs.closest searches for.
     */
    private void changeEnemy() {
    	/**
    	 * Changing enemy and area based on combat lvl
    	 * below 6 Seagull, below 15 Frog, below 25 Giant spider, below 32 Scorpion, else Pirate
    	 */
        int combatLevel = Players.getLocal().getLevel();
        
        
        // Below level 6 only the name is set, so mainArea stays the randomly chosen seagull area.
        // Example: level 20 fails the <6 and <15 tests and takes the spider branch.
        if(combatLevel < 6 ) {
        	enemyName = "Seagull";
        } else if (combatLevel < 15) {
        	enemyName = "Frog";
        	mainArea = frogArea;
        }else if (combatLevel >= 15 && combatLevel < 25) {
        	enemyName = "Giant spider";
        	mainArea = spiderArea;
        }else if (combatLevel >= 25 && combatLevel < 32) {
        	enemyName = "Scorpion";
        	mainArea = scorpionArea;
        }else if (combatLevel >= 32) {
        	enemyName = "Pirate";
        	mainArea = pirateArea;
        }
 

    }
    
    private void equipItems() {
    	
        // For each remembered item found in the inventory, both Wield and Wear are tried, so
        // whichever action the item offers is used. Exceptions from either attempt are swallowed,
        // so the second attempt still runs.
        for(Item i : itemsToEquip) {
	        if(Inventory.contains(i)) {
	        	 Sleep.sleep(6,12);
		        	try {
		        		Inventory.interact(i.getID(), "Wield");

		        	}
		        	catch (Exception e) {
		        	 }
		        	 try {
		        		 Inventory.interact(i.getID(), "Wear");

		        	 }
		        	 catch (Exception e) {
		        	 }

	        }
        }


    }

    private void death() {
    	/**
    	 * a death is only tracked when more than 3 items are equipped
    	 */
        if (Players.getLocal().getHealthPercent() == 0 && !playerDied && itemsInEq() > 3 ) {
            deathTile = Players.getLocal().getTile();
            playerDied = true;
        }
    }
    
    private void makeItemsToEquipArray() {
    	/**
    	 * Remembers the starting equipment so it can be re-equipped later
    	 */

    	    itemsToEquip = Players.getLocal().getEquipment().toArray(new Item[0]);	    
    }
    

    private int itemsInEq() {

		// Counts equipped items as the length of the equipment array.
		return Players.getLocal().getEquipment().toArray(new Item[0]).length;

    	
	}


	private boolean isThereItemNearby() {
		
		// Only the closest coins or bones are considered.
		GroundItem item = GroundItems.closest("Coins","Bones");
		
		if(item != null) {
			// getArea(1) is the area around the item's tile, so the player must stand on or next
			// to it.
			return item.getTile().getArea(1).contains(Players.getLocal().getTile());
		}

		
		return false;


		
	}
    
	private void pickingItems() {
		
		// Takes at most one item per loop, then buries bones one interaction at a time, waiting up
		// to 3 s for none to remain.
		if(isThereItemNearby()) {
			GroundItem item = GroundItems.closest("Coins" , "Bones");
			if(item != null) {
				item.interact("Take");
				Sleep.sleep(2000,3000);
			}
		}
		
		if(Inventory.contains("Bones")) {
			Inventory.interact("Bones", "Bury");
			Sleep.sleepUntil(() -> !Inventory.contains("Bones") , 3000);
		}
		
	}

	private void createGui() {
    	
        // Builds a window with a two-column grid holding a bar label and choice, and a start
        // button at the bottom.
        JFrame frame = new JFrame("Select Task");

        /** window Settings */
        frame.setResizable(false);
        frame.setLocationByPlatform(true);
        // DISPOSE_ON_CLOSE closes only this window, not the application.
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        frame.getSize(new Dimension(200, 170));
        frame.getContentPane().setLayout(new BorderLayout());

        /** Top Panel */
        JPanel settingPanel = new JPanel();
        settingPanel.setLayout(new GridLayout(0, 2));

        /** iron/bronze bar combobox */
        JLabel label = new JLabel();
        label.setText("Bar:");
        settingPanel.add(label);

        JComboBox<String> barComboBox = new JComboBox<>(new String[]{"Bronze Bar","Iron Bar"});
        
        
        settingPanel.add(barComboBox);

        frame.getContentPane().add(settingPanel, BorderLayout.CENTER);

        /** Bottom Panel */
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());

        /** Start button */
        JButton button = new JButton();
        button.setText("Start Script");
        button.addActionListener((ActionEvent e) -> frame.dispose());
        buttonPanel.add(button);

        frame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // pack sizes the window to the preferred sizes of its contents.
        frame.pack();
        frame.setVisible(true);
    }

    
    
}
