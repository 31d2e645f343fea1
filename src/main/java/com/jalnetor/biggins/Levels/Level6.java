/*
 * Runs one playable level as a libGDX screen: the bird first glides in from the left, then flies
 * through scrolling tube pairs that spawn enemies, while rain and timed lightning play behind.
 * Nearly all world state (tubes, enemies, bullets, boomerangs, coins, blood and the bird) lives in
 * shared arrays and fields on the game object. The constructors seed that state, render reads and
 * changes it every frame, and dispose clears it. Each gameplay frame draws first, then moves
 * objects, resolves hits, spawns enemies from tube flags, builds new tubes and removes flagged
 * objects, in that order. Killing five enemies of each of three kinds records progress and hands
 * over to Level6_1 once the bird passes the first tube; touching the ground leads to SaveScreen or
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
import com.jalnetor.biggins.Boomerang;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * Owns only per-level flags, counters, timers and decorative sprites; everything that other
 * classes touch is read from or written to the shared game object.
 */
public class Level6 implements Screen {
    boolean addEnemy = true;
    int level = 0;

    long timeBullet = TimeUtils.nanoTime();

    /**
     * True when the newest tube group was built as three tubes (see the tube generator); it
     * switches which enemy kinds spawn and turns off the splash sequence and the idle tube motion.
     */
    boolean tripleApp = false;
    /**
     * Set when a bullet crosses the second-last tube's splash rectangle while the last enemy has
     * behaviour 3; cleared together with ccc and enemyKilled when the splash sequence ends.
     */
    boolean wasOver = false;
    /**
     * Set once the second-last tube reports overlaaaps; it keeps the splash block running even
     * after the enemy array has emptied.
     */
    boolean ccc = false;
    /**
     * Set each time the two-second splash timer fires; while false, every tube's canSplashDraw is
     * forced off each frame.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    boolean isBoss = false;
    boolean wasA = false;
    /**
     * Kill counters by enemy behaviour: countEnemy1 counts behaviour 6, countEnemy2 behaviour 4,
     * countEnemy3 behaviour 5. The level is complete when all three reach 5.
     */
    int countEnemy1=0;
    int countEnemy2=0;
    int countEnemy3=0;
    /**
     * Height, in pixels, handed to the newest tube; it keeps its previous value when neither
     * height range in the tube generator applies.
     */
    float height = 0;
    float dyRain = 0;
    /**
     * Re-rolled to 2 or 3 at the end of each lightning cycle; only 3 draws the second flash. It
     * starts at 0, so the first cycle has no second flash.
     */
    int random;
    /**
     * False during the walk-in intro; becomes true once the bird has moved far enough right, and
     * gameplay updates start only then.
     */
    boolean wasBirdUpdated = false;
    long LastDropTime = 0;
    /**
     * Start of the current lightning cycle in nanoseconds; all three flash windows are measured
     * from it.
     */
    long LightingTime = TimeUtils.nanoTime();
    boolean onPause = false;
    /**
     * Lets the hit sound play only once, even though the ground overlap stays true for many
     * frames.
     */
    boolean canhitPlay = true;
    /**
     * Time of the last splash trigger; the splash block fires again only after 2 seconds have
     * passed since it.
     */
    long lt;
    /**
     * Three HUD icons showing how many enemies of each kind remain; they are drawn every frame
     * with an "xN" label to their right.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;
    Array<Sprite> rainArray;
    Sprite lightingSprite;
    Sprite lightingSprite1;
    Sprite lightingSprite2;


    final MainFlappy game;
    /**
     * Fresh start of the level. It resets the remaining-enemy counts on game, restarts music
     * unless game.bossAtMoment is set, lays out HUD and effect sprites, places the bird off screen
     * and adds the first tube pair to game.tubesArray.
     */
    public Level6(final MainFlappy game) {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;


        // Remaining counts kept on game, 5 of each kind; the cleanup loop in render lowers one of
        // these each time it raises the matching local kill counter.
        game.countEnemy11 = 5;
        game.countEnemy22 = 5;
        game.countEnemy33 = 5;
        game.randomRange = 0;
        LightingTime = TimeUtils.nanoTime();
        // Without game.bossAtMoment the counters start at 0 and the music is rewound and looped at
        // 0.6 volume only if game.canMusic allows it.
        if(!game.bossAtMoment)
        {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
                    if(game.canMusic) {
                        game.musicLevel.setPosition(0f);
                        game.musicLevel.play();
                        game.musicLevel.setLooping(true);
                        game.musicLevel.setVolume(0.6f);
                    }

        }
        else
        {
           // With game.bossAtMoment set, all counters start at 5, so the completion check in
           // render fires from the first gameplay frame.
           countEnemy1 = 5;
           countEnemy2 = 5;
           countEnemy3 = 5;
        }



        // Each icon is a 262 by 280 region of the enemy texture, starting at x 1100, 1375 and
        // 1650, scaled to half the bird's size.
        enemy1 = new Sprite(game.enemyTexture,1100,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        // Icons stack down from the top edge, each one icon height below the last; the later ones
        // use enemy1's height because all three share the same size.
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture,1375,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);

        enemy3 = new Sprite(game.enemyTexture,1650,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*3);

        // Places the coin counter just under the third icon, leaving a gap of a tenth of its own
        // height.
        game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight()*1.1f);


        // Coordinates are written for an 800-pixel-high screen and scaled by the real height; at
        // 800 the bird starts at x -100, just off the left edge, and y 480.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        // The collision rectangle is rebuilt to match the sprite, and bird.x/bird.y are synced
        // because the intro moves the bird through those fields.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // Gap height picked from 100 to 300 in 800-pixel units; on a 1600-pixel-high screen a roll
        // of 200 gives 400 pixels.
        float startHeight = Gdx.graphics.getHeight()/ 800f*MathUtils.random(100,300);
        game.tubesArray.add(new Tubes(game , 0 , startHeight));
        // The second tube of the pair sits 30 scaled units above the first tube's height value.
        game.tubesArray.add(new Tubes(game,1,((30* Gdx.graphics.getHeight()/800f) +startHeight)));
        game.bird.sprite.setRotation(0);



        // Seeds the rain with one drop at top centre; rainAdd adds more every half second once
        // gameplay starts.
        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth()/8,(game.bird.sprite.getWidth()/8));
        rainArray.get(0).setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();



        // Bullets get a fresh array here, while other shared arrays are only added to; dispose
        // clears them when the screen is left.
        game.bulletArray = new Array<Bullet>();
        // Three lightning regions cut from the lighting texture, each sized to a fraction of the
        // screen height and tilted 15 degrees around its centre.
        lightingSprite = new Sprite(game.lighting,0,0,70,226);
        lightingSprite.setPosition((Gdx.graphics.getWidth()/2.4f),Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/3f));
        lightingSprite.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting,72,0,74,240);
        lightingSprite1.setPosition((Gdx.graphics.getWidth()/2f),Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/3f));
        lightingSprite1.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting,144,0,44,218);
        lightingSprite2.setPosition((Gdx.graphics.getWidth()/2.7f),Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/3f));
        lightingSprite2.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }


    /**
     * Re-entry into the level with a given tube height in 800-pixel units. Unlike the first
     * constructor it keeps game's remaining counts, skips the music and the coin counter
     * placement, and derives the local kill counters from those counts.
     */
    public Level6(final MainFlappy game,float tubesHeight) {
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS = false;
        game.randomRange = 0;
        LightingTime = TimeUtils.nanoTime();
        // Kill counter equals 5 minus the matching remaining count, using the same pairing as the
        // cleanup loop: countEnemy33 goes with behaviour 6. Example: countEnemy33 = 2 gives
        // countEnemy1 = 3, so the HUD shows x2.
        countEnemy1 = 5 - game.countEnemy33;
        countEnemy2 = 5 - game.countEnemy22;
        countEnemy3 = 5 - game.countEnemy11;

        enemy1 = new Sprite(game.enemyTexture,1100,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture,1375,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);

        enemy3 = new Sprite(game.enemyTexture,1650,0,262,280);
        enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*3);



        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;


        // Both tubes are placed from tubesHeight; at 800 pixels high with tubesHeight 250, the
        // first gets 250 and the second 270, a 20-unit offset instead of the first constructor's
        // 30.
        game.tubesArray.add(new Tubes(game , 0 , Gdx.graphics.getHeight()*tubesHeight/800f));
        game.tubesArray.add(new Tubes(game,1,((Gdx.graphics.getHeight()*tubesHeight/800f)+ (20* Gdx.graphics.getHeight()/800f))));
        game.bird.sprite.setRotation(0);



        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(game.rainTexture));
        rainArray.get(0).setSize(game.bird.sprite.getWidth()/8,(game.bird.sprite.getWidth()/8));
        rainArray.get(0).setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();



        game.bulletArray = new Array<Bullet>();
        lightingSprite = new Sprite(game.lighting,0,0,70,226);
        lightingSprite.setPosition((Gdx.graphics.getWidth()/2.4f),Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/3f));
        lightingSprite.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();

        lightingSprite1 = new Sprite(game.lighting,72,0,74,240);
        lightingSprite1.setPosition((Gdx.graphics.getWidth()/2f),Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/3f));
        lightingSprite1.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();

        lightingSprite2 = new Sprite(game.lighting,144,0,44,218);
        lightingSprite2.setPosition((Gdx.graphics.getWidth()/2.7f),Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/3f));
        lightingSprite2.setSize(game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();
    }



    @Override
    public void show() {
    }
    /**
     * Moves every drop down 300 units per second scaled to screen height; at 800 pixels and 60
     * frames per second that is 5 pixels per frame.
     */
    public void rainFall()
    {
        dyRain = 300 * Gdx.graphics.getDeltaTime()*Gdx.graphics.getHeight()/800f;
        for (int i=0;i<rainArray.size;i++)
        {
            rainArray.get(i).setPosition(rainArray.get(i).getX(),rainArray.get(i).getY()-dyRain);
        }
    }
    /**
     * Adds a drop at a random x along the top edge at most every 0.5 seconds (500,000,000 ns),
     * however often it is called.
     */
    public void rainAdd()
    {
        if (TimeUtils.nanoTime() - LastDropTime > 500000000) {
            rainArray.add(new Sprite(game.rainTexture));
            rainArray.get(rainArray.size - 1).setSize(game.bird.sprite.getWidth() / 8, (game.bird.sprite.getWidth() / 8));
            rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0, Gdx.graphics.getWidth()), Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }
    }
    /**
     * Drops below y 0 have fallen past the bottom edge and are removed.
     */
    public void DeleteRainDrop()
    {
        for (int i=0;i<rainArray.size;i++)
        {
            if(rainArray.get(i).getY()<0)
            {
                rainArray.removeIndex(i);
            }
        }
    }
    /**
     * Each frame draws the shared backdrop, then runs exactly one of three branches: gameplay,
     * walk-in intro or pause. Each branch ends the sprite batch itself, so any new branch must
     * call game.batch.end() too. The pause button check runs last, so a press takes effect from
     * the next frame.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            //draw background and rain
            game.batch.begin();
            // Draw order sets layering: background, rain, the charging laser, then bullets, so all
            // of these sit under the bird and the tubes drawn later.
            game.bgsprite5.draw(game.batch);
            for (int i = 0; i < rainArray.size; i++) {
                rainArray.get(i).draw(game.batch);
            }
            // The laser of the first enemy appears only while its behaviour is 3 and timeBeh is
            // above 2.
            if (game.enemyArray.size > 0) {
                if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                    game.enemyArray.get(0).spriteLazer.draw(game.batch);
                }
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }


           // During the intro the bird is drawn here; in gameplay it is drawn later, after the
           // tubes, so it sits on top of them.
           if(!wasBirdUpdated)
           {
               game.bird.sprite.draw(game.batch);
           }

        for(int i =0;i<game.coinArray.size;i++)
        {
            // Coins are drawn in every branch, but they only move in the gameplay branch.
            game.coinArray.get(i).sprite.draw(game.batch);

        }
             if(wasBirdUpdated && !onPause) {
                 for(int i =0;i<game.coinArray.size;i++)
                 {
                     // Coins move by the first tube's dx, so they scroll at the same speed as the
                     // tubes and stop when the tubes stop.
                     game.coinArray.get(i).update(game.tubesArray.get(0).dx);

                 }
                 // Lightning cycle measured from LightingTime: 0 to 0.2 s shows lightingSprite1,
                 // 0.2 to 0.4 s shows lightingSprite2 if random is 3, 2.0 to 2.2 s shows
                 // lightingSprite, and after 2.2 s the cycle restarts with a new roll.
                 if (TimeUtils.nanoTime() - LightingTime > 2000000000l && TimeUtils.nanoTime() - LightingTime < 2200000000l) {
                     lightingSprite.draw(game.batch);
                 } else if (TimeUtils.nanoTime() - LightingTime > 2200000000l) {
                     random = MathUtils.random(2, 3);
                     LightingTime = TimeUtils.nanoTime();
                 }
                 if (TimeUtils.nanoTime() - LightingTime < 200000000l) {
                     lightingSprite1.draw(game.batch);
                 }
                 if (TimeUtils.nanoTime() - LightingTime > 200000000l && TimeUtils.nanoTime() - LightingTime < 400000000l && random == 3) {
                     lightingSprite2.draw(game.batch);
                 }

                 // Rain moves, spawns and is culled only in gameplay, so it stays frozen during
                 // the intro and the pause.
                 rainFall();
                 rainAdd();
                 DeleteRainDrop();

               // Blood is drawn before the tubes, so tubes cover it.
               for(int i =0;i<game.bloodArray.size;i++)
               {
                   game.bloodArray.get(i).sprite.draw(game.batch);
               }


                 // Each tube is drawn and then updated in the same pass, so the drawn position
                 // lags the updated one by one frame.
                 for (int i = 0; i < game.tubesArray.size; i++) {
                     game.tubesArray.get(i).draw();
                     game.tubesArray.get(i).update();
                 }
                 game.bird.sprite.draw(game.batch);

                 // Behaviour 6 enemies also show two health bar sprites above the body.
                 for (int i = 0; i < game.enemyArray.size; i++) {
                     game.enemyArray.get(i).sprite.draw(game.batch);
                     if(game.enemyArray.get(i).behaviour == 6)
                     {
                         game.enemyArray.get(i).healthSprite.draw(game.batch);
                         game.enemyArray.get(i).healthSpriteRed.draw(game.batch);
                     }
                 }

                 for (int i = 0; i < game.boomerangArray.size; i++) {
                     game.boomerangArray.get(i).sprite.draw(game.batch);

                 }

                 //draw enemies left
                 enemy1.draw(game.batch);
                 // The HUD draws after the world objects, so it stays on top.
                 enemy2.draw(game.batch);
                 enemy3.draw(game.batch);
                 game.drawCoinsAndKeys(game.batch);
                 // The fixed label matches the 25 written to game.lostLevel.
                 game.font2.draw(game.batch, "25", Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2* Gdx.graphics.getHeight()/800f);
                 // Shows the last coin gain next to the bird for 0.2 seconds after
                 // game.timeDrawCoin, then clears the flag.
                 if(game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000l)
                 {
                     game.font.draw(game.batch," + " + game.featureCoins,game.bird.sprite.getX() + game.bird.sprite.getWidth() ,game.bird.sprite.getY() + game.bird.sprite.getHeight()*1.4f);
                 }
                 else if(TimeUtils.nanoTime() - game.timeDrawCoin > 200000000l)
                 {
                     game.drawCoinFont = false;
                 }
                 // Each label shows 5 minus the kill count and is clamped to x0 above 5. Note the
                 // pairing: the first icon reads countEnemy2 (behaviour 4), the second countEnemy3
                 // (behaviour 5), the third countEnemy1 (behaviour 6).
                 if (countEnemy2<=5) {
                     game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() *1.1f, enemy1.getY() + enemy1.getHeight()/1.2f);
                 } else {
                     game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() *1.1f, enemy1.getY() + enemy1.getHeight()/1.2f);
                 }
                 if (countEnemy3<=5) {
                     game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() *1.1f, enemy2.getY()+ enemy1.getHeight()/1.2f);
                 }  else {
                     game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() *1.1f, enemy2.getY()+ enemy1.getHeight()/1.2f);
                 }
                 if (countEnemy1<=5) {
                     game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() *1.1f, enemy3.getY()+ enemy1.getHeight()/1.2f);
                 }  else {
                     game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() *1.1f, enemy3.getY()+ enemy1.getHeight()/1.2f);
                 }


                 game.groundClass.sprite.draw(game.batch);
                 game.fireSprite.draw(game.batch);
                 game.stopSprite.draw(game.batch);
                 // Ends the batch for the gameplay branch; every step below changes state only,
                 // and its results are drawn next frame.
                 game.batch.end();



                 // With no enemies, every tube scrolls at 200 units per second scaled to height
                 // (200 pixels at 800 high); a later step sets dx to 0 while game.enemyIS is true.
                 for (int i = 0; i < game.tubesArray.size; i++) {
                     if (game.enemyArray.size == 0) {
                         game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                     }
                 }


                 game.bird.update();
                 // Gravity: dy grows by 24 per second of frame time and is applied by bird.update
                 // on the next frame.
                 game.bird.dy = game.bird.dy + 24 * Gdx.graphics.getDeltaTime();


                 //moving of tubes and interaction between enemies and bullets
                 if (!tripleApp && (game.enemyArray.size > 0 || ccc) && game.tubesArray.get(game.tubesArray.size - 2).canSplash) {
                     // Splash sequence, run only outside the three-tube layout while enemies exist
                     // or ccc is set and the second-last tube still allows splashes. Every 2
                     // seconds it sets enemyKilled and triggers the tube's behaviourSpriteSlash,
                     // making the splash fully opaque if the first enemy's laser is charging.
                     if (TimeUtils.nanoTime() - lt > 2000000000l) {
                         enemyKilled = true;
                         if (game.enemyArray.size > 0) {
                             if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                                 game.tubesArray.get(game.tubesArray.size - 2).spriteSplash.setAlpha(1);
                                 game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = true;
                             }
                         }
                         game.tubesArray.get(game.tubesArray.size - 2).behaviourSpriteSlash();
                         lt = TimeUtils.nanoTime();
                     }

                     // A bullet crossing the splash rectangle arms wasOver, but only while the
                     // last enemy has behaviour 3.
                     for (int i = 0; i < game.bulletArray.size; i++) {
                         if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size - 2).rectangleSplash)) {
                             if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                 wasOver = true;
                             }
                         }
                     }


                     // When the tube reports overlaaaps, a behaviour 3 last enemy leaves blood at
                     // its position and is flagged for deletion; ccc keeps this block alive after
                     // the array empties.
                     if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps == true) {
                         if (game.enemyArray.size > 0) {
                             if (game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
                                 game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(), game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
                                 game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
                             }
                         }
                         ccc = true;

                     }


                     // Because of the short-circuit, behaviourUpandDown is called only while
                     // wasOver is set; once it returns true, splashing is switched off for that
                     // tube and all three flags reset.
                     if (wasOver && game.tubesArray.get(game.tubesArray.size - 2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
                         game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
                         game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
                         wasOver = false;
                         ccc = false;
                         enemyKilled = false;


                     }
                 }
                 // Outside an active splash, no tube may draw its splash.
                 if (!enemyKilled) {
                     for (int i = 0; i < game.tubesArray.size; i++) {
                         game.tubesArray.get(i).canSplashDraw = false;
                     }
                 }
                 for (int i =0;i<game.bloodArray.size;i++)
                 {
                     game.bloodArray.get(i).anim();
                 }
                 // With no enemies left, the splash sprite and its rectangle are parked at x
                 // -20000, far off screen, so nothing can overlap them.
                 if (game.enemyArray.size == 0) {
                     for (int i = 0; i < game.tubesArray.size; i++) {
                         game.tubesArray.get(i).canSplashDraw = false;
                         game.tubesArray.get(i).spriteSplash.setX(-20000);
                         game.tubesArray.get(i).rectangleSplash.setX(-20000);
                     }
                 }

                 for(int i = 0;i<game.enemyArray.size;i++) {
                     game.enemyArray.get(i).animation();

                 }

                 //enemy move left
                 for (int j = 0; j < game.enemyArray.size; j++) {
                     // An enemy update returning true sets game.enemyIS; it returns to false only
                     // when an enemy is removed or the level is completed.
                     if (game.enemyArray.get(j).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                         game.enemyIS = true;
                     }
                 }
                 // Runs after the dx reset above, so while game.enemyIS is true the tubes stand
                 // still even when the enemy array is empty.
                 if (game.enemyIS) {
                     for (int i = 0; i < game.tubesArray.size; i++) {
                         game.tubesArray.get(i).dx = 0;
                     }
                 }
                 // Tubes further left than -100 units (scaled by height) are removed.
                 for (int j = 0; j < game.tubesArray.size; j++) {
                     if (game.tubesArray.get(j).sprite.getX() < Gdx.graphics.getHeight() * (-100) / 800) {
                         game.tubesArray.removeIndex(j);
                     }
                 }

                 // Shared collision and enemy routines on game run after all movement this frame
                 // and before new enemies spawn.
                 game.InteractionTubesAndBullets();
                 game.InteractionLazerAndBird();
                 game.EnemyUpAndDown();
                 game.InteractionBirdTubes();
                 game.EnemyBehaviour2();

                 game.InteractionBulletsAndBird();


            game.birdOverlapsCoin();

                 for (int i = 0; i < game.boomerangArray.size; i++) {
                     // A boomerang hitting the bird kills it and sets its spin direction opposite
                     // to the boomerang's: one moving right (dx > 0) gives rotateTo -1, otherwise
                     // 1.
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

            //boomerang collision with ground
            for(int i = 0;i < game.boomerangArray.size;i++)
            {
                // Boomerangs that reach the ground are flagged and removed in the cleanup loop
                // below.
                if(game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle))
                {
                    game.boomerangArray.get(i).canDelete = true;
                }
            }




                 //add enemies depending on Tubes

                 if (tripleApp) {
                     // Each tube flag spawns one enemy between this tube and the next and is then
                     // cleared, so a flag spawns at most once. canEnemy gives behaviour 5,
                     // canEnemy1 gives 4, and canEnemy2 gives 4 here only while fewer than two
                     // enemies exist.
                     for (int i = 0; i < game.tubesArray.size; i++) {
                         if (game.tubesArray.get(i).canEnemy) {
                             game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
                             game.tubesArray.get(i).canEnemy = false;
                         }
                         if (game.tubesArray.get(i).canEnemy1) {
                             game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                             game.tubesArray.get(i).canEnemy1 = false;
                         }
                         if (game.tubesArray.get(i).canEnemy2  && game.enemyArray.size < 2)  {
                             game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
                             game.tubesArray.get(i).canEnemy2 = false;
                         }
                     }

                 } else if (!tripleApp) {
                     // In the two-tube layout canEnemy2 spawns behaviour 6, the kind counted by
                     // countEnemy1; the other flags match the three-tube case.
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





                 // Each bullet is tested against every enemy, and any hit flags the bullet for
                 // removal; what the hit does to the enemy is up to InteractionEnemy.
                 for (int i = 0; i < game.bulletArray.size; i++) {
                     for (int j = 0; j < game.enemyArray.size; j++) {
                         if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                             game.bulletArray.get(i).canDelete = true;
                         }
                     }
                 }

                 //make bird jump and fire
                 if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1 && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1)
                 {
                     // A touch jumps the bird unless it lands on the fire button. Touch y is
                     // measured from the top, so height minus getY converts it to the bottom-up y
                     // that the sprites use. The jump only happens while the bird is alive and
                     // below the top edge plus one bird height.
                     if(!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() -  Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() -  Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()))
                     {
                         game.bird.Jump();
                         game.bird.jump = true;
                     }
                 }
                 // The keyboard shot uses a fixed speed of 300, while the touch shot below scales
                 // with width (300 at 480 wide, 600 at 960).
                 if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {
                     game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
                 }


                 if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                     if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() -  Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() -  Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                         game.fireSprite.setAlpha(1);
                         game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                     }
                 } else {
                     // The fire button dims to 0.4 alpha on frames without a touch or once the
                     // bird is dead, and lights to full alpha only on the frame it is tapped.
                     game.fireSprite.setAlpha(0.4f);

                 }





                 // Bullets and boomerangs move after the hit tests, so a new shot is first tested
                 // on the frame after it spawns.
                 for (int i = 0; i < game.bulletArray.size; i++) {
                     game.bulletArray.get(i).update();
                 }

                 for (int i = 0; i < game.boomerangArray.size; i++) {
                     game.boomerangArray.get(i).update();
                 }


                 // A new tube group is built when the newest tube passes 70 units (scaled by
                 // height) from the left edge.
                 if (game.tubesArray.size > 0) {
                     if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                         // Once every counter reaches 5, a single group is added at height 300
                         // with canBoss set and every spawn flag off, and all enemies are cleared;
                         // wasA stops it from being added again.
                         if ((countEnemy1 >= 5) && (countEnemy2 >= 5) && (countEnemy3 >= 5) ) {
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
                             // Height range depends on counters 2 and 3: both below 5 gives 100 to
                             // 300 units, both at least 5 gives 210 to 300; a mixed state keeps
                             // the previous height.
                             if (countEnemy2 < 5 && countEnemy3 < 5) {
                                 height = (Gdx.graphics.getHeight()/ 800f*MathUtils.random(100,300));
                             } else if (countEnemy2 >= 5 && countEnemy3 >= 5) {
                                 height = Gdx.graphics.getHeight()/ 800f*MathUtils.random(210,300);
                             }


                             game.tubesArray.add(new Tubes(game, 0, height));
                             // If the new tube's sprite is shorter than 200 units scaled (200
                             // pixels at 800 high), a middle tube and a third tube one fifth of
                             // the screen height below it are added, and the three-tube rules
                             // apply; otherwise a normal pair is built 10 units apart.
                             if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {

                                 game.tubesArray.add(new Tubes(game, height, 100));
                                 game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));

                                 tripleApp = true;
                             } else {
                                 game.tubesArray.add(new Tubes(game, 1, (height+10* Gdx.graphics.getHeight()/800f)));
                                 tripleApp = false;
                             }

                         }

                     }
                 }

                 // Level complete: records level 25 as lost/current, opens slot 25 and raises
                 // saved progress to 26, never lowering it. The screen switches only after the
                 // bird is a third of a tube width past the first tube's left edge; dispose runs
                 // first to empty the shared arrays.
                 if (countEnemy1 >= 5 && (countEnemy2 >= 5) && (countEnemy3 >= 5)) {
                     game.enemyIS = false;
                     isBoss = false;
                     game.lostLevel = 25;
                     game.levelOpened[25] = true;
                     if(game.gamePreferences.getLevelOpened() < 26) {
                         game.gamePreferences.setLevelOpened(26);
                     }
                     if (game.tubesArray.size > 0) {
                         float x = game.bird.sprite.getX();

                         float x1 = game.tubesArray.get(0).sprite.getX();
                         if (x > x1 + game.tubesArray.get(0).sprite.getWidth() / 3) {
                             dispose();
                             game.setScreen(new Level6_1(game));
                         }

                     }
                 }

                 //Shooting
                 for (int i = 0; i < game.enemyArray.size; i++) {
                     // Enemy attacks run only while game.enemyIS is set and the enemy is not
                     // dying. The vertical speed of each shot is -300 divided by the value from
                     // fire, scaled by width; the horizontal speed is -300 per 480 pixels of
                     // width.
                     if (game.enemyIS) {
                         float k = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                         if (!game.enemyArray.get(i).deadBehaviour) {
                             // Bullets need 0.8 seconds since Time and canFire; boomerangs need
                             // 1.2 seconds and canBoomerang. Both read and reset the same Time, so
                             // either shot restarts the wait for the other.
                             if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000L && game.enemyArray.get(i).canFire) {
                                 game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1f, game.enemyArray.get(i).sprite.getY(), ((Gdx.graphics.getWidth() * -300) / 480), -300f / k * Gdx.graphics.getWidth() / 480f, 3));

                                 timeBullet = TimeUtils.nanoTime();
                                 game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                             }

                             if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000l && game.enemyArray.get(i).canBoomerang) {

                                 game.boomerangArray.add(new Boomerang(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), ((Gdx.graphics.getWidth() * -300) / 480), -300f / k * Gdx.graphics.getWidth() / 480f));
                                 timeBullet = TimeUtils.nanoTime();
                                 game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                             }

                             // Behaviour 6 attacks in bursts: it fires every firr nanoseconds for
                             // 1.5 seconds of fireTime, then rests until fireTime1 passes 1
                             // second, when both timers reset, giving a cycle of about 2.5
                             // seconds.
                             if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime < 1.5f) {
                                 if (TimeUtils.nanoTime() - game.enemyArray.get(i).timeT > game.enemyArray.get(i).firr) {
                                     game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1f, game.enemyArray.get(i).sprite.getY(), ((Gdx.graphics.getWidth() * -300) / 480), -300f / k * Gdx.graphics.getWidth() / 480f, 3));
                                     game.enemyArray.get(i).timeT = TimeUtils.nanoTime();
                                 }
                                 game.enemyArray.get(i).fireTime += Gdx.graphics.getDeltaTime();
                             } else if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime >= 1.5f) {

                                 // During the rest phase, enemy bullets (choice 3) are removed
                                 // from the screen unless this enemy's health is exactly 1.
                                 for (int j = 0; j < game.bulletArray.size; j++) {
                                     if (game.bulletArray.get(j).choice == 3 && game.enemyArray.get(i).health != 1) {
                                         game.bulletArray.removeIndex(j);
                                     }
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
                 // Behaviour 3 enemies run their laser logic every frame, whatever game.enemyIS
                 // is.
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

                 //Death
                 if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                     // The ground ends the run: the hit sound plays once if sound is on, and a
                     // SaveScreen is offered when the player has at least one key, otherwise the
                     // screen is disposed and GameOverScreen follows.
                     if(canhitPlay&& game.canPlay) {
                         game.hit.play();
                         canhitPlay = false;
                     }
                     game.lostLevel = 25;
                     if(game.gamePreferences.getCountKeys() > 0) {
                         game.setScreen(new SaveScreen(game));
                     }
                     else
                     {
                         dispose();
                         game.setScreen(new GameOverScreen(game));
                     }
                 }
                 // Once dead, the bird runs its death motion every frame until it reaches the
                 // ground check above.
                 if (game.bird.isdead) {
                     game.bird.deadBehaviour();

                 }

                 // With no enemies and a two-tube layout, the second-last tube moves against the
                 // last by a step of height / 35, about 22.9 pixels on an 800-pixel screen.
                 if (game.tubesArray.size > 1 && !tripleApp && game.enemyArray.size == 0) {
                     game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1), Gdx.graphics.getHeight() / 35f);
                 }

                 for (int j = 0; j < game.enemyArray.size; j++) {
                     if (game.enemyArray.get(j).deadBehaviour == true) {
                         game.enemyArray.get(j).deadBehaviour();
                     }
                 }

                 // Dying enemies are deleted only after they leave the right edge of the screen.
                 for (int i = 0; i < game.enemyArray.size; i++) {
                     if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                         game.enemyArray.get(i).canDelete = true;
                     }
                 }
                 // The index is decremented after removal so the item that moves into the freed
                 // slot is still checked.
                 for (int j = 0; j < game.bulletArray.size; j++) {
                     if (game.bulletArray.get(j).canDelete) {
                         game.bulletArray.removeIndex(j--);
                     }
                 }

                 for (int j = 0; j < game.boomerangArray.size; j++) {
                     if (game.boomerangArray.get(j).canDelete) {
                         game.boomerangArray.removeIndex(j);
                     }
                 }

                 // Counting happens at removal. Behaviour 6 and 5 raise their counters, lower
                 // game's remaining counts, add a coin and are removed in the else branch.
                 // Behaviour 4 is counted and removed only when no boomerangs are on screen;
                 // otherwise it stays flagged and is checked again next frame.
                 for (int j = 0; j < game.enemyArray.size; j++) {
                     if (game.enemyArray.get(j).canDelete) {
                         countOfKills++;
                         if (game.enemyArray.get(j).behaviour == 6) {
                             countEnemy1++;
                             game.countEnemy33--;
                             game.addCoin();
                         }
                         if (game.enemyArray.get(j).behaviour == 4 && game.boomerangArray.size == 0) {
                             game.addCoin();
                             game.enemyArray.removeIndex(j--);
                             countEnemy2++;
                             game.countEnemy22--;
                             if(game.canPlay) {
                                 game.point.play();
                             }
                             addEnemy = true;
                             game.enemyIS = false;

                         } else {
                             // Each removal also clears game.enemyIS, so the tubes start scrolling
                             // again on the next frame.
                             if (game.enemyArray.get(j).behaviour == 5) {
                                 countEnemy3++;
                                 game.countEnemy11--;
                                 game.addCoin();
                             }
                             if (game.enemyArray.get(j).behaviour != 4) {
                                 game.enemyArray.removeIndex(j--);
                                 if(game.canPlay) {
                                     game.point.play();
                                 }
                                 addEnemy = true;

                                 game.enemyIS = false;

                             }
                         }
                     }
                 }
                 // Blood is removed once its animation sets candelete.
                 for (int j = 0; j < game.bloodArray.size; j++) {
                     if (game.bloodArray.get(j).candelete)
                     {
                         game.bloodArray.removeIndex(j);
                     }
                 }


             }// if for birdUpdate
             else  if(!wasBirdUpdated && !onPause)
             {
                 // Intro branch: only the ground is added before the batch ends, and no collision
                 // or input is processed.
                 game.groundClass.sprite.draw(game.batch);
                 game.batch.end();
                 // The bird moves right at width*100/480 pixels per second, 100 at 480 wide; from
                 // x -100 to past 40 on a 480 by 800 screen this takes about 1.4 seconds.
                 game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
                 game.bird.sprite.setPosition(game.bird.x,game.bird.y);
                 game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
                 game.bird.animate();
                 // Gameplay starts once x passes 40 units scaled by height.
                 if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800)
                 {
                     wasBirdUpdated = true;
                 }

             }
             // Pause() draws the frozen scene and ends the batch; because no update step runs, the
             // world stays still.
             if (onPause)
             {
                 Pause();
             }

        // The stop button hit test uses the same top-down to bottom-up y conversion as the fire
        // button.
        if(Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() -  Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() -  Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight())
        {
            if(game.canPlay) {
                game.buttonClick.play();
            }
            onPause = true;
        }

        // Escape also resumes, in addition to the on-screen button inside Pause().
        if(onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
            onPause = false;
        }

    }

    /**
     * Expects the batch to be open, as render leaves it, and ends it itself. It draws the world
     * without updating it, adds the HUD labels and the two pause buttons, and clears onPause when
     * buttonSprite2 is tapped.
     */
    public void Pause()
    {

        for (int i=0;i<game.tubesArray.size;i++)
        {
            game.tubesArray.get(i).draw();
        }

            game.bird.sprite.draw(game.batch);

        for (int i=0;i<game.enemyArray.size;i++)
        {
            game.enemyArray.get(i).sprite.draw(game.batch);
        }

        for (int i=0;i<game.bulletArray.size;i++)
        {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }

        //draw enemies left
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);
        // Same label rules and icon pairing as the gameplay HUD, so the counts match while paused.
        game.buttonSprite2.draw(game.batch);
        if (countEnemy2<=5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() *1.1f, enemy1.getY() + enemy1.getHeight()/1.2f);
        } else {
            game.font.draw(game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() *1.1f, enemy1.getY() + enemy1.getHeight()/1.2f);
        }
        if (countEnemy3<=5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() *1.1f, enemy2.getY()+ enemy1.getHeight()/1.2f);
        }  else {
            game.font.draw(game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() *1.1f, enemy2.getY()+ enemy1.getHeight()/1.2f);
        }
        if (countEnemy1<=5) {
            game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() *1.1f, enemy3.getY()+ enemy1.getHeight()/1.2f);
        }  else {
            game.font.draw(game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() *1.1f, enemy3.getY()+ enemy1.getHeight()/1.2f);
        }

        game.buttonSprite.draw(game.batch);


        game.groundClass.sprite.draw(game.batch);
        game.batch.end();
        // Tapping buttonSprite2 resumes on the next frame.
        if(Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() -  Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() -  Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight())
        {
            if(game.canPlay) {
                game.buttonClick.play();
            }
            onPause = false;
        }
    }
    /**
     * Layout is computed once in the constructors from the screen size, so a resize does not move
     * anything.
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
     * Empties every shared array this level filled, so the next screen, which adds its own tubes
     * without clearing, starts from empty arrays; the HUD and lightning sprites share game
     * textures and dispose no GPU resources here.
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
