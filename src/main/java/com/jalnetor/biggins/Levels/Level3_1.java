/*
 * Runs one side-scrolling level as a libGDX screen. The bird first flies in from the left, and
 * after that each frame draws the scene and moves the tubes, enemies, bullets, coins and blood,
 * which are kept in arrays on the shared game object; it also reads input and checks collisions.
 * New tube groups, either pairs or triples, are generated as the newest tube scrolls in, and flags
 * on those tubes spawn enemies of behaviour 1, 2 or 3, while tubes halt whenever game.enemyIS is
 * set. Five kills of each behaviour add a final tube pair, unlock the next level and switch to
 * Level3_2 once the bird passes the first tube; touching the ground leads to SaveScreen or
 * GameOverScreen.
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
 * Per-screen progress lives in the fields below, while the tube, enemy, bullet, coin and blood
 * arrays belong to game and are shared with other screens, which is why dispose clears them.
 */
public class Level3_1 implements Screen {
    final MainFlappy game;
    /**
     * Nanosecond timestamp of the last splash trigger; it starts at zero, so the first two-second
     * check in render compares against zero.
     */
    long lastTime;
    Sprite enemy1, enemy2, enemy3;
    boolean addEnemy = true;
    int level = 0;
    /**
     * Written whenever an enemy shot window passes, but each enemy's own Time field is what
     * actually paces its shots.
     */
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the most recent generated group had three tubes; it selects the enemy spawn rule
     * and switches off the splash cycle.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet touches the active splash rectangle while the newest enemy has behaviour
     * 3; together with behaviourUpandDown it ends the splash cycle.
     */
    boolean wasOver = false;
    /**
     * Keeps the splash block running even after the enemy list empties, once the second-to-last
     * tube has reported overlaaaps; cleared when the cycle ends.
     */
    boolean ccc = false;
    /**
     * Set by each two-second splash trigger; while it is false, render hides the splash on every
     * tube.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    /**
     * Total enemies removed on this screen, counted across all behaviours.
     */
    int countOfKills = 0;
    boolean isBoss = false;
    /**
     * Guards the final tube pair so it is added just once after all three kill counts reach five.
     */
    boolean wasA = false;
    /**
     * Kills per behaviour (1, 2, 3) on this screen; the HUD shows five minus each, and five of
     * each wins the level.
     */
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;
    /**
     * Last random tube height in pixels, scaled from an 800-unit-tall reference screen.
     */
    float height = 0;
    /**
     * False during the fly-in intro and set once the bird reaches its start x, which switches
     * render into gameplay.
     */
    boolean wasBirdUpdated = false;
    boolean onPause = false;
    /**
     * Lets the ground-hit sound play a single time on this screen.
     */
    boolean canhitPlay = true;
    /**
     * Fresh start: restarts the level music when allowed, resets the game's remaining-enemy counts
     * to five each and parks the bird off-screen left so render can slide it in.
     */
    public Level3_1(final MainFlappy game){
        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        if(game.canMusic){
            game.musicLevel.setPosition(0);
            game.musicLevel.play();
            game.musicLevel.setLooping(true);
            game.musicLevel.setVolume(0.6f);
        }
        game.enemyIS = false;
        // These remaining counts on game outlive this screen; the other constructor rebuilds the
        // local kill counts from them.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        // Three HUD icons cut from enemyTexture at half the bird's size, stacked down from the top
        // edge one icon height apart; e.g. with an 80-pixel-tall bird on a screen of height H,
        // icons are 40 tall at y = H-40, H-80 and H-120.
        enemy1 = new Sprite(game.enemyTexture,5*55,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture,11 * 50,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);

        enemy3 = new Sprite(game.enemyTexture,15 * 55,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*3);

        // The coin counter sits just below the third icon, 1.1 coin heights lower.
        game.coinSpriteIs.setY(enemy3.getY()-game.coinSpriteIs.getHeight()*1.1f);

        // Start x is -100/800 of the screen height in integer math (-100 on an 800-pixel screen),
        // so the bird begins off-screen; y is 480/800 of the height.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        // Rectangle is rebuilt to match the new sprite bounds because the ground check in render
        // tests it.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // Random gap value of 100 to 300 units of an 800-unit height, and the second tube gets
        // that value plus 30 units; e.g. at 1600 pixels and a random 200, the tubes receive 400
        // and 460.
        float tubeHeight = (Gdx.graphics.getHeight()/800f)*MathUtils.random(100,300);
        game.tubesArray.add(new Tubes(game,0, tubeHeight));
        game.tubesArray.add(new Tubes(game,1, ((30)*Gdx.graphics.getHeight()/800f) + (tubeHeight)));
        game.bird.sprite.setRotation(0);
        // A new bullet list so no shots carry over from an earlier screen.
        game.bulletArray = new Array<Bullet>();
    }

    /**
     * Variant taking a tube height: it leaves music and the coin label alone, rebuilds local kill
     * counts from the game's remaining counts (game.countEnemy11 of 2 gives countEnemy1 = 3), and
     * places the first tubes from tubesHeight in 800-unit terms with a 20-unit offset instead of
     * 30.
     */
    public Level3_1(final MainFlappy game,float tubesHeight){
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange =0;
        countEnemy1 = 5-game.countEnemy11;
        countEnemy2 = 5-game.countEnemy22;
        countEnemy3 = 5-game.countEnemy33;
        enemy1 = new Sprite(game.enemyTexture,5*55,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture,10 * 55,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);

        enemy3 = new Sprite(game.enemyTexture,15 * 55,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*3);

        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        game.tubesArray.add(new Tubes(game,0, Gdx.graphics.getHeight()*tubesHeight/800f));
        game.tubesArray.add(new Tubes(game,1, (Gdx.graphics.getHeight()*tubesHeight/800f) + ((20)*Gdx.graphics.getHeight()/800f)));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
    }

    /**
     * Each frame draws the shared background items, then runs one mode: gameplay after the intro,
     * the fly-in intro, or the pause overlay, and finally checks the pause and escape inputs. The
     * batch begun here is ended inside whichever mode runs, including Pause.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();
        game.bgsprite3.draw(game.batch);

        // The first enemy's laser is drawn beneath the ground and bird, and just for behaviour 3
        // once its timeBeh exceeds 2.
        if(game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh >2){
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        }

        game.groundClass.sprite.draw(game.batch);
        // During the intro the bird is drawn here; afterwards the gameplay branch draws it above
        // the tubes and fire button.
        if(!wasBirdUpdated) {
            game.bird.sprite.draw(game.batch);
        }

        for(int i=0;i < game.coinArray.size;i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }

        if(wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.coinArray.size; i++) {
                // Coins scroll by the first tube's dx, so this step needs at least one tube in the
                // array.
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


            for (int i = 0; i < game.enemyArray.size; i++) {

                game.enemyArray.get(i).sprite.draw(game.batch);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }

            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);
            game.drawCoinsAndKeys(game.batch);
            // The coin gain label shows for 0.2 s (200,000,000 ns) after timeDrawCoin; later
            // frames clear drawCoinFont.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX()+game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                game.drawCoinFont = false;
            }
            // Level number label; its x is the width divided by posXFont2 and its y offset is
            // scaled from 800-unit space.
            game.font2.draw(game.batch,  "14", Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight()-(game.posYFont2*Gdx.graphics.getHeight()/(800f)));
            // Remaining count is five minus kills, shown as x0 when kills exceed five so it never
            // goes negative.
            if(countEnemy1 <= 5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }else{
                game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }
            if(countEnemy2 <= 5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }else{
                game.font.draw(game.batch, "x0" , enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }
            if(countEnemy3 <= 5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }else{
                game.font.draw(game.batch, "x0" , enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }
            game.stopSprite.draw(game.batch);
            // The batch ends before the game logic, so everything below only changes state for the
            // next frame's drawing.
            game.batch.end();

            // With no enemies, every tube's dx is set to 200/800 of the height (200 on an
            // 800-pixel screen); a later step zeroes it again while enemyIS is set.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if(game.enemyArray.size == 0){
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight()*200/800;
                }
            }

            game.bird.update();
            // Gravity: dy grows by 24 per second of frame time.
            game.bird.dy += 24f * Gdx.graphics.getDeltaTime();
            // Splash cycle, run only for two-tube groups and while enemies exist or ccc keeps it
            // alive.
            if (!tripleApp && (game.enemyArray.size > 0 || ccc)) {
                // Every 2 s (2,000,000,000 ns) a splash is triggered on one of the last two tubes.
                if (TimeUtils.nanoTime() - lastTime > 2000000000) {
                    enemyKilled = true;
                    // For a laser enemy the splash side is chosen: posSplash 1 picks the last tube
                    // when the enemy is below the bird, 2 picks the one before it, and candown is
                    // set to match.
                    if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                        if(game.enemyArray.get(0).sprite.getY() < game.bird.sprite.getY()) {
                            game.posSplash = 1;
                            game.enemyArray.get(0).candown = false;
                        }else{
                            game.posSplash = 2;
                            game.enemyArray.get(0).candown = true;
                        }
                        game.tubesArray.get(game.tubesArray.size - game.posSplash).spriteSplash.setAlpha(1);
                        game.tubesArray.get(game.tubesArray.size - game.posSplash).canSplashDraw = true;
                    }
                    // Runs even when the first enemy is not a laser, using whatever posSplash was
                    // chosen earlier.
                    game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                    lastTime = TimeUtils.nanoTime();

                }
                // A bullet inside the active splash area while the newest enemy is a laser sets
                // wasOver.
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash) && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        wasOver = true;
                    }
                }
                // When the second-to-last tube reports overlaaaps, a laser enemy at the end of the
                // list gets blood at its position and is marked for removal, and ccc keeps the
                // cycle going.
                if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                    if (game.enemyArray.size > 0 && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                        game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                        game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                    }
                    ccc = true;
                }
                // Because of short-circuit evaluation, behaviourUpandDown is called only when
                // wasOver is set; when it returns true, all splash state resets and the cycle can
                // start again.
                if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                    wasOver = false;
                    ccc = false;
                    enemyKilled = false;
                }
            }

            // Outside a triggered cycle no tube draws its splash.
            if (!enemyKilled) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).canSplashDraw = false;

                }
            }


            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).anim();
            }
            // With no enemies, splash sprites and rectangles move to x = -20000, off-screen, so no
            // bullet can overlap them.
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
            // all tubes below; the flag stays set until an enemy is removed or the level is won.
            for (int i = 0; i < game.enemyArray.size; i++) {

                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.enemyIS = true;
                }
            }
            if(game.enemyIS){
                for(int i=0; i < game.tubesArray.size;i++){
                    game.tubesArray.get(i).dx = 0;
                }
            }

            // Tubes scrolled further left than -100/800 of the height are dropped.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() *-100/800) {
                    game.tubesArray.removeIndex(i);
                }
            }
            // Shared interaction checks on game, called in this fixed order every gameplay frame.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();
            // Spawning: each tube flag spawns one enemy and is then cleared, so it fires once.
            // After a triple group the flags give behaviours 1, 2 and 1, each placed using tube i
            // and the tube after it.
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
                // After a pair, canEnemy spawns an enemy at x = 650/480 of the width (650 on a
                // 480-wide screen, past the right edge), 7 pixels above tube i's top; canEnemy1
                // and canEnemy2 give behaviours 2 and 3.
                if (!tripleApp) {
                    for (int i = 0; i < game.tubesArray.size; i++) {
                        if (game.tubesArray.get(i).canEnemy) {
                            game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth()*650/480, game.tubesArray.get(i).sprite.getY()+ game.tubesArray.get(i).sprite.getHeight()+7f));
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
            // A bullet touching an enemy is only flagged here; removal happens in a later loop so
            // indices stay valid during this scan.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;

                    }
                }
            }


            // Tap to jump: needs a live bird not too far above the top and a touch outside the
            // fire button. Touch y counts from the top, so it is flipped as height minus getY.
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1 && !(Gdx.input.getX() > game.fireSprite.getX()
                    && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {

                game.bird.Jump();
                game.bird.jump = true;
            }
            // Space fires at a fixed speed of 300, unlike the width-scaled speed of the fire
            // button.
            if(Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1){
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(),300, 0, 1));
            }
            // A tap on the fire button shoots at 300/480 of the width (300 on a 480-wide screen)
            // and lights the button fully. The else belongs to the outer check, so the button dims
            // to 0.4 only on frames with no tap or a dead bird.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if(Gdx.input.getX() > game.fireSprite.getX()
                    && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));

                }
            }else{
                game.fireSprite.setAlpha(0.4f);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }
            // New tubes are generated when the newest one scrolls left of 70/800 of the height.
            if (game.tubesArray.size > 0 && game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                // With all kills done, one final pair is added at a quarter of the height; its
                // first tube moves up, has canBoss, spawns no enemies, and the remaining enemies
                // are cleared.
                if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                    if(!wasA){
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
                    // Random gap value is 100 to 300 units until five behaviour-1 kills, then 210
                    // to 300; e.g. at 1600 pixels a random 250 gives 500.
                    if(countEnemy1 < 5){
                        height = (Gdx.graphics.getHeight()/800f)*MathUtils.random(100,300);
                    }else if(countEnemy1 >= 5){
                        height = (Gdx.graphics.getHeight()/800f)*MathUtils.random(210,300);
                    }
                    game.tubesArray.add(new Tubes(game, 0, height));
                    // If the new tube's sprite is shorter than 200/800 of the height, a three-tube
                    // group follows: one built from height and 100, then one placed a fifth of the
                    // height below that tube's y. Otherwise a pair with a 15-unit offset.
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                        game.tubesArray.add(new Tubes(game, height, 100));
                        game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight()/5));
                        tripleApp = true;
                    } else {
                        game.tubesArray.add(new Tubes(game, 1, height + ((15) * Gdx.graphics.getHeight() / 800f)));
                        tripleApp = false;
                    }
                }
            }

            // Win state, checked every frame once all counts reach five: unlocks index 14, raises
            // the saved unlock to 15 only if lower, and switches to Level3_2 once the bird passes
            // a third of the first tube's width, after dispose clears the shared arrays.
            if(countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3>=5){
                game.enemyIS = false;
                game.lostLevel = 14;
                game.levelOpened[14] = true;
                if(game.gamePreferences.getLevelOpened()<15){
                    game.gamePreferences.setLevelOpened(15);
                }
                if(game.tubesArray.size > 0){
                    if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth()/3) {
                        dispose();
                        game.setScreen(new Level3_2(game));
                    }
                }
            }

            // Enemy fire runs only while enemyIS is set. The fire method returns ugol from the
            // bird's position; each living enemy may shoot every 0.8 s (800,000,000 ns), leftward
            // with vertical speed -300/ugol scaled by width/480. Its timer resets even when
            // canFire is false, so the interval keeps running.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if(game.enemyIS) {
                    float ugol = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour && TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000) {
                        if (game.enemyArray.get(i).canFire) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / (3.35f), game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300 / ugol * Gdx.graphics.getWidth() / 480, 2));
                        }

                        timeBullet = TimeUtils.nanoTime();
                        game.enemyArray.get(i).Time = TimeUtils.nanoTime();

                    }
                }
            }

            // Laser enemies update their laser every frame, whether or not enemyIS is set.
            for(int i = 0; i < game.enemyArray.size; i++){
                if(game.enemyArray.get(i).behaviour == 3){
                    game.enemyArray.get(i).fireLazer();
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if(game.enemyIS) {
                    game.enemyArray.get(i).Jumo();
                }
            }

            // Ground hit: the sound plays once; with a saved key SaveScreen follows without
            // clearing the shared arrays, otherwise dispose clears them and GameOverScreen
            // follows.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if(canhitPlay && game.canPlay){
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 14;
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

            // Dying enemies keep animating, and once one passes the right edge it is flagged for
            // deletion.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).canDelete = true;
                }
            }

            // removeIndex(i--) re-checks the index that the next element shifts into.
            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    game.bulletArray.removeIndex(i--);
                }
            }

            // Each removed enemy counts as a kill for its behaviour, lowers the matching remaining
            // count on game that the other constructor reads, adds a coin, and clears enemyIS,
            // which lifts the dx = 0 halt.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if(game.enemyArray.get(i).behaviour == 1){
                        countEnemy1++;
                        game.countEnemy11--;
                        game.addCoin();
                    }
                    if(game.enemyArray.get(i).behaviour == 2){
                        countEnemy2++;
                        game.countEnemy22--;
                        game.addCoin();
                    }
                    if(game.enemyArray.get(i).behaviour == 3){
                        countEnemy3++;
                        game.countEnemy33--;
                        game.addCoin();
                    }
                    game.enemyArray.removeIndex(i--);
                    if(game.canPlay){
                        game.point.play();
                    }

                    addEnemy = true;
                    game.enemyIS = false;
                }
            }

            for(int i=0; i < game.bloodArray.size;i++){
                if(game.bloodArray.get(i).candelete){
                    game.bloodArray.removeIndex(i);
                }
            }
        }else if(!wasBirdUpdated && !onPause){
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth()*100/480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x,game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
            game.bird.animate();
            if(game.bird.sprite.getX() > Gdx.graphics.getHeight()*40/800){
                wasBirdUpdated = true;
            }
        }
        // While paused, Pause draws the frozen scene and ends the batch that render opened.
        if(onPause){
            Pause();
        }

        // Pause button tap; it is checked after drawing, so the pause view starts on the next
        // frame.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX()
                && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
                if(game.canPlay){
                    game.buttonClick.play();
                }
                onPause = true;
        }
        if(onPause) {
            // key code 131: escape key
            if (Gdx.input.isKeyJustPressed(131)) {
                onPause = false;
            }
        }
    }

    /**
     * Draws tubes, bird, enemies, bullets, HUD counts and both buttons without updating any state,
     * relying on render having begun the batch, which it then ends. A tap on buttonSprite2 resumes
     * play.
     */
    public void Pause(){
        for(int i=0; i < game.tubesArray.size; i++){
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        for(int i=0;i < game.enemyArray.size;i++){
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);

        if(countEnemy1 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }else{
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }
        if(countEnemy2 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }else{
            game.font.draw(game.batch, "x0" , enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }
        if(countEnemy3 <= 5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }else{
            game.font.draw(game.batch, "x0" , enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }
        game.buttonSprite.draw(game.batch);
        game.batch.end();

        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX()
                && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
            if(game.canPlay){
                game.buttonClick.play();
            }
            onPause = false;
        }
    }

    /**
     * The remaining lifecycle hooks do nothing; music, ads and level state are set up in the
     * constructors.
     */
    @Override
    public void show() {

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
     * Clears the shared arrays on game so the next screen starts empty; render calls it before
     * GameOverScreen and Level3_2 but not before SaveScreen.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
        game.bloodArray.clear();
    }
}
