/*
 * Stores player progress in one libGDX Preferences file: chosen and unlocked birds, coins, keys,
 * the opened level and the boss. Each getter reads an integer and falls back to a first-run
 * default. Each setter writes and then flushes at once, so every change is saved right away rather
 * than batched.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
    private static final String PREFS_NAME="com.jalnetor.game.Opened";
    private static final String birdsOpened="birds_opened";
    private static final String birdLastChosen="birds_chosen";
    private static final String countCoins="count_of_coins";
    private static final String countKeys="count_of_keys";
    private static final String LevelOpened="LevelOpened";
    private static final String BossOpened="BossOpened";
    private Preferences pref;
    /**
     * Gdx.app must already exist, so build this only after the libGDX application has started.
     */
    public GamePreferences() {
        pref = Gdx.app.getPreferences(PREFS_NAME);
    }
    public int getBirdsChosen()
    {
        return pref.getInteger(birdLastChosen, 0);
    }
    public void setBirdsChosen(int birds)
    {
        pref.putInteger(birdLastChosen, birds);
        pref.flush();
    }
    public int getBirdsOpened()
    {
        // The default of 1 means one bird counts as unlocked before anything is saved.
        return pref.getInteger(birdsOpened, 1);
    }
    public void setBirdsOpened(int birds)
    {
        pref.putInteger(birdsOpened, birds);
        pref.flush();
    }
    public int getCountCoins()
    {
        return pref.getInteger(countCoins, 0);
    }
    public void setCountCoins(int coins)
    {
        pref.putInteger(countCoins, coins);
        pref.flush();
    }
    public int getCountKeys()
    {
        // A fresh install starts with one key, while coins start at 0.
        return pref.getInteger(countKeys, 1);
    }
    public void setCountKeys(int keys)
    {
        pref.putInteger(countKeys, keys);
        pref.flush();
    }
    public int getLevelOpened()
    {
        // Level 1 is open by default, while the boss value defaults to 0.
        return pref.getInteger(LevelOpened, 1);
    }
    public void setLevelOpened(int level)
    {
        pref.putInteger(LevelOpened, level);
        pref.flush();
    }
    public int getBossOpened()
    {
        return pref.getInteger(BossOpened, 0);
    }
    public void setBossOpened(int level)
    {
        pref.putInteger(BossOpened, level);
        pref.flush();
    }
}
