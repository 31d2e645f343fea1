/*
 * Runs one side-scrolling stage in two passes: a normal pass and a boss pass, chosen by
 * game.bossAtMoment. Almost all of its live state lives on the shared MainFlappy object: the tube,
 * enemy, bullet, boomerang, coin and blood arrays, the bird, and the remaining-kill counters. This
 * screen only adds per-screen flags and kill counts. A constructor places the bird and the first
 * tube pair. After that, render first walks the bird in from the left. Once it is in, each frame
 * draws the scene, advances physics and the slash cycle, spawns enemies from tube flags, runs the
 * game's collision methods, reads input, generates new tube columns, and deletes flagged objects.
 * When all three kill counters reach 5 in the normal pass, the screen replaces itself with a
 * boss-pass Level4_2. Beating the boss, or hitting the ground, moves on to GameOverScreen or
 * SaveScreen, and dispose empties the shared arrays first.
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
import com.jalnetor.biggins.Boomerang;
import com.jalnetor.biggins.Boss4;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * Screen for the stage. Fields here hold only per-screen progress and flags; objects that move or
 * collide are kept in arrays on game and are shared with the game's Interaction and Enemy helper
 * methods.
 */
public class Level4_2 implements Screen {
    /**
     * Shared game object that owns the sprites, sounds, preferences and object arrays. This screen
     * reads and mutates it directly every frame.
     */
    final MainFlappy game;
    boolean addEnemy = true;
    int level = 0;
    /**
     * nanoTime of the most recent enemy bullet or boomerang shot; it is updated each time an enemy
     * fires.
     */
    long timeBullet = TimeUtils.nanoTime();
    /**
     * Stays null until a tube flagged canBoss becomes second-to-last in tubesArray. Every
     * dereference in render and Pause sits behind isBoss.
     */
    Boss4 boss4;
    /**
     * True when the last generated column had three tubes. It switches off the slash cycle and
     * makes canEnemy2 spawns use behaviour 4 instead of 3.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet overlaps the active splash rectangle while the newest enemy has behaviour
     * 3. While it is true, each frame drives the tube up-and-down return until that finishes.
     */
    boolean wasOver = false;
    /**
     * Becomes true when the second-to-last tube reports overlaaaps. It keeps the slash cycle
     * running even after enemyArray empties, until the up-and-down return clears it.
     */
    boolean splashHit = false;
    /**
     * Set when a slash cycle fires. While it is false, every tube has canSplashDraw forced off
     * each frame.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    /**
     * Incremented once per frame for each enemy found with canDelete set.
     */
    int countOfKills = 0;
    boolean isBoss = false;
    /**
     * Guards the boss column so it is appended only once, even though the spawn check runs on
     * every frame while the last tube is past the threshold.
     */
    boolean wasA = false;
    /**
     * Kills of each enemy kind on this screen. The HUD shows 5 minus the count, so a count of 3
     * shows "x2". A count of 5 in all three triggers the boss column and the level unlock.
     */
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;
    /**
     * Bottom height of the last randomly generated column, already scaled to screen pixels.
     */
    float height = 0;
    /**
     * nanoTime when the last slash cycle fired. A new cycle needs more than 2 seconds
     * (2,000,000,000 ns) to have passed since then.
     */
    long lastSlashTime;
    /**
     * False during the entry walk, when the bird moves right on its own. It is set once the bird
     * passes the entry threshold and is never cleared on this screen.
     */
    boolean wasBirdUpdated = false;
    /**
     * While true, render skips all updates and Pause() draws a frozen scene with the resume
     * button.
     */
    boolean onPause = false;
    boolean canhitPlay = true;
    /**
     * HUD icons, one per enemy kind, each drawn with its remaining-kill count beside it.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;

    /**
     * Fresh start of the stage. It resets the shared remaining-kill counters to 5 each and clears
     * enemyIS. In the boss pass it also presets the local kill counters to 5, so the first column
     * check builds the boss column at once.
     */
    public Level4_2(final MainFlappy game) {

        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        // Remaining kills per kind, shared on game. Kills decrement them, and the second
        // constructor turns them back into local counts.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        game.enemyIS = false;
        // In the boss pass the music is left untouched, so the track that was playing carries on.
        // Only the normal pass restarts it from position 0, and only when canMusic is true.
        if (game.bossAtMoment == true){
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
        // Icons are cut from enemyTexture at half the bird's size and stacked down from the top
        // edge. enemy2 and enemy3 are offset by one and two multiples of enemy1's height, which
        // matches their own height because all three share the same size.
        enemy1 = new Sprite(game.enemyTexture, 550, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        enemy2 = new Sprite(game.enemyTexture, 825, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
        enemy3 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);
        // Places the coin HUD sprite below the third icon, with a gap of a tenth of its own
        // height.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // Starts the bird off-screen to the left. Both coordinates scale with screen height in
        // integer arithmetic: an 800 px tall screen gives x = -100 and y = 480, and a 1080 px tall
        // one gives x = -135 and y = 648.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        // Rebuilds the collision rectangle to match the sprite. The game's Interaction methods
        // test against this rectangle, and later frames move it along with the sprite.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        // Clears vertical speed and both dead flags, so a fall or death from a previous screen
        // does not carry over to the new bird.
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // First column: the bottom height is a random 100–300 units scaled by height/800. The
        // type-1 tube is placed 30 scaled units above it, so on an 800 px screen a roll of 200
        // gives tubes at 200 and 230.
        float height1 = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100,300);
        game.tubesArray.add(new Tubes(game, 0, height1));
        game.tubesArray.add(new Tubes(game, 1, (30 * Gdx.graphics.getHeight() / 800f) + height1));

        game.bird.sprite.setRotation(0);
        // A new bullet array drops any bullets left from the previous screen; the other arrays
        // rely on dispose of the previous screen.
        game.bulletArray = new Array<Bullet>();
        // In the boss pass the opening tube spawns no enemies, so nothing is alive before the boss
        // column arrives.
        if (game.bossAtMoment){
            game.tubesArray.get(0).canEnemy = false;
            game.tubesArray.get(0).canEnemy1 = false;
            game.tubesArray.get(0).canEnemy2 = false;
        }
    }

    /**
     * Resume entry that rebuilds the stage at a given tube height, given on the 800-unit scale. It
     * keeps the shared remaining-kill counters rather than resetting them, and it does not touch
     * music or the coin HUD position.
     */
    public Level4_2(final MainFlappy game, float tubesHeight) {

        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;

        if (game.bossAtMoment == true){
            countEnemy1 = 5;
            countEnemy2 = 5;
            countEnemy3 = 5;
        } else {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
        }
        // Derives local kill counts from the shared remaining counts. The pairing follows the kill
        // loop, where behaviour 3 decrements countEnemy33 and increments countEnemy2, and
        // behaviour 4 decrements countEnemy22 and increments countEnemy3. A countEnemy11 of 2
        // therefore yields countEnemy1 = 3, shown as "x2".
        countEnemy1 = 5 - game.countEnemy11;
        countEnemy2 = 5 - game.countEnemy33;
        countEnemy3 = 5 - game.countEnemy22;
        enemy1 = new Sprite(game.enemyTexture, 550, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        enemy2 = new Sprite(game.enemyTexture, 825, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
        enemy3 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // The tube pair is placed at tubesHeight scaled by height/800, with the type-1 tube 20
        // scaled units higher. A tubesHeight of 250 on an 800 px screen gives 250 and 270.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight()  * tubesHeight / 800));
        game.tubesArray.add(new Tubes(game, 1, (Gdx.graphics.getHeight() * tubesHeight / 800) + 20 * Gdx.graphics.getHeight() / 800f));

        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
    }

    @Override
    public void show() {
    }


    /**
     * Runs one frame. During the entry walk it only moves the bird. After that, unless paused, it
     * draws first, then ends the batch and performs all updates and state changes. Pause handling
     * runs last, so a paused frame still shows the background, ground and coins drawn above.
     */
    @Override
    public void render(float delta) {
        // The red clear only shows where the background sprite does not cover the screen.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();
        game.bgsprite4.draw(game.batch);

        // The laser sprite of the first enemy is drawn under the ground and tubes, and only once
        // that enemy is in behaviour 3 with timeBeh above 2.
        if (game.enemyArray.size > 0) {
            if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                game.enemyArray.get(0).spriteLazer.draw(game.batch);
            }
        }

        game.groundClass.sprite.draw(game.batch);

        if (!wasBirdUpdated) {
            game.bird.sprite.draw(game.batch);
        }

        // Coins are drawn in every state but move only during active play. They use the first
        // tube's dx so they scroll in step with the tubes.
        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        if (wasBirdUpdated) {
            if (!onPause) {
                for (int i = 0; i < game.coinArray.size; i++) {
                    game.coinArray.get(i).update(game.tubesArray.get(0).dx);
                }
                for (int i = 0; i < game.bloodArray.size; i++) {
                    game.bloodArray.get(i).sprite.draw(game.batch);
                }
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).draw();
                    game.tubesArray.get(i).update();
                }
                game.fireSprite.draw(game.batch);
                game.bird.sprite.draw(game.batch);
                if (isBoss) {
                    boss4.sprite.draw(game.batch);
                    boss4.healthSprite.draw(game.batch);
                    boss4.healthSpriteRed.draw(game.batch);
                }

                for (int i = 0; i < game.enemyArray.size; i++) {
                    game.enemyArray.get(i).sprite.draw(game.batch);
                }

                for (int i = 0; i < game.bulletArray.size; i++) {
                    game.bulletArray.get(i).sprite.draw(game.batch);
                }

                for (int i = 0; i < game.boomerangArray.size; i++) {
                    game.boomerangArray.get(i).sprite.draw(game.batch);
                }
                enemy1.draw(game.batch);
                enemy2.draw(game.batch);
                enemy3.draw(game.batch);
                game.drawCoinsAndKeys(game.batch);
                // Stage label text: "19" in the normal pass and "20" in the boss pass.
                if (!game.bossAtMoment) {
                    game.font2.draw(game.batch, "19", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - (game.posYFont2 * Gdx.graphics.getHeight() / 800));
                }else {
                    game.font2.draw(game.batch, "20", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - (game.posYFont2 * Gdx.graphics.getHeight() / 800));

                }
                // Shows the "+ coins" popup next to the bird for 0.2 seconds (200,000,000 ns)
                // after timeDrawCoin. After that the flag is cleared so the text stops.
                if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                    game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
                } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                    game.drawCoinFont = false;
                }
                // Remaining-kill labels clamp at "x0". A count of 7 would otherwise print "x-2".
                if (countEnemy1 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
                }
                if (countEnemy2 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
                }
                if (countEnemy3 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
                }

                game.stopSprite.draw(game.batch);

                // All drawing for active play ends here. Everything after this line only updates
                // state, apart from Pause() further down.
                game.batch.end();
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.enemyArray.size == 0) {
                        game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                    }
                }

                // Gravity is added after the bird's update, so it takes effect next frame: at 60
                // fps, dy grows by about 0.4 per frame.
                game.bird.update();
                game.bird.dy += 24 * Gdx.graphics.getDeltaTime();
                // Slash cycle, which runs only for double columns and only while enemies exist or
                // a splash has already hit. Every 2 seconds it checks whether the first enemy is
                // firing its laser. If so, it picks the last tube (posSplash 1) when that enemy is
                // below the bird, or the second-to-last tube (posSplash 2) otherwise, and shows
                // its splash. If the laser check fails, posSplash keeps its previous value.
                if (!tripleApp && (game.enemyArray.size > 0 || splashHit)) {
                    if (TimeUtils.nanoTime() - lastSlashTime > 2000000000) {
                        enemyKilled = true;
                        if (game.enemyArray.size > 0) {
                            // Prints the first enemy's timeBeh to standard output on every cycle.
                            System.out.println(game.enemyArray.get(0).timeBeh);
                            if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                                if (game.enemyArray.get(0).sprite.getY() < game.bird.sprite.getY()) {
                                    game.posSplash = 1;
                                    game.enemyArray.get(0).candown = false;
                                } else {
                                    game.posSplash = 2;
                                    game.enemyArray.get(0).candown = true;

                                }
                                game.tubesArray.get(game.tubesArray.size - game.posSplash).spriteSplash.setAlpha(1f);
                                game.tubesArray.get(game.tubesArray.size - game.posSplash).canSplashDraw = true;
                            }
                        }
                        game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                        lastSlashTime = TimeUtils.nanoTime();
                    }
                    // A bullet touching the chosen tube's splash rectangle arms wasOver, but only
                    // while the newest enemy is in behaviour 3.
                    for (int j = 0; j < game.bulletArray.size; j++) {
                        if (game.enemyArray.size > 0) {
                            if (game.bulletArray.get(j).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash)) {
                                if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                    wasOver = true;
                                }
                            }
                        }
                    }
                    // When the second-to-last tube reports overlaaaps, a behaviour-3 enemy at the
                    // end of the array is marked for deletion and leaves a blood sprite at its
                    // position.
                    if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                        if (game.enemyArray.size > 0) {
                            if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                                game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                            }
                        }
                        splashHit = true;
                    }
                    // behaviourUpandDown returns true once the tube movement is complete. At that
                    // point splashing and all three cycle flags are cleared, so the next cycle
                    // starts from scratch.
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

                // With no enemies left, splash sprites and rectangles are moved to x = -20000, far
                // off-screen, so no splash overlap can register.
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
                // Tubes are dropped once their x falls below -100/800 of screen height, which is
                // the same x the bird starts from.
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                        game.tubesArray.removeIndex(i);
                    }
                }
                // Shared collision and behaviour passes on game, run in this order each frame
                // after tubes and enemies have moved.
                game.InteractionTubesAndBullets();
                game.InteractionLazerAndBird();
                game.EnemyUpAndDown();
                game.InteractionBirdTubes();
                game.EnemyBehaviour2();
                game.InteractionBulletsAndBird();
                game.birdOverlapsCoin();

                // A boomerang that hits the bird is removed and kills it. The bird's tilt
                // direction follows the sign of the boomerang's horizontal speed: positive dx
                // gives rotateTo -1, and anything else gives 1.
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    if (game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)) {
                        game.boomerangArray.get(i).canDelete = true;
                        if (game.boomerangArray.get(i).dx > 0) {
                            game.bird.rotateTo = -1;
                        } else {
                            game.bird.rotateTo = 1;
                        }
                        game.bird.isdead = true;
                    }
                }

                for (int i = 0; i < game.boomerangArray.size; i++) {
                    if (game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle)) {
                        game.boomerangArray.get(i).canDelete = true;
                    }
                }
                // Each spawn flag on a tube creates one Enemy bound to that tube and the next one,
                // then clears the flag so it fires only once. canEnemy gives behaviour 2 and
                // canEnemy1 gives 4. The two branches differ only in canEnemy2, which gives 4 in a
                // triple column and 3 otherwise.
                if (tripleApp) {
                    for (int i = 0; i < game.tubesArray.size; i++) {
                        if (game.tubesArray.get(i).canEnemy) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 2));
                            game.tubesArray.get(i).canEnemy = false;
                        }
                        if (game.tubesArray.get(i).canEnemy1) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                            game.tubesArray.get(i).canEnemy1 = false;
                        }
                        if (game.tubesArray.get(i).canEnemy2) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                            game.tubesArray.get(i).canEnemy2 = false;
                        }
                    }
                } else if (!tripleApp) {
                    for (int i = 0; i < game.tubesArray.size; i++) {
                        if (game.tubesArray.get(i).canEnemy) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 2));
                            game.tubesArray.get(i).canEnemy = false;
                        }
                        if (game.tubesArray.get(i).canEnemy1) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                            game.tubesArray.get(i).canEnemy1 = false;
                        }
                        if (game.tubesArray.get(i).canEnemy2) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 3));
                            game.tubesArray.get(i).canEnemy2 = false;
                        }
                    }
                }
                for (int i = 0; i < game.bulletArray.size; i++) {
                    for (int j = 0; j < game.enemyArray.size; j++) {
                        if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                            game.bulletArray.get(i).canDelete = true;
                        }
                    }
                }
                // A tap makes a living bird jump unless the tap lands inside the fire button.
                // Touch y is measured from the top of the screen, so it is flipped with height
                // minus getY() before comparing it with sprite coordinates.
                if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) {
                    if (Gdx.input.justTouched()) {
                        if (!game.bird.isdead && !game.bird.isdead1) {
                            if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                            } else {
                                game.bird.Jump();
                                game.bird.jump = true;
                            }
                        }
                    }
                }
                // The space key fires at a fixed speed of 300. The touch fire button below scales
                // its speed as 300/480 of screen width, which is 600 on a 960 px wide screen.
                if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) {
                    if (!game.bird.isdead && !game.bird.isdead1) {
                        game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
                    }
                }

                // The fire button shows at full alpha only on the frame it is tapped, and at 0.4
                // alpha on any frame without a new touch.
                if (Gdx.input.justTouched()) {
                    if (!game.bird.isdead && !game.bird.isdead1) {
                        if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                            game.fireSprite.setAlpha(1f);
                            game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));

                        }
                    }
                } else {
                    game.fireSprite.setAlpha(0.4f);
                }

                for (int i = 0; i < game.bulletArray.size; i++) {
                    game.bulletArray.get(i).update();
                }

                for (int i = 0; i < game.boomerangArray.size; i++) {
                    game.boomerangArray.get(i).update();
                }

                // A new column is added once the last tube's x passes 70/800 of screen height.
                // After all three kinds reach 5 kills, the boss column is appended once, at height
                // 300, with upGo and canBoss set and no enemy flags, and the enemies still alive
                // are cleared.
                if (game.tubesArray.size > 0) {
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                        if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                            if (!wasA) {
                                game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * 300 / 800));
                                game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                                game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                                game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                                game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                                game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                                game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                                game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * 300 / 800));
                                game.enemyArray.clear();
                                wasA = true;
                            }
                        } else {
                            // Column height is rolled from 100–300, or from 210–300 once five
                            // behaviour-2 enemies are down. A roll of 250 on an 800 px screen
                            // gives a bottom tube at 250 and, for a double column, a type-1 tube
                            // at 260.
                            if (countEnemy1 < 5) {
                                height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100,300);
                            } else if (countEnemy1 >= 5){
                                height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(210,300);
                            }
                            game.tubesArray.add(new Tubes(game, 0, height));
                            // A column becomes triple when the new tube is shorter than 200/800 of
                            // screen height and both countEnemy11 and countEnemy22 are still above
                            // zero. The type-1 tube is then placed a fifth of screen height below
                            // the middle tube's y.
                            if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800 && game.countEnemy11 > 0 && game.countEnemy22 > 0) {
                                game.tubesArray.add(new Tubes(game, height, 100));
                                game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                                tripleApp = true;
                            } else {
                                game.tubesArray.add(new Tubes(game, 1, height + 10 * Gdx.graphics.getHeight() / 800f));
                                tripleApp = false;
                            }
                        }
                    }
                }
                // The boss spawns when the canBoss tube is second-to-last. It starts at x =
                // 650/480 of width, which is past the right edge, and at the first tube's y.
                // Stored boss progress is raised to at least 4. The tube's flags are then cleared
                // so this runs only once.
                if (game.tubesArray.size > 1) {
                    if (game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                        game.enemyArray.clear();
                        boss4 = new Boss4(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(0).sprite.getY());
                        game.enemyArray.clear();
                        isBoss = true;
                        if (game.gamePreferences.getBossOpened() < 4)
                            game.gamePreferences.setBossOpened(4);
                        game.bossOpened[3] = true;
                        game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                        game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                        game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                        game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
                    }
                }

                // While the boss lives it updates and animates each frame. It throws a boomerang
                // whenever more than bossTime has passed since firetime and wasUpdated is set. The
                // boomerang's vertical speed is -300 divided by fire() for the bird's position,
                // scaled by width/480: a fire() result of 2 on a 480 px screen gives -150.
                if (isBoss) {
                    if (boss4.update(game.tubesArray.get(game.tubesArray.size - 2))) {
                        game.enemyIS = true;
                    }
                    boss4.animation();
                    if (TimeUtils.nanoTime() - boss4.firetime > boss4.bossTime) {
                        if (boss4.wasUpdated) {
                            game.boomerangArray.add(new Boomerang(game, boss4.sprite.getX() - game.bird.sprite.getWidth() / 3.35f, boss4.sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, (-300 / boss4.fire(game.bird.sprite.getX(), game.bird.sprite.getY())) * (Gdx.graphics.getWidth() / 480f)));
                            boss4.firetime = TimeUtils.nanoTime();
                        }
                    }

                    // The boss column's tubes and the boss move together, both driven from the
                    // second-to-last tube.
                    game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1));
                    boss4.GoUpAndDown(game.tubesArray.get(game.tubesArray.size - 2));
                    // Each player bullet (not fromBoss) that touches the boss is removed and deals
                    // 1 + featurePower damage. With a featurePower of 2, each hit removes 3
                    // health.
                    for (int i = 0; i < game.bulletArray.size; i++) {
                        if (game.bulletArray.get(i).rectangle.overlaps(boss4.rectangle)) {
                            if (!game.bulletArray.get(i).fromBoss) {
                                game.bulletArray.get(i).canDelete = true;
                                boss4.health -= (1 + game.featurePower);
                            }
                        }
                    }

                    // Beating the boss sets levelOpened[20], raises the stored level to at least
                    // 21, and ends the screen through GameOverScreen with lostLevel 20.
                    if (boss4.health <= 0) {
                        // Clearing isBoss here stops every later boss access in this frame.
                        // dispose empties the shared arrays before the screen switch, so the loops
                        // later in this frame find them empty.
                        boss4.isDead = true;
                        game.enemyIS = false;
                        isBoss = false;
                        game.lostLevel = 20;
                        game.levelOpened[20] = true;
                        if (game.gamePreferences.getLevelOpened() < 21)
                            game.gamePreferences.setLevelOpened(21);
                        this.dispose();
                        game.setScreen(new GameOverScreen(game));
                    }
                }
                // While enemyIS holds, each living enemy fires at the bird. A bullet needs 0.8 s
                // since its timer and canFire, and a boomerang needs 1.2 s and canBoomerang. Both
                // reset the same Time field, so an enemy that shoots a bullet at 0.8 s pushes its
                // boomerang back by another 1.2 s.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyIS) {
                        float fireRatio = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                        if (!game.enemyArray.get(i).deadBehaviour) {
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000) {
                                if (game.enemyArray.get(i).canFire) {
                                    game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, (-300 / fireRatio) * (Gdx.graphics.getWidth() / 480f), 2));
                                    timeBullet = TimeUtils.nanoTime();
                                    game.enemyArray.get(i).Time = (TimeUtils.nanoTime());
                                }
                            }
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000) {
                                if (game.enemyArray.get(i).canBoomerang) {
                                    game.boomerangArray.add(new Boomerang(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, (-300 / fireRatio) * (Gdx.graphics.getWidth() / 480f)));
                                    timeBullet = TimeUtils.nanoTime();
                                    game.enemyArray.get(i).Time = (TimeUtils.nanoTime());
                                }
                            }
                        }
                    }
                }
                // Enemies in behaviour 3 run their laser logic each frame, whether or not enemyIS
                // is set.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).behaviour == 3) {
                        game.enemyArray.get(i).fireLazer();
                    }
                }

                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyIS) {
                        game.enemyArray.get(i).Jumo();
                    }
                }

                // Falling to the ground in the normal pass records lostLevel 19. With stored keys
                // it opens SaveScreen without calling dispose, so the shared arrays stay as they
                // are. Otherwise it disposes and shows GameOverScreen.
                if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {
                    if (canhitPlay && game.canPlay) {
                        game.hit.play();
                    }
                    game.lostLevel = 19;
                    if (game.gamePreferences.getCountKeys() > 0) {
                        game.setScreen(new SaveScreen(game));
                    } else {
                        this.dispose();
                        game.setScreen(new GameOverScreen(game));
                    }
                }

                // In the boss pass, hitting the ground always ends in GameOverScreen with
                // lostLevel 20, whatever keys are stored.
                if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                    if (game.canPlay) {
                        game.hit.play();
                    }
                    game.lostLevel = 20;
                    this.dispose();
                    game.setScreen(new GameOverScreen(game));
                }

                // Once all three kinds reach 5 kills in the normal pass, level 19 is unlocked and
                // stored progress rises to at least 20. The boss pass starts only after the bird
                // passes a third of the first tube's width: with a tube at x 100 and width 90, the
                // bird's x must exceed 130.
                if (!game.bossAtMoment && countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                    game.lostLevel = 19;
                    game.levelOpened[19] = true;
                    if (game.gamePreferences.getLevelOpened() < 20)
                        game.gamePreferences.setLevelOpened(20);
                    if (game.tubesArray.size > 0) {
                        float x = game.bird.sprite.getX();
                        float tubeX = game.tubesArray.get(0).sprite.getX();
                        if (x > game.tubesArray.get(0).sprite.getWidth() / 3 + tubeX) {
                            this.dispose();
                            game.bossAtMoment = true;
                            game.setScreen(new Level4_2(game));
                        }
                    }
                }
                if (game.bird.isdead) {
                    game.bird.deadBehaviour();
                }
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).deadBehaviour) {
                        game.enemyArray.get(i).deadBehaviour();
                    }
                }
                // Dead enemies are deleted only after they drift past the right edge of the
                // screen.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()) {
                        if (game.enemyArray.get(i).deadBehaviour) {
                            game.enemyArray.get(i).canDelete = true;
                        }
                    }
                }

                // The index steps back after each removal so the element that shifts into slot i
                // is checked too.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.bulletArray.get(i).canDelete) {
                        game.bulletArray.removeIndex(i--);
                    }
                }
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    if (game.boomerangArray.get(i).canDelete) {
                        game.boomerangArray.removeIndex(i);
                    }
                }
                // Kill accounting. Behaviour 2 counts toward countEnemy1, behaviour 3 toward
                // countEnemy2, and behaviour 4 toward countEnemy3, each also decrementing its
                // shared remaining counter and adding a coin. A flagged behaviour-4 enemy stays in
                // the array until no boomerangs are in flight. Every removal clears enemyIS, which
                // lets the tubes scroll again.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).canDelete) {
                        countOfKills++;
                        if (game.enemyArray.get(i).behaviour == 2) {
                            game.countEnemy11--;
                            countEnemy1++;
                            game.addCoin();

                        }
                        if (game.enemyArray.get(i).behaviour == 3) {
                            game.countEnemy33--;
                            countEnemy2++;
                            game.addCoin();
                        }

                        if (game.enemyArray.get(i).behaviour == 4) {
                            if (game.boomerangArray.size == 0) {
                                game.addCoin();
                                game.enemyArray.removeIndex(i--);
                                countEnemy3++;
                                game.countEnemy22--;
                                if (game.canPlay)
                                    game.point.play();
                                addEnemy = true;
                                game.enemyIS = false;
                            }
                        } else if (game.enemyArray.get(i).behaviour != 4) {
                            game.enemyArray.removeIndex(i--);
                            if (game.canPlay)
                                game.point.play();
                            addEnemy = true;
                            game.enemyIS = false;
                        }
                    }
                }
                for (int i = 0; i < game.bloodArray.size; i++) {
                    if (game.bloodArray.get(i).candelete) {
                        game.bloodArray.removeIndex(i);
                    }
                }
            }
        } else if (!wasBirdUpdated && !onPause) {
            // Entry walk: the bird moves right at 100/480 of width per second and animates until
            // its x passes 40/800 of height. On a 480×800 screen that takes it from -100 to 40 at
            // 100 px/s, about 1.4 seconds.
            game.batch.end();
            game.bird.x += (Gdx.graphics.getWidth() * 100 / 480) * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800) {
                wasBirdUpdated = true;
            }
        }

        // When paused, the overlay is drawn on top of what this frame already drew, and Pause()
        // ends the still-open batch.
        if (onPause){
            Pause();
        }

        // A tap inside the stop button pauses the game. The same tap has already been handled by
        // the jump and fire checks earlier in this frame.
        if (Gdx.input.justTouched()){
            if (Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() &&  Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()){
                if (game.canPlay)
                    game.buttonClick.play();
                onPause = true;
            }
        }

        // Escape also resumes, alongside the on-screen button in Pause().
        if (onPause){
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)){
                onPause = false;
            }
        }
    }

    /**
     * Draws the frozen scene, HUD and pause buttons into the batch that render left open, then
     * ends it. Nothing is updated, so every object keeps its position. A tap on buttonSprite2
     * clears onPause, and play resumes on the next frame.
     */
    public void Pause() {
        for (int i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }

        game.bird.sprite.draw(game.batch);
        if (isBoss){
            boss4.sprite.draw(game.batch);
            boss4.healthSprite.draw(game.batch);
            boss4.healthSpriteRed.draw(game.batch);
        }

        for (int i = 0; i < game.enemyArray.size; i++){
            game.enemyArray.get(i).sprite.draw(game.batch);
        }

        for (int i = 0; i < game.bulletArray.size; i++){
            game.bulletArray.get(i).sprite.draw(game.batch);
        }

        for (int i = 0; i < game.boomerangArray.size; i++){
            game.boomerangArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);

        if (countEnemy1 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }
        if (countEnemy2 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }
        if (countEnemy3 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }
        game.buttonSprite.draw(game.batch);
        game.batch.end();
        if (Gdx.input.justTouched()) {
            if (Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
                if (game.canPlay)
                    game.buttonClick.play();
                onPause = false;
            }
        }
    }

    /**
     * The empty lifecycle hooks leave pausing to the onPause flag, so a system pause does not
     * freeze or save anything here.
     */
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
     * Empties the six shared object arrays on game, so the next screen starts with none of this
     * screen's tubes, enemies, bullets, boomerangs, coins or blood. It releases no textures or
     * sounds.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.boomerangArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
        game.bloodArray.clear();
    }
}
