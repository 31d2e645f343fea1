/*
 * Runs one libGDX game screen in which the bird scrolls past tube sets under falling rain drops
 * and briefly flashed lighting sprites, and shoots enemies that spawn from flagged tubes until
 * five of each of three enemy kinds are killed. Both constructors reset the bird and the shared
 * lists held on MainFlappy and build this level's own sprites; the second rebuilds the kill counts
 * from the game's remaining-enemy counters and a given tube height. Each render call first plays a
 * walk-in intro, then does drawing, rain and lighting, tube scrolling that stops while an enemy is
 * active, enemy spawning and firing, collision checks done by MainFlappy, and cleanup of flagged
 * bullets, enemies and blood. Meeting all three quotas adds one canBoss tube pair, saves the next
 * level as opened and switches to Level7_2 once the bird passes the first tube. Hitting the ground
 * leads to SaveScreen or GameOverScreen, and while paused only Pause redraws until buttonSprite2
 * or Escape resumes.
 */
package com.jalnetor.biggins.Levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.jalnetor.biggins.Blood;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * Implements libGDX Screen; only the constructors, render, Pause and dispose do work, and the
 * other lifecycle methods are empty.
 */
public class Level7_1 implements Screen {

    /**
     * nanoTime of the last splash trigger; the splash step waits until more than 2 s
     * (2,000,000,000 ns) have passed since it.
     */
    long lastSplashTime;
    /**
     * Picked as 2 or 3 each time the lighting cycle restarts; only 3 draws the third lighting
     * sprite, and before the first restart it is 0, so that sprite stays hidden.
     */
    int random;
    /**
     * Window in seconds, 0.3, 0.4 or 0.5, after each tube spawn in which the gap between tube 0
     * and tube 1 is adjusted; compared against timeHardTube.
     */
    float randomTime;
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the last spawned set had three tubes; it switches the enemy spawn rules and turns
     * off the splash and gap-adjust steps, which all check it.
     */
    boolean tripleApp = false;
    /**
     * wasOver, splashed and enemyKilled track one splash from the second-newest tube: enemyKilled
     * keeps its splash visible, splashed keeps the step running with no enemy left, and wasOver
     * waits for a bullet to reach the splash; all three clear together.
     */
    boolean wasOver = false;
    boolean splashed = false;
    boolean enemyKilled = false;

    float lazer = 100;
    int countOfKills = 0;
    boolean isBoss = false;
    /**
     * Set once the canBoss tube pair is added, so meeting all quotas adds that pair only once.
     */
    boolean bossSpawned = false;

    /**
     * Kill counts: countEnemy1 counts behaviour-7 kills, countEnemy2 behaviour-5 kills and
     * countEnemy3 behaviour-6 kills; five of each completes the level. The game's countEnemy22,
     * countEnemy11 and countEnemy33 count down in step with them.
     */
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;

    /**
     * HUD icons stacked at the left edge from the top down; each shows the remaining count of one
     * enemy kind.
     */
    Sprite enemy1, enemy2, enemy3;

    /**
     * height holds the last random tube height and is reused when neither height rule picks a new
     * one; dyRain is the distance drops fall this frame.
     */
    float height = 0, dyRain = 0;

    /**
     * False during the walk-in intro; once true, render runs the full game update.
     */
    boolean wasBirdUpdated = false;

    Array<Sprite> rainArray;
    /**
     * LastDropTime spaces new drops 0.5 s apart; LightingTime marks the start of the current
     * lighting cycle.
     */
    long LastDropTime = 0, LightingTime = TimeUtils.nanoTime();

    Sprite lightingSprite, lightingSprite1, lightingSprite2;

    /**
     * While true, render skips all game logic and only Pause draws.
     */
    boolean onPause = false;


    final MainFlappy game;

    /**
     * Starts the level fresh: the game's remaining counters go back to five each. With
     * game.bossAtMoment the local kill counts start at five, so the quotas already count as met;
     * otherwise they start at zero and, when music is enabled, the level music restarts from the
     * beginning, looping at 0.6 volume.
     */
    public Level7_1(MainFlappy game) {
        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        LightingTime = TimeUtils.nanoTime();

        if (game.bossAtMoment) {
            countEnemy1 = 5;
            countEnemy2 = 5;
            countEnemy3 = 5;
        } else {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
            if (game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }


        }
        // Source regions of 262 by 280 pixels lie side by side in enemyTexture; each icon is half
        // the bird's size and sits one icon height below the previous, e.g. icons 50 high sit at
        // screen top minus 50, 100 and 150.
        enemy1 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        enemy2 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
        enemy3 = new Sprite(game.enemyTexture, 1925, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        // The coin icon goes 1.1 coin heights below the lowest enemy icon.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);
        // Integer math on the screen height scales the 800-unit design: on a 1080-high screen the
        // bird starts at x = 1080 * -100 / 800 = -135, left of the screen, and y = 648.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The rectangle and x, y are copied from the sprite so collision and movement start from
        // the same spot; dy and both dead flags are cleared so the bird starts alive and at rest.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // Random opening height: on an 800-high screen a roll of 200 gives the first tube 200 and
        // the second 30 more, 230.
        float Hei = (Gdx.graphics.getHeight() / 800f) * (MathUtils.random(100, 300));
        game.tubesArray.add(new Tubes(game, 0, Hei));
        game.tubesArray.add(new Tubes(game, 1, Hei + (Gdx.graphics.getHeight() / 800f) * 30));
        game.bird.sprite.setRotation(0);


        // Rain starts with one drop at the top centre; rainAdd adds the rest over time.
        rainArray = new Array<>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 5, game.bird.sprite.getWidth() / 3);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());

        LastDropTime = TimeUtils.nanoTime();


        // A new list replaces the game's bullet list, so no earlier bullets carry into this level.
        game.bulletArray = new Array<>();


        // Three lighting sprites are cut from neighbouring regions of the lighting texture, placed
        // in the upper third of the screen and tilted 15 degrees about their centres.
        lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
        lightingSprite.setPosition(Gdx.graphics.getWidth() / 2.4f, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth() / 2.7f, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();


    }


    /**
     * Rebuilds the level from game state: local kill counts come from the game's remaining
     * counters, e.g. game.countEnemy22 = 3 gives countEnemy1 = 5 - 3 = 2 behaviour-7 kills. Unlike
     * the first constructor it leaves those counters, the coin icon and the music alone.
     */
    public Level7_1(MainFlappy game, float tubesHeight) {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange = 0;
        LightingTime = TimeUtils.nanoTime();

        countEnemy1 = 5 - game.countEnemy22;
        countEnemy2 = 5 - game.countEnemy11;
        countEnemy3 = 5 - game.countEnemy33;

        enemy1 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        enemy2 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
        enemy3 = new Sprite(game.enemyTexture, 1925, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // tubesHeight is in 800-unit design terms: 250 on a 1600-high screen gives 500 for the
        // first tube and 500 + 40 = 540 for the second.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * tubesHeight / 800));
        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * tubesHeight / 800 + (Gdx.graphics.getHeight() / 800f) * 20));
        tripleApp = false;
        game.bird.sprite.setRotation(0);

        rainArray = new Array<>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 5, game.bird.sprite.getWidth() / 3);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());

        LastDropTime = TimeUtils.nanoTime();

        game.bulletArray = new Array<>();


        lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
        lightingSprite.setPosition(Gdx.graphics.getWidth() / 2.4f, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth() / 2.7f, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }

    @Override
    public void show() {

    }


    /**
     * Moves every drop down 300 design units per second, scaled by frame time and screen height:
     * at 800 high and 1/60 s that is 5 pixels.
     */
    public void rainFall() {
        dyRain = 300 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight() / 800;
        for (int i = 0; i < rainArray.size; i++) {
            rainArray.get(i).setPosition(rainArray.get(i).getX(), rainArray.get(i).getY() - dyRain);
        }
    }

    /**
     * Adds at most one drop per call, once more than 0.5 s has passed, at a random x across the
     * width and at the top edge; these drops are a little smaller than the first one.
     */
    public void rainAdd() {
        if (TimeUtils.nanoTime() - LastDropTime > 500000000) {
            rainArray.add(new Sprite(game.rainTexture));
            rainArray.get(rainArray.size - 1).setSize(game.bird.sprite.getWidth() / 6, game.bird.sprite.getWidth() / 3.4f);
            rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0, Gdx.graphics.getWidth()), Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }

    }

    /**
     * Removes drops whose y has gone below 0.
     */
    public void DeleteRainDrop() {
        for (int i = 0; i < rainArray.size; i++) {
            if (rainArray.get(i).getY() < 0) {
                rainArray.removeIndex(i);
            }
        }
    }

    /**
     * Seconds spent adjusting the gap since the last tube spawn; reset to 0 when a new set is
     * added.
     */
    float timeHardTube = 0;


    /**
     * Lets the hit sound play only on the first frame the bird touches the ground.
     */
    boolean canhitPlay = true;

    /**
     * One frame. The batch is begun here and ended inside whichever branch runs; when paused
     * neither branch runs and Pause ends it, so each path leaves the batch closed.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(1, 0, 0, 1);

        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);

        game.batch.begin();

        game.bgsprite6.draw(game.batch);
        for (int i = 0; i < rainArray.size; i++) rainArray.get(i).draw(game.batch);


        // The first enemy's laser is drawn only while its behaviour is 3 and its timeBeh is past 2
        // s, the same test the splash step uses.
        if (game.enemyArray.size > 0) {
            if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2.0f) {
                game.enemyArray.get(0).spriteLazer.draw(game.batch);
            }
        }
        for (int i = 0; i < game.bulletArray.size; i++) game.bulletArray.get(i).sprite.draw(game.batch);
        // During the intro the bird is drawn here; afterwards it is drawn later, above the tubes.
        if (!wasBirdUpdated) game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.coinArray.size; i++) game.coinArray.get(i).sprite.draw(game.batch);


        if (wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.coinArray.size; i++) {
                // Coins move by the first tube's dx, so they scroll with the tubes.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            // lightning flashes: one after 2 s, then one or two short ones at the start of each cycle
            if (TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L) {
                lightingSprite.draw(game.batch);
            } else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {
                // After 2.2 s the cycle restarts and picks whether the third sprite shows in the
                // new cycle.
                random = MathUtils.random(2, 3);
                LightingTime = TimeUtils.nanoTime();
            }

            // lightingSprite1 shows in the first 0.2 s of each cycle and lightingSprite2 from 0.2
            // to 0.4 s, only when random is 3.
            if (TimeUtils.nanoTime() - LightingTime < 200000000) lightingSprite1.draw(game.batch);

            if (TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000) {
                if (random == 3) lightingSprite2.draw(game.batch);

            }
            // Drops fall, a new one may be added, then drops below the screen are removed.
            rainFall();
            rainAdd();
            DeleteRainDrop();


            for (int i = 0; i < game.bloodArray.size; i++) game.bloodArray.get(i).sprite.draw(game.batch);
            // Each tube is drawn before it updates, so what shows is its position from before this
            // frame's move.
            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }

            game.bird.sprite.draw(game.batch);
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);
                // Only behaviour-6 enemies show a health bar, made of two sprites drawn in turn.
                if (game.enemyArray.get(i).behaviour == 6) {


                    game.enemyArray.get(i).healthSprite.draw(game.batch);
                    game.enemyArray.get(i).healthSpriteRed.draw(game.batch);
                }
            }


            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);
            game.drawCoinsAndKeys(game.batch);

            // Draws the fixed text "30"; x divides the screen width by posXFont2 and y drops
            // posYFont2 design units from the top.
            game.font2.draw(game.batch, "30", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            // The gained-coin label shows beside the bird for 0.2 s after timeDrawCoin; after that
            // drawCoinFont is cleared.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);

            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) game.drawCoinFont = false;

            // Each icon shows how many of its kind are still to kill: the top icon uses
            // behaviour-5 kills, the middle behaviour 6, the bottom behaviour 7. Counts past five
            // show 0 instead of a negative number, e.g. countEnemy2 = 3 shows x2 and 7 shows x0.
            if (countEnemy2 <= 5) {

                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

            } else if (countEnemy2 > 5) {
                game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }
            if (countEnemy3 <= 5) {

                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

            } else if (countEnemy3 > 5) {
                game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }
            if (countEnemy1 <= 5) {

                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);

            } else if (countEnemy1 > 5) {
                game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }

            game.groundClass.sprite.draw(game.batch);
            game.fireSprite.draw(game.batch);
            game.stopSprite.draw(game.batch);
            // The batch ends here; what follows in this branch is update logic with no drawing.
            game.batch.end();
            // With no enemy every tube gets a scroll dx of 200 design units, e.g. 270 on a
            // 1080-high screen; an active enemy sets it to 0 further down in the same frame.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0) {
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                }
            }


            // After the bird update, dy grows by 24 per second of frame time.
            game.bird.update();
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();
            // The splash works only on the second-newest tube and only in two-tube sets, while an
            // enemy exists or a splash is still pending; reading index size - 2 needs at least two
            // tubes.
            if (!tripleApp && (game.enemyArray.size > 0 || splashed)) {
                if (game.tubesArray.get(game.tubesArray.size - 2).canSplash) {
                    // At most every 2 s: enemyKilled is set again, the splash is made fully
                    // visible when the first enemy has behaviour 3 and timeBeh past 2 s, and
                    // behaviourSpriteSlash is called.
                    if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {

                        enemyKilled = true;

                        if (game.enemyArray.size > 0) {
                            if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2.0f) {
                                game.tubesArray.get(game.tubesArray.size - 2).spriteSplash.setAlpha(1.0f);
                                game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = true;
                            }
                        }
                        game.tubesArray.get(game.tubesArray.size - 2).behaviourSpriteSlash();


                        lastSplashTime = TimeUtils.nanoTime();

                    }
                    // A bullet touching the splash rectangle while the newest enemy has behaviour
                    // 3 sets wasOver.
                    for (int i = 0; i < game.bulletArray.size; i++) {
                        if (game.enemyArray.size > 0 && (game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - 2).rectangleSplash))) {
                            if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) wasOver = true;
                        }
                    }
                    // When the tube reports overlaaaps, a behaviour-3 newest enemy leaves blood at
                    // its position and is flagged for deletion; splashed keeps this step running
                    // after it is gone.
                    if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                        if (game.enemyArray.size > 0) {
                            if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));

                                game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                            }
                        }
                        splashed = true;
                    }
                    // Because && stops early, behaviourUpandDown is called only once wasOver is
                    // set; when it returns true the tube stops splashing and all three flags
                    // clear.
                    if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                        game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                        game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;

                        wasOver = false;
                        splashed = false;
                        enemyKilled = false;
                    }
                }
            }
            // With no splash pending, splash drawing is turned off on every tube.
            if (!enemyKilled) {
                for (int i = 0; i < game.tubesArray.size; i++) game.tubesArray.get(i).canSplashDraw = false;
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).anim();
            }
            // With no enemies, splash sprites and rectangles move to x = -20000, far off screen,
            // so they neither show nor overlap anything.
            if (game.enemyArray.size == 0) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).canSplashDraw = false;
                    game.tubesArray.get(i).spriteSplash.setX(-20000);
                    game.tubesArray.get(i).rectangleSplash.setX(-20000);
                }
            }


            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).animation();
            }
            // Any enemy whose update, given the newest tube, returns true sets game.enemyIS; in
            // render it is cleared only when an enemy is removed or all quotas are met.
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1)))
                    game.enemyIS = true;


            }

            if (game.enemyIS) {

                // An active enemy stops every tube, overriding the scroll speed set above.
                for (int i = 0; i < game.tubesArray.size; i++) game.tubesArray.get(i).dx = 0;
            }

            // Tubes more than 100 design units past the left edge are dropped, e.g. x below -135
            // on a 1080-high screen.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {

                    game.tubesArray.removeIndex(i);
                }
            }
            // Collision and movement rules on MainFlappy run on its shared lists after tubes and
            // enemies have moved this frame.
            game.InteractionTubesAndBullets();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();


            // Tube flags choose what spawns: canEnemy gives behaviour 5 and canEnemy1 behaviour 7,
            // each built from tube i and the tube after it, and each flag is cleared once used.
            if (tripleApp) {

                for (int i = 0; i < game.tubesArray.size; i++) {

                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 7));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    // In a three-tube set canEnemy2 spawns only while fewer than two enemies
                    // exist, and the kind depends on the quotas: both under five adds behaviour 5;
                    // only the behaviour-7 quota met adds behaviour 5; only the behaviour-5 quota
                    // met adds behaviour 7; both met adds nothing.
                    if (game.tubesArray.get(i).canEnemy2 && game.enemyArray.size < 2) {
                        if (countEnemy1 >= 5 && countEnemy2 < 5)
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        else {
                            if (countEnemy2 >= 5 && countEnemy1 < 5)
                                game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 7));

                            game.tubesArray.get(i).canEnemy2 = false;
                        }
                        if (countEnemy1 < 5 && countEnemy2 < 5) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));

                        }


                    }


                }
            } else if (!tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {

                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 7));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    // In a two-tube set canEnemy2 always gives a behaviour-6 enemy.
                    if (game.tubesArray.get(i).canEnemy2) {

                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 6));


                        game.tubesArray.get(i).canEnemy2 = false;

                    }

                }
            }
            // A bullet that hits any enemy is only flagged here; removal happens in the cleanup
            // pass near the end of the frame.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }

            // a touch outside the fire button makes the bird jump
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) {
                // Jumping needs a living bird below the top edge plus one bird height; touch y is
                // flipped with height - getY because input counts from the top while sprites count
                // from the bottom.
                if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1 && !(Gdx.input.getX() > game.fireSprite.getX()
                        && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                    game.bird.Jump();
                    game.bird.jump = true;
                }
            }
            // Space fires at a fixed speed of 300, while the fire button uses 300 width units with
            // integer math, e.g. 450 on a 720-wide screen; both shots start at the bird's right
            // edge.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1)
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));


            // The else pairs with this outer touch check: full alpha is set only on a frame where
            // the button is touched, and any frame without a touch by a living bird sets 0.4.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), (Gdx.graphics.getWidth() * 300 / 480), 0, 1));
                }

            } else game.fireSprite.setAlpha(0.4f);
            for (int i = 0; i < game.bulletArray.size; i++) {


                game.bulletArray.get(i).update();
            }

            // A new set is added once the newest tube's x drops below 70 design units, 70 px on an
            // 800-high screen.
            if (game.tubesArray.size > 0) {
                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                    // With all quotas met, one pair at 300 design units is added once, the first
                    // flagged canBoss with upGo set and its enemy flags off, and current enemies
                    // are cleared.
                    if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                        if (!bossSpawned) {
                            game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * 300 / 800));
                            game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                            game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                            game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * 300 / 800));
                            game.enemyArray.clear();
                            bossSpawned = true;


                        }
                    } else {

                        // Both the behaviour-5 and behaviour-7 quotas open: height 100 to 300
                        // design units; both met: 210 to 300; any other mix keeps the previous
                        // height.
                        if (countEnemy1 < 5 && countEnemy2 < 5)
                            height = (Gdx.graphics.getHeight() / 800f) * (MathUtils.random(100, 300));
                        else if (countEnemy1 >= 5 && countEnemy2 >= 5) {
                            height = (Gdx.graphics.getHeight() / 800f) * (MathUtils.random(210, 300));
                        }

                        game.tubesArray.add(new Tubes(game, 0, height));
                        timeHardTube = 0;
                        // randomTime is 3, 4 or 5 tenths of a second.
                        randomTime = MathUtils.random(3, 5) * 0.1f;
                        // A first tube shorter than 200 design units makes a three-tube set: a
                        // middle tube built from height and 100, then a kind-1 tube built from the
                        // middle tube's y minus a fifth of the screen height.
                        if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                            game.tubesArray.add(new Tubes(game, height, 100));
                            game.tubesArray.add(new Tubes(game, 1, (game.tubesArray.get(game.tubesArray.size - 1).sprite.getY()) - Gdx.graphics.getHeight() / 5));
                            tripleApp = true;
                        } else {
                            // Otherwise a pair: the second tube uses height plus 25 design units,
                            // e.g. 150 becomes 175 on an 800-high screen.
                            game.tubesArray.add(new Tubes(game, 1, (height + (Gdx.graphics.getHeight() / 800f) * 25)));
                            tripleApp = false;
                        }
                    }
                }
            }
            // All quotas met: enemy logic stops, lostLevel becomes 30, level index 30 opens and 31
            // is saved when the stored value is lower; once the bird is past a third of the first
            // tube's width the screen disposes and moves to Level7_2. This repeats each frame
            // until then.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                game.enemyIS = false;
                game.lostLevel = 30;
                game.levelOpened[30] = true;
                if (game.gamePreferences.getLevelOpened() < 31) game.gamePreferences.setLevelOpened(31);
                if (game.tubesArray.size > 0) {
                    float birdX = game.bird.sprite.getX();
                    float tubeX = game.tubesArray.get(0).sprite.getX();
                    if (birdX > tubeX + game.tubesArray.get(0).sprite.getWidth() / 3) {
                        dispose();
                        game.setScreen(new Level7_2(game));
                    }
                }
            }

            // Prints the enemy count to standard output every frame.
            System.out.println(game.enemyArray.size);
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyIS) {
                    // fire returns a length that sets the vertical speed of aimed shots, -300 /
                    // lazerLength scaled by width / 480.
                    float lazerLength = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour) {

                        // Both shots read and reset the same Time: while canFire stays true the
                        // 0.8 s shot resets it first, so the 1.6 s behaviour-7 shot fires only
                        // when canFire is false.
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000 && game.enemyArray.get(i).canFire) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300 / lazerLength * Gdx.graphics.getWidth() / 480, 3));
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1600000000 && game.enemyArray.get(i).behaviour == 7) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, 0, 4));
                            game.bulletArray.get(game.bulletArray.size - 1).fromEnemy7 = true;

                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }

                        // Behaviour 6 fires in cycles: for 1.5 s of frame time it shoots an aimed
                        // bullet each time firr nanoseconds have passed since timeT, then for 1 s
                        // it removes choice-3 bullets unless its health is 1, after which both
                        // timers reset, a cycle of about 2.5 s.
                        if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime < 1.5f) {
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).timeT > game.enemyArray.get(i).firr) {
                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300 / lazerLength * Gdx.graphics.getWidth() / 480, 3));
                                game.enemyArray.get(i).timeT = TimeUtils.nanoTime();
                            }
                            game.enemyArray.get(i).fireTime += Gdx.graphics.getDeltaTime();
                        } else if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime >= 1.5f) {
                            for (int q = 0; q < game.bulletArray.size; q++) {
                                if (game.bulletArray.get(q).choice == 3 && game.enemyArray.get(i).health != 1)
                                    game.bulletArray.removeIndex(q);
                            }
                            game.enemyArray.get(i).fireTime1 += Gdx.graphics.getDeltaTime();
                            if (game.enemyArray.get(i).fireTime1 > 1) {
                                game.enemyArray.get(i).fireTime1 = 0;
                                game.enemyArray.get(i).fireTime = 0;
                            }

                        }
                    }
                }
            }

            // Prints the gap between the top of tube 0 and the bottom of tube 1.
            if (!tripleApp && game.tubesArray.size >= 2)
                System.out.println(game.tubesArray.get(1).sprite.getY() - (game.tubesArray.get(0).sprite.getHeight() + game.tubesArray.get(0).sprite.getY()));

            // Gap adjust for two-tube sets with no enemy: tube 0 is set to go down and, while the
            // gap exceeds 190 design units, tubeUpUPDownDown is called with a tenth of the screen
            // height until timeHardTube passes randomTime.
            if (game.tubesArray.size > 1 && !tripleApp && game.enemyArray.size == 0 && game.tubesArray.size != 3) {

                game.tubesArray.get(0).upGo = false;
                game.tubesArray.get(0).downGo = true;
                if ((game.tubesArray.get(1).sprite.getY() - (game.tubesArray.get(0).sprite.getHeight() + game.tubesArray.get(0).sprite.getY())) > 190f * Gdx.graphics.getHeight() / 800f) {
                    timeHardTube += Gdx.graphics.getDeltaTime();
                    if (timeHardTube < randomTime)
                        game.tubesArray.get(0).tubeUpUPDownDown(game.tubesArray.get(1), Gdx.graphics.getHeight() / 10f);
                }
            }

            // With exactly four tubes outside a three-tube set, tube 0 is set to go up and
            // tubeUpUPDownDown is called with a twentieth of the screen height every frame.
            if (game.tubesArray.size == 4 && !tripleApp) {
                game.tubesArray.get(0).upGo = true;
                game.tubesArray.get(0).downGo = false;
                game.tubesArray.get(0).tubeUpUPDownDown(game.tubesArray.get(1), Gdx.graphics.getHeight() / 20f);
            }

            // a bullet of enemy 7 splits into two diagonal bullets after travelling a while
            for (int i = 0; i < game.bulletArray.size; i++) {
                // Splits after more than 80 width units of distance, e.g. 120 px on a 720-wide
                // screen; the two new bullets move left at 160 units with equal up and down
                // speeds, and parent and children are all marked addedFrom7 so none splits again.
                if (game.bulletArray.get(i).fromEnemy7 && Math.abs(game.bulletArray.get(i).distance) > Gdx.graphics.getWidth() * 80 / 480 && !game.bulletArray.get(i).addedFrom7) {
                    game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160f * Gdx.graphics.getWidth() / 480f, -160f * (Gdx.graphics.getWidth() / 480f) * Gdx.graphics.getHeight() / 800f, 4));
                    game.bulletArray.get(game.bulletArray.size - 1).fromEnemy7 = true;
                    game.bulletArray.get(game.bulletArray.size - 1).addedFrom7 = true;
                    game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160f * Gdx.graphics.getWidth() / 480f, 160f * (Gdx.graphics.getWidth() / 480f) * Gdx.graphics.getHeight() / 800f, 4));
                    game.bulletArray.get(game.bulletArray.size - 1).fromEnemy7 = true;
                    game.bulletArray.get(game.bulletArray.size - 1).addedFrom7 = true;
                    game.bulletArray.get(i).addedFrom7 = true;

                }
            }
            // With no enemy, every enemy-7 bullet's dx is set to -160 width units minus the newest
            // tube's dx.
            if (game.enemyArray.size == 0) {
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.bulletArray.get(i).fromEnemy7) {
                        game.bulletArray.get(i).dx = -160f * Gdx.graphics.getWidth() / 480f - game.tubesArray.get(game.tubesArray.size - 1).dx;
                    }

                }
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    // Jumo runs for each enemy only while an enemy is active.
                    game.enemyArray.get(i).Jumo();
                }
            }


            // Ground contact plays the hit sound once, sets lostLevel to 30, and goes to
            // SaveScreen when saved keys exist or else disposes and shows GameOverScreen; the
            // SaveScreen path does not dispose, so the shared lists keep their contents.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 30;
                if (game.gamePreferences.getCountKeys() > 0) {
                    game.setScreen(new SaveScreen(game));
                } else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }


            if (game.bird.isdead) {
                game.bird.deadBehaviour();
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                // Each dying enemy runs its death step every frame until it is removed.
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }
            for (int j = 0; j < game.enemyArray.size; j++) {
                // A dying enemy is flagged for removal once it has moved past the right edge.
                if (game.enemyArray.get(j).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(j).deadBehaviour)
                    game.enemyArray.get(j).canDelete = true;
            }
            if (game.enemyArray.size > 0) {
                // Prints the first enemy's canDelete flag every frame.
                System.out.println(game.enemyArray.get(0).canDelete);

            }
            for (int i = 0; i < game.bulletArray.size; i++) {
                // i-- makes the loop check the bullet that slides into the freed slot.
                if (game.bulletArray.get(i).canDelete) game.bulletArray.removeIndex(i--);
            }
            // Each removed enemy adds to countOfKills, plays the point sound when enabled, sets
            // addEnemy and clears enemyIS so tubes can scroll again. Behaviour 7 is counted in the
            // first if and removed in the final else, being neither 5 nor 6; behaviours 5 and 6
            // add a coin and move their own counters.
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;

                    if (game.enemyArray.get(i).behaviour == 7) {
                        countEnemy1++;
                        game.countEnemy22--;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 5) {
                        game.addCoin();
                        game.enemyArray.removeIndex(i--);
                        countEnemy2++;
                        game.countEnemy11--;
                        if (game.canPlay)
                            game.point.play();
                        addEnemy = true;
                        game.enemyIS = false;
                    } else if (game.enemyArray.get(i).behaviour == 6) {
                        countEnemy3++;
                        game.countEnemy33--;
                        game.addCoin();
                        game.enemyArray.removeIndex(i--);
                        if (game.canPlay)
                            game.point.play();
                        addEnemy = true;
                        game.enemyIS = false;
                    } else {
                        game.enemyArray.removeIndex(i--);
                        if (game.canPlay)
                            game.point.play();
                        addEnemy = true;
                        game.enemyIS = false;
                    }
                }

            }

            for (int i = 0; i < game.bloodArray.size; i++) {

                // Blood whose animation has set candelete is removed.
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
            }


        } else if (!wasBirdUpdated && !onPause) {
            // Intro: only the ground is added to the drawing and no tube, enemy or input logic
            // runs while the bird walks in.
            game.groundClass.sprite.draw(game.batch);
            game.batch.end();
            // Speed is 100 width units per second with integer math, e.g. 1000 * 100 / 480 = 208
            // px/s on a 1000-wide screen.
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            // The intro ends once the bird's x passes 40 design units, 40 px on an 800-high
            // screen.
            if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800) wasBirdUpdated = true;


        }
        // Pause runs before the stop-button check, so a touch on that button shows the pause view
        // from the next frame; while paused no game logic runs, but timers based on nanoTime keep
        // counting.
        if (onPause) Pause();
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if (game.canPlay)
                game.buttonClick.play();
            onPause = true;
        }
        if (onPause) {
            // Escape also resumes, besides the resume touch in Pause.
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) onPause = false;
        }


    }


    /**
     * Redraws the frozen scene, the buttons and the remaining counts into the batch begun in
     * render, then ends it; a touch on buttonSprite2 clears onPause.
     */
    public void Pause() {

        for (int i = 0; i < game.tubesArray.size; i++) game.tubesArray.get(i).draw();
        game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.enemyArray.size; i++) game.enemyArray.get(i).sprite.draw(game.batch);
        for (int i = 0; i < game.bulletArray.size; i++) game.bulletArray.get(i).sprite.draw(game.batch);
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);

        game.buttonSprite2.draw(game.batch);

        // Same remaining counts as in render, clamped at 0.
        if (countEnemy2 <= 5) {

            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

        } else if (countEnemy2 > 5) {
            game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }
        if (countEnemy3 <= 5) {

            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

        } else if (countEnemy3 > 5) {
            game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }
        if (countEnemy1 <= 5) {

            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);

        } else if (countEnemy1 > 5) {
            game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }
        game.buttonSprite.draw(game.batch);
        game.groundClass.sprite.draw(game.batch);

        game.batch.end();
        // Touch y is flipped against the screen height, as in render.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
            if (game.canPlay)
                game.buttonClick.play();
            onPause = false;
        }
    }

    @Override
    public void resize(int width, int height) {

    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Empties the game's shared lists and the rain list, leaving them empty for the next screen;
     * no textures are released here.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.boomerangArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        rainArray.clear();
        game.coinArray.clear();
    }
}
