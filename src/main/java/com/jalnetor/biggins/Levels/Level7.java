/*
 * Runs one stage of a side-scrolling tap-to-fly shooter on libGDX. The bird first walks in from
 * the left. After that, each render frame draws the scene, moves tubes, rain, lightning, bullets
 * and enemies, spawns new tube sets and enemies, and resolves hits through helper methods on the
 * shared game object. Kill tallies per enemy behaviour are kept in this screen's counters and
 * mirrored in the game's countEnemy11/22/33 fields, which the second constructor reads back to
 * resume a run. When every tally reaches five, the screen moves on to Level7_1 once the bird
 * passes the first tube. Touching the ground leads to SaveScreen or GameOverScreen, and the stop
 * button switches to a frozen pause view.
 */
package com.jalnetor.biggins.Levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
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
 * Screen for level 29, the number drawn in the corner and written to lostLevel and levelOpened.
 * Tubes, enemies, bullets, blood and coins live on the shared game object, so consecutive screens
 * see the same arrays. The level ends after five kills each of enemy behaviours 5, 6 and 7.
 */
public class Level7 implements Screen {

    boolean addEnemy = true;
    int level = 0;
    /**
     * Stamped whenever an enemy fires. No timing decision in this class reads it.
     */
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True while the current tube set is the three-tube variant. It selects the spawn rules,
     * disables the splash logic and the gap-tightening steps, and is reset to false when a
     * two-tube set is spawned.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet overlaps the splash rectangle of the second-to-last tube while the newest
     * enemy has behaviour 3. Together with behaviourUpandDown it ends the splash sequence.
     */
    boolean wasOver = false;
    /**
     * Keeps the splash block running after the splash overlapped something, even once the enemy
     * array is empty. It is cleared together with wasOver.
     */
    boolean splashHit = false;
    /**
     * Set each time a splash is fired. While it stays false, every tube's splash drawing is
     * switched off each frame.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    boolean isBoss = false;
    boolean bossSpawned = false;
    /**
     * Kills of behaviour 7 enemies. It is drawn next to the enemy3 icon as the number still
     * needed.
     */
    int countEnemy1 = 0;
    /**
     * Kills of behaviour 5 enemies. It is drawn next to the enemy1 icon.
     */
    int countEnemy2 = 0;
    /**
     * Kills of behaviour 6 enemies. It is drawn next to the enemy2 icon.
     */
    int countEnemy3 = 0;
    /**
     * Scaled height of the first tube in the newest set. It keeps its previous value when neither
     * height range below applies.
     */
    float height = 0;
    float dyRain = 0;
    /**
     * False during the walk-in intro. Once true, the full game loop runs instead of the intro
     * branch.
     */
    boolean wasBirdUpdated = false;
    /**
     * Re-rolled to 2 or 3 at each lightning reset. Only 3 shows the third bolt.
     */
    int random;
    /**
     * Starts at 0, so the first splash check's two-second wait is already over.
     */
    long lastSplashTime;
    /**
     * Time of the last spawned raindrop. rainAdd uses it to space drops half a second apart.
     */
    long LastDropTime = 0;
    /**
     * Start of the current lightning cycle, in nanoseconds.
     */
    long LightingTime = TimeUtils.nanoTime();
    /**
     * While true, neither game branch of render runs. Pause() draws the frozen scene and closes
     * the batch instead.
     */
    boolean onPause = false;
    /**
     * Seconds spent tightening the tube gap since the last tube spawn. It is reset to 0 whenever a
     * new set is added.
     */
    float timeHardTube = 0;
    boolean canhitPlay = true;
    /**
     * How long, in seconds, the gap tightening may run for the current set: 0.3, 0.4 or 0.5.
     */
    float randomTime;
    /**
     * Three HUD icons, stacked down the top-left corner, each paired with a remaining-kills
     * counter.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;

    /**
     * Shared game object that owns the batch, textures, sounds and the tube, enemy, bullet, blood
     * and coin arrays used by every step of render.
     */
    final MainFlappy game;

    /**
     * Raindrops owned by this screen. They fall at a fixed scaled speed and are dropped once below
     * the screen.
     */
    Array<Sprite> rainArray;
    Sprite lightingSprite;
    Sprite lightingSprite1;
    Sprite lightingSprite2;

    /**
     * Starts the level from scratch. It resets the game's remaining-kill counters to five,
     * restarts the level music unless a boss is flagged, places the bird off-screen left, and
     * seeds one tube pair at a random height.
     */
    public Level7 (final MainFlappy game) {

        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        // The game-side counters count down from 5 as enemies die. The second constructor turns
        // them back into local tallies.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        LightingTime = TimeUtils.nanoTime();

        // With bossAtMoment set, all local tallies start at 5. The completion check then passes on
        // the first updated frame, and the music is left as it was.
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

        // Each icon is half the bird's size. Every icon sits one enemy1 height below the previous
        // one, measured from the top edge.
        enemy1 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture, 1925, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        // Places the coin counter sprite just below the lowest icon, with 10 percent of its own
        // height as spacing.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // The bird starts left of the screen. The walk-in branch moves it right until it passes
        // H*40/800. Integer arithmetic applies here; with H = 1080, x = 1080*-100/800 = -135.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // The first tube height is 100 to 300 design units scaled by H/800. The tube built with 1
        // is placed 30 units higher than the tube built with 0.
        float height1 = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, height1));
        game.tubesArray.add(new Tubes(game, 1, (Gdx.graphics.getHeight() / 800f) * 30 + height1));
        game.bird.sprite.setRotation(0);

        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 5, game.bird.sprite.getWidth() / 3);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();

        // Replaces the shared bullet array, so bullets from a previous screen are not carried
        // over.
        game.bulletArray = new Array<Bullet>();

        // Three lightning bolts are cut from one texture and tilted 15 degrees. render shows them
        // at fixed offsets inside each 2.2 second cycle.
        lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
        lightingSprite.setPosition(Gdx.graphics.getWidth() / 2.4f, Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 3f));
        lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 3f));
        lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth() / 2.7f, Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 3f));
        lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }

    /**
     * Resumes the level with progress taken from the game's remaining-kill counters. The first
     * tube pair is placed at the given design height; the music, the coin counter position and the
     * game-side counters are left untouched.
     */
    public Level7 (final MainFlappy game, float tubesHeight) {

        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange = 0;

        // The game counters hold remaining kills, so tallies are rebuilt as 5 minus them. For
        // example, countEnemy22 = 2 gives countEnemy1 = 3, so two behaviour 7 kills are still
        // needed.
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
        // tubesHeight is in 800-unit design space and is scaled to the screen. The tube built with
        // 1 sits 20 units higher than the tube built with 0.
        game.tubesArray.add(new Tubes(game, 0, (Gdx.graphics.getHeight() * tubesHeight / 800f)));
        game.tubesArray.add(new Tubes(game, 1, (Gdx.graphics.getHeight() * tubesHeight / 800f) + (Gdx.graphics.getHeight() / 800f) * 20));
        game.bird.sprite.setRotation(0);

        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 5, game.bird.sprite.getWidth() / 3);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();

        game.bulletArray = new Array<Bullet>();

        lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
        lightingSprite.setPosition(Gdx.graphics.getWidth() / 2.4f, Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 3f));
        lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 3f));
        lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth() / 2.7f, Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 3f));
        lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }

    @Override
    public void show() {

    }

    /**
     * Moves every drop down by 300 design units per second, scaled by height. At 60 fps and H =
     * 1600, that is 300 * 0.0167 * 2, about 10 px per frame.
     */
    public void rainFall() {

        dyRain = 300 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight() / 800;

        for (int i = 0; i < rainArray.size; i++) {

            rainArray.get(i).setPosition(rainArray.get(i).getX(), rainArray.get(i).getY() - dyRain);
        }
    }

    public void rainAdd() {

        // Adds at most one drop every 0.5 s, at a random x along the top edge, slightly narrower
        // than the first drop.
        if (TimeUtils.nanoTime() - LastDropTime > 500000000) {
            rainArray.add(new Sprite(game.rainTexture));
            rainArray.get(rainArray.size - 1).setSize(game.bird.sprite.getWidth() / 6, game.bird.sprite.getWidth() / 3.4f);
            rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0, Gdx.graphics.getWidth()), Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }
    }

    /**
     * Removes drops whose y is below 0, meaning they are under the screen.
     */
    public void DeleteRainDrop() {

        for (int i = 0; i < rainArray.size; i++) {

            if (rainArray.get(i).getY() < 0) {

                rainArray.removeIndex(i);
            }
        }
    }

    /**
     * Does the whole frame: clears the screen, opens the batch, draws the background layers, then
     * runs one of three paths. Those paths are the full game update, the walk-in intro, or the
     * pause view. Each path ends the batch itself.
     */
    @Override
    public void render(float delta) {

        // Clears to red so that any area the background sprite does not cover shows that colour.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();

        game.bgsprite6.draw(game.batch);

        for (int i = 0; i < rainArray.size; i++) {
            rainArray.get(i).draw(game.batch);
        }

        // The laser of the first enemy is drawn only for behaviour 3, and only once its timeBeh is
        // above 2.
        if (game.enemyArray.size > 0) {

            if (game.enemyArray.get(0).behaviour == 3) {

                if (game.enemyArray.get(0).timeBeh > 2) {

                    game.enemyArray.get(0).spriteLazer.draw(game.batch);
                }
            }
        }

        for (int i = 0; i < game.bulletArray.size; i++) {

            game.bulletArray.get(i).sprite.draw(game.batch);
        }

        // During the intro the bird is drawn here, under the coins. In the game loop it is drawn
        // later, above the tubes.
        if (!wasBirdUpdated) {

            game.bird.sprite.draw(game.batch);
        }

        for (int i = 0; i < game.coinArray.size; i++) {

            game.coinArray.get(i).sprite.draw(game.batch);
        }

        if (wasBirdUpdated && !onPause) {

            for (int i = 0; i < game.coinArray.size; i++) {

                // Coins scroll with the first tube's dx, so at least one tube must exist while
                // this runs.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            // Lightning cycle, measured from LightingTime. Bolt 0 shows between 2.0 and 2.2 s.
            // After 2.2 s the cycle restarts and random is re-rolled. Bolt 1 then shows for the
            // first 0.2 s and bolt 2 from 0.2 to 0.4 s, but only when random is 3.
            if (TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L) {

                lightingSprite.draw(game.batch);
            } else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {

                random = MathUtils.random(2, 3);
                LightingTime = TimeUtils.nanoTime();
            }

            if (TimeUtils.nanoTime() - LightingTime < 200000000) {

                lightingSprite1.draw(game.batch);
            }

            if (TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000) {

                if (random == 3) {

                    lightingSprite2.draw(game.batch);
                }
            }

            // Order matters: existing drops move first, then a new drop may spawn at the top, then
            // drops below the screen are removed.
            rainFall();
            rainAdd();
            DeleteRainDrop();

            for (int i = 0; i < game.bloodArray.size; i++) {

                game.bloodArray.get(i).sprite.draw(game.batch);
            }

            for (int i = 0; i < game.tubesArray.size; i++) {

                // Each tube is drawn before its update, so the position drawn lags the update by
                // one frame.
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }

            game.bird.sprite.draw(game.batch);

            for (int i = 0; i < game.enemyArray.size; i++) {

                game.enemyArray.get(i).sprite.draw(game.batch);

                if (game.enemyArray.get(i).behaviour == 6) {

                    game.enemyArray.get(i).healthSprite.draw(game.batch);
                    game.enemyArray.get(i).healthSpriteRed.draw(game.batch);
                }
            }

            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);

            // The level number shown is 29, placed from the game's font offsets scaled to screen
            // height.
            game.drawCoinsAndKeys(game.batch);

            game.font2.draw(game.batch, "29", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);

            // The "+ coins" popup stays above the bird for 0.2 s after game.timeDrawCoin, then
            // drawCoinFont is cleared.
            if (game.drawCoinFont && (TimeUtils.nanoTime() - game.timeDrawCoin < 200000000)) {

                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {

                game.drawCoinFont = false;
            }

            // The displayed count is 5 minus the tally, clamped to 0. enemy1 shows behaviour 5
            // kills, enemy2 behaviour 6 and enemy3 behaviour 7.
            if (countEnemy2 <= 5) {

                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            } else {

                game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }

            if (countEnemy3 <= 5) {

                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            } else {
                game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }

            if (countEnemy1 <= 5) {

                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            } else {
                game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }

            game.groundClass.sprite.draw(game.batch);

            game.fireSprite.draw(game.batch);
            game.stopSprite.draw(game.batch);
            // The batch is closed here. Everything below in this branch is update logic and draws
            // nothing more this frame.
            game.batch.end();

            for (int i = 0; i < game.tubesArray.size; i++) {

                // With no enemy on screen, tubes scroll at 200 design units per second. Further
                // down, enemyIS sets them to 0 while an enemy is engaged.
                if (game.enemyArray.size == 0) {

                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                }
            }

            game.bird.update();

            // Gravity adds 24 units per second to the bird's dy each frame, after bird.update has
            // applied the previous value.
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();

            // Splash logic works on the second-to-last tube, which needs at least two tubes. It is
            // skipped for three-tube sets. It runs while an enemy exists, or while an earlier
            // splash hit is still being resolved.
            if (!tripleApp && (game.enemyArray.size > 0 || splashHit) && game.tubesArray.get(game.tubesArray.size - 2).canSplash == true) {

                // A new splash is fired at most every 2 s. The splash is shown at full alpha only
                // when the first enemy is a behaviour 3 enemy with timeBeh above 2.
                if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {

                    enemyKilled = true;

                    if (game.enemyArray.size > 0) {

                        if (game.enemyArray.get(0).behaviour == 3) {

                            if (game.enemyArray.get(0).timeBeh > 2) {

                                game.tubesArray.get(game.tubesArray.size - 2).spriteSplash.setAlpha(1);
                                game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = true;
                            }
                        }
                    }

                    game.tubesArray.get(game.tubesArray.size - 2).behaviourSpriteSlash();

                    lastSplashTime = TimeUtils.nanoTime();
                }

                // Any bullet inside the splash area while the newest enemy has behaviour 3 arms
                // wasOver.
                for (int i = 0; i < game.bulletArray.size; i++) {

                    if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - 2).rectangleSplash)) {

                        if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {

                            wasOver = true;
                        }
                    }
                }

                // When the splash overlaps something, a behaviour 3 enemy at the end of the array
                // bleeds and is marked for removal. The kill loop below then counts it.
                if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {

                    if (game.enemyArray.size > 0) {

                        if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {

                            game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                            game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                        }
                    }

                    splashHit = true;
                }

                // The sequence ends only when wasOver is set and behaviourUpandDown, given the
                // last tube, returns true. The tube's splash is then turned off and all three
                // flags reset.
                if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {

                    game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                    wasOver = false;
                    splashHit = false;
                    enemyKilled = false;
                }
            }

            if (!enemyKilled) {

                for (int i = 0; i < game.tubesArray.size; i++) {

                    game.tubesArray.get(i).canSplashDraw = false;
                }
            }

            for (int i = 0; i < game.bloodArray.size; i++) {

                game.bloodArray.get(i).anim();
            }

            // With no enemies left, each splash sprite and its hit rectangle are moved far
            // off-screen to x = -20000, so stale splashes cannot collide.
            if (game.enemyArray.size == 0) {

                for (int i = 0; i < game.tubesArray.size; i++) {

                    game.tubesArray.get(i).canSplashDraw = false;
                    game.tubesArray.get(i).spriteSplash.setX(- 20000);
                    game.tubesArray.get(i).rectangleSplash.setX(- 20000);
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {

                game.enemyArray.get(i).animation();
            }

            for (int i = 0; i < game.enemyArray.size; i++) {

                // An enemy's update returns true once it is engaged against the last tube. That
                // sets enemyIS, which freezes tube scrolling and enables enemy fire and jumping
                // below.
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {

                    game.enemyIS = true;
                }
            }

            if (game.enemyIS) {

                for (int i = 0; i < game.tubesArray.size; i++) {

                    game.tubesArray.get(i).dx = 0;
                }
            }

            // Tubes past H*-100/800 are dropped; with H = 800 the limit is x below -100. The
            // removal does not step the index back.
            for (int i = 0; i < game.tubesArray.size; i++) {

                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {

                    game.tubesArray.removeIndex(i);
                }
            }

            // Shared collision helpers run after all positions are updated and before new enemies
            // spawn, so this frame's movement is what gets tested.
            game.InteractionTubesAndBullets();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            // Spawn flags on a tube create an enemy bound to that tube and the next one, via i +
            // 1. Three-tube sets use canEnemy2 to pick whichever of behaviours 5 or 7 is still
            // short, capped at two enemies.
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

                    if (game.tubesArray.get(i).canEnemy2) {

                        // canEnemy2 is cleared only on the inner else path. On the other paths the
                        // flag stays set, and the size < 2 check limits further additions.
                        if (game.enemyArray.size < 2) {

                            if (countEnemy1 >= 5 && countEnemy2 < 5) {

                                game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                            } else {

                                if (countEnemy2 >= 5 && countEnemy1 < 5) {

                                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 7));
                                }

                                game.tubesArray.get(i).canEnemy2 = false;
                            }

                            if (countEnemy1 < 5 && countEnemy2 < 5) {

                                game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                            }
                        }
                    }
                }
            } else if (!tripleApp) {

                // Two-tube sets spawn behaviour 5 from canEnemy, 7 from canEnemy1 and 6 from
                // canEnemy2. Each flag is cleared after one use.
                for (int i = 0; i < game.tubesArray.size; i++) {

                    if (game.tubesArray.get(i).canEnemy) {

                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        game.tubesArray.get(i).canEnemy = false;
                    }

                    if (game.tubesArray.get(i).canEnemy1) {

                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 7));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }

                    if (game.tubesArray.get(i).canEnemy2) {

                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 6));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            }

            for (int i = 0; i < game.bulletArray.size; i++) {

                for (int j = 0; j < game.enemyArray.size; j++) {

                    // Every bullet is tested against every enemy. A bullet that hits is only
                    // marked here and is removed in the cleanup loop further down.
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {

                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }

            // A tap jumps the bird only while it is alive, below the top edge plus its own height,
            // and outside the fire button.
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched()) {
                if (!game.bird.isdead && !game.bird.isdead1) {
                    // libGDX touch y is counted from the top, so Gdx.graphics.getHeight() - getY()
                    // converts it to the batch's bottom-origin space before the button test.
                    if (!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {

                        game.bird.Jump();
                        game.bird.jump = true;
                    }
                }
            }

            // Space fires a player bullet with a fixed speed of 300. The fire button fires at 300
            // scaled by width/480.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) {

                if (!game.bird.isdead && !game.bird.isdead1) {

                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
                }
            }

            // A tap on the fire button fires and lights the button fully. In all other cases the
            // button fades back to 0.4 alpha.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {

                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {

                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                }
            } else {

                game.fireSprite.setAlpha(0.4f);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {

                game.bulletArray.get(i).update();
            }

            // A new tube set is added once the last tube moves left of H*70/800. That position is
            // also the spacing between sets.
            if (game.tubesArray.size > 0) {
                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {

                    if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {

                        // When every tally is complete, a single final pair is spawned. Its first
                        // tube moves up, may carry the boss and has all enemy spawns disabled.
                        // Every remaining enemy is then cleared.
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

                        // The first tube of the set gets height 100 to 300 units while both
                        // behaviour 5 and behaviour 7 tallies are short. Once both are done it
                        // gets 210 to 300 units. In mixed cases the previous height is reused.
                        if (countEnemy1 < 5 && countEnemy2 < 5) {

                            height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
                        } else if (countEnemy1 >= 5 && countEnemy2 >= 5) {

                            height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(210, 300);
                        }

                        game.tubesArray.add(new Tubes(game, 0, height));
                        timeHardTube = 0;
                        randomTime = (MathUtils.random(3, 5) * 0.1f);

                        // A first tube shorter than 200 units leads to a three-tube set. Its third
                        // tube is placed H/5 below the middle tube's y. Otherwise the set is a
                        // plain pair with the tube built with 1 placed 25 units above.
                        if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < (200 * Gdx.graphics.getHeight() / 800)) {
                            game.tubesArray.add(new Tubes(game, height, 100f));
                            game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                            tripleApp = true;
                        } else {
                            game.tubesArray.add(new Tubes(game, 1, height + (Gdx.graphics.getHeight() / 800f) * 25));
                            tripleApp = false;
                        }
                    }
                }
            }

            // Completion records level 29 as the last level, unlocks it, and raises the saved
            // unlock to 30 if it was lower. All of this repeats every frame until the bird passes
            // a third of the first tube's width, which triggers the switch.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {

                game.enemyIS = false;
                game.lostLevel = 29;

                game.levelOpened[29] = true;

                if (game.gamePreferences.getLevelOpened() < 30) {

                    game.gamePreferences.setLevelOpened(30);
                }

                if (game.tubesArray.size > 0) {

                    float birdX = game.bird.sprite.getX();
                    float firstTubeX = game.tubesArray.get(0).sprite.getX();

                    if (birdX > firstTubeX + game.tubesArray.get(0).sprite.getWidth() / 3) {

                        // Shared arrays are cleared before Level7_1 is built, so the next screen
                        // starts with empty tubes, enemies and bullets.
                        dispose();
                        game.setScreen(new Level7_1(game));
                    }
                }
            }

            System.out.println(game.enemyArray.size);

            // Enemies shoot only while enemyIS is set and they are not dying. fire() returns a
            // value that sets the slope of the aimed shot: its dy is -300/fire, scaled by
            // width/480.
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyIS) {

                    float fire = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());

                    if (!game.enemyArray.get(i).deadBehaviour) {

                        // Aimed shot every 0.8 s from enemies with canFire. It resets Time, the
                        // stamp that the behaviour 7 check below also reads.
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000 && game.enemyArray.get(i).canFire) {

                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - (game.bird.sprite.getWidth() / 1f), game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, (-300 / fire) * (Gdx.graphics.getWidth() / 480f), 3));
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }

                        // Behaviour 7 fires a straight choice 4 bullet once 1.6 s pass without
                        // Time being reset. The bullet is flagged fromEnemy7 so it splits further
                        // down.
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1600000000 && game.enemyArray.get(i).behaviour == 7) {

                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - (game.bird.sprite.getWidth() / 1f), game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, 0, 4));
                            game.bulletArray.get(game.bulletArray.size - 1).fromEnemy7 = true;
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }

                        // Behaviour 6 fires in bursts. For 1.5 s it shoots every firr nanoseconds.
                        // It then removes choice 3 bullets unless its health is 1, waits 1 s on
                        // fireTime1, and starts over.
                        if (game.enemyArray.get(i).behaviour == 6) {

                            if (game.enemyArray.get(i).fireTime < 1.5f) {

                                if (TimeUtils.nanoTime() - game.enemyArray.get(i).timeT > game.enemyArray.get(i).firr) {

                                    game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - (game.bird.sprite.getWidth() / 1f), game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, (-300 / fire) * (Gdx.graphics.getWidth() / 480f), 3));
                                    game.enemyArray.get(i).timeT = TimeUtils.nanoTime();
                                }

                                game.enemyArray.get(i).fireTime += Gdx.graphics.getDeltaTime();
                            } else if (game.enemyArray.get(i).fireTime >= 1.5f) {

                                for (int j = 0; j < game.bulletArray.size; j++) {

                                    if (game.bulletArray.get(j).choice == 3) {

                                        if (game.enemyArray.get(i).health != 1) {

                                            game.bulletArray.removeIndex(j);
                                        }
                                    }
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
            }

            if (!tripleApp && game.tubesArray.size >= 2) {

                System.out.println(game.tubesArray.get(1).sprite.getY() - (game.tubesArray.get(0).sprite.getY() + game.tubesArray.get(0).sprite.getHeight()));
            }

            // In a plain pair with no enemy, and not while exactly three tubes exist, the lower
            // tube is pushed down. While the gap stays above 190 design units, tightening by H/10
            // continues for up to randomTime seconds.
            if (game.tubesArray.size > 1 && !tripleApp && game.enemyArray.size == 0 && game.tubesArray.size != 3) {

                game.tubesArray.get(0).upGo = false;
                game.tubesArray.get(0).downGo = true;

                // Gap is the second tube's y minus the top of the first tube. With H = 800,
                // tightening runs only while that is over 190 px.
                if (game.tubesArray.get(1).sprite.getY() - (game.tubesArray.get(0).sprite.getY() + game.tubesArray.get(0).sprite.getHeight()) > (Gdx.graphics.getHeight() * 190 / 800f)) {

                    timeHardTube += Gdx.graphics.getDeltaTime();

                    if (timeHardTube < randomTime) {

                        game.tubesArray.get(0).tubeUpUPDownDown(game.tubesArray.get(1), Gdx.graphics.getHeight() / 10f);
                    }
                }
            }

            // With exactly four tubes in a plain set, the first tube moves up instead, by the
            // smaller step H/20.
            if (game.tubesArray.size == 4 && !tripleApp) {

                game.tubesArray.get(0).upGo = true;
                game.tubesArray.get(0).downGo = false;
                game.tubesArray.get(0).tubeUpUPDownDown(game.tubesArray.get(1), Gdx.graphics.getHeight() / 20f);
            }

            // A behaviour 7 bullet that has travelled more than 80 width units splits once into
            // two diagonal bullets. With W = 480 and H = 800, their velocity is dx -160 and dy
            // ±160.
            for (int i = 0; i < game.bulletArray.size; i++) {

                if (game.bulletArray.get(i).fromEnemy7) {

                    if (Math.abs(game.bulletArray.get(i).distance) > Gdx.graphics.getWidth() * 80 / 480) {

                        if (!game.bulletArray.get(i).addedFrom7) {

                            game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160 * (Gdx.graphics.getWidth() / 480f), (-160 * (Gdx.graphics.getWidth() / 480f)) * (Gdx.graphics.getHeight() / 800f), 4));
                            game.bulletArray.get(game.bulletArray.size - 1).fromEnemy7 = true;
                            game.bulletArray.get(game.bulletArray.size - 1).addedFrom7 = true;

                            game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160 * (Gdx.graphics.getWidth() / 480f), (160 * (Gdx.graphics.getWidth() / 480f)) * (Gdx.graphics.getHeight() / 800f), 4));
                            game.bulletArray.get(game.bulletArray.size - 1).fromEnemy7 = true;
                            game.bulletArray.get(game.bulletArray.size - 1).addedFrom7 = true;

                            // The parent and both children are marked addedFrom7, so none of them
                            // splits again.
                            game.bulletArray.get(i).addedFrom7 = true;
                        }
                    }
                }
            }

            // With no enemy left, behaviour 7 bullets take the last tube's scroll speed off their
            // base -160 dx, which makes them keep pace with the moving scene.
            if (game.enemyArray.size == 0) {

                for (int i = 0; i < game.bulletArray.size; i++) {

                    if (game.bulletArray.get(i).fromEnemy7) {

                        game.bulletArray.get(i).dx = (-160 * (Gdx.graphics.getWidth() / 480f)) - game.tubesArray.get(game.tubesArray.size - 1).dx;
                    }
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyIS) {

                    // Enemies jump only while enemyIS is set.
                    game.enemyArray.get(i).Jumo();
                }
            }

            // Touching the ground plays the hit sound once and records level 29 as lost. With
            // saved keys it shows SaveScreen, and this path does not dispose, so the shared arrays
            // survive. Without keys it disposes and shows GameOverScreen.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {

                if (canhitPlay && game.canPlay) {

                    game.hit.play();
                    canhitPlay = false;
                }

                game.lostLevel = 29;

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

            // Dying enemies run their death animation each frame. Those that drift past the right
            // edge are marked for removal.
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyArray.get(i).deadBehaviour) {

                    game.enemyArray.get(i).deadBehaviour();
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()) {

                    if (game.enemyArray.get(i).deadBehaviour) {

                        game.enemyArray.get(i).canDelete = true;
                    }
                }
            }

            if (game.enemyArray.size > 0) {

                System.out.println(game.enemyArray.get(0).canDelete);
            }

            // Stepping i back after removal keeps the next bullet from being skipped.
            for (int i = 0; i < game.bulletArray.size; i++) {

                if (game.bulletArray.get(i).canDelete) {

                    game.bulletArray.removeIndex(i--);
                }
            }

            // Each marked enemy counts as a kill. The tally matching its behaviour goes up and the
            // game-side remaining counter goes down. A coin and the point sound are given, and
            // addEnemy and enemyIS are reset so tubes scroll again.
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyArray.get(i).canDelete) {

                    countOfKills++;

                    // Behaviour 7 gets its tally and coin here. It then falls through to the final
                    // else below, which removes it and plays the sound.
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

                        if (game.canPlay) {

                            game.point.play();
                        }

                        addEnemy = true;
                        game.enemyIS = false;
                    } else if (game.enemyArray.get(i).behaviour == 6) {

                        countEnemy3++;
                        game.countEnemy33--;
                        game.addCoin();

                        game.enemyArray.removeIndex(i--);

                        if (game.canPlay) {

                            game.point.play();
                        }
                        addEnemy = true;
                        game.enemyIS = false;
                    } else {

                        // Any other behaviour, including 7, is removed here without a tally
                        // change.
                        game.enemyArray.removeIndex(i--);

                        if (game.canPlay) {

                            game.point.play();
                        }
                        addEnemy = true;
                        game.enemyIS = false;
                    }
                }
            }

            // Blood whose animation set candelete is dropped.
            for (int i = 0; i < game.bloodArray.size; i++) {

                if (game.bloodArray.get(i).candelete) {

                    game.bloodArray.removeIndex(i);
                }
            }
        } else if (!wasBirdUpdated && !onPause) {

            // Intro: only the ground is drawn. The bird walks right at 100 width units per second,
            // animating, until it passes H*40/800. With W = 480 and H = 800, it goes from -100 to
            // 40 in about 1.4 s.
            game.groundClass.sprite.draw(game.batch);

            game.batch.end();

            game.bird.x += (Gdx.graphics.getWidth() * 100 / 480) * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();

            if (game.bird.sprite.getX() > (Gdx.graphics.getHeight() * 40 / 800)) {

                wasBirdUpdated = true;
            }
        }

        // When paused, both branches above were skipped and the batch is still open. Pause() draws
        // into it and closes it.
        if (onPause) {

            Pause();
        }

        // The stop button is checked after the frame's update, so a tap pauses from the next frame
        // onward.
        if (Gdx.input.justTouched()) {

            if (Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {

                if (game.canPlay) {

                    game.buttonClick.play();
                }

                onPause = true;
            }
        }

        // Escape resumes only while paused. It is checked after the pause view is drawn.
        if (onPause) {

            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {

                onPause = false;
            }
        }
    }

    /**
     * Draws the frozen scene: tubes, bird, enemies, bullets, the HUD icons with counts, the resume
     * and menu buttons, and the ground. It then ends the batch that render left open. Nothing
     * moves while this runs.
     */
    public void Pause() {

        for (int i = 0; i < game.tubesArray.size; i++) {

            game.tubesArray.get(i).draw();
        }

        game.bird.sprite.draw(game.batch);

        for (int i = 0; i < game.enemyArray.size; i++) {

            game.enemyArray.get(i).sprite.draw(game.batch);
        }

        for (int i = 0; i < game.bulletArray.size; i++) {

            game.bulletArray.get(i).sprite.draw(game.batch);
        }

        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);

        game.buttonSprite2.draw(game.batch);

        // Same icon-to-tally mapping and clamping as in the live HUD.
        if (countEnemy2 <= 5) {

            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        } else {

            game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }

        if (countEnemy3 <= 5) {

            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }

        if (countEnemy1 <= 5) {

            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }

        game.buttonSprite.draw(game.batch);

        game.groundClass.sprite.draw(game.batch);

        game.batch.end();

        // A tap inside buttonSprite2 resumes, using the same top-to-bottom y conversion as the
        // other buttons.
        if (Gdx.input.justTouched()) {

            if (Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {

                if (game.canPlay) {

                    game.buttonClick.play();
                }

                onPause = false;
            }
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
     * Clears the shared game arrays and this screen's rain. Because the arrays are shared, any
     * screen that reuses them after this call starts empty.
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
