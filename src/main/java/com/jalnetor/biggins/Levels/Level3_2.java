/*
 * A libGDX Screen that runs one level in two phases. In the regular phase the player must kill
 * five enemies of each of three behaviour types, and a counter for each type is shown. The boss
 * phase is reached by disposing this screen and building a new one with game.bossAtMoment set. All
 * moving objects live in arrays on the shared MainFlappy object: tubes, enemies, bullets, blood
 * and coins. render first walks the bird in from the left. After that, each frame draws the scene,
 * moves and collides everything, spawns tube groups and enemies, and removes dead objects, unless
 * the pause overlay is showing.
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
import com.jalnetor.biggins.Boss3;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

public class Level3_2 implements Screen {
    final MainFlappy game;
    /**
     * Set to true whenever an enemy is removed; render never reads it.
     */
    boolean addEnemy = true;
    int level = 0;
    /**
     * Nanosecond timestamp, rewritten every time an enemy's fire interval elapses.
     */
    long timeBullet = TimeUtils.nanoTime();
    /**
     * Nanosecond time of the last splash trigger; the splash block in render fires again only
     * after 2 seconds.
     */
    long lastSplashTime;
    /**
     * True when the last spawned tube group had three tubes. It turns off the splash block and
     * changes which enemy behaviours are spawned.
     */
    boolean tripleApp = false;
    /**
     * Latched when a bullet touches the active splash rectangle while the newest enemy has
     * behaviour 3. It stays set until behaviourUpandDown on the second-to-last tube reports
     * completion.
     */
    boolean wasOver = false;
    /**
     * Set when the second-to-last tube reports overlaaaps. It keeps the splash block running even
     * after the enemy list empties.
     */
    boolean splashHit = false;
    /**
     * While false, splash drawing is switched off on every tube each frame. It is set when the
     * splash timer fires and cleared with the other splash latches.
     */
    boolean enemyKilled = false;
    float lazer =  100;

    /**
     * Incremented once per removed enemy of any behaviour; render never reads it.
     */
    int countOfKills = 0;
    boolean isBoss = false;
    /**
     * Guards the boss tube pair so it is added only once, even though the spawn check keeps
     * passing every frame after all quotas are met.
     */
    boolean bossTubesSpawned = false;
    /**
     * Kills per behaviour type (1, 2, 3). The quota is 5 each, and the HUD shows 5 minus the
     * count, clamped at 0.
     */
    int countEnemy1 = 0;
    int countEnemy2 =0;
    int  countEnemy3 = 0;
    /**
     * Pixel height passed to the most recent spawned lower tube. It is scaled from an 800-unit
     * design height.
     */
    float height = 0;
    Boss3 boss3;
    /**
     * False during the walk-in intro; becomes true once the bird passes the start threshold.
     */
    boolean wasBirdUpdated = false;
    boolean onPause = false;
    /**
     * Lets the ground-hit sound play only once in the regular phase, because the hit check can
     * pass on several frames.
     */
    boolean canhitPlay = true;

    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;

    /**
     * Starts the level fresh and resets the shared remaining-kill counters to 5. In the boss
     * phase, the local counts start at 5. The spawn check therefore goes straight to the boss tube
     * pair, and the regular-phase victory check is skipped. Music restarts only when entering the
     * regular phase.
     */
    public Level3_2(final MainFlappy game)
    {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange = 0;
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        if(game.bossAtMoment)
        {
            countEnemy1 = 5;
            countEnemy2 = 5;
            countEnemy3 = 5;
        }
        else
        {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;

            if(game.canMusic)
            {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }

        }
        // The three HUD enemy icons come from texture regions at x 275, 550 and 825, each 262x280.
        // Each icon is half the bird's size. They are stacked down from the top edge at one, two
        // and three icon heights.
        enemy1 = new Sprite(game.enemyTexture,275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2,game.bird.sprite.getHeight() / 2);
        enemy1.setPosition( 0,Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture,550,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2,game.bird.sprite.getHeight() / 2);
        enemy2.setPosition( 0,Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture,825,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2,game.bird.sprite.getHeight() / 2);
        enemy3.setPosition( 0,Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        // Places the coin icon just below the third enemy icon, leaving a 10% gap of its own
        // height.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // Integer arithmetic scales design coordinates to the screen height. At 1080 px the bird
        // starts at x = -108000/800 = -135 and y = 480*1080/800 = 648, so it begins off the left
        // edge.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),
                game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // This local shadows the field height. It picks a random lower-tube height of 100–300
        // design units, for example 200 px to 600 px on a 1600 px screen.
        float height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100,300);
        game.tubesArray.add(new Tubes(game,0,height));
        // The upper tube sits 30 design units above the lower one. At 800 px with height 200, that
        // puts it at 230.
        game.tubesArray.add(new Tubes(game,1,30f * Gdx.graphics.getHeight() / 800f + height));

        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();

        // Index 0 is the tube just added, because dispose cleared the shared tube list before this
        // screen was built. Clearing its spawn flags stops regular enemies from appearing in the
        // boss phase.
        if(game.bossAtMoment)
        {
            game.tubesArray.get(0).canEnemy = false;
            game.tubesArray.get(0).canEnemy1 = false;
            game.tubesArray.get(0).canEnemy2 = false;
        }
    }
    /**
     * Rebuilds the level from the shared remaining-kill counters, which are not reset here. For
     * example, game.countEnemy11 == 2 gives countEnemy1 == 3, and the HUD shows x2. The height
     * argument is in 800-unit design scale. The upper tube's offset is 20 design units. Music is
     * not restarted.
     */
    public Level3_2(final MainFlappy game,final  float height)
    {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange = 0;
       countEnemy1 = 5 - game.countEnemy11;
       countEnemy2 = 5 - game.countEnemy22;
       countEnemy3 = 5 - game.countEnemy33;

        enemy1 = new Sprite(game.enemyTexture,275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2,game.bird.sprite.getHeight() / 2);
        enemy1.setPosition( 0,Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture,550,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2,game.bird.sprite.getHeight() / 2);
        enemy2.setPosition( 0,Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture,825,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2,game.bird.sprite.getHeight() / 2);
        enemy3.setPosition( 0,Gdx.graphics.getHeight() - enemy1.getHeight() * 3);


        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),
                game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        game.tubesArray.add(new Tubes(game,0,Gdx.graphics.getHeight() * height / 800));
        game.tubesArray.add(new Tubes(game,1,Gdx.graphics.getHeight() * height / 800 + 20f * Gdx.graphics.getHeight() / 800f));

        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();

        // In the boss phase, any enemies left in the shared list are dropped.
        if(game.bossAtMoment)
        {
            game.enemyArray.clear();
        }
    }
    @Override
    public void show() {

    }
    @Override
    public void render(float delta)
    {
        // The red clear colour shows only where the background sprite drawn next does not cover
        // the screen.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite3.draw(game.batch);
        // When the first enemy has behaviour 3 and timeBeh above 2, its laser is drawn here,
        // before the ground and tubes, so it appears behind them.
        if(game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2)
        {
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        }
        game.groundClass.sprite.draw(game.batch);

        // During the walk-in the bird is drawn here. Afterwards it is drawn later, on top of the
        // tubes and fire button.
        if(!wasBirdUpdated) game.bird.sprite.draw(game.batch);


        for(int i = 0; i < game.coinArray.size;i++)
        {
            game.coinArray.get(i).sprite.draw(game.batch);
        }

        // Main gameplay frame. The batch opened above stays open for all drawing and is closed
        // before the update logic below.
        if(wasBirdUpdated && !onPause) {
            // Coins scroll with the first tube's dx, so they stop whenever tubes stop. This needs
            // at least one tube in the list.
            for (int i = 0; i < game.coinArray.size; i++) {
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }

            // Each tube is drawn before its update, so it appears at last frame's position.
            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }
            game.fireSprite.draw(game.batch);
            game.bird.sprite.draw(game.batch);

            if (isBoss)
            {
                boss3.sprite.draw(game.batch);
                boss3.healthSprite.draw(game.batch);
                boss3.healthSpriteRed.draw(game.batch);
                // The boss laser and splash sprites are drawn only after the boss reports
                // wasUpdated. The health bars are drawn again on top of them.
                if(boss3.wasUpdated)
                {
                    boss3.spriteLazer.draw(game.batch);
                    boss3.spriteLazer2.draw(game.batch);
                    boss3.spriteLazer3.draw(game.batch);
                    boss3.spriteSplash.draw(game.batch);
                    boss3.spriteSplash2.draw(game.batch);
                    boss3.healthSprite.draw(game.batch);
                    boss3.healthSpriteRed.draw(game.batch);
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }

            // HUD kill icons, coin and key counters, level label and stop button are drawn last,
            // so they stay above the play field.
            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);

            game.drawCoinsAndKeys(game.batch);

            // The label shows 15 in the regular phase and 16 in the boss phase, matching the
            // lostLevel values set further down.
            if(!game.bossAtMoment)game.font2.draw(game.batch, "15", Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            else game.font2.draw(game.batch, "16", Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);

            // The "+coins" popup shows for 0.2 s (200,000,000 ns) after timeDrawCoin. After that
            // the flag is cleared.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                game.drawCoinFont = false;
            }

            // Shows remaining kills for each type. Counts above 5 are clamped so the label reads
            // x0 rather than a negative number, for example x0 instead of x-1 when the count is 6.
            if(countEnemy1 <= 5) game.font.draw(game.batch, "x" +(5 - countEnemy1) , enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            else game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

            if(countEnemy2 <= 5)game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            else game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

            if(countEnemy3 <= 5)game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            else game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);

            game.stopSprite.draw(game.batch);
            game.batch.end();

            // With no enemies on screen, the tubes are given scroll speed H*200/800 each frame,
            // for example 200 at 800 px. The enemyIS check below can override this to 0 in the
            // same frame.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0) game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
            }
            game.bird.update();
            // Gravity: dy grows by 24 per second, about 0.4 per frame at 60 fps.
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();

            // Splash logic runs only in two-tube layouts, while enemies exist or a splash hit is
            // still being resolved.
            if ((!tripleApp) && ((game.enemyArray.size > 0) || splashHit)) {
                // Every 2 s the splash is retriggered. posSplash selects a tube counted from the
                // end: 1 means the last tube, 2 the second-to-last.
                if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {

                    enemyKilled = true;
                    if (game.enemyArray.size > 0) {
                        if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                            // A behaviour-3 enemy below the bird uses the last tube and candown
                            // false; otherwise it uses the second-to-last tube and candown true.
                            if (game.enemyArray.get(0).sprite.getY() < game.bird.sprite.getY()) {
                                game.posSplash = 1;
                                game.enemyArray.get(0).candown = false;
                            } else {
                                game.posSplash = 2;
                                game.enemyArray.get(0).candown = true;
                            }

                            game.tubesArray.get(game.tubesArray.size - game.posSplash).spriteSplash.setAlpha(1);
                            game.tubesArray.get(game.tubesArray.size - game.posSplash).canSplashDraw = true;
                        }
                    }
                    // If no behaviour-3 enemy qualified this time, posSplash keeps whatever value
                    // it already held.
                    game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                    lastSplashTime = TimeUtils.nanoTime();
                }

                // Only the newest enemy's behaviour is checked here, not the enemy that the splash
                // belongs to.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.enemyArray.size > 0) {
                        if (game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash) && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                            wasOver = true;
                        }
                    }
                }

                // When the second-to-last tube reports overlaaaps, the newest enemy, if it has
                // behaviour 3, leaves blood and is marked for removal.
                if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                    if (game.enemyArray.size > 0) {
                        if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                            game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                            game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                        }
                    }
                    splashHit = true;
                }

                // Once a bullet has touched the splash, behaviourUpandDown is called every frame
                // until it returns true. Then splash state on that tube and all three latches are
                // reset together.
                if (wasOver) {
                    if (game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                        game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                        game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                        wasOver = false;
                        splashHit = false;
                        enemyKilled = false;
                    }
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

            // With no enemies, every splash sprite and rectangle is parked at x = -20000. This
            // keeps them off screen and out of reach of bullet overlap tests.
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

            // An enemy whose update returns true sets game.enemyIS. That stops the tubes below and
            // enables enemy firing and Jumo. It is cleared again when an enemy is removed or the
            // boss dies.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.enemyIS = true;
                }
            }

            if (game.enemyIS) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).dx = 0;
                }
            }

            // Tubes are dropped once fully past x = H*-100/800, for example -100 at 800 px.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }

            // These shared routines on the game object run after this frame's tube and enemy
            // updates, so they see the positions just set.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            // Each spawn flag on a tube creates one enemy and is then cleared, so a flag spawns
            // only once. Enemies built from a tube pair use tubes i and i+1. In triple layouts all
            // three flags give behaviours 1, 2, 1.
            if (tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 2));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (game.tubesArray.get(i).canEnemy2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            } else {
                if (!tripleApp) {
                    for (int i = 0; i < game.tubesArray.size; i++) {
                        if (game.tubesArray.get(i).canEnemy) {
                            // In two-tube layouts the canEnemy enemy starts off the right edge at
                            // x = W*650/480 (650 at 480 px). It stands 7 px above the top of its
                            // tube.
                            game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(i).sprite.getY() + game.tubesArray.get(i).sprite.getHeight() + 7));
                            game.tubesArray.get(i).canEnemy = false;
                        }
                        if (game.tubesArray.get(i).canEnemy1) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 2));
                            game.tubesArray.get(i).canEnemy1 = false;
                        }
                        if (game.tubesArray.get(i).canEnemy2) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 3));
                            game.tubesArray.get(i).canEnemy2 = false;
                        }
                    }
                }
            }

            // A bullet that reports hitting any enemy is only marked here; removal happens in the
            // sweep near the end of the frame.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }


            // Touch y is measured from the top, so H - getY() converts it to world y. For example,
            // at 800 px a touch at y 100 is world y 700. A tap jumps only when it falls outside
            // the fire button and the bird is alive.
            if ((game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) && !(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && (Gdx.graphics.getHeight() - Gdx.input.getY() < (game.fireSprite.getY() + game.fireSprite.getHeight()))))
            {
                game.bird.Jump();
                game.bird.jump = true;
            }

            // The keyboard shot uses a fixed speed of 300. A touch shot scales with width:
            // W*300/480, which is 600 at 960 px.
            if ((Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) && (!game.bird.isdead && !game.bird.isdead1)) {
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
            }

            // The fire button lights to full alpha on a tap inside it. It returns to 0.4 on frames
            // without a fresh touch or while the bird is dead.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < (game.fireSprite.getY() + game.fireSprite.getHeight())) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                }
            } else {
                game.fireSprite.setAlpha(0.4f);
            }
            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }

            // A new tube group is added once the last tube moves left of H*70/800 (70 at 800 px).
            if (game.tubesArray.size > 0) {
                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < (Gdx.graphics.getHeight() * 70 / 800)) {
                    // With every quota met, a single pair at quarter height is added instead. Its
                    // lower tube carries canBoss and no enemy flags, and remaining enemies are
                    // cleared.
                    if ((countEnemy1 >= 5) && (countEnemy2 >= 5) && (countEnemy3 >= 5)) {
                        if (!bossTubesSpawned) {
                            game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() / 4f));
                            game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                            game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;

                            game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() / 4f));
                            game.enemyArray.clear();
                            bossTubesSpawned = true;
                        }

                    } else {
                        // Once the behaviour-1 quota is met, the lower tube's minimum rises from
                        // 100 to 210 design units.
                        if (countEnemy1 < 5) {
                            height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
                        } else if (countEnemy1 >= 5) {
                            height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(210, 300);
                        }
                        game.tubesArray.add(new Tubes(game, 0, height));
                        // When the new lower tube is shorter than 200 design units, a three-tube
                        // group is built. The third tube sits a fifth of the screen below the
                        // middle tube, and tripleApp is set. Otherwise an ordinary pair with a
                        // 15-unit offset is added.
                        if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                            game.tubesArray.add(new Tubes(game, height, 100));
                            game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                            tripleApp = true;
                        } else {
                            game.tubesArray.add(new Tubes(game, 1, height + 15f * Gdx.graphics.getHeight() / 800f));
                            tripleApp = false;
                        }
                    }
                }
            }

            // The canBoss flag on the second-to-last tube creates the boss once and is then
            // cleared. Entering the boss also records boss 3 as opened, both in preferences
            // (raised to at least 3) and in bossOpened[2].
            if(game.tubesArray.size > 1)if (game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                game.enemyArray.clear();
                boss3 = new Boss3(game, game.tubesArray.get(game.tubesArray.size - 2), game.tubesArray.get(game.tubesArray.size - 1));
                game.enemyArray.clear();
                isBoss = true;
                if (game.gamePreferences.getBossOpened() < 3) game.gamePreferences.setBossOpened(3);
                game.bossOpened[2] = true;
                game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
            }
            if (isBoss) {
                System.out.println(game.tubesArray.get(game.tubesArray.size - 2).sprite.getX());
                System.out.println(boss3.spriteLazer.getWidth());
                // The boss reuses enemyIS to stop the tubes while it is active.
                if (boss3.update(game.tubesArray.get(game.tubesArray.size - 2))) game.enemyIS = true;
                boss3.animation();
                boss3.fireLazer(game.tubesArray.get(game.tubesArray.size - 2));
                // Only player bullets damage the boss, each hit removing 1 + featurePower; with
                // featurePower 2 a hit takes 3.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.bulletArray.get(i).rectangle.overlaps(boss3.rectangle)) {
                        if (!game.bulletArray.get(i).fromBoss) {
                            game.bulletArray.get(i).canDelete = true;
                            boss3.health -= 1 + game.featurePower;
                        }
                    }
                }
                // Boss defeat sets lostLevel 16, unlocks levelOpened[16], raises the saved unlock
                // to at least 17 and shows the game-over screen.
                if (boss3.health <= 0) {
                    boss3.isDead = true;
                    game.enemyIS = false;
                    isBoss = false;
                    game.lostLevel = 16;
                    game.levelOpened[16] = true;
                    if (game.gamePreferences.getLevelOpened() < 17) game.gamePreferences.setLevelOpened(17);
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }


            // While enemyIS is set, each living enemy fires every 0.8 s (800,000,000 ns), timed by
            // its own Time field. The bullet's x speed is W*-300/480 (-300 at 480 px), and its y
            // speed is -300 divided by the value fire returns, scaled by W/480.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    float speed = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour) {
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000) {
                            if (game.enemyArray.get(i).canFire) {
                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35F, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300 / speed * Gdx.graphics.getWidth() / 480, 2));
                            }
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                    }
                }
            }

            // Only behaviour-3 enemies run fireLazer.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).behaviour == 3) game.enemyArray.get(i).fireLazer();
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    game.enemyArray.get(i).Jumo();
                }
            }

            // In the boss phase, touching the ground ends the run at once with lostLevel 16.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                if(game.canPlay) game.hit.play();
                game.lostLevel = 16;
                dispose();
                game.setScreen(new GameOverScreen(game));
            }


            // In the regular phase the hit sound plays once. The player is offered SaveScreen when
            // any keys are stored; otherwise the level is disposed and the game-over screen is
            // shown.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {
                if(canhitPlay && game.canPlay )
                {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 15;
                if (game.gamePreferences.getCountKeys() > 0) {
                    game.setScreen(new SaveScreen(game));
                } else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }

            // When all quotas are met in the regular phase, levels are unlocked every frame. Once
            // the bird passes a third of the first tube's width, this screen is disposed and
            // rebuilt in boss mode.
            if ((!game.bossAtMoment) && (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5)) {
                game. enemyIS = false;
                game.lostLevel = 15;
                game.levelOpened[15] = true;
                if (game.gamePreferences.getLevelOpened() < 16) game.gamePreferences.setLevelOpened(16);
                if (game.tubesArray.size > 0) {
                 if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth()/3) {
                            dispose();
                            game.bossAtMoment = true;
                            game.setScreen(new Level3_2(game));
                    }
                }
            }

            // Contact with any of three boss rectangles kills the bird.
            if((isBoss) &&  (boss3.rectangle3.overlaps(game.bird.rectangle) || boss3.rectangle2.overlaps(game.bird.rectangle) || boss3.rectangle4.overlaps(game.bird.rectangle)))
            {
                game.bird.isdead = true;
            }


            if (game.bird.isdead) {
                game.bird.deadBehaviour();
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour) game.enemyArray.get(i).deadBehaviour();
            }

            // Dying enemies are removed once they drift past the right edge.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour)
                    game.enemyArray.get(i).canDelete = true;
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    // i-- keeps the loop on the element that shifted into the removed slot.
                    game.bulletArray.removeIndex(i--);
                }
            }
            // Each removed enemy raises its type's local count, lowers the matching shared
            // remaining counter and adds a coin. Clearing enemyIS lets the tubes move again.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 1) {
                        countEnemy1++;
                        game.countEnemy11--;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 2) {
                        countEnemy2++;
                        game.countEnemy22--;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 3) {
                        countEnemy3++;
                        game.countEnemy33--;
                        game.addCoin();
                    }

                    game.enemyArray.removeIndex(i--);
                    if(game.canPlay) game.point.play();
                    addEnemy = true;
                    game.enemyIS = false;
                }
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
            }

        }
        else if(!wasBirdUpdated && !onPause)
        {
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x,game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
            game.bird.animate();
            if(game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800) wasBirdUpdated = true;
        }

        // While paused, neither branch above runs, so the batch opened at the top of the frame is
        // still open for Pause to draw into and close.
        if(onPause)
        {
            Pause();
        }

        // A tap on the stop button pauses; ESC or the resume button in Pause unpauses.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight()-Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight()-Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if(game.canPlay) game.buttonClick.play();
            onPause = true;
        }

        if (onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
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
     * Empties the shared lists so the next screen, including a rebuilt Level3_2, starts with only
     * the objects it adds itself.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.bloodArray.clear();
        game.coinArray.clear();
    }


    /**
     * Draws a frozen copy of the scene with no updates, plus the resume button, then ends the
     * batch. It expects the batch to be already begun. A tap inside buttonSprite2 clears onPause.
     */
    public void Pause()
    {
        for(int i = 0; i < game.tubesArray.size;i++)
        {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        if (isBoss)
        {
            boss3.sprite.draw(game.batch);
            boss3.healthSprite.draw(game.batch);
            boss3.healthSpriteRed.draw(game.batch);
            if(boss3.wasUpdated)
            {
                boss3.spriteLazer.draw(game.batch);
                boss3.spriteLazer2.draw(game.batch);
                boss3.spriteLazer3.draw(game.batch);
                boss3.spriteSplash.draw(game.batch);
                boss3.spriteSplash2.draw(game.batch);
                boss3.healthSprite.draw(game.batch);
                boss3.healthSpriteRed.draw(game.batch);
            }
        }
        for(int i = 0; i < game.enemyArray.size;i++)
        {
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }


        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);

        game.buttonSprite2.draw(game.batch);

        if(countEnemy1 <= 5) game.font.draw(game.batch, "x" +(5 - countEnemy1) , enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        else game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

        if(countEnemy2 <= 5)game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        else game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

        if(countEnemy3 <= 5)game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        else game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);


        game.buttonSprite.draw(game.batch);
        game.batch.end();
        if(Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight()-Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight()-Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight())
        {
            if(game.canPlay) game.buttonClick.play();
            onPause  = false;
        }
    }
}
