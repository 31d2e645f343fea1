/*
 * Runs one playable stage of a side-scrolling flappy shooter. The bird first flies in from the
 * left; after that, each frame scrolls the tubes, spawns enemies from flags on the tubes, resolves
 * bullets and collisions, and counts kills of two enemy kinds. Nearly all state (tubes, enemies,
 * bullets, blood, coins, bird, sprites, counters) lives on the shared MainFlappy object, so the
 * constructors reset or restore it and dispose clears its arrays. Once five of each kind are
 * killed, a final tube group is added, the next level is unlocked, and the screen switches to
 * Level3_1 after the bird passes the first tube. Touching the ground leads to SaveScreen or
 * GameOverScreen, depending on the stored keys.
 */
package com.jalnetor.biggins.Levels;

import com.badlogic.gdx.Gdx;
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

public class Level3 implements Screen {
    /**
     * The shared game object. Every array and sprite touched here belongs to it, so changes are
     * seen by other screens and by the game's Interaction methods.
     */
    final MainFlappy game;
    /**
     * Icons for the two counted enemy kinds, cut from enemyTexture at fixed regions and drawn
     * top-left with an "xN" remaining counter beside each.
     */
    Sprite enemy1;
    Sprite enemy3;
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the newest tube group has three tubes. It selects which enemy spawn rules apply
     * and switches the splash cycle off while set.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet crosses the active splash area during a behaviour-3 enemy; together with
     * behaviourUpandDown it ends the splash cycle.
     */
    boolean wasOver = false;
    /**
     * Keeps the splash block running after the enemy list empties, once the second-to-last tube
     * has reported an overlap; cleared together with wasOver.
     */
    boolean ccc = false;
    /**
     * Raised each time a splash is triggered. While it is false, every tube's splash is hidden
     * each frame.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    boolean isBoss = false;
    boolean wasA = false;
    /**
     * Kills of behaviour-1 and behaviour-3 enemies in this level; five of each completes it, and
     * values above five still show as x0.
     */
    int countEnemy1 = 0;
    int countEnemy3 = 0;
    /**
     * Random y for the next tube group, scaled from an 800-pixel design height.
     */
    float height = 0;
    /**
     * False during the intro fly-in; render runs game logic only after the bird has flown in.
     */
    boolean wasBirdUpdated = false;
    /**
     * While true, render draws the frozen scene through Pause and skips every update.
     */
    boolean onPause = false;
    /**
     * Lets the hit sound play once, even though the ground overlap lasts over several frames.
     */
    boolean canhitPlay = true;
    /**
     * nanoTime of the last splash trigger. It starts at zero and spaces splash triggers two
     * seconds apart.
     */
    long lastSplashTime;
    /**
     * Fresh start of the level: resets the shared counters to five remaining of kinds 1 and 3,
     * restarts the level music when allowed, and lays out the bird and a first tube pair.
     * Positions scale by screen height over 800, so height * -100 / 800 puts the bird off the left
     * edge (-60 on a 480-pixel-high screen).
     */
    public Level3(final MainFlappy gam) {
        game = gam;
        game.handler.showAds(true);
        game.randomRange = 0;
        if (game.canMusic) {
            game.musicLevel.setPosition(0);
            game.musicLevel.play();
            game.musicLevel.setLooping(true);
            game.musicLevel.setVolume(0.6f);
        }
        game.enemyIS = false;
        game.countEnemy11 = 5;
        game.countEnemy22 = 0;
        game.countEnemy33 = 5;
        // Both icons are half the bird's size. enemy3 sits one icon height below enemy1, and the
        // coin icon sits just under enemy3.
        enemy1 = new Sprite(game.enemyTexture, 275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight() );
        enemy3 = new Sprite(game.enemyTexture, 825,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // Example: on an 800-pixel-high screen a random 200 gives yUp 200, and the second tube
        // goes at 230.
        float yUp = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, yUp));
        game.tubesArray.add(new Tubes(game, 1, yUp + 30f * Gdx.graphics.getHeight()/800));
        game.bird.sprite.setRotation(0);
        // A new list, so no bullet from an earlier screen carries over.
        game.bulletArray = new Array<Bullet>();
    }
    /**
     * Resumes the level at a given tube position. Kill counts are rebuilt from the shared
     * remaining counters instead of being reset, e.g. countEnemy11 of 2 gives countEnemy1 = 3, and
     * music is not touched. The tube pair is placed at position scaled from 800 pixels, 20 units
     * apart, and the first tube gets a starting speed of 200 times the last frame's delta.
     */
    public Level3(final MainFlappy gam, final float position){
        game = gam;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        countEnemy1 = 5 - game.countEnemy11;
        countEnemy3 = 5 - game.countEnemy33;
        enemy1 = new Sprite(game.enemyTexture, 275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight() );
        enemy3 = new Sprite(game.enemyTexture, 825,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * position/ 800));
        game.tubesArray.add(new Tubes(game, 1,  Gdx.graphics.getHeight() * position/ 800 + 20f * Gdx.graphics.getHeight()/800));
        game.tubesArray.get(0).dx = 200 * Gdx.graphics.getDeltaTime();
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // The batch begun here must be ended once per frame, by the running branch, the intro
        // branch or Pause.
        Gdx.gl.glClearColor(1,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite3.draw(game.batch);
        // The first enemy's laser is drawn only while it is in behaviour 3 with timeBeh past 2. It
        // is drawn before the ground, so the ground covers it.
        if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2){
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        }
        game.groundClass.sprite.draw(game.batch);
        for (int i = 0; i < game.coinArray.size; i ++){
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        // During the intro the bird is drawn here; later it is drawn after the tubes so it sits on
        // top of them.
        if (!wasBirdUpdated)
            game.bird.sprite.draw(game.batch);
        // Coins move by the first tube's dx so they scroll with the tubes; this needs at least one
        // tube in the list.
        if (wasBirdUpdated && !onPause) {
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
            for (int i = 0; i < game.enemyArray.size; i++)
                game.enemyArray.get(i).sprite.draw(game.batch);
            for (int i = 0; i < game.bulletArray.size; i++)
                game.bulletArray.get(i).sprite.draw(game.batch);
            enemy1.draw(game.batch);
            enemy3.draw(game.batch);
            game.drawCoinsAndKeys(game.batch);
            // Shows "+ featureCoins" near the bird for 0.2 s (200,000,000 ns) after timeDrawCoin,
            // then clears the flag.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000)
                game.drawCoinFont = false;
            game.font2.draw(game.batch, "13", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800);
            // Shows kills left: countEnemy1 = 2 gives "x3", and beyond five it stays "x0" instead
            // of going negative.
            if (countEnemy1 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            if (countEnemy3 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            game.stopSprite.draw(game.batch);
            // The batch ends before the updates; the rest of this branch only moves objects and
            // reads input.
            game.batch.end();
            // With no enemy alive, the tubes scroll at height * 200 / 800 (120 on a 480-pixel-high
            // screen).
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0)
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
            }
            game.bird.update();
            // Gravity: 24 * delta is added to dy each frame, after the bird has moved.
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();
            System.out.println(game.tubesArray.size);
            // Splash cycle, only for two-tube groups. Every two seconds a splash is triggered on
            // the last tube (posSplash 1) if the behaviour-3 enemy is below the bird, otherwise on
            // the second-to-last (posSplash 2), and candown tells the enemy which way to go. When
            // that enemy test fails, posSplash keeps its previous value.
            if (!tripleApp && (game.enemyArray.size > 0 || ccc)) {
                if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {
                    enemyKilled = true;
                    if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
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
                    game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                    lastSplashTime = TimeUtils.nanoTime();
                }
                for (int i = 0; i < game.bulletArray.size; i++) {
                    // A bullet crossing the chosen tube's splash rectangle while the newest enemy
                    // is behaviour 3 arms the end of the cycle.
                    if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash) && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        wasOver = true;
                    }
                }
                // An overlap reported by the second-to-last tube kills the newest enemy if it is
                // behaviour 3, leaving blood at its position.
                if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                    if (game.enemyArray.size > 0 && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                        game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                    }
                    ccc = true;
                }
                // Because && short-circuits, behaviourUpandDown is only called once wasOver is
                // set. When it returns true, the splash flags and the three cycle flags reset.
                if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                    wasOver = false;
                    ccc = false;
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
            // With no enemies, the splash sprite and rectangle are parked at x -20000, far off
            // screen, so they are neither seen nor overlapped.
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
            // Any enemy whose update against the last tube returns true sets enemyIS, which halts
            // all tubes this frame. enemyIS is cleared when an enemy is removed.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.enemyIS = true;
                }
            }
            if (game.enemyIS) {
                for (int i = 0; i < game.tubesArray.size; i++)
                    game.tubesArray.get(i).dx = 0;
            }
            // Drops tubes that have scrolled past x = height * -100 / 800, the same offset the
            // bird starts at.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800)
                    game.tubesArray.removeIndex(i);
            }
            // Shared collision and behaviour routines on the game object, run after the tubes and
            // enemies have moved this frame.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();
            // Each spawn flag is consumed once and adds at most one enemy. In a three-tube group,
            // canEnemy and canEnemy2 spawn behaviour 1 and canEnemy1 spawns nothing. In a two-tube
            // group, canEnemy spawns at x = width * 650 / 480, 7 pixels above the tube top;
            // canEnemy1 spawns behaviour 1 and canEnemy2 behaviour 3. Tube-built enemies read
            // index i + 1, so a flagged tube needs a tube after it.
            if (tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (game.tubesArray.get(i).canEnemy2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            } else if (!tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(i).sprite.getY() + game.tubesArray.get(i).sprite.getHeight() + 7));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (game.tubesArray.get(i).canEnemy2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 3));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            }
            // A bullet that hits any enemy is only flagged here; it is removed later in the frame.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }
            // A tap makes the bird jump unless it lands on the fire button, and only while the
            // bird is alive and below the top plus its own height. Touch y is flipped with height
            // - getY because input y grows downward.
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                    game.bird.Jump();
                    game.bird.jump = true;
                }
            }
            // Key code 62 fires a bullet at a fixed speed of 300, unscaled, unlike the touch shot.
            if (Gdx.input.isKeyJustPressed(62) && !game.bird.isdead && !game.bird.isdead1) {
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
            }
            // The else belongs to the outer test: the button dims to 0.4 only on frames with no
            // tap or a dead bird, so a tap elsewhere keeps its current alpha.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                }
            } else
                game.fireSprite.setAlpha(0.4f);
            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }
            // A new tube group is added once the newest tube scrolls left of height * 70 / 800.
            if (game.tubesArray.size > 0 && game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                // wasA makes sure the final group, flagged canBoss and with no enemy spawns, is
                // added only once; the enemy list is cleared along with it.
                if (countEnemy1 >= 5 && countEnemy3 >= 5) {
                    if (!wasA) {
                        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() / 4f));
                        game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                        game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                        game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                        game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                        game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                        game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() / 4f));
                        game.enemyArray.clear();
                        wasA = true;
                    }
                } else {
                    // Group height is random in 100..300 design units, narrowed to 210..300 once
                    // five behaviour-1 enemies are dead. For example, 250 on an 800-pixel screen
                    // gives 250, and for a pair a type-1 tube at 265.
                    if (countEnemy1 < 5) {
                        height = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(100, 300);
                    } else if (countEnemy1 >= 5) {
                        height = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(210, 300);
                    }
                    game.tubesArray.add(new Tubes(game, 0, height));
                    // A short type-0 tube (under 200 of 800 design units) gets a middle tube plus
                    // a type-1 tube one fifth of screen height below the middle one, making a
                    // three-tube group.
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                        game.tubesArray.add(new Tubes(game, height, 100));
                        game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                        tripleApp = true;
                    } else {
                        game.tubesArray.add(new Tubes(game, 1, height + 15f * Gdx.graphics.getHeight() / 800));
                        tripleApp = false;
                    }
                }
            }
            // Level complete. Progress is written every frame while this holds, and the stored
            // level is raised only if it is below 14. The screen changes once the bird passes a
            // third of the first tube's width.
            if (countEnemy1 >= 5 && countEnemy3 >= 5) {
                game.enemyIS = false;
                game.lostLevel = 13;
                game.levelOpened[13] = true;
                if (game.gamePreferences.getLevelOpened() < 14)
                    game.gamePreferences.setLevelOpened(14);
                if (game.tubesArray.size > 0) {
                    if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth() / 3) {
                        dispose();
                        game.setScreen(new Level3_1(game));
                    }
                }
            }
            // While enemyIS is set, each enemy fires at most every 0.8 s (800,000,000 ns), and the
            // timer restarts even when canFire is false. The bullet's dy is -300 / dyBullet scaled
            // by width / 480: dyBullet 3 on a 960-pixel-wide screen gives -200, with dx -600.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    float dyBullet = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour && TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000) {
                        if (game.enemyArray.get(i).canFire) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, (-300 / dyBullet) * Gdx.graphics.getWidth() / 480, 2));
                        }
                        timeBullet = TimeUtils.nanoTime();
                        game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                    }
                }
            }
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
            // Ground hit. The sound plays once through canhitPlay. With keys stored, play goes to
            // SaveScreen without dispose, so the shared arrays stay filled; otherwise the arrays
            // are cleared before GameOverScreen.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 13;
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
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }
            // Dying enemies that drift past the right edge are flagged for removal.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).canDelete = true;
                }
            }
            // The i-- after removeIndex rechecks the slot the next bullet has moved into.
            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    game.bulletArray.removeIndex(i--);
                }
            }
            // Each removed enemy counts as a kill: the local count rises while the shared
            // remaining count falls, and the second constructor reads that count back. Clearing
            // enemyIS ends the tube freeze unless an enemy's update sets it again.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 1) {
                        countEnemy1++;
                        game.countEnemy11--;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 3) {
                        countEnemy3++;
                        game.countEnemy33--;
                        game.addCoin();
                    }
                    game.enemyArray.removeIndex(i--);
                    if (game.canPlay)
                        game.point.play();
                    addEnemy = true;
                    game.enemyIS = false;
                }
            }
            // Blood splats are removed once their animation sets candelete.
            for (int i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete)
                    game.bloodArray.removeIndex(i);
            }
        }
        else if (!wasBirdUpdated && !onPause){
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100/480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            if (game.bird.sprite.getX() > Gdx.graphics.getHeight() *40/800)
                wasBirdUpdated = true;
        }
        // Pause draws onto the still-open batch and ends it. Both branches above require !onPause,
        // so the batch is still open here.
        if (onPause)
            Pause();
        // Tapping the stop button pauses from the next frame on, since Pause is checked above. Key
        // code 131 also resumes.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth()
                && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()){
            if (game.canPlay)
                game.buttonClick.play();
            onPause = true;
        }
        if (onPause && Gdx.input.isKeyJustPressed(131)){
            onPause = false;
        }
    }

    /**
     * Frozen view: redraws the tubes, bird, enemies, bullets and counters without updating them,
     * then ends the batch begun in render. A tap inside buttonSprite2 clears onPause, and render
     * resumes on the next frame.
     */
    public void Pause() {
        for (int i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.enemyArray.size; i++)
            game.enemyArray.get(i).sprite.draw(game.batch);
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);
        if (countEnemy1 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

        if (countEnemy3 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy3.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy3.getHeight() / 1.2f);
        game.buttonSprite.draw(game.batch);
        game.batch.end();
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth()
                && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()){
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
     * Clears the shared object lists so the next screen starts empty. It frees no textures or
     * sounds, and it is called before setScreen on level complete and on game over.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.bloodArray.clear();
        game.coinArray.clear();
    }
}
