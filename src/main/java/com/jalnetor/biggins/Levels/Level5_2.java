/*
 * Runs one libGDX level screen in two phases: a regular phase, where the bird flies between
 * spawned tube pairs and must kill five enemies of each of three kinds, and a boss phase, where a
 * Boss5 fights from behind a moving tube pair. The boss phase starts when a fresh instance is
 * built with game.bossAtMoment set. Nearly all game state lives on the shared MainFlappy object
 * (bird, tubes, enemies, bullets, boomerangs, coins, blood); render changes it every frame, and
 * dispose empties it before the next screen is set. Each frame render draws first; then, once the
 * bird's walk-in is finished and the game is not paused, it updates rain, lightning, tubes,
 * enemies, projectiles and input, resolves hits and deletions, and checks for death, level
 * completion and boss defeat. Pause draws a frozen frame into the sprite batch that render leaves
 * open.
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
import com.jalnetor.biggins.Boss5;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * Kill progress is held in countEnemy1..3, which count kills of behaviour 3, 4 and 5 enemies, and
 * mirrored in game.countEnemy33, 22 and 11, which count down from 5. When all three local counters
 * reach 5, the regular phase ends.
 */
public class Level5_2 implements Screen {
    boolean addEnemy = true;
    int level = 0;
    boolean wasBirdUpdated;
    long LastDropTime;
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the last tube spawn produced three tubes instead of two. It selects the
     * enemy-spawn rules and turns off the splash logic.
     */
    boolean tripleApp = false;
    float dyRain;
    /**
     * wasOver, tubeHitByBird and enemyKilled hold the state of the splash sequence run by the tube
     * pair. wasOver is set when a bullet crosses the splash rectangle, and all three are cleared
     * together when behaviourUpandDown reports that it has finished.
     */
    boolean wasOver = false;
    boolean onPause = false;
    long lastSlashTime;
    boolean tubeHitByBird = false;
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    int random;
    /**
     * isBoss is true from the frame the Boss5 is created until its health drops to zero. wasA
     * makes sure the boss tube pair is appended only once.
     */
    boolean isBoss=false;
    boolean wasA = false;
    Boss5 boss5;

    final MainFlappy game;
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;

    Array<Sprite> rainArray;
    float height = 0 ;
    Sprite lightingSprite;
    Sprite lightingSprite1;
    Sprite lightingSprite2;

    /**
     * Rebuilds the level from a given tube height and keeps earlier kill progress: each local
     * counter is 5 minus the matching countdown on game. For example, after two behaviour-3 kills
     * game.countEnemy33 is 3, so countEnemy1 starts at 2. Unlike the other constructor, it does
     * not reset the game countdowns, start music or move the coin icon.
     */
    public Level5_2(final MainFlappy game, float tubesHeight) {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS=false;
        game.randomRange=0;
        LightingTime = TimeUtils.nanoTime();
        countEnemy1 = 5 - game.countEnemy33;
        countEnemy2 = 5 - game.countEnemy22;
        countEnemy3 = 5 - game.countEnemy11;

        // The three enemy icons are regions of enemyTexture sized to half the bird. They are
        // stacked down from the top-left corner at heights H-h, H-2h and H-3h, where h is one
        // icon's height.
        enemy1 = new Sprite(game.enemyTexture, 825, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight()*2);

        enemy3 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight()*3);

        // Both coordinates scale with screen height, using integer arithmetic. On an
        // 800-pixel-high screen the bird starts at (-100, 480), just off the left edge, and the
        // walk-in in render brings it on screen.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The collision rectangle is rebuilt from the repositioned sprite so that hit tests on the
        // first frame match the drawn bird.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),
                game.bird.sprite.getY(),
                game.bird.sprite.getWidth(),
                game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // Appends to game.tubesArray without clearing it, so the array must already be empty.
        // dispose in this class empties it before each screen change it makes.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() *tubesHeight/ 800));
        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() *tubesHeight/ 800 + 20f * Gdx.graphics.getHeight() / 800f));
        game.bird.sprite.setRotation(0);
        rainArray = new Array<>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize((game.bird.sprite.getWidth()) / 8, (game.bird.sprite.getWidth()) / 8);
        rainArray.get(0).setPosition((Gdx.graphics.getWidth() / 2), Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();
        game.bulletArray = new Array<>();
        // Each lightning bolt is a different region of game.lighting, placed in the upper third of
        // the screen and tilted 15 degrees. Only their draw timing in render differs.
        lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
        lightingSprite.setPosition(((Gdx.graphics.getWidth() / 2.4f)), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
        lightingSprite1.setPosition(((Gdx.graphics.getWidth() / 2f)), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
        lightingSprite2.setPosition(((Gdx.graphics.getWidth() / 2.7f)), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }

    /**
     * Starts the level fresh, or in boss phase when game.bossAtMoment is already set. In boss
     * phase the local counters start at 5, so the HUD reads x0 and the next tube spawn in render
     * builds the boss pair. In the regular phase they start at 0 and the level music restarts from
     * the beginning, looping at volume 0.6, when music is enabled.
     */
    public Level5_2(final MainFlappy game) {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS=false;
        game.randomRange=0;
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
            if (game.canMusic){
                game.musicLevel.setPosition(0f);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }
        }

        enemy1 = new Sprite(game.enemyTexture, 825, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight()*2);

        enemy3 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
        enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight()*3);

        // Puts the coin icon just below the third enemy icon, with a gap of 0.1 of its own height.
        game.coinSpriteIs.setY(enemy3.getY()-game.coinSpriteIs.getHeight()*1.1f);

        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),
                game.bird.sprite.getY(),
                game.bird.sprite.getWidth(),
                game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // The gap height is picked at random between 100 and 300 on the 800-pixel reference scale,
        // for example 300 becomes 405 on a 1080-pixel-high screen. The second tube is placed 30
        // reference pixels above it.
        float height1 = Gdx.graphics.getHeight()/800f*MathUtils.random(100,300);
        game.tubesArray.add(new Tubes(game, 0,height1));
        game.tubesArray.add(new Tubes(game, 1, 30f * Gdx.graphics.getHeight() / 800f+height1));
        game.bird.sprite.setRotation(0);
        rainArray = new Array<>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize((game.bird.sprite.getWidth()) / 8, (game.bird.sprite.getWidth()) / 8);
        rainArray.get(0).setPosition((Gdx.graphics.getWidth() / 2), Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();
        game.bulletArray = new Array<>();
        lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
        lightingSprite.setPosition(((Gdx.graphics.getWidth() / 2.4f)), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();
        lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
        lightingSprite1.setPosition(((Gdx.graphics.getWidth() / 2f)), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();
        lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
        lightingSprite2.setPosition(((Gdx.graphics.getWidth() / 2.7f)), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
        lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();

        // In boss phase the first tube is kept from spawning any enemy, so the screen starts empty
        // until the boss tube pair arrives.
        if (game.bossAtMoment){
            game.tubesArray.get(0).canEnemy=false;
            game.tubesArray.get(0).canEnemy1=false;
            game.tubesArray.get(0).canEnemy2=false;

        }

    }

    @Override
    public void show() {

    }

    /**
     * Moves every raindrop down at 300 reference pixels per second. On an 800-pixel-high screen at
     * 60 frames per second, that is 5 pixels per frame.
     */
    public void rainFall() {
        dyRain = 300 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight() / 800;
        for (int i = 0; i < rainArray.size; i++) {

            rainArray.get(i).setPosition(rainArray.get(i).getX(), rainArray.get(i).getY() - dyRain);
        }
    }

    /**
     * Spawns at most one drop per 0.2 seconds (200,000,000 ns) at a random x along the top edge.
     * Because LastDropTime resets only when a drop is added, long frames do not produce bursts of
     * drops.
     */
    public void rainAdd() {

        if (TimeUtils.nanoTime() - LastDropTime > 200000000) {

            rainArray.add(new Sprite(game.rainTexture));
            rainArray.get(rainArray.size - 1).setSize((game.bird.sprite.getWidth()) / 8, (game.bird.sprite.getWidth()) / 8);
            rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0, Gdx.graphics.getWidth()), Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }
    }

    /**
     * Drops whose y has gone below 0 are removed from rainArray.
     */
    public void DeleteRainDrop() {
        for (int i = 0; i < rainArray.size; i++) {
            if (rainArray.get(i).getY() < 0) {
                rainArray.removeIndex(i);
            }
        }
    }

    /**
     * This field initializer runs before either constructor body, and both constructors then reset
     * it. render restarts it every 2.2 seconds to drive the lightning cycle.
     */
    long LightingTime = TimeUtils.nanoTime();

    /**
     * Draw order matters: background, rain, boss, laser and ground are drawn first, so sprites
     * drawn later appear on top. The batch is ended inside whichever branch runs; only when paused
     * is it left open for Pause to finish.
     */
    @Override
    public void render(final float delta) {
        // The red clear colour only shows where the background sprite does not cover the screen.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite4.draw(game.batch);
        for (int i = 0; i < rainArray.size; i++) {
            rainArray.get(i).draw(game.batch);
        }
        if (isBoss) {
            boss5.sprite.draw(game.batch);
            boss5.healthSprite.draw(game.batch);
            boss5.healthSpriteRed.draw(game.batch);
        }
        // The laser of the first enemy is drawn only for a behaviour 3 enemy whose timeBeh has
        // passed 2, the same condition that arms the splash below.
        if (game.enemyArray.size>0)
        if (game.enemyArray.get(0).behaviour==3&&game.enemyArray.get(0).timeBeh>2)
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        game.groundClass.sprite.draw(game.batch);
        // Before the walk-in finishes, the bird is drawn here. Afterwards it is drawn later in the
        // frame, above the tubes and the fire button.
        if (!wasBirdUpdated) {
            game.bird.sprite.draw(game.batch);
        }
        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        if (wasBirdUpdated) {
            if (!onPause) {
                for (int i = 0; i < game.coinArray.size; i++) {
                    // Coins scroll with the first tube's dx, so they stop whenever enemies halt
                    // the tubes.
                    game.coinArray.get(i).update(game.tubesArray.get(0).dx);
                }
                // One lightning cycle is 2.2 s long. lightingSprite shows from 2.0 to 2.2 s. Past
                // 2.2 s the cycle restarts and random is redrawn as 2 or 3.
                if (TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L)
                    lightingSprite.draw(game.batch);
                else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {
                    random = MathUtils.random(2, 3);
                    LightingTime = TimeUtils.nanoTime();
                }
                // lightingSprite1 flashes for the first 0.2 s of each cycle. lightingSprite2
                // follows from 0.2 to 0.4 s, but only when random is 3. random starts at 0, so the
                // second flash cannot appear before the first restart.
                if (TimeUtils.nanoTime() - LightingTime < 200000000) {
                    lightingSprite1.draw(game.batch);
                }
                if (TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000 && random == 3)
                    lightingSprite2.draw(game.batch);
                // Rain advances, a new drop may spawn, and drops below the screen are removed. All
                // three happen only while the game is running, so rain freezes during pause and
                // walk-in.
                rainFall();
                rainAdd();
                DeleteRainDrop();
                for (int i = 0; i < game.bloodArray.size; i++) {
                    game.bloodArray.get(i).sprite.draw(game.batch);
                }
                // Each tube is drawn before it moves, so this frame shows the positions from the
                // previous update.
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).draw();
                    game.tubesArray.get(i).update();
                }
                game.fireSprite.draw(game.batch);
                game.bird.sprite.draw(game.batch);
                for (int i = 0; i < game.enemyArray.size; i++) {
                    game.enemyArray.get(i).sprite.draw(game.batch);
                }
                for (int i = 0; i < game.bulletArray.size; i++)
                    game.bulletArray.get(i).sprite.draw(game.batch);
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    game.boomerangArray.get(i).sprite.draw(game.batch);
                }

                enemy1.draw(game.batch);
                enemy2.draw(game.batch);
                enemy3.draw(game.batch);

                game.drawCoinsAndKeys(game.batch);
                // The level label is "23" in the regular phase and "24" in the boss phase, the
                // same values later stored in game.lostLevel.
                if (!game.bossAtMoment) {
                    game.font2.draw(game.batch, "23", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
                } else {
                    game.font2.draw(game.batch, "24", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
                }
                // After a coin pickup, "+ featureCoins" is shown beside the bird for 0.2 s past
                // game.timeDrawCoin. The flag is cleared once that window has passed.
                if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                    game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
                } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) game.drawCoinFont = false;
                // Each icon shows how many kills remain, 5 minus the counter, and never goes below
                // x0. For example, countEnemy1 = 3 shows x2, and 6 shows x0.
                if (countEnemy1 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
                }

                if (countEnemy2 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
                }

                if (countEnemy3 <= 5) {
                    game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
                } else {
                    game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
                }
                game.stopSprite.draw(game.batch);
                game.batch.end();

                // With no enemies alive, tubes scroll at 200 reference pixels per second (270 on a
                // 1080-pixel-high screen). Further down, a live enemy can set dx to 0.
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.enemyArray.size == 0) {
                        game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                    }
                }
                // The bird moves with the current dy before gravity adds 24 times delta to it,
                // about 0.4 per frame at 60 frames per second.
                game.bird.update();
                game.bird.dy += 24f * Gdx.graphics.getDeltaTime();
                // The splash sequence runs only for two-tube spawns, and only while enemies are
                // present or after the bird has hit the tube.
                if (!tripleApp&&(game.enemyArray.size >0 || tubeHitByBird)) {
                    // Every 2 seconds the splash is re-armed and behaviourSpriteSlash runs on the
                    // tube selected by posSplash.
                    if (TimeUtils.nanoTime() - lastSlashTime > 2000000000) {
                        enemyKilled = true;
                        if (game.enemyArray.size>0) {
                            System.out.println(game.enemyArray.get(0).timeBeh);
                            // posSplash counts back from the end of tubesArray: 1 means the last
                            // tube and 2 the second-to-last. The choice depends on whether the
                            // enemy is below or above the bird, and the enemy's candown flag is
                            // set to match.
                            if (game.enemyArray.get(0).behaviour==3&&game.enemyArray.get(0).timeBeh>2) {
                                if (game.enemyArray.get(0).sprite.getY() < game.bird.sprite.getY()) {
                                    game.posSplash = 1;
                                    game.enemyArray.get(0).candown = false;
                                }
                                else {
                                    game.posSplash = 2;
                                    game.enemyArray.get(0).candown = true;
                                }
                                game.tubesArray.get(game.tubesArray.size - game.posSplash).spriteSplash.setAlpha(1);
                                game.tubesArray.get(game.tubesArray.size - game.posSplash).canSplashDraw = true;
                            }
                        }
                        // If the first enemy is not an armed behaviour 3, posSplash keeps its
                        // previous value, so the slash repeats on the tube that was last chosen.
                        game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                        lastSlashTime=TimeUtils.nanoTime();

                    }
                    // A bullet crossing the active splash rectangle while the newest enemy is
                    // behaviour 3 starts the tube movement below.
                    for (int i=0;i<game.bulletArray.size;i++) {
                        if (game.enemyArray.size > 0 && (game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash)) && game.enemyArray.get(game.enemyArray.size-1).behaviour==3) {
                            wasOver = true;
                        }
                    }
                    // When the second-to-last tube reports overlaaaps, a behaviour 3 enemy at the
                    // end of the array bleeds and is marked for deletion. tubeHitByBird keeps this
                    // block running even after the enemy array empties.
                    if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                        if (game.enemyArray.size>0)
                        if (game.enemyArray.get(game.enemyArray.size-1).behaviour==3) {
                            game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size-1).sprite.getX(), game.enemyArray.get(game.enemyArray.size-1).sprite.getY()));
                            game.enemyArray.get(game.enemyArray.size-1).canDelete=true;
                        }
                        tubeHitByBird = true;
                    }
                    if (wasOver) {
                        // behaviourUpandDown moves the tube pair each frame until it returns true.
                        // At that point the splash is hidden and all three splash flags reset,
                        // ending the sequence.
                        if (game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))){
                            game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                            game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                            wasOver = false;
                            tubeHitByBird = false;
                            enemyKilled = false;
                        }

                    }

                }

                // enemyKilled becomes true only after the first 2-second tick, so splashes stay
                // hidden until then.
                if (!enemyKilled) {
                    for (int i = 0; i < game.tubesArray.size; i++) {
                        game.tubesArray.get(i).canSplashDraw = false;
                    }
                }
                for (int i=0;i<game.bloodArray.size;i++)
                    game.bloodArray.get(i).anim();
                // With no enemies left, splash sprites and rectangles are moved to x = -20000, off
                // screen, so no bullet can overlap them.
                if (game.enemyArray.size==0) {
                    for (int i = 0; i < game.tubesArray.size; i++) {
                        game.tubesArray.get(i).canSplashDraw = false;
                        game.tubesArray.get(i).spriteSplash.setX(-20000);
                        game.tubesArray.get(i).rectangleSplash.setX(-20000);
                    }
                }
                for (int i = 0; i < game.enemyArray.size; i++) {
                    game.enemyArray.get(i).animation();
                }
                // Any enemy whose update returns true sets game.enemyIS, which freezes tube
                // scrolling and enables enemy firing and Jumo. It is cleared again when an enemy
                // is removed or the boss dies.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size-1))) game.enemyIS = true;
                }
                if (game.enemyIS) for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).dx = 0;
                }
                // Tubes more than 100 reference pixels past the left edge are removed.
                for (int i = 0; i < game.tubesArray.size; i++) {
                    if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * (-100) / 800)
                        game.tubesArray.removeIndex(i);
                }

                // Shared collision and behaviour routines on MainFlappy run after this frame's
                // tube and enemy updates, so they see the current positions.
                game.InteractionTubesAndBullets();
                game.InteractionLazerAndBird();
                game.EnemyUpAndDown();
                game.InteractionBirdTubes();
                game.EnemyBehaviour2();
                game.InteractionBulletsAndBird();

                game.birdOverlapsCoin();

                // A boomerang touching the bird kills it. rotateTo is set from the boomerang's
                // direction: -1 when it moves right (dx > 0), 1 otherwise.
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    if (game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)) {
                        game.boomerangArray.get(i).canDelete = true;
                        if (game.boomerangArray.get(i).dx > 0) game.bird.rotateTo = -1;
                        else game.bird.rotateTo = 1;
                        game.bird.isdead = true;
                    }
                }
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    if (game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle)) {
                        game.boomerangArray.get(i).canDelete = true;
                    }
                }
                // Each tube flag spawns one enemy, using that tube and the next one, and the flag
                // is cleared so each tube spawns at most once. canEnemy gives behaviour 5 and
                // canEnemy1 gives behaviour 4. canEnemy2 gives behaviour 4 for a three-tube spawn,
                // and only while fewer than two enemies exist.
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
                        if (game.tubesArray.get(i).canEnemy2&&game.enemyArray.size<2) {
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
                        // For a two-tube spawn, canEnemy2 produces the behaviour 3 laser enemy
                        // that the splash logic above watches.
                        if (game.tubesArray.get(i).canEnemy2) {
                            game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 3));
                            game.tubesArray.get(i).canEnemy2 = false;
                        }
                    }
                }
                // A bullet is marked for deletion on hitting any enemy, and actual removal waits
                // for the cleanup loop at the end of the frame. InteractionEnemy decides what the
                // hit does to the enemy.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    for (int j = 0; j < game.enemyArray.size; j++) {
                        if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                            game.bulletArray.get(i).canDelete = true;
                        }
                    }

                }
                // A tap jumps only when it misses the fire button and the bird is below the screen
                // top plus its own height. Screen y is measured from the top, so H - getY()
                // converts it to world y.
                if (game.bird.sprite.getY() < (Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                    if (!((Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()))) {
                        game.bird.Jump();
                        game.bird.jump = true;
                    }
                }
                // The Space key fires at a fixed speed of 300. A tap on the fire button fires at
                // 300 scaled by width/480, so 600 on a 960-pixel-wide screen.
                if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
                }
                // The fire button turns fully opaque on the frame it is tapped and dims to 0.4 on
                // any frame without a tap.
                if (Gdx.input.justTouched()&&!game.bird.isdead && !game.bird.isdead1) {
                    if ((Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                        game.fireSprite.setAlpha(1);
                        game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), (Gdx.graphics.getWidth() * 300) / 480, 0, 1));
                    }
                }else game.fireSprite.setAlpha(0.4f);
                for (int i = 0; i < game.bulletArray.size; i++) {
                    game.bulletArray.get(i).update();
                }
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    game.boomerangArray.get(i).update();
                }

                // A new set of tubes is appended once the newest tube moves left of 70 reference
                // pixels.
                if (game.tubesArray.size > 0 && (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800)) {
                    // With every counter at 5, a single boss tube pair is appended at height 300
                    // with all enemy flags off and canBoss set on its first tube. Leftover enemies
                    // are cleared at the same time.
                    if (countEnemy1>=5&&countEnemy2>=5&&countEnemy3>=5) {

                        if (!wasA) {
                            game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * 300 / 800));
                            game.tubesArray.get(game.tubesArray.size - 1).upGo=true;
                            game.tubesArray.get(game.tubesArray.size - 1).downGo=false;
                            game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                            game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() *300/ 800));
                            game.enemyArray.clear();
                            wasA = true;
                        }
                    }
                    else {
                        // Until five behaviour 3 enemies are killed, the gap height is random
                        // between 100 and 300 reference pixels. After that, it is limited to 210
                        // to 300.
                        if (countEnemy1<5){
                            height = Gdx.graphics.getHeight()/800f*MathUtils.random(100,300);
                        }
                        else if (countEnemy1>=5){
                            height = Gdx.graphics.getHeight()/800f*MathUtils.random(210,300);
                        }

                        game.tubesArray.add(new Tubes(game, 0, height));
                        // A first tube shorter than 200 reference pixels gives a three-tube spawn.
                        // An extra tube is made with the other Tubes constructor, and the type-1
                        // tube is placed a fifth of the screen height below it.
                        if (game.tubesArray.get(game.tubesArray.size-1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                            game.tubesArray.add(new Tubes(game, height, 100));
                            game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                            tripleApp = true;
                        } else {
                            // Otherwise the type-1 tube is placed 10 reference pixels above the
                            // gap height.
                            game.tubesArray.add(new Tubes(game, 1, height +10f * Gdx.graphics.getHeight() / 800f));
                            tripleApp = false;
                        }
                    }
                }

                // The boss spawns when the boss tube pair becomes the last two tubes. canBoss is
                // cleared at once so this runs only once. The boss starts 650/480 of the screen
                // width to the right, past the right edge, at the first tube's y.
                if (game.tubesArray.size > 1 && game.tubesArray.get(game.tubesArray.size-2).canBoss) {
                    game.enemyArray.clear();
                    boss5 = new Boss5(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(0).sprite.getY(), 1);
                    game.enemyArray.clear();
                    isBoss = true;
                    // Boss progress is saved, raising the stored value to at least 5 and marking
                    // bossOpened[4].
                    if (game.gamePreferences.getBossOpened()<5)game.gamePreferences.setBossOpened(5);
                    game.bossOpened[4] = true;
                    game.tubesArray.get(game.tubesArray.size - 2).canBoss=false;
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
                }
                if (isBoss) {
                    // A true result from the boss update also sets enemyIS, which halts tube
                    // scrolling.
                    if (boss5.update(game.tubesArray.get(game.tubesArray.size-2))) game.enemyIS = true;
                    boss5.animation();
                    // The boss fires every 0.8 s after wasUpdated becomes true. fromBoss keeps its
                    // own bullets from hurting it in the damage loop below.
                    if (TimeUtils.nanoTime() - boss5.firetime > 800000000 && boss5.wasUpdated) {
                        game.bulletArray.add(new Bullet(game, boss5.sprite.getX() - boss5.sprite.getWidth() / 2, boss5.sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, -300 / boss5.fire(game.bird.sprite.getX(), game.bird.sprite.getY()) * Gdx.graphics.getWidth() / 480, game.bird.sprite.getWidth() / 2, 3));
                        game.bulletArray.get(game.bulletArray.size - 1).fromBoss = true;
                        boss5.firetime = TimeUtils.nanoTime();
                    }

                    // The tube pair moves and the boss follows the second-to-last tube.
                    game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1));
                    boss5.GoUpAndDown(game.tubesArray.get(game.tubesArray.size - 2));
                    for (int i=0;i<game.bulletArray.size;i++)
                        if (game.bulletArray.get(i).rectangle.overlaps(boss5.rectangle)&&!game.bulletArray.get(i).fromBoss) {
                            game.bulletArray.get(i).canDelete=true;
                            // Each player bullet removes 1 + featurePower health. For example,
                            // with featurePower 2 each hit takes 3.
                            boss5.health -= 1+game.featurePower;
                        }

                    // At zero health the boss phase is won: lostLevel becomes 24, level 24 is
                    // unlocked, the stored value is raised to at least 25, and the shared arrays
                    // are cleared before the game-over screen is set.
                    if (boss5.health <= 0) {
                        boss5.isDead = true;
                        game.enemyIS=false;
                        isBoss = false;
                        game.lostLevel = 24;
                        game.levelOpened[24] = true;
                        if (game.gamePreferences.getLevelOpened()<25) game.gamePreferences.setLevelOpened(25);
                        dispose();
                        game.setScreen(new GameOverScreen(game));

                    }

                }

                // Enemies fire only while enemyIS is set, and not while they are playing their
                // death behaviour.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyIS) {
                        float fireRatio = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                        if (!game.enemyArray.get(i).deadBehaviour) {



                            // A bullet shot resets the enemy's Time. Because of that, the 1.2 s
                            // boomerang branch can only fire for an enemy whose canFire is already
                            // false. Throwing a boomerang then clears canFire.
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000 && game.enemyArray.get(i).canFire == true) {
                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, -300 / fireRatio * Gdx.graphics.getWidth() / 480, 3));
                                timeBullet = TimeUtils.nanoTime();
                                game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                            }
                            if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000 && game.enemyArray.get(i).canBoomerang == true) {
                                game.enemyArray.get(i).canFire = false;
                                game.boomerangArray.add(new Boomerang(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * (-300) / 480, -300 / fireRatio * Gdx.graphics.getWidth() / 480));
                                timeBullet = TimeUtils.nanoTime();
                                game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                            }
                        }
                    }
                }


                // Behaviour 3 enemies update their laser every frame, whether or not enemyIS is
                // set.
                for (int i = 0; i < game.enemyArray.size; i++)
                    if (game.enemyArray.get(i).behaviour==3)
                        game.enemyArray.get(i).fireLazer();

                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyIS) {
                        game.enemyArray.get(i).Jumo();
                    }

                }
                //Player is dead
                if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {
                    // In the regular phase the hit sound plays once per screen, guarded by
                    // canhitPlay. If the player has keys, SaveScreen is shown without dispose, so
                    // the shared arrays keep their contents; otherwise they are cleared and the
                    // game-over screen is set.
                    if (canhitPlay&&game.canPlay) {
                        game.hit.play();
                        canhitPlay = false;
                    }
                    game.lostLevel = 23;
                    if (game.gamePreferences.getCountKeys()>0) { game.setScreen(new SaveScreen(game));
                    }else {
                        dispose();
                        game.setScreen(new GameOverScreen(game));
                    }
                }
                // In the boss phase, touching the ground always ends in the game-over screen, with
                // lostLevel 24.
                if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                    if (game.canPlay) {
                        game.hit.play();
                    }
                    game.lostLevel = 24;
                    dispose();

                    game.setScreen(new GameOverScreen(game));
                }
                // With all counters at 5, level 23 is unlocked and the stored value raised to at
                // least 24. These assignments repeat every frame until the bird passes a third of
                // the way across the first tube, and then a new boss-phase instance replaces this
                // screen.
                if (!game.bossAtMoment) {
                    if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3>=5) {
                        game.enemyIS = false;
                        game.lostLevel = 23;
                        game.levelOpened[23] = true;
                        if (game.gamePreferences.getLevelOpened()<24) game.gamePreferences.setLevelOpened(24);

                        if (game.tubesArray.size > 0) {
                            if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth() / 3) {
                                dispose();
                                game.bossAtMoment = true;
                                game.setScreen(new Level5_2(game));
                            }
                        }

                    }
                }
                //Player dead animation
                if (game.bird.isdead) game.bird.deadBehaviour();

                // In a quiet regular phase, with no boss, no enemies and no three-tube spawn, the
                // last tube pair moves up and down in steps of H/40, which is 20 on an
                // 800-pixel-high screen.
                if (!isBoss && (game.tubesArray.size > 1) && !tripleApp && game.enemyArray.size==0) {



                    game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1), Gdx.graphics.getHeight() / 40f);
                }
                // Dying enemies run their death animation. Those that move past the right edge of
                // the screen are marked for deletion.
                for (int i = 0; i<game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).deadBehaviour) {

                        game.enemyArray.get(i).deadBehaviour();
                    }
                }
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {

                        game.enemyArray.get(i).canDelete = true;
                    }
                }
                // Remove objects marked for deletion
                for (int i = 0; i < game.bulletArray.size; i++) {
                    // i is decremented after removal so that the element shifted into slot i is
                    // checked next.
                    if (game.bulletArray.get(i).canDelete) {

                        game.bulletArray.removeIndex(i--);
                    }
                }
                for (int i = 0; i < game.boomerangArray.size; i++) {
                    if (game.boomerangArray.get(i).canDelete) {

                        game.boomerangArray.removeIndex(i);
                    }
                }
                // Each removed enemy adds to the counter for its behaviour, lowers the matching
                // countdown on game, and adds a coin. Removal clears enemyIS so the tubes can
                // scroll again.
                for (int i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).canDelete) {
                        countOfKills++;
                        if (game.enemyArray.get(i).behaviour == 3) {
                            countEnemy1++;
                            game.countEnemy33--;
                            game.addCoin();
                        }
                        // A behaviour 4 enemy stays in the array, still marked, until no boomerang
                        // is in flight. Only then is it removed and its kill counted.
                        if (game.enemyArray.get(i).behaviour == 4&& game.boomerangArray.size == 0) {
                            game.addCoin();
                            game.enemyArray.removeIndex(i--);
                            countEnemy2++;
                            game.countEnemy22--;

                            if (game.canPlay) game.point.play();
                            addEnemy = true;
                            game.enemyIS = false;
                        } else {
                            if (game.enemyArray.get(i).behaviour == 5) {
                                countEnemy3++;
                                game.countEnemy11--;
                                game.addCoin();
                            }
                            // Behaviour 3 and 5 enemies are removed here, right after their
                            // counters are updated in the lines above.
                            if (game.enemyArray.get(i).behaviour != 4) {
                                game.enemyArray.removeIndex(i--);
                                if (game.canPlay) game.point.play();
                                addEnemy = true;
                                game.enemyIS = false;
                            }
                        }
                    }
                }
                // Blood sprites finish their animation before their candelete flag removes them.
                for (int i=0;i<game.bloodArray.size;i++)
                    if (game.bloodArray.get(i).candelete)
                        game.bloodArray.removeIndex(i);
            }
        } else {

            // Walk-in: the bird moves right at 100/480 of the screen width per second, 200 pixels
            // per second on a 960-pixel-wide screen, until its x passes 40 reference pixels. From
            // then on, the main update runs.
            if (!wasBirdUpdated) {
                if (!onPause) {
                    game.batch.end();
                    game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
                    game.bird.sprite.setPosition(game.bird.x, game.bird.y);
                    game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
                    game.bird.animate();
                    if ((game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800)) {
                        wasBirdUpdated = true;
                    }
                }
            }
        }
        // Pause is called while the batch is still open, because both branches above skip
        // batch.end when paused.
        if (onPause) {
            Pause();
        }
        // A tap on the stop button pauses from the next frame on, since Pause was already checked
        // above. Escape resumes.
        if (Gdx.input.justTouched())
            if (Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
                if (game.canPlay) game.buttonClick.play();
                onPause = true;
            }
        if (onPause) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE))  onPause = false;
        }
    }

    /**
     * Keeps the regular-phase hit sound from playing more than once.
     */
    boolean canhitPlay = true;

    /**
     * Draws the scene without updating it, then closes the batch that render left open. The kill
     * HUD follows the same rule as in render: remaining kills are shown and never go below x0. A
     * tap on buttonSprite2 resumes.
     */
    public void Pause() {
        for (int i = 0; i < game.tubesArray.size; i++)
            game.tubesArray.get(i).draw();
        game.bird.sprite.draw(game.batch);
        for (int i = 0; i < game.enemyArray.size; i++) {
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (int i = 0; i < game.bulletArray.size; i++)
            game.bulletArray.get(i).sprite.draw(game.batch);
        for (int i = 0; i < game.boomerangArray.size; i++) {
            game.boomerangArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);

        if (countEnemy1 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }

        if (countEnemy2 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }

        if (countEnemy3 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }
        game.buttonSprite.draw(game.batch);

        game.batch.end();
        if (Gdx.input.justTouched())
            if (Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
                if (game.canPlay) game.buttonClick.play();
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
     * Empties every shared game array and the rain. Both constructors append to tubesArray without
     * clearing it, so this must run before a new level screen is set.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.boomerangArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        rainArray.clear();
        game.coinArray.clear();
        game.bloodArray.clear();
    }
}
