/*
 * Runs one libGDX screen of a rainy side-scrolling level in two phases, chosen by
 * game.bossAtMoment. In the quota phase the player must kill five enemies of each of three
 * behaviours; in the boss phase the fight is against Boss6. The constructors reset the bird, the
 * first tube pair, the rain and the lightning sprites. Each render call then draws into
 * game.batch, runs a short walk-in intro, and afterwards (unless paused) updates the tubes,
 * enemies, bullets, boomerangs, coins and blood held in arrays on the shared game object, calling
 * game's collision helpers along the way. The local kill counters mirror remaining counts kept on
 * game, so the second constructor can rebuild progress. Meeting the quota reopens this screen in
 * boss phase, while killing the boss or touching the ground leads to GameOverScreen or SaveScreen,
 * with dispose emptying the shared arrays first in most cases.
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
import com.jalnetor.biggins.Boss6;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

public class Level6_2 implements Screen {
    boolean addEnemy = true;
    Boss6 boss6;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the latest tube spawn built a three-tube arrangement. It turns off the splash
     * sequence, changes which behaviour the canEnemy2 flag spawns, and stops the idle tube motion.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet overlaps the splash rectangle of the second-to-last tube while the last
     * enemy has behaviour 3; together with behaviourUpandDown it closes the splash cycle.
     */
    boolean wasOver = false;
    /**
     * Keeps the splash sequence running after the tube's overlaaaps flag has fired, even once the
     * enemy array is empty.
     */
    boolean splashDone = false;
    /**
     * Set when a splash is triggered; while it is false, every tube's canSplashDraw is forced off
     * each frame.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    /**
     * True from the creation of Boss6 until its health reaches zero; it gates the boss drawing and
     * boss logic, both of which read boss6.
     */
    boolean isBoss = false;
    /**
     * Ensures the boss tube pair is appended only once after all three counters reach 5.
     */
    boolean wasA = false;
    /**
     * Kill counters, each with a target of 5: countEnemy1 counts behaviour 6 kills, countEnemy2
     * counts behaviour 4 and countEnemy3 counts behaviour 5. The boss phase starts all three at 5.
     */
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;
    /**
     * Height of the last lower tube. It is kept from the previous spawn when exactly one of
     * countEnemy2 and countEnemy3 has reached 5.
     */
    float height = 0;
    float dyRain = 0;
    /**
     * False during the intro walk-in; once it is true, the main update branch of render runs.
     */
    boolean wasBirdUpdated = false;
    /**
     * nanoTime of the last splash trigger. It starts at 0, so the first 2-second check passes at
     * once.
     */
    long lastSplashTime;
    /**
     * Rolled as 2 or 3 at each lightning cycle, where 3 adds the second flash. It starts at 0, so
     * the first cycle has no second flash.
     */
    int random;
    /**
     * Nanosecond stamps for the last rain-drop spawn and for the start of the current lightning
     * cycle.
     */
    long LastDropTime = 0, LightingTime = TimeUtils.nanoTime();
    boolean onPause = false;
    /**
     * Lets the ground-hit sound play only once during the quota phase.
     */
    boolean canhitPlay = true;
    final MainFlappy game;
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;
    Array<Sprite> rainArray;
    Sprite lightingSprite;
    Sprite lightingSprite1;
    Sprite lightingSprite2;


    /**
     * Starts a fresh run of the level in the phase given by game.bossAtMoment.
     */
    public Level6_2(final MainFlappy game) {
        this.game = game;
        game.handler.showAds(true);

        // Each shared remaining count starts at 5; every counted kill decrements one of them in
        // step with the local counters.
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        LightingTime = TimeUtils.nanoTime();
        // In boss phase the counters start full, so render's quota check at once schedules the
        // boss tube pair.
        if (game.bossAtMoment) {
            countEnemy1 = 5;
            countEnemy2 = 5;
            countEnemy3 = 5;

        } else {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
            // Music restarts only when the quota phase begins; reopening the screen for the boss
            // does not restart it here.
            if(game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }
        }

        // Three HUD icons, each half the bird's size, stacked down from the top-left corner. Their
        // tops are at H - h, H - 2h and H - 3h, where h is enemy1's height, which is used for all
        // three.
        enemy1 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);
        // The coin icon goes just under the third enemy icon, 1.1 of its own heights below it.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // The bird starts off-screen to the left. With int arithmetic on a 720-pixel-tall screen,
        // x = 720 * -100 / 800 = -90 and y = 720 * 480 / 800 = 432.
        game.bird.sprite.setPosition((Gdx.graphics.getHeight() * (-100) / 800), (Gdx.graphics.getHeight() * 480 / 800));
        // The rectangle, x, y and dy are reset to match the sprite, because the intro in render
        // moves the bird through x and y.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // The first lower tube gets a random height of 100 to 300 scaled by H/800, and the upper
        // tube (type 1) sits 30 * H / 800 above it. Both are appended to game.tubesArray, which
        // dispose empties before this screen is reopened.
        float height1 = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, height1));
        game.tubesArray.add(new Tubes(game, 1, 30 * Gdx.graphics.getHeight() / 800f + height1));

        game.bird.sprite.setRotation(0);

        // Rain starts with one drop at the top centre, sized at an eighth of the bird's width.
        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 8, game.bird.sprite.getWidth() / 8);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());

        // Bullets get a new array for each screen; the other shared arrays are emptied in dispose
        // instead.
        LastDropTime = TimeUtils.nanoTime();
        game.bulletArray = new Array<Bullet>();

        // Three lightning-bolt sprites are cut from game.lighting, placed in the upper third and
        // tilted 15 degrees; render decides which of them appear in each cycle.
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
        // In boss phase the first tube spawns no ordinary enemies.
        if (game.bossAtMoment) {
            game.tubesArray.get(0).canEnemy = false;
            game.tubesArray.get(0).canEnemy1 = false;
            game.tubesArray.get(0).canEnemy2 = false;
        }
    }

    /**
     * Rebuilds the quota phase from the remaining counts on game and a tube height given in
     * 800-unit space; for example, countEnemy33 = 2 gives countEnemy1 = 3. Unlike the first
     * constructor, it leaves the music, bossAtMoment, the coin icon and the shared counts
     * unchanged, and it places the upper tube 20 units rather than 30 above the lower one.
     */
    public Level6_2(final MainFlappy game, float tubesHeight) {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange = 0;
        countEnemy1 = 5 - game.countEnemy33;
        countEnemy2 = 5 - game.countEnemy22;
        countEnemy3 = 5 - game.countEnemy11;
        enemy1 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        enemy3 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);

        game.bird.sprite.setPosition((Gdx.graphics.getHeight() * (-100) / 800), (Gdx.graphics.getHeight() * 480 / 800));
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // For example, tubesHeight 200 on a 1600-pixel screen gives height1 = 1600 * 200 / 800 =
        // 400, with the upper tube at 20 * 1600 / 800 + 400 = 440.
        float height1 = Gdx.graphics.getHeight() * tubesHeight / 800f;
        game.tubesArray.add(new Tubes(game, 0, height1));
        game.tubesArray.add(new Tubes(game, 1, 20 * Gdx.graphics.getHeight() / 800f + height1));

        game.bird.sprite.setRotation(0);

        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 8, game.bird.sprite.getWidth() / 8);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());

        LastDropTime = TimeUtils.nanoTime();
        game.bulletArray = new Array<Bullet>();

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
     * Moves every drop down at 300 units per second, scaled by H/800. At 60 fps on an 800-pixel
     * screen, dyRain is 300 * (1/60) = 5 pixels per frame.
     */
    public void rainFall() {
        dyRain = 300 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight() / 800f;
        for (int i = 0; i < rainArray.size; i++) {
            rainArray.get(i).setPosition(rainArray.get(i).getX(), rainArray.get(i).getY() - dyRain);
        }
    }

    /**
     * Adds one drop at a random x on the top edge, at most once every 0.5 seconds (500,000,000
     * ns).
     */
    public void rainAdd() {
        if (TimeUtils.nanoTime() - LastDropTime > 500000000) {
            rainArray.add(new Sprite(game.rainTexture));
            rainArray.get(rainArray.size - 1).setSize(game.bird.sprite.getWidth() / 8, game.bird.sprite.getWidth() / 8);
            rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0, Gdx.graphics.getWidth()), Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }
    }

    /**
     * Drops whose y has fallen below zero are taken out of rainArray.
     */
    public void DeleteRainDrop() {
        for (int i = 0; i < rainArray.size; i++) {
            if (rainArray.get(i).getY() < 0)
                rainArray.removeIndex(i);
        }
    }

    /**
     * Draws one frame, then branches into the running game, the intro walk-in or the pause
     * overlay. Each branch, or Pause, ends the game.batch that was begun here, so every path must
     * end it exactly once.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();

        game.bgsprite5.draw(game.batch);

        // Each lightning cycle lasts 2.2 seconds. lightingSprite is drawn from 2.0 to 2.2 seconds;
        // after that the roll is redone and LightingTime resets, so elapsed time drops back near 0
        // on that same frame.
        if (TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L) {
            lightingSprite.draw(game.batch);
        } else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {
            random = MathUtils.random(2, 3);
            LightingTime = TimeUtils.nanoTime();

        }
        // lightingSprite1 shows for the first 0.2 seconds of each cycle, including the frame that
        // has just reset LightingTime.
        if (TimeUtils.nanoTime() - LightingTime < 200000000)
            lightingSprite1.draw(game.batch);
        // lightingSprite2 follows from 0.2 to 0.4 seconds, but only when the roll was 3.
        if (TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000 && random == 3)
            lightingSprite2.draw(game.batch);

        for (int i = 0; i < rainArray.size; i++) {
            rainArray.get(i).draw(game.batch);
        }

        // The boss, its health bar and the red part of the bar are drawn only while isBoss is
        // true.
        if (isBoss) {
            boss6.sprite.draw(game.batch);
            boss6.healthSprite.draw(game.batch);
            boss6.healthSpriteRed.draw(game.batch);
        }
        // Only the first enemy's laser is drawn, and only when it has behaviour 3 and timeBeh is
        // above 2.
        if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2)
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        // Before the intro ends the bird is drawn here, under the coins; afterwards it is drawn
        // after the tubes so that it sits over them.
        if (!wasBirdUpdated)
            game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.coinArray.size; i++)
            game.coinArray.get(i).sprite.draw(game.batch);
        // Coins scroll by the first tube's dx, so they halt whenever the tubes halt. This branch
        // reads tubesArray.get(0).
        if (wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.coinArray.size; i++)
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);

            rainFall();
            rainAdd();
            DeleteRainDrop();

            for (int i = 0; i < game.bloodArray.size; i++)
                game.bloodArray.get(i).sprite.draw(game.batch);

            // Each tube is drawn before its update, so the frame shows its position from before
            // this frame's move.
            for (int i = 0; i < game.tubesArray.size; i++) {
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
            for(int i=0; i<game.boomerangArray.size; i++){
                game.boomerangArray.get(i).sprite.draw(game.batch);
            }

            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);

            // The enemy icons and the coin and key counters are drawn after the moving objects so
            // they stay on top.
            game.drawCoinsAndKeys(game.batch);


            // The level label reads 27 in the quota phase and 28 in the boss phase, matching the
            // lostLevel values set below.
            if (!game.bossAtMoment)
                game.font2.draw(game.batch, "27", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800);
            else
                game.font2.draw(game.batch, "28", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800);


            // The "+ coins" text shows for 0.2 seconds after game.timeDrawCoin, after which
            // drawCoinFont is cleared.
            if (game.drawCoinFont && (TimeUtils.nanoTime() - game.timeDrawCoin < 200000000))
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);

            else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000)
                game.drawCoinFont = false;


            // Enemy1's icon shows the behaviour 4 kills left (countEnemy2), enemy2's shows
            // behaviour 5 (countEnemy3) and enemy3's shows behaviour 6 (countEnemy1). A count
            // above 5 prints x0 instead of a negative, so countEnemy2 = 7 prints x0 and
            // countEnemy2 = 2 prints x3.
            if (countEnemy2 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            if (countEnemy3 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);

            else
                game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            if (countEnemy1 <= 5)
                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);



            game.groundClass.sprite.draw(game.batch);
            game.fireSprite.draw(game.batch);
            game.stopSprite.draw(game.batch);

            // All drawing for this frame finishes here, before any update below, so the updates
            // become visible only on the next frame.
            game.batch.end();

            // With no enemy left, scrolling resumes at H * 200 / 800 in int arithmetic, so a
            // 720-pixel-tall screen gives 180. An enemy update later in this frame can set it back
            // to 0.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0)
                    game.tubesArray.get(i).dx = (Gdx.graphics.getHeight() * 200 / 800);
            }
            // bird.update runs before gravity, so the new dy takes effect next frame. dy grows by
            // 24 per second, about 0.4 per frame at 60 fps, and is not scaled by screen size.
            game.bird.update();

            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();

            // The splash sequence runs only outside a triple arrangement and only while enemies
            // exist or a splash is already under way. It acts on the second-to-last tube, which
            // must exist whenever that tube's canSplash is read.
            if (!tripleApp && (game.enemyArray.size > 0 || splashDone))
                if (game.tubesArray.get(game.tubesArray.size - 2).canSplash) {
                    // At most one splash trigger every 2 seconds. The splash becomes visible only
                    // when the first enemy is a behaviour 3 enemy whose timeBeh is above 2.
                    if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {
                        enemyKilled = true;
                        if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                            game.tubesArray.get(game.tubesArray.size - 2).spriteSplash.setAlpha(1);
                            game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = true;
                        }
                        game.tubesArray.get(game.tubesArray.size - 2).behaviourSpriteSlash();
                        lastSplashTime = TimeUtils.nanoTime();
                    }
                    // Any bullet in the splash rectangle while the last enemy has behaviour 3 arms
                    // the end of the cycle.
                    for (int i = 0; i < game.bulletArray.size; i++) {
                        if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - 2).rectangleSplash) && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3)
                            wasOver = true;
                    }
                    // When the tube reports overlaaaps, a last enemy with behaviour 3 bleeds and
                    // is marked for deletion.
                    if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {

                        if (game.enemyArray.size > 0 && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                            game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                            game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                        }
                        splashDone = true;
                    }
                    // The cycle closes once a bullet has hit the splash and behaviourUpandDown on
                    // the last two tubes returns true; all three flags then reset for the next
                    // enemy.
                    if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                        game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                        game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                        wasOver = false;
                        splashDone = false;
                        enemyKilled = false;
                    }
                }
            // Without an active splash, no tube may draw its splash sprite.
            if (!enemyKilled)
                for (int i = 0; i < game.tubesArray.size; i++)
                    game.tubesArray.get(i).canSplashDraw = false;


            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).anim();
            }
            // With no enemies, the splash sprites and their hit rectangles are parked at x =
            // -20000 so nothing can overlap them.
            if (game.enemyArray.size == 0)
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).canSplashDraw = false;
                    game.tubesArray.get(i).spriteSplash.setX(-20000);
                    game.tubesArray.get(i).rectangleSplash.setX(-20000);
                }


            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).animation();
            }


            // Any enemy update that returns true sets game.enemyIS, which stops every tube below.
            // The flag stays set until a kill, the quota code or the boss death clears it.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1)))
                    game.enemyIS = true;
            }

            if (game.enemyIS)
                for (int i = 0; i < game.tubesArray.size; i++)
                    game.tubesArray.get(i).dx = 0;


            // Tubes past -H * 100 / 800 (for example -100 on an 800-pixel screen, the same as the
            // bird's start x) are removed.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).sprite.getX() < (Gdx.graphics.getHeight() * (-100) / 800))
                    game.tubesArray.removeIndex(i);
            }
            // Shared collision and behaviour helpers on game act on the same arrays. They run
            // after this frame's tube and enemy updates and before this frame's enemy spawns.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            // A boomerang touching the bird kills it; rotateTo is -1 when the boomerang moves
            // right (dx > 0) and 1 otherwise.
            for(int i=0; i<game.boomerangArray.size; i++){
                if(game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)){
                    game.boomerangArray.get(i).canDelete = true;
                    if(game.boomerangArray.get(i).dx > 0)
                        game.bird.rotateTo = -1;
                    else
                        game.bird.rotateTo = 1;
                    game.bird.isdead = true;
                }
            }
            // Boomerangs that reach the ground are marked for deletion.
            for(int i=0; i<game.boomerangArray.size; i++){
                if(game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle))
                    game.boomerangArray.get(i).canDelete = true;
            }

            // Tube flags spawn enemies between the flagged tube and the one after it, so a flagged
            // tube needs a successor. canEnemy gives behaviour 5 and canEnemy1 gives behaviour 4.
            // canEnemy2 gives behaviour 6 normally, but in a triple arrangement it gives behaviour
            // 4, and only while fewer than two enemies exist. Each flag is cleared after use, so a
            // tube spawns at most one enemy per flag.
            if (tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (game.tubesArray.get(i).canEnemy2 && game.enemyArray.size < 2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            } else if (!tripleApp) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).canEnemy) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        game.tubesArray.get(i).canEnemy = false;
                    }
                    if (game.tubesArray.get(i).canEnemy1) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                        game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (game.tubesArray.get(i).canEnemy2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 6));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            }
            // A bullet that reports a hit on any enemy is marked for deletion; what happens to the
            // enemy is left to InteractionEnemy.
            for (int i = 0; i < game.bulletArray.size; i++)
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j)))
                        game.bulletArray.get(i).canDelete = true;

                }


            // A tap anywhere outside the fire button makes a living bird jump; the negated tests
            // are that button's bounds, turned inside out. Taps are ignored once the bird is more
            // than its own height above the top edge.
            if (game.bird.sprite.getY() < (Gdx.graphics.getHeight() + game.bird.sprite.getHeight()))
                if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1 && (!(Gdx.input.getX() > game.fireSprite.getX()) || !(Gdx.input.getX() < (game.fireSprite.getX() + game.fireSprite.getWidth())) || !(Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()) || !(Gdx.graphics.getHeight() - Gdx.input.getY() < (game.fireSprite.getY() + game.fireSprite.getHeight())))) {
                    game.bird.Jump();
                    game.bird.jump = true;

                }
            // The space key fires a player bullet at a speed of 300, which is not scaled by screen
            // width.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1)
                game.bulletArray.add(new Bullet(game, (game.bird.sprite.getX() + game.bird.sprite.getWidth()), game.bird.sprite.getY(), 300, 0, 1));

            // A tap inside the fire button fires at Gdx.graphics.getWidth() * 300 / 480, which is
            // 300 on a 480-wide screen, and lights the button fully. The else branch belongs to
            // the outer test, so any frame without a tap dims the button back to 0.4.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < (game.fireSprite.getX() + game.fireSprite.getWidth()) && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < (game.fireSprite.getY() + game.fireSprite.getHeight())) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, (game.bird.sprite.getX() + game.bird.sprite.getWidth()), game.bird.sprite.getY(), (Gdx.graphics.getWidth() * 300 / 480), 0, 1));
                }
            } else game.fireSprite.setAlpha(0.4f);

            // Bullets and boomerangs move after all of this frame's hit tests.
            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }
            for(int i=0; i<game.boomerangArray.size; i++){
                game.boomerangArray.get(i).update();
            }

            // A new set of tubes is added whenever the last tube has scrolled left of H * 70 /
            // 800.
            if (game.tubesArray.size > 0)
                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < (Gdx.graphics.getHeight() * 70 / 800)) {

                    // Once all three counters reach 5, a single boss tube pair is added. Its lower
                    // tube is flagged canBoss with no enemy flags, and the enemy array is cleared.
                    if ((countEnemy1 >= 5) && (countEnemy2 >= 5) && (countEnemy3 >= 5)) {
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
                        // The lower tube height is 100 to 300 while neither behaviour 4 nor
                        // behaviour 5 is done, and 210 to 300 once both are, scaled by H/800. If
                        // only one is done, height keeps its previous value.
                        if (countEnemy2 < 5 && countEnemy3 < 5)
                            height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
                        else if (countEnemy2 >= 5 && countEnemy3 >= 5) {
                            height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(210, 300);
                        }

                        game.tubesArray.add(new Tubes(game, 0, height));

                        // A lower tube shorter than H * 200 / 800 leads to a third tube and an
                        // upper tube H/5 below the last one added, and the spawn counts as a
                        // triple arrangement.
                        if ((game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < (Gdx.graphics.getHeight() * 200 / 800))) {
                            game.tubesArray.add(new Tubes(game, height, 100));
                            game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                            tripleApp = true;
                        } else {
                            game.tubesArray.add(new Tubes(game, 1, height + 10 * Gdx.graphics.getHeight() / 800f));
                            tripleApp = false;

                        }
                    }
                }
            // Reacts to the boss tube pair once it is second-to-last. The canBoss flag is cleared
            // afterwards, so the boss is created only once.
            if (game.tubesArray.size > 1 && game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                game.enemyArray.clear();
                // The boss starts at 650/480 of the screen width, for example x = 650 on a
                // 480-wide screen, which is past the right edge, at the height of the first tube.
                boss6 = new Boss6(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(0).sprite.getY(), 1);
                game.enemyArray.clear();
                isBoss = true;
                // Records boss 6 as opened, both in preferences (never lowering a higher stored
                // value) and in game.bossOpened[5].
                if (game.gamePreferences.getBossOpened() < 6)
                    game.gamePreferences.setBossOpened(6);
                game.bossOpened[5] = true;
                game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
            }
            if (isBoss) {

                // Tubes stop while the boss update returns true, in the same way as for ordinary
                // enemies.
                if (boss6.update(game.tubesArray.get(game.tubesArray.size - 2)))
                    game.enemyIS = true;

                boss6.animation();
                // The sprite frame is 7 while timeFire is above 4 and 6 while it is below 4; at
                // exactly 4 it keeps the previous frame.
                if (boss6.timeFire > 4) {
                    boss6.positionSprite = 7;
                } else if (boss6.timeFire < 4)
                    boss6.positionSprite = 6;
                if (boss6.timeFire < 5)
                    boss6.timeFire += Gdx.graphics.getDeltaTime();
                // In normal fire, one aimed bullet leaves the boss each second while timeFire is
                // below 5. Its vertical speed comes from boss6.fire for the bird's position, and
                // it is flagged fromBoss so it cannot hurt the boss.
                if (TimeUtils.nanoTime() - boss6.firetime > 1000000000 && boss6.wasUpdated && boss6.timeFire < 5) {
                    game.bulletArray.add(new Bullet(game, boss6.sprite.getX() - boss6.sprite.getWidth() / 2, boss6.sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, -(300 / boss6.fire(game.bird.sprite.getX(), game.bird.sprite.getY())) * Gdx.graphics.getWidth() / 480, game.bird.sprite.getWidth() / 2, 3));
                    game.bulletArray.get(game.bulletArray.size - 1).fromBoss = true;
                    boss6.firetime = TimeUtils.nanoTime();

                } else if (boss6.timeFire >= 5) {
                    // Once timeFire reaches 5, the boss fires in burst mode: one bullet every
                    // frame for 1.2 seconds of timeFireHard, about 72 bullets at 60 fps. Both
                    // timers then reset, and normal fire resumes after a 1-second gap.
                    boss6.timeFireHard += Gdx.graphics.getDeltaTime();
                    if (boss6.timeFireHard < 1.2) {
                        game.bulletArray.add(new Bullet(game, boss6.sprite.getX() - boss6.sprite.getWidth() / 2, boss6.sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, -(300 / boss6.fire(game.bird.sprite.getX(), game.bird.sprite.getY())) * Gdx.graphics.getWidth() / 480, game.bird.sprite.getWidth() / 2, 3));
                        game.bulletArray.get(game.bulletArray.size - 1).fromBoss = true;

                    } else if (boss6.timeFireHard >= 1.2f) {
                        boss6.timeFireHard = 0;
                        boss6.timeFire = 0;
                        boss6.firetime = TimeUtils.nanoTime();

                    }

                }

                // The boss tube pair moves with tubeUpUPDownDown, and the boss follows that same
                // lower tube through GoUpAndDown.
                game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1));

                boss6.GoUpAndDown(game.tubesArray.get(game.tubesArray.size - 2));

                // Only bullets not flagged fromBoss hurt the boss, each for 1 + featurePower, so
                // featurePower 2 removes 3 health. The value is also printed to standard output on
                // every hit.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.bulletArray.get(i).rectangle.overlaps(boss6.rectangle) && !game.bulletArray.get(i).fromBoss) {
                        game.bulletArray.get(i).canDelete = true;
                        boss6.health -= 1 + game.featurePower;
                        System.out.println(game.featurePower);
                    }
                }
                // Boss death opens level index 28 (stored as 29 in preferences if lower), empties
                // the arrays and ends the run on GameOverScreen.
                if (boss6.health <= 0) {
                    boss6.isDead = true;
                    game.enemyIS = false;
                    isBoss = false;
                    game.lostLevel = 28;
                    game.levelOpened[28] = true;
                    if (game.gamePreferences.getLevelOpened() < 29)
                        game.gamePreferences.setLevelOpened(29);
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }

            // Enemies fire only while game.enemyIS is set and they are not in their dying state.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    float firee = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour) {
                        if ((TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000
                        ) && game.enemyArray.get(i).canFire) {
                            // Enemy bullets start one bird width left of the enemy and fly left at
                            // 300 per 480 units of width. Their vertical speed is -300 divided by
                            // the fire() result, scaled the same way.
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, (-300 / firee) * Gdx.graphics.getWidth() / 480, 3));
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();

                        }
                        // Boomerangs use the same Time stamp as bullets, with a 1.2-second
                        // threshold, so each shot resets that wait.
                        if ((TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000)
                                && game.enemyArray.get(i).canBoomerang) {
                            game.boomerangArray.add(new Boomerang(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, (-300 / firee) * Gdx.graphics.getWidth() / 480));
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();

                        }
                        // Behaviour 6 fires a volley every firr nanoseconds for 1.5 seconds. It
                        // then spends 1 second clearing bullets whose choice is 3, unless its
                        // health is exactly 1, before both timers reset.
                        if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime < 1.5f) {
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).timeT > game.enemyArray.get(i).firr) {
                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, (-300 / firee) * Gdx.graphics.getWidth() / 480, 3));
                                game.enemyArray.get(i).timeT = TimeUtils.nanoTime();
                            }
                            game.enemyArray.get(i).fireTime += Gdx.graphics.getDeltaTime();
                        } else if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime >= 1.5f) {
                            for (int j = 0; j < game.bulletArray.size; j++) {
                                if (game.bulletArray.get(j).choice == 3 && game.enemyArray.get(i).health != 1)
                                    game.bulletArray.removeIndex(j);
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
            // Behaviour 3 enemies update their laser every frame, whether or not they are
            // engaging.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).behaviour == 3) {
                    game.enemyArray.get(i).fireLazer();

                }

            }
            // Jumo runs for every enemy only while game.enemyIS is set.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS)
                    game.enemyArray.get(i).Jumo();
            }

            // Touching the ground in the quota phase plays the hit sound once and records
            // lostLevel 27.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 27;
                // With a saved key the game moves to SaveScreen without calling dispose, so the
                // shared arrays keep their contents; otherwise they are emptied and the run ends.
                if (game.gamePreferences.getCountKeys() > 0){
                    game.setScreen(new SaveScreen(game));
                }else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }
            // In the boss phase a ground hit always ends the run, with no SaveScreen offered.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                if (game.canPlay) game.hit.play();
                game.lostLevel = 28;
                dispose();
                game.setScreen(new GameOverScreen(game));
            }
            // Meeting the quota opens level index 27 (28 in preferences if lower) on every frame
            // until the switch happens.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5 && !game.bossAtMoment) {
                game.enemyIS = false;
                game.lostLevel = 27;
                game.levelOpened[27] = true;
                if (game.gamePreferences.getLevelOpened() < 28)
                    game.gamePreferences.setLevelOpened(28);
                // The switch waits until the bird is more than a third of the first tube's width
                // past that tube's left edge. This check, like the tube read at 694, only reads
                // tubes when tubesArray has enough entries.
                if (game.tubesArray.size > 0)
                    if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + (game.tubesArray.get(0).sprite.getWidth() / 3)) {
                        dispose();
                        game.bossAtMoment = true;
                        game.setScreen(new Level6_2(game));
                    }
            }

            // A dead bird runs its death animation every frame until a ground hit switches
            // screens.
            if (game.bird.isdead) {
                game.bird.deadBehaviour();
            }

            // With no enemy, no boss and no triple arrangement, the last tube pair moves up and
            // down at a rate argument of H/35, about 22.9 on an 800-pixel screen.
            if (game.tubesArray.size > 1 && !tripleApp && game.enemyArray.size == 0 && !isBoss)
                game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1), Gdx.graphics.getHeight() / 35f);


            // Enemies in their dying state animate here; once they pass the right edge, the next
            // loop marks them for deletion.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour)
                    game.enemyArray.get(i).deadBehaviour();


            }

            for (int i = 0; i < game.enemyArray.size; i++) {

                if ((game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()) && game.enemyArray.get(i).deadBehaviour)
                    game.enemyArray.get(i).canDelete = true;
            }
            // Marked bullets are removed, and i steps back so the element shifted into slot i is
            // still checked.
            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete)
                    game.bulletArray.removeIndex(i--);

            }
            for(int i=0; i<game.boomerangArray.size; i++){
                if(game.boomerangArray.get(i).canDelete)
                    game.boomerangArray.removeIndex(i);
            }
            // Enemies marked for deletion count as kills. Each of behaviours 6, 4 and 5 raises its
            // local counter, lowers its shared remaining count and adds a coin, and the enemy
            // leaves the array.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;

                    if (game.enemyArray.get(i).behaviour == 6) {
                        countEnemy1++;
                        game.countEnemy33--;
                        game.addCoin();

                    }
                    // A behaviour 4 enemy is counted and removed only when no boomerang is in
                    // flight. Until then it stays marked in the array and is checked again next
                    // frame.
                    if (game.enemyArray.get(i).behaviour == 4 && game.boomerangArray.size == 0) {
                        game.addCoin();
                        game.enemyArray.removeIndex(i--);
                        countEnemy2++;
                        game.countEnemy22--;
                        if(game.canPlay) game.point.play();
                        addEnemy = true;
                        game.enemyIS = false;

                    } else {
                        // The removal below skips behaviour 4, so a behaviour 4 enemy that is
                        // still waiting on boomerangs stays in the array.
                        if (game.enemyArray.get(i).behaviour == 5) {
                            countEnemy3++;
                            game.countEnemy11--;
                            game.addCoin();
                        }
                        if (game.enemyArray.get(i).behaviour != 4) {
                            game.enemyArray.removeIndex(i--);
                            if(game.canPlay) game.point.play();
                            addEnemy = true;
                            game.enemyIS = false;
                        }
                    }
                }
            }
            // Blood splashes are removed once their animation flags candelete.
            for (int i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete)
                    game.bloodArray.removeIndex(i);
            }

        } else if (!wasBirdUpdated && !onPause) {
            // During the intro, the bird moves right at Gdx.graphics.getWidth() * 100 / 480 per
            // second with no gravity until its x exceeds H * 40 / 800. On a 960 by 800 screen it
            // covers -100 to 40 at 200 per second, which takes 0.7 seconds.
            game.groundClass.sprite.draw(game.batch);
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800)
                wasBirdUpdated = true;

        }
        // Pause ends the batch whenever onPause is set; the normal and intro branches above skip
        // in that case.
        if (onPause)
            Pause();
        // Tapping the stop button plays the click and pauses. Pause has already run for this
        // frame, so the overlay first appears on the next frame.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if (game.canPlay)
                game.buttonClick.play();
            onPause = true;
        }
        // Escape also resumes the game.
        if (onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE))
            onPause = false;
    }

    /**
     * Draws the frozen scene and the pause buttons over what render has already drawn, then ends
     * the batch that render began. Nothing moves while paused, and tapping buttonSprite2 resumes.
     */
    public void Pause() {

        game.groundClass.sprite.draw(game.batch);
        for (int i = 0; i < game.tubesArray.size; i++)
            game.tubesArray.get(i).draw();

        game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.enemyArray.size; i++)
            game.enemyArray.get(i).sprite.draw(game.batch);
        for (int i = 0; i < game.bulletArray.size; i++)
            game.bulletArray.get(i).sprite.draw(game.batch);
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);

        // Uses the same counter-to-icon mapping and x0 clamp as the HUD in render.
        if (countEnemy2 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        if (countEnemy3 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        if (countEnemy1 <= 5)
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);

        game.buttonSprite.draw(game.batch);

        game.batch.end();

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
     * Empties the arrays shared through game, plus the rain drops, leaving blood and textures
     * untouched. It is called before every screen switch except the move to SaveScreen, so the
     * next screen's constructor starts with empty tubes, enemies, bullets, boomerangs and coins.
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
