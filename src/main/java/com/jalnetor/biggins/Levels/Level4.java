/*
 * Runs one playable stage: the bird first glides in from the left, then each frame draws the
 * scene, moves pipes, bird, enemies and shots, runs collision checks, spawns enemies from pipe
 * flags and removes finished objects. Nearly all live objects sit in lists on the shared game
 * object, which this screen fills, reads and empties in dispose. Three kill counters, each with a
 * quota of 5, drive the on-screen "x" counts, the pipe heights and, once every quota is met, one
 * special pipe pair, progress unlock and a switch to Level4_1. Ground contact leads to SaveScreen
 * when keys remain, otherwise to GameOverScreen, and a pause overlay replaces the frame while
 * onPause is set.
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
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

public class Level4 implements Screen {

    final MainFlappy game;

    /**
     * TimeUtils.nanoTime stamp of the last splash step; render repeats that step only after more
     * than 2,000,000,000 ns (two seconds) have passed since it.
     */
    long lastKillTime;

    boolean addEnemy = true;

    int level = 0;

    long timeBullet = TimeUtils.nanoTime();
    /**
     * Set when the last pipe spawn added three pipes instead of two; it blocks the splash sequence
     * and makes canEnemy2 spawns pass 4 instead of 3 to Enemy.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet touches the chosen pipe's splash rectangle while the newest enemy has
     * behaviour 3; only then does render let behaviourUpandDown end the splash sequence.
     */
    boolean wasOver = false;
    /**
     * Set once the second-to-last pipe reports overlaaaps, so the splash block keeps running after
     * the enemy list is empty until the sequence is reset.
     */
    boolean tubeHitSeen = false;
    /**
     * True from the first splash step until the sequence resets; while false, render clears
     * canSplashDraw on every pipe each frame.
     */
    boolean enemyKilled = false;

    float lazer = 100;

    int countOfKills = 0;

    boolean isBoss = false;

    boolean bossSpawned = false;

    /**
     * Kills on this screen per icon row: countEnemy1 counts behaviour 1, countEnemy2 counts
     * behaviour 3, countEnemy3 counts behaviour 4, matching the removal loop at the end of render;
     * each needs 5.
     */
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;

    /**
     * Scaled base height of the most recent pipe pair, kept between spawns.
     */
    float height = 0;

    /**
     * False during the glide-in, when render only moves and draws the bird; it turns true once the
     * bird's x passes 40/800 of the screen height.
     */
    boolean wasBirdUpdated = false;

    boolean onPause = false;

    /**
     * Lets the ground hit sound play once; nothing in this screen sets it back to true.
     */
    boolean canhitPlay = true;

    /**
     * Icons for the kill counters, cut from regions of enemyTexture at half the bird's size and
     * stacked down from the top-left corner.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;



    /**
     * Fresh start: resets the shared remaining counts to 5 each, places the bird off screen left,
     * and seeds one pipe pair.
     */
    public Level4(MainFlappy game) {

        this.game = game;

        // Both constructors pass true to game.handler.showAds and set game.randomRange to 0 before
        // building the level.
        game.handler.showAds(true);
        game.randomRange = 0;

        // Remaining kills per kind kept on the game object; render decrements them on each kill
        // and the second constructor rebuilds the local counters from them.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;

        game.enemyIS = false;

        // With bossAtMoment every local counter starts at 5, so the quota checks in render already
        // see every row complete; otherwise the level music restarts from position 0, loops at
        // volume 0.6 and the counters start at zero.
        if (game.bossAtMoment) {
            countEnemy1 = 5;
            countEnemy2 = 5;
            countEnemy3 = 5;

        }
        else {
            if (game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);

            }
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
        }

        // Texture region arguments are x, y, width and height in texture pixels; all three icons
        // share the 262 by 280 region size and half the bird's size.
        enemy1 = new Sprite(game.enemyTexture, 275, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 825, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        // Rows step down by enemy1's height; all icons have the same size, so the rows are evenly
        // spaced.
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        // The coin icon sits just under the third row, with a gap of 0.1 of its own height.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // Positions are scaled from an 800-pixel-high design in integer arithmetic; on a 1080-high
        // screen x = 1080 * -100 / 800 = -135 (off screen left) and y = 648.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The rectangle is rebuilt at the sprite's bounds, and bird.x and bird.y are copied
        // because the glide-in moves the sprite from those fields.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();

        // Clears velocity and both death flags so a restarted screen begins with a live, still
        // bird.
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // Random base between 100 and 300 design units; on an 800-high screen a roll of 200 gives
        // h = 200, and the kind-1 pipe gets 30 design units more.
        float h = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);

        game.tubesArray.add(new Tubes(game, 0, h));
        game.tubesArray.add(new Tubes(game, 1, 30 * Gdx.graphics.getHeight() / 800f + h));


        game.bird.sprite.setRotation(0);
        // Replaces the game's bullet list with a new empty one.
        game.bulletArray = new Array<Bullet>();

    }


    /**
     * Resume entry: the pipe pair is placed at tubesHeight design units, and the local counters
     * become 5 minus the remaining counts on the game object, e.g. countEnemy11 = 2 gives
     * countEnemy1 = 3; music and the shared counts are left as they are.
     */
    public Level4(MainFlappy game, float tubesHeight) {

        this.game = game;

        game.handler.showAds(true);
        game.randomRange = 0;

        countEnemy1 = 5 - game.countEnemy11;
        // countEnemy2 pairs with countEnemy33 and countEnemy3 with countEnemy22, the same pairing
        // render uses when it decrements them.
        countEnemy2 = 5 - game.countEnemy33;
        countEnemy3 = 5 - game.countEnemy22;

        game.enemyIS = false;


        enemy1 = new Sprite(game.enemyTexture, 275, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 825, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);


        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();

        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // The second pipe sits 20 design units above the first, where the other constructor uses
        // 30.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * tubesHeight / 800));
        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * tubesHeight / 800f + 20 * Gdx.graphics.getHeight() / 800f));


        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Clears the frame to red before the background is drawn over it.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The batch stays open through the drawing part of whichever branch runs; the main branch,
        // the glide-in branch or Pause ends it.
        game.batch.begin();

        game.bgsprite4.draw(game.batch);
        // The first enemy's laser is drawn behind the ground, under the same behaviour 3 and
        // timeBeh > 2 test that the splash step uses.
        if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        }
        game.groundClass.sprite.draw(game.batch);

        // During the glide-in the bird is drawn here; afterwards it is drawn later, on top of
        // pipes and fire button.
        if (!wasBirdUpdated)
            game.bird.sprite.draw(game.batch);

        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }

        if (wasBirdUpdated && !onPause) {

            // Coins shift by the first pipe's dx, so they scroll in step with the pipes.
            for (int i = 0; i < game.coinArray.size; i++) {
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }

            // Each pipe is drawn and then moved, so the drawn position lags its update by one
            // frame.
            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }

            game.fireSprite.draw(game.batch);

            game.bird.sprite.draw(game.batch);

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

            // Draws the label "17" at screen fractions taken from posXFont2 and posYFont2, the
            // latter scaled to the 800-unit design height.
            game.font2.draw(game.batch, "17", Gdx.graphics.getWidth() / game.posXFont2,
                    Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);

            // The "+ coins" text shows for 200,000,000 ns (0.2 s) after timeDrawCoin; after that
            // the flag is cleared.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000)
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(),
                        game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                game.drawCoinFont = false;
            }

            // Shows the kills still needed, clamped at zero: countEnemy1 = 3 shows "x2", and any
            // count above 5 shows "x0".
            if (countEnemy1 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            else game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

            if (countEnemy2 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            else game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

            if (countEnemy3 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            else game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);

            game.stopSprite.draw(game.batch);

            // Drawing ends here; everything below is game logic, so any new drawing must go above
            // this line.
            game.batch.end();


            // With no enemies the pipe speed is reset to 200 design units, e.g. 1080 * 200 / 800 =
            // 270 on a 1080-high screen; later an enemyIS frame sets it to 0.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0)
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
            }

            game.bird.update();
            // gravity
            game.bird.dy = game.bird.dy + 24 * Gdx.graphics.getDeltaTime();

            // Splash sequence: runs only after a two-pipe spawn, and only while an enemy exists or
            // a pipe hit is pending.
            if (!tripleApp && (game.enemyArray.size > 0 || tubeHitSeen)) {

                if (TimeUtils.nanoTime() - lastKillTime > 2000000000) {

                    enemyKilled = true;

                    // When the first enemy is lasering, the splash goes to the last pipe
                    // (posSplash 1) if the enemy is lower than the bird, else to the
                    // second-to-last (posSplash 2); enemy y 300 and bird y 500 picks the last pipe
                    // and sets candown false.
                    if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                        if (game.enemyArray.get(0).sprite.getY() < game.bird.sprite.getY()) {
                            game.posSplash = 1;
                            game.enemyArray.get(0).candown = false;
                        }
                        else if (game.enemyArray.get(0).sprite.getY() >= game.bird.sprite.getY()) {
                            game.posSplash = 2;
                            game.enemyArray.get(0).candown = true;
                        }

                        game.tubesArray.get(game.tubesArray.size - game.posSplash).spriteSplash.setAlpha(1);
                        game.tubesArray.get(game.tubesArray.size - game.posSplash).canSplashDraw = true;
                    }

                    // Runs even when the laser test fails, using whatever posSplash the game
                    // object still holds from earlier.
                    game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                    lastKillTime = TimeUtils.nanoTime();
                }

                // Any bullet touching the chosen pipe's splash area while the newest enemy has
                // behaviour 3 arms the reset below.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.enemyArray.size > 0 &&
                            game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash) && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        wasOver = true;
                    }
                }

                // A hit on the second-to-last pipe leaves blood at the newest enemy when that
                // enemy has behaviour 3 and flags it for removal; tubeHitSeen is set either way.
                if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                    if (game.enemyArray.size > 0 && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(),
                                game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));

                        game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                    }
                    tubeHitSeen = true;
                }

                // Because of &&, behaviourUpandDown is only called once wasOver is set; when it
                // returns true the splash flags and all three sequence flags are cleared.
                if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                    wasOver = false;
                    tubeHitSeen = false;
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

            // With no enemies, splash sprites and rectangles are moved to x -20000, far off screen
            // and out of reach of the overlap tests.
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

            // Every enemy is updated against the last pipe; one true result sets enemyIS, which
            // stays set until a removal or the quota block clears it.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1)))
                    game.enemyIS = true;
            }

            // While enemyIS holds, every pipe's dx is 0, so the scene stops scrolling.
            if (game.enemyIS) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).dx = 0;
                }
            }

            for (int i = 0; i < game.tubesArray.size; i++) {
                // Pipes whose x is left of -100 design units are removed.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * (-100) / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }

            // These checks on the game object run after pipes and enemies have moved this frame
            // and before new enemies spawn.
            game.InteractionTubesAndBullets();

            game.InteractionLazerAndBird();

            game.EnemyUpAndDown();

            game.InteractionBirdTubes();

            game.EnemyBehaviour2();

            game.InteractionBulletsAndBird();

            game.birdOverlapsCoin();

            // A boomerang that hits the bird kills it; rotateTo is -1 when the boomerang moves
            // right (dx > 0) and 1 otherwise, and the boomerang is flagged for removal.
            for (int i = 0; i < game.boomerangArray.size; i++) {
                if (game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)) {
                    game.boomerangArray.get(i).canDelete = true;
                    if (game.boomerangArray.get(i).dx > 0) {
                        game.bird.rotateTo = -1;
                    } else game.bird.rotateTo = 1;

                    game.bird.isdead = true;
                }
            }

            for (int i = 0; i < game.boomerangArray.size; i++) {
                if (game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle)) {
                    game.boomerangArray.get(i).canDelete = true;
                }
            }

            // Enemies spawn from pipe flags, each flag cleared after use so a pipe spawns each
            // kind once; canEnemy places one at x = 650/480 of screen width, beyond the right edge
            // (1462 on a 1080-wide screen), 7 pixels above the pipe top. The pair-based spawns
            // also read the next pipe, i + 1.
            if (tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth() * (650) / 480,
                                game.tubesArray.get(i).sprite.getY() + game.tubesArray.get(i).sprite.getHeight() + 7));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    // In a triple spawn the canEnemy2 enemy gets 4; in the branch below it gets 3.
                    if (game.tubesArray.get(i).canEnemy2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            }
            else if (!tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth() * (650) / 480,
                                game.tubesArray.get(i).sprite.getY() + game.tubesArray.get(i).sprite.getHeight() + 7));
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


            // Bullets that InteractionEnemy reports as hitting any enemy are flagged and removed
            // later this frame.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }


            // Screen y is flipped with getHeight() - getY() because touch y counts from the top
            // and sprite y from the bottom; taps on the fire button do not jump.
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) {
                if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                    if (!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()
                        && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                            Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                        game.bird.Jump();
                        game.bird.jump = true;
                    }

                }
            }

            // Space fires a bullet at a fixed speed of 300, while the touch button scales the
            // speed by width / 480.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(),
                        300, 0, 1));
            }

            // A tap on the fire button sets it to full alpha and fires from the bird's right edge;
            // any frame without a live tap dims it back to 0.4.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()
                        && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1f);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(),
                            Gdx.graphics.getWidth() * (300) / 480, 0, 1));
                }
            }
            else  {
                game.fireSprite.setAlpha(0.4f);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }
            for (int i = 0; i < game.boomerangArray.size; i++) {
                game.boomerangArray.get(i).update();
            }

            // New pipes spawn once the last pipe's x drops below 70 design units.
            if (game.tubesArray.size > 0 && game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                    // With every quota met, bossSpawned allows one special pair at 300 design
                    // units; its first pipe has canBoss and upGo set and no enemy flags, and all
                    // enemies are cleared.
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
                }
                else {

                    // Heights range from 100 to 300 design units until the first quota is met,
                    // then from 210 to 300; a roll of 250 on an 800-high screen gives height 250.
                    if (countEnemy1 < 5) {
                        height = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);
                    }
                    else if (countEnemy1 >= 5) {
                        height = Gdx.graphics.getHeight() / 800f * MathUtils.random(210, 300);
                    }
                    game.tubesArray.add(new Tubes(game, 0, height));

                    // A first pipe lower than 200 design units, while kinds 11 and 22 still have
                    // kills left, gets a third pipe plus a kind-1 pipe a fifth of the screen
                    // height below it, and tripleApp is set; otherwise a normal pair 10 design
                    // units apart is added.
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800 &&
                            game.countEnemy11 > 0 && game.countEnemy22 > 0) {
                        game.tubesArray.add(new Tubes(game, height, 100));
                        game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                        tripleApp = true;
                    }
                    else {
                        game.tubesArray.add(new Tubes(game, 1, height + 10 * Gdx.graphics.getHeight() / 800f));
                        tripleApp = false;
                    }

                }
            }

            // Once every quota is met, enemy firing stops and progress is recorded; the stored
            // level is raised to 18 only when lower, so it never goes down.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                game.enemyIS = false;
                game.lostLevel = 17;

                game.levelOpened[17] = true;
                if (game.gamePreferences.getLevelOpened() < 18) {
                    game.gamePreferences.setLevelOpened(18);
                }

                if (game.tubesArray.size > 0) {
                    // The switch waits until the bird passes a third of the first pipe's width;
                    // dispose runs first, so Level4_1 starts with empty shared lists.
                    if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth() / 3) {
                        dispose();
                        game.setScreen(new Level4_1(game));
                    }
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    // fire returns a value y1 that sets the shot's vertical speed as -300 / y1,
                    // scaled by width / 480.
                    float y1 = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());

                    if (!game.enemyArray.get(i).deadBehaviour) {

                        // Bullets need more than 800,000,000 ns (0.8 s) since the enemy's Time and
                        // boomerangs more than 1.2 s; both reset that same Time field.
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000 && game.enemyArray.get(i).canFire) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(),
                                    Gdx.graphics.getWidth() * (-300) / 480, -300 / y1 * Gdx.graphics.getWidth() / 480f, 2));
                            timeBullet = TimeUtils.nanoTime();

                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }

                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000 && game.enemyArray.get(i).canBoomerang) {
                            game.boomerangArray.add(new Boomerang(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(),
                                    Gdx.graphics.getWidth() * (-300) / 480, -300 / y1 * Gdx.graphics.getWidth() / 480f));
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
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

            // On ground contact the hit sound plays only once; with keys left SaveScreen opens and
            // the shared lists are kept, otherwise dispose clears them before GameOverScreen.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }

                game.lostLevel = 17;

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

            // Dead enemies that have flown past the right edge are flagged for removal.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).canDelete = true;
                }
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    // i-- keeps the loop from skipping the element that shifts into the removed
                    // slot.
                    game.bulletArray.removeIndex(i--);
                }
            }

            for (int i = 0; i < game.boomerangArray.size; i++) {
                if (game.boomerangArray.get(i).canDelete) {
                    game.boomerangArray.removeIndex(i);
                }
            }


            // Each flagged enemy adds to its row counter and lowers its shared remaining count;
            // behaviour 1 and 3 are removed at once, each earning a coin.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 1) {
                        game.countEnemy11--;
                        countEnemy1++;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 3) {
                        game.countEnemy33--;
                        countEnemy2++;
                        game.addCoin();
                    }
                    // A behaviour 4 enemy is removed and scored only when no boomerang is left;
                    // until then it stays flagged and is checked again on later frames.
                    if (game.enemyArray.get(i).behaviour == 4 && game.boomerangArray.size == 0) {
                        game.addCoin();
                        game.enemyArray.removeIndex(i--);
                        countEnemy3++;

                        game.countEnemy22--;
                        if (game.canPlay) {
                            game.point.play();
                        }
                        addEnemy = true;
                        game.enemyIS = false;
                    }
                    else if (game.enemyArray.get(i).behaviour != 4){
                        game.enemyArray.removeIndex(i--);
                        if (game.canPlay) {
                            game.point.play();
                        }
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
        else if (!wasBirdUpdated  && !onPause) {
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());

            game.bird.animate();

            if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800) wasBirdUpdated = true;

        }

        // In the paused case neither branch above ran, so the batch opened at the top of render is
        // still open and Pause draws into it and ends it.
        if (onPause) Pause();

        // The stop button is tested on every frame, paused or not; a tap inside it sets onPause
        // and plays the click when sound is on.
        if (Gdx.input.justTouched()) {
            if (Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth()
                    && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {

                if (game.canPlay)
                    game.buttonClick.play();

                onPause = true;

            }
        }

        // Escape is another way to leave the pause.
        if (onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
            onPause = false;
        }
    }

    /**
     * Pause overlay: draws the frozen pipes, bird, enemies, shots, icons with their counts and the
     * two buttons into the batch that render left open, ends it, and clears onPause when
     * buttonSprite2 is tapped. Nothing moves while it runs, because render skips every update
     * step.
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
        for (int i = 0; i < game.boomerangArray.size; i++) {
            game.boomerangArray.get(i).sprite.draw(game.batch);
        }

        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);

        game.buttonSprite2.draw(game.batch);

        if (countEnemy1 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        else game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);

        if (countEnemy2 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        else game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

        if (countEnemy3 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        else game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);

        game.buttonSprite.draw(game.batch);

        game.batch.end();

        if (Gdx.input.justTouched()) {
            if (Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth()
                    && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {

                if (game.canPlay)
                    game.buttonClick.play();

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
     * Clears the six shared object lists so the next screen starts empty; render calls it before
     * moving to GameOverScreen or Level4_1, but not before SaveScreen.
     */
    @Override
    public void dispose() {

        game.enemyArray.clear();
        game.boomerangArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.bloodArray.clear();
        game.coinArray.clear();

    }
}
