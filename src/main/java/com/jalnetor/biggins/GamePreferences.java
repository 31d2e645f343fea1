/*
 * Stores player progress as integers in one libGDX Preferences store named by PREFS_NAME. Each
 * getter reads one key and falls back to a default when the key is missing. Each setter writes its
 * key and flushes at once, so every value is persisted on its own. The constructor needs Gdx.app
 * to be ready.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
	    private static final String PREFS_NAME = "com.jalnetor.game.Opened";
	    private static final String birdLastChosen = "birds_chosen";
	    private static final String birdsOpened = "birds_opened";
	    private static final String countCoins = "count_of_coins";
	    private static final String countKeys = "count_of_keys";
        private static final String LevelOpened = "LevelOpened";
        private static final String BossOpened = "BossOpened";
	    
	    /**
	     * Defaults when a key is missing: chosen bird 0, opened birds 1, coins 0, keys 1, opened
	     * level 1, opened boss 0.
	     */
	    private Preferences pref;

	    public GamePreferences() {
	        pref = Gdx.app.getPreferences(PREFS_NAME);
	    }
	    
	    public int getBirdsChosen() {
	        return pref.getInteger(birdLastChosen, 0);
	    }
	    
	    public void setBirdsChosen(int birds) {
	    	pref.putInteger(birdLastChosen, birds);
	    	pref.flush();
	    }
	    
	    public int getBirdsOpened() {
	        return pref.getInteger(birdsOpened, 1);
	    }
	    
	    public void setBirdsOpened(int birds) {
	    	pref.putInteger(birdsOpened, birds);
	    	pref.flush();
	    }
	    public int getCountCoins() {
	        return pref.getInteger(countCoins, 0);
	    }
	    
	    public void setCountCoins(int coins) {
	    	pref.putInteger(countCoins, coins);
	    	pref.flush();
	    }
	    public int getCountKeys() {
	        return pref.getInteger(countKeys, 1);
	    }
	    
	    public void setCountKeys(int keys) {
	    	pref.putInteger(countKeys, keys);
	    	pref.flush();
	    }
	    public int getLevelOpened() {
	        return pref.getInteger(LevelOpened, 1);
	    }
	    
	    public void setLevelOpened(int Level) {
	    	pref.putInteger(LevelOpened, Level);
	    	pref.flush();
	    }
	    public int getBossOpened() {
	        return pref.getInteger(BossOpened, 0);
	    }
	    
	    public void setBossOpened(int Level) {
	    	pref.putInteger(BossOpened, Level);
	    	pref.flush();
	    }
}
