/*
 * Runs one stage of the game as a libGDX screen in two phases, picked by game.bossAtMoment. In the
 * first phase the player must kill five enemies each of behaviours 5, 6 and 7. A fresh instance of
 * this class then runs a Boss7 fight. render() drives each frame: a short intro walk for the bird,
 * then drawing, tube scrolling and spawning, enemy and boss fire, collision calls into MainFlappy,
 * kill accounting and the switch to SaveScreen, GameOverScreen or the boss phase. Tubes, enemies,
 * bullets, coins and boomerangs live in arrays on the shared MainFlappy object, so dispose()
 * empties them before most screen switches. Pause() is called with the sprite batch still open and
 * closes it.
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
import com.jalnetor.biggins.Boss7;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

public class Level7_2 implements Screen {
    /**
     * Created only when the boss tube pair reaches the second-to-last slot, so it stays null until
     * then; every use is guarded by isBoss.
     */
    Boss7 boss6;
    /**
     * Nanosecond time of the last splash step; a new step comes due only two seconds after it.
     */
    long lt;
    /**
     * Lightning pick of 2 or 3, drawn at each cycle reset; 3 adds the third bolt to the cycle.
     */
    int random;
    /**
     * Seconds the gap-closing move may run after a new pair spawns: 0.3, 0.4 or 0.5.
     */
    float randomTime;
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the last spawn was three tubes rather than a pair; it switches the enemy spawn
     * rules and turns off the splash block and the gap-closing moves.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet overlaps the splash area of the second-to-last tube while the last enemy
     * has behaviour 3; it is needed before the splash sequence can end.
     */
    boolean wasOver = false;
    /**
     * Keeps the splash block running after the enemy array empties, once that tube has reported
     * overlaaaps.
     */
    boolean ccc = false;
    /**
     * Set on each splash step and cleared when the sequence ends; while false, no tube draws its
     * splash.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    /**
     * True from the boss spawn until its health reaches zero.
     */
    boolean isBoss = false;
    /**
     * Makes the boss tube pair a one-time spawn.
     */
    boolean wasA = false;

    int countEnemy1 = 0;// kills of behaviour 7 enemies
    int countEnemy2 = 0;// kills of behaviour 5 enemies
    int countEnemy3 = 0;// kills of behaviour 6 enemies

    /**
     * Scaled height handed to the next spawned tube; written fresh on every spawn.
     */
    float height = 0;
    float dyRain = 0;
    /**
     * False during the intro walk; render() turns it on once the bird passes 40 units of an
     * 800-unit height.
     */
    boolean wasBirdUpdated = false;
    long LastDropTime = 0;
    /**
     * Start of the current lightning cycle; it resets roughly every 2.2 seconds.
     */
    long LightingTime = TimeUtils.nanoTime();
    final MainFlappy game;
    /**
     * Set by the stop button and cleared by the resume button in Pause() or by key code 131; while
     * set, render() updates nothing.
     */
    boolean onPause = false;

    /**
     * HUD icons for the three kill quotas, stacked down from the top-left corner; each label
     * beside them shows the kills still needed.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;
    /**
     * Seconds spent closing the current pair's gap, compared with randomTime.
     */
    float timeHardTube = 0;

    Array<Sprite> rainArray;
    Sprite lightingSprite;
    Sprite lightingSprite1;
    Sprite lightingSprite2;
    /**
     * Lets the ground-hit sound of the first phase play once per instance.
     */
    boolean canhitPlay = true;

    /**
     * Starts either phase. With game.bossAtMoment false, the quotas start at zero and the level
     * music restarts. With it true, all three quotas are already full, so the first tube spawn in
     * render() brings the boss pair. Both cases set the remaining-kill counters on game back to 5,
     * place the bird off-screen left for the intro walk and append an opening pair to
     * game.tubesArray. That array is not cleared here, so it keeps whatever the previous screen
     * left in it.
     */
    public Level7_2(final MainFlappy game) {
        this.game = game;

        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;

        LightingTime = TimeUtils.nanoTime();
        // These game-side counters count down the kills still needed; the other constructor reads
        // them back.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        if (game.bossAtMoment) {
            countEnemy1 = 5;

            countEnemy2 = 5;
            countEnemy3 = 5;
        } else {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
            if (game.canMusic) {
                // Music restarts from zero only in the first phase; in the boss phase it is left
                // as it is.
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }
        }

        // The icons are half the bird's size; enemy2 and enemy3 sit one and two icon heights below
        // enemy1, all measured with enemy1's height.
        enemy1 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2f);

        enemy3 = new Sprite(game.enemyTexture, 1925, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3f);

        // The coin counter sits just under the third icon, 1.1 coin heights down.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        // Integer maths on the screen height: at 800 px the bird starts at (-100, 480), at 1280 px
        // at (-160, 768). The negative x keeps it off-screen until the intro walk brings it in.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The rectangle is rebuilt and x, y, dy and both death flags are reset, so no bird state
        // carries over from an earlier screen.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // Random 100 to 300 units scaled to the screen; the second tube receives the same value
        // plus 30 scaled units.
        float height9 = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, height9));
        game.tubesArray.add(new Tubes(game, 1, height9 + (30f * Gdx.graphics.getHeight() / 800f)));
        game.bird.sprite.setRotation(0);


        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 5, game.bird.sprite.getWidth() / 3);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();
        // A new bullet array replaces the shared one, so no bullets survive from before.
        game.bulletArray = new Array<Bullet>();

        // Three bolts cut from the lighting texture, each rotated 15 degrees and placed in the top
        // third at 1/2.4, 1/2 and 1/2.7 of the width; render() shows them in turn within each
        // lightning cycle.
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
        // In the boss phase the first opening tube has its three enemy flags cleared, so it spawns
        // no enemies.
        if (game.bossAtMoment){
            game.tubesArray.get(0).canEnemy = false;
            game.tubesArray.get(0).canEnemy1 = false;
            game.tubesArray.get(0).canEnemy2 = false;
        }
    }

    /**
     * Variant that rebuilds the quotas from game's remaining-kill counters: game.countEnemy22 = 2
     * gives countEnemy1 = 3 behaviour 7 kills already made. It places the opening pair from
     * tubesHeight, given in 800-unit terms. It does not reset those counters, touch the music or
     * check bossAtMoment.
     */
    public Level7_2(final MainFlappy game, float tubesHeight) {
        this.game = game;

        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;

        LightingTime = TimeUtils.nanoTime();
        countEnemy1 = 5 - game.countEnemy22;
        countEnemy2 = 5 - game.countEnemy11;
        countEnemy3 = 5 - game.countEnemy33;

        enemy1 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2f);

        enemy3 = new Sprite(game.enemyTexture, 1925, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3f);
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // The second tube gets 20 scaled units added, where the other constructor adds 30.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * tubesHeight / 800));
        game.tubesArray.add(new Tubes(game, 1, (Gdx.graphics.getHeight() * tubesHeight / 800) + (20f * Gdx.graphics.getHeight() / 800f)));
        game.bird.sprite.setRotation(0);


        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth() / 5, game.bird.sprite.getWidth() / 3);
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

    /**
     * Empty; all setup happens in the constructors.
     */
    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // Clears to red before the background sprite is drawn.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The batch begun here is ended by exactly one of the three branches below: gameplay,
        // intro walk or Pause().
        game.batch.begin();
        game.bgsprite6.draw(game.batch);

        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        if (isBoss) {
            boss6.sprite.draw(game.batch);
            boss6.healthSprite.draw(game.batch);
            boss6.healthSpriteRed.draw(game.batch);
        }
        // During the intro the bird is drawn here; afterwards it is drawn later, above tubes and
        // blood.
        if (!wasBirdUpdated) {
            game.bird.sprite.draw(game.batch);
        }
        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        if (wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.coinArray.size; i++) {
                // Coins move by the first tube's dx, so they scroll with the tubes and halt when
                // the tubes halt. This needs at least one tube.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            // Lightning traced from a reset at t=0: bolt 1 shows from 0 to 0.2 s, bolt 2 from 0.2
            // to 0.4 s only when random is 3, and the main bolt from 2.0 to 2.2 s. Past 2.2 s the
            // cycle restarts with a new pick, and bolt 1 shows in that same frame.
            if (TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L) {
                lightingSprite.draw(game.batch);
            } else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {
                random = MathUtils.random(2, 3);
                LightingTime = TimeUtils.nanoTime();

            }
            if (TimeUtils.nanoTime() - LightingTime < 200000000) {
                lightingSprite1.draw(game.batch);
            }
            if (TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000 && random == 3) {
                lightingSprite2.draw(game.batch);
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            // Each tube draws itself and then moves.
            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }
            game.bird.sprite.draw(game.batch);
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);

                // Only behaviour 6 enemies carry a health bar.
                if (game.enemyArray.get(i).behaviour==6){
                    game.enemyArray.get(i).healthSprite.draw(game.batch);
                    game.enemyArray.get(i).healthSpriteRed.draw(game.batch);
                }
            }
            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);
            game.drawCoinsAndKeys(game.batch);

            // The label shows 31 before the boss and 32 during it, matching the lostLevel values
            // set on a ground hit.
            if (!game.bossAtMoment){
                game.font2.draw(game.batch, "31", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            }else {
                game.font2.draw(game.batch, "32", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            }
            // The "+ coins" text follows the bird for 0.2 s after game.timeDrawCoin; after that
            // drawCoinFont is cleared.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth() , game.bird.sprite.getY() + game.bird.sprite.getHeight()*1.4f);
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                game.drawCoinFont = false;
            }
            // Each label shows 5 minus its count and stays at x0 once the count passes 5. enemy1's
            // label reads countEnemy2, enemy2's reads countEnemy3 and enemy3's reads countEnemy1.
            if (countEnemy2 <= 5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            } else {
                game.font.draw(game.batch, "x" + (0), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }
            if (countEnemy3 <= 5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            } else {
                game.font.draw(game.batch, "x" + (0), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }
            if (countEnemy1 <= 5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            } else {
                game.font.draw(game.batch, "x" + (0), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }
            game.groundClass.sprite.draw(game.batch);
            game.fireSprite.draw(game.batch);
            game.stopSprite.draw(game.batch);
            // Nothing below draws; the rest of this branch is update logic.
            game.batch.end();
            // With no enemies the tubes get dx of 200 units of an 800-unit height, e.g. 200 at 800
            // px or 320 at 1280 px. The enemyIS check below sets it back to 0.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0) {
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                }
            }
            // The bird moves first, then dy grows by 24 times the frame time.
            game.bird.update();
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();

            // Splash sequence on the second-to-last tube, pair layout only; the indexing needs at
            // least two tubes. Every two seconds a step sets enemyKilled and calls
            // behaviourSpriteSlash. The splash shows at full alpha only when the first enemy has
            // behaviour 3 and timeBeh above 2. The sequence ends once wasOver is set and
            // behaviourUpandDown against the last tube returns true, which clears all its flags.
            if (!tripleApp && (game.enemyArray.size > 0 || ccc) && game.tubesArray.get(game.tubesArray.size - 2).canSplash) {
                if (TimeUtils.nanoTime() - lt > 2000000000) {
                    enemyKilled = true;
                    if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3) {
                        if (game.enemyArray.get(0).timeBeh > 2) {
                            game.tubesArray.get(game.tubesArray.size - 2).spriteSplash.setAlpha(1f);
                            game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = true;
                        }
                    }
                    game.tubesArray.get(game.tubesArray.size - 2).behaviourSpriteSlash();
                    lt = TimeUtils.nanoTime();
                }
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - 2).rectangleSplash) && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        wasOver = true;
                    }
                }
                // When the tube reports overlaaaps, a last enemy of behaviour 3 leaves blood and
                // is flagged for deletion; ccc keeps this block alive after the array empties.
                if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                    if (game.enemyArray.size > 0 && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(),
                                game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                        game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                    }
                    ccc = true;
                }
                if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                    wasOver = false;
                    ccc = false;
                    enemyKilled = false;
                }
            }
            // Without an active splash step, no tube draws its splash.
            if (!enemyKilled) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).canSplashDraw = false;
                }
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).anim();
            }
            // Parked at x -20000 so the splash rectangle can overlap nothing on screen while no
            // enemies exist.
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

            // Each enemy updates against the last tube. Any true result sets enemyIS, which stops
            // tube scrolling just below and enables enemy fire and Jumo further down.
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
            // Tubes more than 100 units (of 800) past the left edge are dropped.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }
            // Shared collision and behaviour steps in MainFlappy, run in this order after movement
            // and before spawning.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();

            game.EnemyUpAndDown();

            game.InteractionBirdTubes();

            game.EnemyBehaviour2();


            game.InteractionBulletsAndBird();

            game.birdOverlapsCoin();
            // A boomerang touching the bird kills it; one touching the ground is only flagged for
            // removal.
            for (int i = 0; i < game.boomerangArray.size; i++) {
                if (game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)) {
                    game.boomerangArray.get(i).canDelete = true;
                    game.bird.isdead = true;
                }
            }
            for (int i = 0; i < game.boomerangArray.size; i++) {
                if (game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle)) {
                    game.boomerangArray.get(i).canDelete = true;
                }
            }
            // Tubes carry the flags canEnemy (behaviour 5), canEnemy1 (behaviour 7) and canEnemy2.
            // Each set flag adds an enemy placed between tube i and tube i+1, so a tube with a set
            // flag needs a following tube. In pair layout canEnemy2 gives behaviour 6.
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
                    // In triple layout canEnemy2 spawns only while fewer than two enemies exist,
                    // and the quotas pick the type. With behaviour 7 done and 5 open, it adds a 5
                    // and leaves the flag set, so more 5s follow until two exist. With 5 done and
                    // 7 open, it adds a 7. With both open, it adds a 5; with both done, it adds
                    // nothing. These last three cases clear the flag.
                    if (game.tubesArray.get(i).canEnemy2 && game.enemyArray.size < 2) {
                        if (countEnemy1 >= 5 && countEnemy2 < 5) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                        } else {
                            if ((countEnemy2 >= 5 && countEnemy1 < 5)) {
                                game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 7));
                            }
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
                    if (game.tubesArray.get(i).canEnemy2) {
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 6));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            }

            // Any bullet that InteractionEnemy reports as hitting an enemy is flagged; the cleanup
            // loop near the end removes it.
            for (int i = 0; i <game.bulletArray.size; i++) {
                for(int j=0;j< game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }
            // Touch jumps while the bird is alive and below the top edge plus one bird height,
            // unless the touch is on the fire button. Touch y is flipped as height minus getY()
            // because input y counts from the top and sprite y from the bottom.
            if (game.bird.sprite.getY() < (Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1 ) {
                if (!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                    game.bird.Jump();
                    game.bird.jump = true;
                }
            }

            // The keyboard shot passes 300 unscaled. The button shot passes width*300/480, e.g.
            // 675 on a 1080 px wide screen.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {

                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
            }
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1f);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                }
            } else {
                // The fire button dims to 0.4 on any frame with no touch or a dead bird; a touch
                // elsewhere leaves the alpha unchanged.
                game.fireSprite.setAlpha(0.4f);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }
            for (int i = 0; i < game.boomerangArray.size; i++) {
                game.boomerangArray.get(i).update();
            }

            // New tubes spawn once the last tube passes 70 units (of 800) from the left edge.
            if (game.tubesArray.size > 0 && game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                // With all quotas met, the boss pair is added once at 300 units. Its first tube
                // moves up, has canBoss set and carries no enemy flags, and existing enemies are
                // cleared.
                if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                    if (!wasA) {
                        game.tubesArray.add(new Tubes(game, 0, (Gdx.graphics.getHeight() * 300 / 800)));
                        game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                        game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                        game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                        game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                        game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                        game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                        game.tubesArray.add(new Tubes(game, 1, (Gdx.graphics.getHeight() * 300 / 800)));
                        game.enemyArray.clear();
                        wasA = true;
                    }
                } else {
                    // The height is random 100 to 300 units while the behaviour 7 quota is open
                    // and 210 to 300 once it is met; at 800 px these are the raw numbers.
                    if (countEnemy1 < 5) {
                        height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
                    } else if (countEnemy1 >= 5) {
                        height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(210, 300);
                    }
                    game.tubesArray.add(new Tubes(game, 0, height));
                    timeHardTube = 0;
                    // MathUtils.random(3, 5) includes both ends.
                    randomTime = 0.1f*MathUtils.random(3, 5);
                    // A first tube shorter than 200 units makes a triple. A middle tube is built
                    // from height and 100. The third tube gets the middle tube's y minus a fifth
                    // of the screen height. Otherwise a pair forms, its second value 25 scaled
                    // units above height.
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < (Gdx.graphics.getHeight() * 200 / 800)) {

                        game.tubesArray.add(new Tubes(game, height, 100));
                        game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - (Gdx.graphics.getHeight() / 5)));
                        tripleApp = true;
                    } else {
                        game.tubesArray.add(new Tubes(game, 1, (height + (25f * Gdx.graphics.getHeight() / 800f))));
                        tripleApp = false;
                    }


                }
            }
            // Fires once the tube after the boss tube is added, leaving the boss tube
            // second-to-last; clearing canBoss stops a second boss.
            if (game.tubesArray.size > 1 && game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                game.enemyArray.clear();
                // The boss starts at 650 of 480 width units, past the right edge, e.g. 1462 at
                // 1080 px wide, level with the first tube.
                boss6 = new Boss7(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(0).sprite.getY(), 1);
                game.enemyArray.clear();
                isBoss = true;
                // The stored unlock only grows; the array index is one below the stored number, as
                // with levelOpened further down.
                if (game.gamePreferences.getBossOpened() < 7) {
                    game.gamePreferences.setBossOpened(7);
                }
                game.bossOpened[6] = true;

                game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
            }
            if (isBoss) {
                // Boss update, tubeUpUPDownDown and GoUpAndDown all use the last two tubes, so the
                // boss phase needs at least two tubes.
                if (boss6.update(game.tubesArray.get(game.tubesArray.size - 2))) {
                    game.enemyIS = true;
                }
                boss6.animation();
                // The boss fires every 1.4 s once wasUpdated is set. dy is -300 divided by what
                // boss6.fire returns for the bird's position, scaled by width.
                if (TimeUtils.nanoTime() - boss6.firetime > 1400000000 && boss6.wasUpdated) {
                    game.bulletArray.add(new Bullet(game, boss6.sprite.getX() - (boss6.sprite.getWidth() / 2), boss6.sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -(300f / boss6.fire(game.bird.sprite.getX(), game.bird.sprite.getY())) * Gdx.graphics.getWidth() / 480, game.bird.sprite.getWidth() / 2, 4));
                    game.bulletArray.get(game.bulletArray.size - 1).fromBoss = true;
                    game.bulletArray.get(game.bulletArray.size - 1).fromBoss7 = true;
                    boss6.firetime = TimeUtils.nanoTime();
                }
                System.out.println(game.tubesArray.size);
                game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1));
                boss6.GoUpAndDown(game.tubesArray.get(game.tubesArray.size - 2));
                for (int i = 0; i < game.bulletArray.size; i++) {
                    // Only bullets without fromBoss hurt the boss, each by 1 + featurePower, e.g.
                    // 3 per hit with featurePower 2.
                    if (game.bulletArray.get(i).rectangle.overlaps(boss6.rectangle) && !game.bulletArray.get(i).fromBoss) {
                        game.bulletArray.get(i).canDelete = true;
                        boss6.health = boss6.health - (1 + game.featurePower);
                    }
                }
                // Beating the boss ends the level through GameOverScreen with lostLevel 32.
                if (boss6.health <= 0) {
                    boss6.isDead = true;
                    game.enemyIS = false;
                    isBoss = false;
                    game.lostLevel = 32;
                    this.dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }
            float k;
            for (int i = 0; i < game.enemyArray.size; i++) {

                // Enemies fire only while enemyIS is set; k from fire() divides 300 to aim the
                // shots.
                if (game.enemyIS) {
                    k = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour) {
                        // Both timed shots share Time, and the 0.8 s aimed shot resets it first.
                        // So the 1.6 s straight shot of a behaviour 7 enemy comes due only while
                        // its canFire is false.
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000 && game.enemyArray.get(i).canFire) {

                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -(300f / k) * Gdx.graphics.getWidth() / 480, 3));
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1600000000 && game.enemyArray.get(i).behaviour == 7) {

                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, 0, 4));
                            game.bulletArray.get(game.bulletArray.size-1).fromEnemy7 = true;
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                        // Behaviour 6 fires aimed shots every firr ns for 1.5 s of fireTime. Then
                        // for one second it fires nothing and removes every bullet whose choice is
                        // 3, unless its own health is 1. After that both timers reset and the
                        // cycle repeats.
                        if(game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime<1.5f){
                            if(TimeUtils.nanoTime()-game.enemyArray.get(i).timeT>game.enemyArray.get(i).firr){
                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -(300f / k) * Gdx.graphics.getWidth() / 480, 3));
                                game.enemyArray.get(i).timeT = TimeUtils.nanoTime();
                            }
                            game.enemyArray.get(i).fireTime += Gdx.graphics.getDeltaTime();
                        }else if(game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime>=1.5f){
                            for (int j = 0; j <game.bulletArray.size ; j++) {
                                if (game.bulletArray.get(j).choice==3) {
                                   if (game.enemyArray.get(i).health != 1){
                                       game.bulletArray.removeIndex(j);
                                   }
                                }
                            }

                            game.enemyArray.get(i).fireTime1 += Gdx.graphics.getDeltaTime();
                            if(game.enemyArray.get(i).fireTime1>1){
                                game.enemyArray.get(i).fireTime1 = 0;
                                game.enemyArray.get(i).fireTime = 0;
                            }
                        }
                    }
                }
            }
            if (!tripleApp && game.tubesArray.size >= 2) {
                System.out.println(game.tubesArray.get(1).sprite.getY() - (game.tubesArray.get(0).sprite.getHeight() + game.tubesArray.get(0).sprite.getY()));
            }
            // Gap closing in pair layout with no enemies, no boss and not exactly three tubes.
            // While the gap from tube 0's top edge to tube 1's bottom edge exceeds 190 units (of
            // 800), tube 0 is set to downGo. It then runs tubeUpUPDownDown with step h/10, but
            // only for the first randomTime seconds after the spawn.
            if (game.tubesArray.size > 1 && !tripleApp && game.enemyArray.size == 0 && game.tubesArray.size != 3 && !isBoss) {
                game.tubesArray.get(0).upGo = false;
                game.tubesArray.get(0).downGo = true;
                if ((game.tubesArray.get(1).sprite.getY() - (game.tubesArray.get(0).sprite.getHeight() + game.tubesArray.get(0).sprite.getY())) > 190f * Gdx.graphics.getHeight() / 800f) {
                    timeHardTube += Gdx.graphics.getDeltaTime();
                    if(timeHardTube < randomTime) {
                        game.tubesArray.get(0).tubeUpUPDownDown(game.tubesArray.get(1), Gdx.graphics.getHeight() / 10f);
                    }
                }
            }
            // With exactly four tubes in pair layout, tube 0 is set to upGo and runs
            // tubeUpUPDownDown with step h/20 every frame.
            if (game.tubesArray.size == 4 && !tripleApp && !isBoss) {
                game.tubesArray.get(0).upGo = true;
                game.tubesArray.get(0).downGo = false;
                game.tubesArray.get(0).tubeUpUPDownDown(game.tubesArray.get(1), Gdx.graphics.getHeight() / 20f);
            }
            // A fromEnemy7 bullet that has travelled more than 80 width units (80 at 480 px)
            // splits once into two diagonal bullets; at 480x800 each has dx -160 and dy -160 or
            // +160. addedFrom7 on all three stops further splits. The new bullets are appended, so
            // this loop reaches them in the same frame.
            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).fromEnemy7) {
                    System.out.println(game.bulletArray.get(i).distance);
                    if (Math.abs(game.bulletArray.get(i).distance) > Gdx.graphics.getWidth()*80/480 && !game.bulletArray.get(i).addedFrom7) {
                        game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160f*Gdx.graphics.getWidth()/480f, -160f*(Gdx.graphics.getWidth()/480f)*Gdx.graphics.getHeight()/800f, 4));
                        game.bulletArray.get(game.bulletArray.size-1).fromEnemy7 = true;
                        game.bulletArray.get(game.bulletArray.size-1).addedFrom7 = true;

                        game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160f*Gdx.graphics.getWidth()/480f, 160f*(Gdx.graphics.getWidth()/480f)*Gdx.graphics.getHeight()/800f,4));
                        game.bulletArray.get(game.bulletArray.size-1).fromEnemy7 = true;
                        game.bulletArray.get(game.bulletArray.size-1).addedFrom7 = true;
                        game.bulletArray.get(i).addedFrom7 = true;
                    }
                }
            }
            // With no enemies left, fromEnemy7 bullets get dx of -160 width units minus the last
            // tube's dx, e.g. -160 - 200 = -360 at 480 px wide with tube dx 200.
            if (game.enemyArray.size == 0){
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.bulletArray.get(i).fromEnemy7) {
                        game.bulletArray.get(i).dx = -160f*Gdx.graphics.getWidth()/480f-game.tubesArray.get(game.tubesArray.size-1).dx;
                    }
                }
            }
            // Boss bullets split the same way, but this loop sets no flags on the two new bullets,
            // only addedFrom7 on the parent.
            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).fromBoss7) {
                    System.out.println(game.bulletArray.get(i).distance);
                    if (Math.abs(game.bulletArray.get(i).distance) > Gdx.graphics.getWidth()*80/480 && !game.bulletArray.get(i).addedFrom7) {
                        game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160f*Gdx.graphics.getWidth()/480f, -160f*(Gdx.graphics.getWidth()/480f)*Gdx.graphics.getHeight()/800f, 4));
                        game.bulletArray.add(new Bullet(game, game.bulletArray.get(i).sprite.getX(), game.bulletArray.get(i).sprite.getY(), -160f*Gdx.graphics.getWidth()/480f, 160f*(Gdx.graphics.getWidth()/480f)*Gdx.graphics.getHeight()/800f,4));
                        game.bulletArray.get(i).addedFrom7 = true;
                    }
                }
            }


            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    game.enemyArray.get(i).Jumo();
                }
            }
            // Ground hit before the boss: the hit sound plays only once through canhitPlay and
            // lostLevel becomes 31. If a key is stored, SaveScreen follows and the arrays are left
            // as they are; otherwise dispose() runs and the game ends.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 31;
                if (game.gamePreferences.getCountKeys() > 0) {
                    game.setScreen(new SaveScreen(game));
                } else {
                    this.dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }
            // In the boss phase a ground hit plays the sound on every overlapping frame and goes
            // straight to GameOverScreen with lostLevel 32; SaveScreen is not offered.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                if (game.canPlay) {
                    game.hit.play();
                }
                game.lostLevel = 32;

                this.dispose();
                game.setScreen(new GameOverScreen(game));
            }

            // Quotas met in the first phase unlock level 32; the stored value only grows. Once the
            // bird's x passes the first tube's x plus a third of its width, a boss-phase Level7_2
            // replaces this screen. dispose() runs first because the new instance appends its
            // tubes to the shared array.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5 && !game.bossAtMoment) {
                game.lostLevel = 31;
                game.levelOpened[31] = true;
                if (game.gamePreferences.getLevelOpened() < 32) {
                    game.gamePreferences.setLevelOpened(32);
                }
                if (game.tubesArray.size > 0) {
                    if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth()/3) {
                        this.dispose();
                        game.bossAtMoment = true;
                        game.setScreen(new Level7_2(game));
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

            // A dying enemy that has moved past the right edge is flagged for deletion.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).canDelete = true;
                }
            }
            // removeIndex with i-- so the element shifted into slot i is checked too.
            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    game.bulletArray.removeIndex(i--);
                }
            }
            // Behaviour 7 and 6 kills raise their quota count, lower game's remaining count and
            // add a coin; the enemy is then removed with the point sound. A behaviour 5 kill
            // counts only when the boomerang array is empty; otherwise it takes the other path and
            // is removed without count or coin. Behaviour 4 enemies are never removed here.
            // Clearing enemyIS lets the tubes scroll again.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 7) {
                        countEnemy1++;
                        game.countEnemy22--;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 5 && game.boomerangArray.size == 0) {
                        game.addCoin();
                        game.enemyArray.removeIndex(i--);
                        countEnemy2++;
                        game.countEnemy11--;
                        if (game.canPlay) {
                            game.point.play();
                        }
                        addEnemy = true;
                        game.enemyIS = false;
                    } else {
                        if(game.enemyArray.get(i).behaviour == 6){
                            countEnemy3++;
                            game.countEnemy33--;
                            game.addCoin();
                        }
                        if (game.enemyArray.get(i).behaviour != 4) {
                            game.enemyArray.removeIndex(i--);
                            if (game.canPlay) {
                                game.point.play();
                            }
                            addEnemy = true;
                            game.enemyIS = false;
                        }
                    }
                }
            }
            for (int i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
            }

        } else if (!wasBirdUpdated && !onPause) {
            game.groundClass.sprite.draw(game.batch);
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());

            game.bird.animate();
            if (game.bird.sprite.getX() > (Gdx.graphics.getHeight() * 40 / 800)) {
                wasBirdUpdated = true;
            }
        }
        // Pause() draws the frozen scene and closes the batch left open above.
        if (onPause) {
            Pause();
        }
        // The stop button is checked every frame, including the intro and while already paused.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - (Gdx.input.getY()) > game.stopSprite.getY() && Gdx.graphics.getHeight() - (Gdx.input.getY()) < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if (game.canPlay) {
                game.buttonClick.play();
            }
            onPause = true;
        }
        if (onPause && Gdx.input.isKeyJustPressed(131)) {
            onPause = false;
        }
    }

    /**
     * Draws a still frame of tubes, bird, enemies, bullets, HUD icons with their labels, both
     * buttons and the ground without updating anything. It then ends the batch that render()
     * began, so it must only be called with that batch open. A touch on buttonSprite2 clears
     * onPause, with the click sound when canPlay is set.
     */
    public void Pause() {
        for (int i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.enemyArray.size; i++) {
            game.enemyArray.get(i).sprite.draw(game.batch);

            if (game.enemyArray.get(i).behaviour==6){
                game.enemyArray.get(i).healthSprite.draw(game.batch);
                game.enemyArray.get(i).healthSpriteRed.draw(game.batch);
            }
        }
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);

        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);
        if (countEnemy2 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + (0), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }
        if (countEnemy3 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + (0), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }
        if (countEnemy1 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + (0), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }
        game.buttonSprite.draw(game.batch);
        game.groundClass.sprite.draw(game.batch);
        game.batch.end();
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - (Gdx.input.getY()) > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - (Gdx.input.getY()) < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
            if (game.canPlay) {
                game.buttonClick.play();
            }
            onPause = false;
        }
    }

    /**
     * Nothing is recomputed; positions and sizes come from Gdx.graphics values read in the
     * constructors and each frame.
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
     * render() calls this itself before switching to GameOverScreen or a new Level7_2. It empties
     * the shared game arrays and the rain array, so the next screen starts without old tubes,
     * enemies, bullets, coins or boomerangs; bloodArray is left as it is.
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
