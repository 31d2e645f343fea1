/*
 * Runs one level of a side-scrolling flappy-style shooter: the bird flies right past pairs of
 * tubes while rain, lightning, enemies, bullets and boomerangs are animated and drawn. Both
 * constructors reset the shared bird, tube and bullet state kept on the game object and build this
 * screen's own sprites. render then does all drawing, input, collision, spawning and kill counting
 * each frame, working mostly on game's shared arrays. Once five enemies of each of three
 * behaviours are killed, a boss tube pair appears, progress is saved to preferences and the screen
 * switches to Level5_2. Touching the ground leads to SaveScreen or GameOverScreen, and dispose
 * empties the shared arrays.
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
import com.jalnetor.biggins.Boomerang;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * Kill progress lives in countEnemy1, countEnemy2 and countEnemy3, which count deleted enemies of
 * behaviour 3, 4 and 5. The level is finished when all three reach 5.
 */
public class Level5_1 implements Screen {
    final MainFlappy game;
    boolean addEnemy=true;
    int level=0;
    long timeBullet=TimeUtils.nanoTime();
    /**
     * True when the last tube set spawned was a three-tube layout. It changes the behaviour given
     * to the third spawned enemy, and it turns off the splash logic and the tube bobbing.
     */
    boolean tripleApp=false;
    /**
     * Set when a bullet hits the splash rectangle while the last enemy has behaviour 3. It stays
     * set until the tube's up-and-down move reports done, which then resets all splash flags.
     */
    boolean wasOver=false;
    /**
     * Set when the second-to-last tube reports overlaaaps. It keeps the splash block running even
     * after enemyArray is empty, until wasOver resolves.
     */
    boolean splashHit=false;
    /**
     * Set each time the two-second splash timer fires. While it is false, every tube's splash
     * drawing is switched off each frame.
     */
    boolean enemyKilled=false;
    float lazer=100;
    /**
     * Starts at 0, so the first two-second splash check passes on the first play frame.
     */
    long lastSplashTime;
    int countOfKills=0;
    boolean isBoss=false;
    boolean wasA=false;
    /**
     * Kills so far toward a quota of 5. The HUD shows 5 minus the count, clamped at 0.
     */
    int countEnemy1=0;
    int countEnemy2=0;
    int countEnemy3=0;
    /**
     * HUD icons stacked down the left edge. A remaining-kill count is drawn to the right of each
     * one.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;
    /**
     * Picked as 2 or 3 at the start of each lightning cycle. Only the value 3 shows the second
     * lightning frame, and the initial 0 shows it in no cycle.
     */
    int random;

    /**
     * Screen-scaled height passed to the newest bottom tube. It is kept between frames only as
     * scratch.
     */
    float height=0;
    /**
     * Three lightning frames cut from game.lighting, each drawn during its own slice of the
     * 2.2-second lightning cycle.
     */
    Sprite lightingSprite;
    Sprite lightingSprite1;
    Sprite lightingSprite2;


    /**
     * Rain drops: one is added at the top every 0.2 s, all are moved down each play frame, and
     * drops below y 0 are removed.
     */
    Array<Sprite> rainArray;
    /**
     * Fall distance for the current frame, recomputed in rainFall from the frame time.
     */
    float dyRain=0;


    /**
     * False during the intro, while the bird slides in from the left. It becomes true once the
     * bird passes 40 design pixels, and from then on render runs the full game loop.
     */
    boolean wasBirdUpdated=false;
    /**
     * While true, render skips every update and Pause draws a frozen scene with a resume button.
     */
    boolean onPause=false;

    /**
     * Fresh start of the level. It resets game's remaining-enemy counters to 5 each and clears
     * enemyIS. If game.bossAtMoment is set, all three local counts start at 5, so render treats
     * the quota as met from the first play frame. Otherwise the counts start at 0 and, when
     * canMusic is on, the level music restarts from the beginning, looping at 0.6 volume.
     */
    public Level5_1(final MainFlappy gam) {
        this.game = gam;
        game.handler.showAds(true);
        game.randomRange=0;
        game.enemyIS=false;
        game.countEnemy11=5;
        game.countEnemy22=5;
        game.countEnemy33=5;

        LightingTime=TimeUtils.nanoTime();

        if(game.bossAtMoment){
            countEnemy1=5;
            countEnemy2=5;
            countEnemy3=5;
        }else {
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
        // The icons are half the bird's size. The y offsets for enemy2 and enemy3 use enemy1's
        // height, so the three stack evenly. Example: a screen 800 high and a bird 100 high give
        // 50-high icons at y 750, 700 and 650.
        enemy1=new Sprite(game.enemyTexture,825,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0, Gdx.graphics.getHeight()-enemy1.getHeight());
        enemy2=new Sprite(game.enemyTexture,1100,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0, Gdx.graphics.getHeight()-enemy1.getHeight()*2);
        enemy3=new Sprite(game.enemyTexture,1375,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0, Gdx.graphics.getHeight()-enemy1.getHeight()*3);
        // Puts the coin counter sprite just below the third icon, 1.1 of its own height lower.
        game.coinSpriteIs.setY(enemy3.getY()-game.coinSpriteIs.getHeight()*1.1f);

        //  Add characteristics to new bird
        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        // Positions are scaled by an 800-pixel design height using integer math. On a 1600-high
        // screen the bird starts at (-200, 960), left of the view, so the intro can slide it in.
        // The collision rectangle is rebuilt to match the sprite.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        // Clears velocity and both dead flags, so a bird reused from an earlier run starts alive
        // and still.
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1=false;
        // Add new tubes and rotate a new bird
        float height1 = Gdx.graphics.getHeight() / 800f *  MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game,0, height1));
        game.tubesArray.add(new Tubes(game,1, height1 + 30* (Gdx.graphics.getHeight()/800f)));
        game.bird.sprite.setRotation(0);

        //  Balls of rain create
        rainArray=new Array<Sprite>();
        // The first drop falls from the top centre. Later drops in rainAdd use a random x.
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth()/8,game.bird.sprite.getWidth()/8);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight());
        // The next drop is due 0.2 s after construction.
        LastDropTime = TimeUtils.nanoTime();

        // Replaces the shared bullet list, so no bullet from an earlier screen is drawn or updated
        // here.
        game.bulletArray=new Array<Bullet>();

        //Add three frames of lightings
        lightingSprite=new Sprite(game.lighting,0,0,70, 226);
        // The three frames share a top offset of a third of the screen height but sit at different
        // x positions: width/2.4, width/2 and width/2.7. On a 480-wide screen that is 200, 240 and
        // about 178. All are tilted 15 degrees.
        lightingSprite.setPosition(Gdx.graphics.getWidth()/2.4f, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/3f);
        lightingSprite.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1=new Sprite(game.lighting,72,0,74, 240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth()/2f, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/3f);
        lightingSprite1.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2=new Sprite(game.lighting,144,0,44, 218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth()/2.7f, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/3f);
        lightingSprite2.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }

    /**
     * Rebuilds the level from saved progress. The local kill counts are recomputed from game's
     * remaining counters, crossed over: countEnemy33 pairs with behaviour 3, and countEnemy11 with
     * behaviour 5. Example: two behaviour-3 kills left countEnemy33 at 3, giving countEnemy1 = 2.
     * This constructor leaves those counters, the music and the coin sprite position untouched.
     */
    public Level5_1(final MainFlappy gam, final float tubesHeight) {
        this.game = gam;
        game.handler.showAds(true);
        game.enemyIS=false;
        game.randomRange=0;
        LightingTime=TimeUtils.nanoTime();
        countEnemy1=5-game.countEnemy33;
        countEnemy2=5-game.countEnemy22;
        countEnemy3=5-game.countEnemy11;

        enemy1=new Sprite(game.enemyTexture,825,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0, Gdx.graphics.getHeight()-enemy1.getHeight());
        enemy2=new Sprite(game.enemyTexture,1100,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0, Gdx.graphics.getHeight()-enemy1.getHeight()*2);
        enemy3=new Sprite(game.enemyTexture,1375,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0, Gdx.graphics.getHeight()-enemy1.getHeight()*3);

        //  Add characteristics to new bird
        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1=false;
        // Add new tubes
        game.tubesArray.add(new Tubes(game,0, Gdx.graphics.getHeight()*tubesHeight/800f));
        game.tubesArray.add(new Tubes(game,1, Gdx.graphics.getHeight()*tubesHeight/800f + 20* Gdx.graphics.getHeight()/800f));
        // Gives the first tube a starting dx from the current frame time. render overwrites every
        // tube's dx whenever no enemy is present.
        game.tubesArray.get(0).dx=200* Gdx.graphics.getDeltaTime();
        game.bird.sprite.setRotation(0);

        //  Balls of rain create
        rainArray=new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth()/8,game.bird.sprite.getWidth()/8);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();

        game.bulletArray=new Array<Bullet>();

        //Add three frames of lightings
        lightingSprite=new Sprite(game.lighting,0,0,70, 226);
        lightingSprite.setPosition(Gdx.graphics.getWidth()/2.4f, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/3f);
        lightingSprite.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1=new Sprite(game.lighting,72,0,74, 240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth()/2f, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/3f);
        lightingSprite1.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2=new Sprite(game.lighting,144,0,44, 218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth()/2.7f, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/3f);
        lightingSprite2.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }

    @Override
    public void show() {


    }
    /**
     * LastDropTime marks the last rain drop added. LightingTime marks the start of the current
     * lightning cycle.
     */
    long LastDropTime=0;
    long LightingTime=TimeUtils.nanoTime();

    /**
     * Moves every drop down by 300 design pixels per second, scaled to screen height. Example: an
     * 800-high screen at 60 fps gives 5 pixels per frame.
     */
    public void rainFall(){
        dyRain=300* Gdx.graphics.getDeltaTime()*Gdx.graphics.getHeight()/800;
        for (int i=0; i<rainArray.size; i++){
            rainArray.get(i).setPosition( rainArray.get(i).getX(),rainArray.get(i).getY()-dyRain);
        }
    }

    boolean canhitPlay=true;
    /**
     * Adds at most one drop per 200,000,000 ns (0.2 s), at a random x on the top edge. That is
     * about five drops a second, whatever the frame rate.
     */
    public void rainAdd(){

        if(TimeUtils.nanoTime() - LastDropTime > 200000000) {
            rainArray.add(new Sprite(game.rainTexture));
            rainArray.get(rainArray.size-1).setSize(game.bird.sprite.getWidth()/8, game.bird.sprite.getWidth()/8);
            rainArray.get(rainArray.size-1).setPosition(MathUtils.random(0,Gdx.graphics.getWidth()), Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }

    }

    /**
     * Removes drops whose y has fallen below the bottom edge.
     */
    public void DeleteRainDrop(){
        for (int i=0; i<rainArray.size; i++){
            if(rainArray.get(i).getY()<0){
                rainArray.removeIndex(i);
            }
        }
    }

    /**
     * When wasBirdUpdated is false, only the background, rain, ground, bird and coins are drawn,
     * and the bird slides right. In play, the full scene is drawn, the batch is ended, and then
     * physics, collisions, spawning, firing, kill counting and level changes run. On pause,
     * neither branch runs: the batch stays open for Pause to draw into and end.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite4.draw(game.batch);
        for(int i=0; i<rainArray.size; i++){
            rainArray.get(i).draw(game.batch);
        }

        // The first enemy's laser is drawn right after the rain, behind the ground and everything
        // else, once that enemy has behaviour 3 and a timeBeh above 2.
        if(game.enemyArray.size>0&&game.enemyArray.get(0).behaviour==3&&game.enemyArray.get(0).timeBeh>2){
            game.enemyArray.get(0).spriteLazer.draw(game.batch);
        }

        game.groundClass.sprite.draw(game.batch);
        // During the intro the bird is drawn here, behind the coins. In play it is drawn later,
        // above the tubes.
        if(!wasBirdUpdated){
            game.bird.sprite.draw(game.batch);}
        for (int i=0; i<game.coinArray.size; i++){
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        if(wasBirdUpdated&&!onPause) {
            for (int i = 0; i < game.coinArray.size; i++) {
                // Coins move by the first tube's dx, so they scroll with the tubes and stop
                // whenever the tubes are halted.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }
            // LightingTime restarts every 2.2 s. Within a cycle, lightingSprite1 shows from 0 to
            // 0.2 s, lightingSprite2 shows from 0.2 to 0.4 s only when random is 3, and
            // lightingSprite shows from 2.0 to 2.2 s. random is drawn from 2 and 3 inclusive, so
            // about half the cycles show the second frame.
            if (TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L) {
                lightingSprite.draw(game.batch);
            } else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {
                random= MathUtils.random(2, 3);
                LightingTime = TimeUtils.nanoTime();
            }
            if (TimeUtils.nanoTime() - LightingTime < 200000000) {
                lightingSprite1.draw(game.batch);
            }
            if (TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000&&random==3) {
                lightingSprite2.draw(game.batch);
            }
            // Rain is stepped only in play, so drops hang still during the intro and the pause.
            rainFall();
            rainAdd();
            DeleteRainDrop();

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }

            // Each tube is drawn before it is updated, so a tube's new position shows on the next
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
            // 14+8 is added as ints before the string join, so this always prints "22", the same
            // level index stored in lostLevel.
            game.font2.draw(game.batch,14+8+"", Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight()-game.posYFont2* Gdx.graphics.getHeight()/800f);

            // The "+coins" popup shows beside the bird for 200 ms after game.timeDrawCoin, and
            // then the flag is cleared.
            if (game.drawCoinFont&&TimeUtils.nanoTime()-game.timeDrawCoin<200000000){
                game.font.draw(game.batch," + "+game.featureCoins, game.bird.sprite.getX()+game.bird.sprite.getWidth(), game.bird.sprite.getY()+game.bird.sprite.getHeight()*1.4f);
            }else if(TimeUtils.nanoTime()-game.timeDrawCoin>200000000){
                game.drawCoinFont = false;
            }

            // A count above 5 prints x0 instead of a negative number. Example: countEnemy1 = 6
            // shows x0, and 2 shows x3.
            if(countEnemy1<=5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }else {
                game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);}
            if(countEnemy2<=5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }else {
                game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);}
            if(countEnemy3<=5) {
                game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }else {
                game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);}
            game.stopSprite.draw(game.batch);
            // The batch ends here, and nothing else is drawn this frame in play. All the logic
            // below affects only what the next frame shows.
            game.batch.end();
            // With no enemy present, every tube's dx is 200 design pixels scaled to height, for
            // example 400 on a 1600-high screen. The enemyIS check further down can set it back to
            // 0 in the same frame.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0) {
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                }
            }
//  To update bird behavior
            game.bird.update();

            // Gravity: dy grows by 24 per second after bird.update. At 60 fps that is 0.4 per
            // frame.
            game.bird.dy = game.bird.dy + (24f) * (Gdx.graphics.getDeltaTime());
            if (!tripleApp) {
                // The splash sequence runs only in two-tube layouts, and only while an enemy
                // exists or a splash hit is still resolving.
                if (game.enemyArray.size > 0||splashHit) {

                    //    Lazer splash, splash slash
                    if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {
                        enemyKilled = true;
                        if (game.enemyArray.size > 0) {
                            System.out.println(game.enemyArray.get(0).timeBeh);
                            if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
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
                        game.tubesArray.get(game.tubesArray.size - game.posSplash).behaviourSpriteSlash();
                        lastSplashTime = TimeUtils.nanoTime();
                    }
                    // Any bullet over the chosen tube's splash rectangle sets wasOver, but only
                    // while the last enemy has behaviour 3.
                    for (int i = 0; i < game.bulletArray.size; i++) {
                        if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - game.posSplash).rectangleSplash)) {
                            if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                wasOver = true;
                            }
                        }


                    }
                    // A splash overlap on the second-to-last tube kills a behaviour-3 last enemy.
                    // It leaves blood at the enemy's position and marks it for the kill loop
                    // below, which counts it.
                    if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
                        if (game.enemyArray.size > 0) {
                            if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                                game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                            }
                        }
                        splashHit = true;
                    }

                    // behaviourUpandDown is called every frame until it returns true. Then the
                    // splash flags on the tube and on this screen are cleared, which ends the
                    // sequence.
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
            }

            if (!enemyKilled) {
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).canSplashDraw = false;
                }

            }


            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).anim();
            }

            // With no enemies, splash sprites and rectangles are parked at x -20000, so a leftover
            // splash can neither show nor collide.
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
            // Each enemy is updated against the last tube. Any true return sets game.enemyIS, and
            // the next loop then stops all tubes. enemyIS is cleared again when an enemy is
            // deleted or the quota is met.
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
            for (int i = 0; i < game.tubesArray.size; i++) {

                // Tubes that have scrolled past x = -100 design pixels are removed.
                if (game.tubesArray.get(i).sprite.getX() < (Gdx.graphics.getHeight()*-100/800)) {
                    game.tubesArray.removeIndex(i);
                }
            }
            // The shared collision and behaviour helpers on game run in this fixed order: after
            // tubes and enemies move, and before new enemies spawn.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            for (int i = 0; i < game.boomerangArray.size; i++) {
                // A boomerang that hits the bird is removed and kills it. The bird's rotateTo is
                // -1 if the boomerang was moving right (dx > 0) and 1 otherwise.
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
            // Each tube flagged canEnemy, canEnemy1 or canEnemy2 spawns one enemy between itself
            // and the next tube, and the flag is cleared so it spawns only once. The behaviours
            // are 5, 4, and then 4 in triple layouts or 3 otherwise, so laser enemies come only
            // after two-tube layouts. A flagged tube needs a successor in the array.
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
                    if (game.tubesArray.get(i).canEnemy2) {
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
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 3));
                        game.tubesArray.get(i).canEnemy2 = false;
                    }
                }


            }
            // A bullet touching any enemy is marked for deletion. InteractionEnemy decides the
            // hit.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }
            // A touch makes the bird jump unless it lands on the fire button. Touch y is measured
            // from the top, so it is flipped against the screen height before comparing it with
            // sprite coordinates.
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
//          Jump
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                } else {
                    game.bird.Jump();
                    game.bird.jump = true;

                }
            }
            //  Fire
            //        PC
            if (Gdx.input.isKeyJustPressed(62) && !game.bird.isdead && !game.bird.isdead1) {
                // The keyboard shot uses a fixed speed of 300. The touch shot below scales with
                // width, for example 600 on a 960-wide screen.
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
            }
//        Touch
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                // The fire button is fully opaque on the frame it is tapped and dims to 0.4 on
                // every frame without a touch.
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), (Gdx.graphics.getWidth() * 300 / 480), 0, 1));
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

            // New tubes are added when the last tube passes 70 design pixels. Once all quotas are
            // met, a single boss pair is added at height 300, guarded by wasA; its first tube has
            // canBoss set and no enemy flags, and the enemies are cleared. Otherwise the height is
            // random from 100 to 300, or from 210 to 300 once the behaviour-3 quota is met.
            if (game.tubesArray.size > 0) {
                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight()*70/800) {
                    if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                        if (!wasA) {
                            game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight()*300/800));
                            game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                            game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                            game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                            game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight()*300/800));
                            game.enemyArray.clear();
                            wasA = true;
                        }

                    }else {
                            if (countEnemy1<5) {
                                height = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);
                            }else if(countEnemy1>=5) {
                                height = Gdx.graphics.getHeight() / 800f * MathUtils.random(210, 300);
                            }
                            game.tubesArray.add(new Tubes(game, 0, height));
                            // A bottom tube shorter than 200 design pixels, such as 150 on an
                            // 800-high screen, gets an extra middle tube. The closing tube is then
                            // placed a fifth of the screen height below that middle tube's y, and
                            // tripleApp is set. Taller tubes get a plain pair 10 design pixels
                            // apart.
                            if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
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
            // When the boss tube becomes second-to-last, meaning the pair is complete, enemies are
            // cleared. The stored boss progress is raised to at least 5, bossOpened[4] is set, and
            // the tube's flags are reset so this runs once.
            if(game.tubesArray.size>1){
                if((game.tubesArray.get(game.tubesArray.size-2).canBoss)){
                    game.enemyArray.clear();
                    game.enemyArray.clear();
                    if(game.gamePreferences.getBossOpened()<5) {
                        game.gamePreferences.setBossOpened(5);
                    }

                    game.bossOpened[4]=true;

                    game.tubesArray.get(game.tubesArray.size-2).canBoss=false;
                    game.tubesArray.get(game.tubesArray.size-2).canEnemy=false;
                    game.tubesArray.get(game.tubesArray.size-2).canEnemy1=false;
                    game.tubesArray.get(game.tubesArray.size-2).canEnemy2=false;
                }
            }

            // With every quota met, enemies stop and level index 22 is unlocked, with the stored
            // level count raised to at least 23. The screen changes once the bird passes a third
            // of the first tube's width beyond its left edge. Example: a tube at x 100 that is 90
            // wide needs bird x above 130.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                game.enemyIS = false;
                isBoss = false;
                game.lostLevel = 22;
                game.levelOpened[22] = true;
                if (game.gamePreferences.getLevelOpened() < 23) {
                    game.gamePreferences.setLevelOpened(23);
                }
                if (game.tubesArray.size > 0) {
                    float x = game.bird.sprite.getX();
                    float x1 = game.tubesArray.get(0).sprite.getX();
                    if (x > game.tubesArray.get(0).sprite.getWidth() / 3f + x1) {
                        dispose();
                        game.setScreen(new Level5_2(game));
                    }
                }
            }

            // While enemyIS is set, each living enemy aims with the value k returned by fire,
            // giving a vertical speed of (-300/k) scaled by width. Bullets fire every 0.8 s while
            // canFire is set. Each bullet resets Time, so the 1.2 s boomerang branch is reached
            // only by an enemy whose canFire is already false.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    float k = (game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY()));
                    if (!game.enemyArray.get(i).deadBehaviour) {
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000) {
                            if (game.enemyArray.get(i).canFire) {

                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1f, game.enemyArray.get(i).sprite.getY(), (Gdx.graphics.getWidth() * -300 / 480), (-300 / k) * Gdx.graphics.getWidth() / 480, 3));
                                timeBullet = TimeUtils.nanoTime();
                                game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                            }
                        }
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000) {
                            if (game.enemyArray.get(i).canBoomerang) {
                                game.enemyArray.get(i).canFire = false;
                                game.boomerangArray.add(new Boomerang(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), (Gdx.graphics.getWidth() * -300 / 480), (-300 / k) * Gdx.graphics.getWidth() / 480));
                                timeBullet = TimeUtils.nanoTime();
                                game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                            }
                        }
                    }

                }
            }

            // Laser enemies run fireLazer every frame, even while enemyIS is false.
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
            // On a ground hit the hit sound plays once, guarded by canhitPlay, and lostLevel is
            // set. With keys left, the game goes to SaveScreen without dispose, so the shared
            // arrays are kept. Otherwise it disposes and goes to GameOverScreen.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if(canhitPlay&&game.canPlay){
                    game.hit.play();
                    canhitPlay=false;
                }
                game.lostLevel=22;
                if(game.gamePreferences.getCountKeys()>0){
                    game.setScreen(new SaveScreen(game));
                }else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }


            if (game.bird.isdead) {
                game.bird.deadBehaviour();
            }

            // In a two-tube layout with no enemies, the last pair bobs via tubeUpUPDownDown with a
            // step of screen height / 50, which is 16 on an 800-high screen.
            if (!isBoss) {
                if (game.tubesArray.size > 1) {
                    if (!tripleApp) {
                        if (game.enemyArray.size == 0) {
                            game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1), Gdx.graphics.getHeight()/50f);
                        }
                    }
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }

            // A dying enemy that has flown past the right edge is marked for deletion.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()) {
                    if (game.enemyArray.get(i).deadBehaviour) {
                        game.enemyArray.get(i).canDelete = true;
                    }
                }
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    // i-- keeps the loop from skipping the bullet that shifts into the freed slot.
                    game.bulletArray.removeIndex(i--);
                }
            }
            for (int i = 0; i < game.boomerangArray.size; i++) {
                if (game.boomerangArray.get(i).canDelete) {
                    game.boomerangArray.removeIndex(i);
                }
            }


            // Enemy Kill Delete
            for (int i = 0; i < game.enemyArray.size; i++) {
                // Each deleted enemy adds a coin, plays the point sound when canPlay is on, and
                // clears enemyIS so the tubes scroll again. Behaviour 3 counts toward countEnemy1
                // and lowers game.countEnemy33. Behaviour 5 counts toward countEnemy3 and lowers
                // game.countEnemy11. Behaviour 4 is removed and counted only when no boomerang is
                // in flight, so it stays flagged until then.
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 3) {
                        countEnemy1++;
                        game.countEnemy33-=1;
                        game.addCoin();
                    }
                    if (game.enemyArray.get(i).behaviour == 4) {
                        if (game.boomerangArray.size == 0) {

                            game.addCoin();
                            game.enemyArray.removeIndex(i--);
                            countEnemy2++;
                            game.countEnemy22-=1;

                            if(game.canPlay){
                                game.point.play();
                            }

                            addEnemy = true;

                            game.enemyIS = false;
                        }
                    } else {
                        if (game.enemyArray.get(i).behaviour == 5) {
                            countEnemy3++;
                            game.countEnemy11-=1;

                            game.addCoin();
                        }
                        if (game.enemyArray.get(i).behaviour != 4) {
                            game.enemyArray.removeIndex(i--);
                            if(game.canPlay){
                                game.point.play();
                            }
                            addEnemy = true;
                            game.enemyIS = false;
                        }
                    }

                }
            }
            for (int i = 0; i < game.bloodArray.size; i++) {
                // Blood splats are removed once their animation sets candelete.
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
            }


        }else if(!wasBirdUpdated&&!onPause){



            // The intro moves the bird right at width*100/480 per second, which is 100 px/s on a
            // 480-wide screen. From -100 to the 40 design-pixel threshold on a 480x800 screen,
            // that takes about 1.4 s.
            game.batch.end();
            game.bird.x+=Gdx.graphics.getWidth()*100/480*Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x,game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
            game.bird.animate();
            if(game.bird.sprite.getX()>Gdx.graphics.getHeight()*40/800){
                wasBirdUpdated=true;
            }

        }
        // Pause runs after both branches, so it draws into the batch left open this frame and ends
        // it.
        if(onPause){
            Pause();
        }
        // Tapping the stop button sets onPause. Because this check comes after the frame's
        // drawing, the pause takes effect on the next frame.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if(game.canPlay){game.buttonClick.play();}
            onPause=true;
        }
        // Besides the resume button in Pause, a key press with code 131 also clears onPause.
        if (onPause&&     Gdx.input.isKeyJustPressed(131)){
            onPause=false;
        }




    }
    /**
     * Needs the batch that render began and left open. It draws the tubes, bird, enemies,
     * projectiles, HUD and two buttons without updating any of them, then ends the batch. A tap on
     * buttonSprite2 resumes the game.
     */
    public void Pause(){
        for (int i=0; i<game.tubesArray.size; i++){
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        for(int i = 0; i < game.enemyArray.size; i++){
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (int i=0; i<game.bulletArray.size; i++){
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        for (int i=0; i<game.boomerangArray.size; i++){
            game.boomerangArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        game.buttonSprite2.draw(game.batch);
        if(countEnemy1<=5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }else {
            game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);}
        if(countEnemy2<=5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }else {
            game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);}
        if(countEnemy3<=5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }else {
            game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);}

        game.buttonSprite.draw(game.batch);
        game.batch.end();
        // The touch y is flipped against the screen height, as in render's button checks.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
            if(game.canPlay){game.buttonClick.play();}
            onPause=false;
        }
    }
    @Override
    public void resize(int width, int height) {

    }
    /**
     * The lifecycle pause does nothing. In-game pausing is handled by onPause and Pause.
     */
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
     * Empties the shared game arrays and the rain list, so the next screen starts with no leftover
     * tubes, enemies, bullets, boomerangs, coins or blood.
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
