/*
 * Runs the first combat stage as a libGDX screen. Each render call draws the scene, moves the
 * pipes, the player sprite, the enemies and the bullets, and then resolves collisions, spawning,
 * input and removals through lists and counters held on the shared game object. A short intro
 * phase first slides the player in from the left. A pause flag replaces the update with a frozen
 * redraw that shows a resume button. Removals of behaviour-0 and behaviour-1 enemies are tallied;
 * once five of each are reached, the next level is unlocked and the screen switches to Level1_1.
 * Touching the ground leads to a save screen if keys remain, and to game over otherwise.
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
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * Holds only per-stage counters and flags; the sprites, lists, fonts and sounds it works on live
 * on the shared game object, which is why dispose clears those lists before another screen takes
 * over.
 */
public class Level1 implements Screen {

    /**
     * Shared game state: batch, player, pipe, enemy, bullet, coin and blood lists, sounds and
     * preferences all come from here.
     */
    final MainFlappy game;
    int level = 0;

    // Текстуры
    Sprite enemy1, enemy2;
    boolean addEnemy = true;
    long lt;

    long timeBullet = TimeUtils.nanoTime();


    boolean wasOver = false;
    boolean ccc = false;



    boolean enemyKilled = false;

    float lazer = 100;

    int countOfKills = 0;

    boolean isBoss = false;
    boolean wasA = false;

    /**
     * Number of removed behaviour-0 enemies; the stage ends when this and countEnemy2 both reach
     * 5, and the HUD shows 5 minus this value, clamped to 0.
     */
    int countEnemy1 = 0;
    /**
     * Number of removed behaviour-1 enemies, counted and displayed the same way as countEnemy1.
     */
    int countEnemy2 = 0;

    /**
     * Gap height of the most recently generated pipe pair, already scaled to the screen.
     */
    float height = 0;
    /**
     * False during the intro slide-in; it becomes true once the player sprite passes 40/800 of the
     * screen height, and from then on render runs the full play branch.
     */
    boolean wasBirdUpdated = false;

    /**
     * While true, render skips all updates and calls Pause, which redraws the frozen scene.
     */
    boolean onPause = false;
    /**
     * Ensures the ground-hit sound plays at most once for this screen instance.
     */
    boolean canhitPlay = true;


    /**
     * Starts the stage fresh: it restarts the level music, resets the enemy counters, lays out the
     * HUD icons, puts the player off screen and adds the first pipe pair.
     */
    public Level1(final MainFlappy game) {

        this.game = game;
        game.handler.showAds(true);

        game.randomRange = 0;

            // Music restarts from position 0 and loops at 0.6 volume, but only when music is
            // enabled.
            if (game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }

        // countEnemy22 tracks behaviour-0 enemies still needed and countEnemy11 tracks
        // behaviour-1, which matches the decrements in render.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 0;
        game.enemyIS = false;

        // With bossAtMoment set, countEnemy1 starts at 15. That is already above 5, so its HUD
        // shows x0 and only countEnemy2 keeps the normal pipe generation going.
        if (game.bossAtMoment) {
            countEnemy1 = 15;
        } else {
            countEnemy1 = 0;
        }

        // The icon is a 262x280 region at the texture origin, scaled to half the player sprite and
        // pinned to the top-left corner.
        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        // Second icon region starts at x 275 of the same texture. It sits one icon height below
        // the first, since both use enemy1's height.
        enemy2 = new Sprite(game.enemyTexture, 275, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        // Puts the coin counter sprite just under the second icon, with a gap of 10% of its own
        // height.
        game.coinSpriteIs.setY(enemy2.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // Integer math in units of an 800-tall reference: on an 800-pixel-tall screen the player
        // starts at x -100 (off screen to the left), y 480; on a 1600-pixel screen it starts at
        // -200, 960.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The collision rectangle is rebuilt from the sprite bounds, and x/y mirror the sprite so
        // the intro movement and bird.update start from the same point.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        // Clears vertical speed and both death flags left over from a previous run.
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // Random gap from 100 to 300 reference units, scaled by height/800; a 1600-pixel screen
        // with a roll of 150 gives 300 pixels.
        float heigght1 = Gdx.graphics.getHeight() / 800f *  MathUtils.random(100, 300);

        game.tubesArray.add(new Tubes(game, 0, heigght1));
        // Second pipe of the pair uses the same height plus a 30-unit offset.
        game.tubesArray.add(new Tubes(game, 1, 30 * Gdx.graphics.getHeight() / 800f + heigght1));

        game.bird.sprite.setRotation(0);
        // A new bullet list, so bullets from an earlier screen are not carried in.
        game.bulletArray = new Array<>();

    }

    /**
     * Rebuilds the stage with given kill counts and a pipe height. Unlike the first constructor it
     * does not touch music or randomRange, and it gives both pipes the same height.
     */
    public Level1(MainFlappy game, float height, int countEnemy1, int countEnemy2, int countEnemy3) {

        //  Конструктор для рдруих лvлов

        this.game = game;
        game.handler.showAds(true);

        // Remaining-enemy counters are derived from the kills passed in; with countEnemy1 = 2 and
        // countEnemy2 = 4, countEnemy22 becomes 3 and countEnemy11 becomes 1.
        game.countEnemy11 = 5 - countEnemy2;
        game.countEnemy22 = 5 - countEnemy1;
        game.countEnemy33 = 0;
        this.countEnemy1 = countEnemy1;
        this.countEnemy2 = countEnemy2;
        game.enemyIS = false;



        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 275, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        // Создаем птицу с нуля
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        game.tubesArray.add(new Tubes(game, 0, height));
        game.tubesArray.add(new Tubes(game, 1, height));


        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<>();
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        // Clears to red; the background sprite drawn next covers it.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The batch is begun once per frame and ended by exactly one of three paths: the play
        // branch, the intro branch, or Pause.
        game.batch.begin();
        game.bgsprite.draw(game.batch);

        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }

        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }

        game.groundClass.sprite.draw(game.batch);

        // During the intro the player is drawn here; in play it is drawn later so it layers over
        // the pipes and under the enemies.
        if (!wasBirdUpdated) {
            game.bird.sprite.draw(game.batch);
        }

        if (wasBirdUpdated && !onPause) {

                for (int i = 0; i < game.coinArray.size; i++) {
                    // Coins move by the first pipe's dx, so they scroll with the pipes and stop
                    // when the pipes are halted.
                    game.coinArray.get(i).update(game.tubesArray.get(0).dx);
                }

                for (int i = 0; i < game.bloodArray.size; i++) {
                    game.bloodArray.get(i).sprite.draw(game.batch);
                }

                if (game.enemyArray.size > 0) {
                    // The first enemy's laser is drawn only in behaviour 3, and only after its
                    // timeBeh exceeds 2.
                    if (game.enemyArray.get(0).behaviour == 3) {
                        if (game.enemyArray.get(0).timeBeh > 2) {
                            game.enemyArray.get(0).spriteLazer.draw(game.batch);
                        }

                    }
                }


                // Начало Обновления обьектов

                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).draw();
                    game.tubesArray.get(i).update();
                }

                game.fireSprite.draw(game.batch);
                game.bird.sprite.draw(game.batch);

                for (int i = 0; i < game.enemyArray.size; i++) {
                    game.enemyArray.get(i).sprite.draw(game.batch);
                }


                enemy1.draw(game.batch);
                enemy2.draw(game.batch);



                game.drawCoinsAndKeys(game.batch);

                // The "+N" coin text shows for 0.2 s after timeDrawCoin: 2 * 100000000 ns is 200
                // ms. After that, drawCoinFont is cleared.
                if (!game.drawCoinFont || TimeUtils.nanoTime() - game.timeDrawCoin >= 2 * 100000000) {

                    if (TimeUtils.nanoTime() - game.timeDrawCoin > 2 * 100000000) {
                        game.drawCoinFont = false;
                    }

                } else {
                    game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
                }


                game.font2.draw(game.batch,"5", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);






                // A HUD count of 5 minus kills: 3 kills shows x2, and any value over 5 (such as
                // the boss start of 15) shows x0 instead of a negative number.
                if (countEnemy1 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
                }

                if (countEnemy2 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);
                }

                game.stopSprite.draw(game.batch);

                // The batch ends here because everything below only updates state, checks input or
                // switches screens.
                game.batch.end();

                // Обновления обьектов
                // Действия обьектов при обновлении

                    for (int i = 0; i < game.tubesArray.size; i++) {
                        // While no enemy exists, every pipe's dx is reset to 200/800 of the screen
                        // height, e.g. 200 on an 800-pixel screen, which undoes a halt from an
                        // earlier enemy.
                        if (game.enemyArray.size == 0) {
                            game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                        }
                    }

                    game.bird.update();
                    // Gravity: dy grows by 24 per second of frame time, added after bird.update,
                    // so it affects the next frame's movement.
                    game.bird.dy = game.bird.dy + 24 * Gdx.graphics.getDeltaTime();

                    for (int i = 0; i < game.enemyArray.size; i++) {
                        game.enemyArray.get(i).animation();
                    }

                    for (int i = 0; i < game.enemyArray.size; i++) {
                        // Each enemy updates against the last pipe; if any returns true, enemyIS
                        // is set and all pipes are halted just below.
                        if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                            game.enemyIS = true;
                        }
                    }

                    if (game.enemyIS) {
                        for (int i = 0; i < game.tubesArray.size; i++) {
                            game.tubesArray.get(i).dx = 0;
                        }
                    }

                    // Действия обьектов  при обновлении

                    // Действия по удалению обьектов

                    for (int i = 0; i < game.tubesArray.size; i++) {
                        // Pipes are removed once their x passes -100/800 of the screen height, the
                        // same off-screen line the player starts from.
                        if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * (-100) / 800) {
                            game.tubesArray.removeIndex(i);

                        }
                    }
                // Действия по удалению обьектов

                // Все функции проверки взаимодействий обектов
                game.InteractionTubesAndBullets();
                game.InteractionLazerAndBird();
                game.EnemyUpAndDown();
                game.InteractionBirdTubes();
                game.EnemyBehaviour2();
                game.InteractionBulletsAndBird();
                game.birdOverlapsCoin();


                // A pipe flagged canEnemy spawns one enemy past the right edge (650/480 of the
                // width) at 7 pixels above the pipe's top; clearing the flag keeps it to one spawn
                // per pipe.
                for (int j = 0; j < game.tubesArray.size; j++) {
                    if (game.tubesArray.get(j).canEnemy) {
                        game.enemyArray.add(new Enemy(game,  Gdx.graphics.getWidth() * 650 / 480,  game.tubesArray.get(j).sprite.getY() + game.tubesArray.get(j).sprite.getHeight() + 7));
                        game.tubesArray.get(j).canEnemy = false;
                    }
                }


                for (int j = 0; j < game.tubesArray.size; j++) {
                    if (game.tubesArray.get(j).canEnemy1) {
                        // A pipe flagged canEnemy1 spawns an enemy tied to itself and the pipe
                        // after it, and the flag is then cleared.
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(j), game.tubesArray.get(j + 1), 0));
                        game.tubesArray.get(j).canEnemy1 = false;
                    }
                }

             System.out.println("E1= " + game.countEnemy11 + "   E2= " + game.countEnemy22);

                // A bullet that reports a hit on any enemy is only marked here; the actual removal
                // happens in the canDelete sweep further down.
                for (int j = 0; j < game.bulletArray.size; j++) {
                    for (int i = 0; i < game.enemyArray.size; i++) {
                        if (game.bulletArray.get(j).InteractionEnemy(game.enemyArray.get(i))) {
                            game.bulletArray.get(j).canDelete = true;
                        }
                    }
                }

                // Действия по нажатию на экран, пробел, и нажатию на кнопку ведистрели

                if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) {
                    if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                        // The condition is the exact negation of the fire-button test below, so
                        // one tap either jumps or fires, never both; the y check flips input y,
                        // which counts from the top, into bottom-up coordinates.
                        if (!(Gdx.input.getX() > game.fireSprite.getX()) || !(Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth())
                                || !(Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()) || !(Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                            game.bird.Jump();
                            game.bird.jump = true;
                        }
                    }
                }


                // Space fires with an unscaled speed of 300, while the on-screen button scales 300
                // by width/480.
                if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
                }

                // The button goes fully opaque only on the frame it is tapped; on any frame
                // without a tap it drops back to 0.4.
                if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                    if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()
                            && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                        game.fireSprite.setAlpha(1);
                        game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(),  Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                    }
                } else {
                    game.fireSprite.setAlpha(0.4f);
                }


                // Обновление и действия пуль при обновлении

                for (int i = 0; i < game.bulletArray.size; i++) {
                    game.bulletArray.get(i).update();
                }


                // Генерация труб

                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {

                    // While either kill count is under 5, a random pair is added with a 20-unit
                    // offset on the second pipe.
                    if (countEnemy1 < 5 || countEnemy2 < 5) {

                        height = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);

                        game.tubesArray.add(new Tubes(game, 0, height));
                        game.tubesArray.add(new Tubes(game, 1, height + 20 * Gdx.graphics.getHeight() / 800f));
                    } else {

                        // Once both counts reach 5, a single boss pair is added at 300/800 height,
                        // moving up, with canBoss set and all enemy spawn flags off. Existing
                        // enemies are cleared, and wasA stops the pair from being added a second
                        // time.
                        if (!(wasA)) {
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

                    }
                }

                    // Right after the boss pair is added, the boss pipe sits second from last. Its
                    // flags are cleared the first frame it is seen there, so this block runs once
                    // for that pipe.
                    if (game.tubesArray.size > 1) {
                        if (game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                            game.enemyArray.clear();
                            game.enemyArray.clear();
                            game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                            game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                            game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                            game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
                        }
                    }

                // Stage complete: the next level is marked open, and the stored level is only
                // raised to 6, never lowered.
                if (countEnemy1 >= 5 && countEnemy2 >= 5) {
                    // Переход на следующий уровень

                    game.enemyIS = false;

                    game.lostLevel = 5;
                    game.levelOpened[5] = true;

                    if (game.gamePreferences.getLevelOpened() < 6) {
                        game.gamePreferences.setLevelOpened(6);
                    }

                    if (game.tubesArray.size > 0) {
                        // The switch waits until the player passes the first pipe by a third of
                        // its width. dispose runs first so the shared lists are empty for
                        // Level1_1.
                        if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth() / 3) {
                            dispose();
                            game.setScreen(new Level1_1(game));
                        }
                    }

                }


                // Действия при действии с врагами по таймингам

                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyIS) {

                        float timeFire = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());

                        if (!game.enemyArray.get(i).deadBehaviour) {

                            // The cooldown is twice fireTimeLong in nanoseconds since Time. Firing
                            // resets Time, so the behaviour-0 check below fails on the same frame.
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 2 * game.enemyArray.get(i).fireTimeLong) {

                                if (game.enemyArray.get(i).canFire) {
                                    // Swirl - 1
                                    if (game.enemyArray.get(i).canFire) {
                                        // Vertical speed is -300/timeFire scaled by width/480;
                                        // with timeFire 2 on a 480-wide screen, the bullet moves
                                        // at -300 horizontally and -150 vertically.
                                        game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(),  Gdx.graphics.getWidth() * -300 / 480, -300 / timeFire * Gdx.graphics.getWidth() / 480, 2));
                                        timeBullet = TimeUtils.nanoTime();
                                        game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                                    }
                                }
                            }

                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 2 * game.enemyArray.get(i).fireTimeLong) {
                                if (game.enemyArray.get(i).behaviour == 0) {
                                    // Behaviour-0 enemies shoot straight left with bullet type 0,
                                    // on the same cooldown.
                                    game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(),  Gdx.graphics.getWidth() * -300 / 480, 0, 0));
                                    game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                                }
                            }

                        }

                    }
                }


                // Действия при прыжке врага
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyIS) {
                        game.enemyArray.get(i).Jumo();
                    }
                }




                // Столкновение с полом

                if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {

                    // canhitPlay stays true until the sound actually plays, so with sound disabled
                    // it is never consumed.
                    if (canhitPlay) {
                        if (game.canPlay) {
                            game.hit.play();
                            canhitPlay = false;
                        }
                    }

                    game.lostLevel = 5;

                    // With keys left, play moves to SaveScreen with the current counts, and
                    // dispose is not called, so the shared lists keep their contents; without
                    // keys, the lists are cleared and the game-over screen is shown.
                    if (game.gamePreferences.getCountKeys() > 0) {
                        game.setScreen(new SaveScreen(game, countEnemy1, countEnemy2, 0));
                    } else {
                        dispose();
                        game.setScreen(new GameOverScreen(game));
                    }
                }

                // Once dead, the player runs its death motion each frame.
                if (game.bird.isdead) {
                    game.bird.deadBehaviour();
                }

                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).deadBehaviour) {
                        game.enemyArray.get(i).deadBehaviour();
                    }
                }

                for (int h = 0; h < game.enemyArray.size; h++) {
                    // Dead enemies are flagged for removal only after they pass the right edge of
                    // the screen.
                    if (game.enemyArray.get(h).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(h).deadBehaviour) {
                        game.enemyArray.get(h).canDelete = true;
                    }
                }

                for (int k = 0; k < game.bulletArray.size; k++) {
                    if (game.bulletArray.get(k).canDelete) {
                        // Decrementing k after removeIndex re-checks the element that shifted into
                        // slot k, so adjacent marked bullets are not skipped.
                        game.bulletArray.removeIndex(k--);
                    }
                }


                // Each removed enemy adds to countOfKills and plays the point sound. Behaviours 0
                // and 1 also update their stage tallies, adjust the matching remaining counter and
                // add a coin; other behaviours skip the tallies.
                for (int h = 0; h < game.enemyArray.size; h++) {
                    if (game.enemyArray.get(h).canDelete) {
                        countOfKills++;

                        if (game.enemyArray.get(h).behaviour == 0) {
                            countEnemy1++;
                            game.countEnemy22--;
                            game.addCoin();
                        }
                        if (game.enemyArray.get(h).behaviour == 1) {
                            game.countEnemy11--;
                            countEnemy2++;
                            game.addCoin();
                        }

                        game.enemyArray.removeIndex(h--);
                        if (game.canPlay) {
                            game.point.play();
                        }
                        addEnemy = true;
                        // Clearing enemyIS lets the pipes scroll again, unless a remaining enemy's
                        // update sets it on the next frame.
                        game.enemyIS = false;
                    }
                }


                for (int i = 0; i < game.bloodArray.size; i++) {
                    if (game.bloodArray.get(i).candelete) {
                        game.bloodArray.removeIndex(i);
                    }
                }

        } else if (!wasBirdUpdated && !onPause) {

                // Intro branch: bullets are drawn, then the batch is ended before the player is
                // moved.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    game.bulletArray.get(i).sprite.draw(game.batch);
                }

                game.batch.end();

                // The player slides right at 100/480 of the width per second; on a 960-wide screen
                // that is 200 pixels per second, with the integer product taken before the float
                // delta.
                game.bird.x = game.bird.x + Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
                game.bird.sprite.setPosition(game.bird.x, game.bird.y);
                game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());


                game.bird.animate();

                // The intro ends once x exceeds 40/800 of the height, e.g. 40 pixels on an
                // 800-tall screen.
                if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800) {
                    wasBirdUpdated = true;
                }
        }

        // Pause draws into the batch that is still open and ends it.
        if (onPause) {
            Pause();
        }

        // The stop-button tap is checked after the update, so the pause takes effect on the next
        // frame.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY()
        && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if (game.canPlay) {
                game.buttonClick.play();
            }
            onPause = true;
        }

        if (onPause) {
            // Escape also resumes, in addition to the on-screen resume button handled in Pause.
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
                onPause = false;
            }
        }


    }

    /**
     * Draws the frozen scene, the HUD counters and the buttons with no movement or collision. It
     * must be called with the batch begun, and it ends the batch. A tap inside buttonSprite2
     * clears onPause, so play resumes on the next frame.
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

        game.buttonSprite2.draw(game.batch);

        if (countEnemy1 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }

        if (countEnemy2 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);
        }

        game.buttonSprite.draw(game.batch);

        game.batch.end();

        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY()
                && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
            if (game.canPlay) {
                game.buttonClick.play();
            }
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

    @Override
    public void dispose() {

        // Clears only the enemy, pipe, bullet and coin lists, which the next screen's constructor
        // refills; it does not stop or release any audio or texture.
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();


    }
}
