/*
 * Runs the first level of a flappy-style shooter: the bird walks in from the left, then flies
 * through scrolling tube pairs while enemies spawned from tube flags shoot at it. Killing five
 * behaviour-0 enemies stops random tubes, adds one boss tube pair, unlocks the next level and
 * switches to Level0_1 once the bird passes the first remaining tube. All moving objects live in
 * arrays on the shared MainFlappy object, which its helper methods also read and change. Each
 * render call begins the batch once, and exactly one of the play, intro or Pause paths ends it.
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

public class Level0 implements Screen {
    /**
     * Set back to true each time an enemy is removed; nothing in this class reads it.
     */
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    float lazer = 100;
    int countOfKills = 0 ;
    /**
     * Guards the boss tube pair so it is added only once after the kill goal is reached.
     */
    boolean wasA = false;
    /**
     * Number of behaviour-0 enemies killed in this level; reaching 5 ends random tube creation and
     * opens the exit to Level0_1.
     */
    int countEnemy1 =0;
    float height = 0;
    /**
     * False during the walk-in intro; becomes true once the bird's x passes 40/800 of the screen
     * height and then never resets.
     */
    boolean wasBirdUpdated = false ;
    /**
     * Enemy icon for the HUD counter, half the bird's size and pinned to the top-left corner.
     */
    Sprite enemy1;
    boolean onPause = false;
    /**
     * Lets the ground-hit sound play only on the first frame of contact, since the overlap test
     * repeats every frame.
     */
    boolean canhitPlay = true;

    /**
     * When true, touches no longer make the bird jump; nothing in this class sets it.
     */
    boolean auto = false;

    final MainFlappy game ;



    /**
     * Starts the level from scratch: it resets the shared enemy counters, restarts the level music
     * when music is enabled, and builds the first tube pair.
     */
    public Level0(MainFlappy game) {
        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 5;
        if(game.canMusic) {
            game.musicLevel.setPosition(0);
            game.musicLevel.play();
            game.musicLevel.setLooping(true);
            game.musicLevel.setVolume(0.6f);
        }
        // With bossAtMoment set, the kill count starts at the goal of 5, so no random tubes are
        // made and the boss pair comes first.
        if(game.bossAtMoment){
            countEnemy1 = 5;
            game.countEnemy11 = 0;
        }else{
            countEnemy1 = 0;
        }

        enemy1 =  new Sprite(game.enemyTexture,0,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());


        // The coin and key HUD icons are stacked under the enemy icon, so enemy1 must be
        // positioned before them.
        game.coinSpriteIs.setY(enemy1.getY()-game.coinSpriteIs.getHeight()*1.1f);// firstly create enemy and then coin and key
        game.keySpriteIs.setPosition(0,game.coinSpriteIs.getY()-game.coinSpriteIs.getHeight()*1.4f);



        // Integer math scaled to an 800-pixel-high design; at height 1080 the bird starts at
        // (-135, 648), just off the left edge, ready for the intro walk-in.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        // Random gap height between 100 and 300 design pixels; at screen height 1600 this gives
        // 200 to 600. The second tube sits 30 design pixels higher.
        float height1 = Gdx.graphics.getHeight() / 800.0f * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0,  height1));
        game.tubesArray.add(new Tubes(game, 1, 30.0f * Gdx.graphics.getHeight() / 800.0f + height1));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();


    }

    /**
     * Restarts the level with count kills already made, so the HUD shows 5 - count remaining. Both
     * tubes get the same tubesHeight. Music and the coin and key icons are left as they are, and
     * count1 and count2 are not used.
     */
    public Level0(MainFlappy game, float tubesHeight,int count,int count1,int count2) {
        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 5 - count;
        countEnemy1 = count;

        enemy1 =  new Sprite(game.enemyTexture,0,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());


        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        game.tubesArray.add(new Tubes(game, 0,  tubesHeight));
        game.tubesArray.add(new Tubes(game, 1, tubesHeight));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();


    }


    @Override
    public void show() {

    }

    @Override
    public void render(float v) {
        // Clears to red each frame before the background is drawn over it.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite.draw(game.batch);
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        game.groundClass.sprite.draw(game.batch);
        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        // In the intro the bird is drawn here; during play it is drawn later, after the tubes, so
        // it layers above them.
        if (!wasBirdUpdated) {
            game.bird.sprite.draw(game.batch);
        }

        if (wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.coinArray.size; i++) {
                // Coins scroll at the first tube's speed, so tubesArray must not be empty here.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            // The laser is drawn only for a behaviour-3 first enemy whose timeBeh has passed 2.
            if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {
                game.enemyArray.get(0).spriteLazer.draw(game.batch);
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



            enemy1.draw(game.batch);
            // The "+ coins" text stays for 200,000,000 ns (0.2 s) after timeDrawCoin, then the
            // flag is cleared.
            if(game.drawCoinFont && TimeUtils.nanoTime()-game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);

            }else if(TimeUtils.nanoTime()-game.timeDrawCoin > 200000000){game.drawCoinFont = false;}
            game.drawCoinsAndKeys(game.batch);
             game.drawCoinsAndKeys(game.batch);
            game.font2.draw(game.batch, String.valueOf(1),Gdx.graphics.getWidth()/game.posXFont2,
                    Gdx.graphics.getHeight()-game.posYFont2*Gdx.graphics.getHeight()/800.0f);
            // Shows how many kills are left, clamped at 0 if the count ever goes past 5.
            if(countEnemy1<=5) {
                game.font.draw(game.batch, "x" + (5-countEnemy1), enemy1.getX()+enemy1.getWidth()*1.1f, enemy1.getY()+enemy1.getHeight()/1.2f);
            }else{
                game.font.draw(game.batch, "x" + 0, enemy1.getX()+enemy1.getWidth()*1.1f, enemy1.getY()+enemy1.getHeight()/1.2f);
            }
            game.stopSprite.draw(game.batch);
            game.batch.end();






            // With no enemies the tubes scroll at 200/800 of the height per update (200 at height
            // 800). This runs before the enemy update, so a live enemy sets dx back to 0 in the
            // same frame.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0) {
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                }
            }
            //bird
            game.bird.update();
            // Gravity: the bird's fall speed grows by 24 per second of frame time.
            game.bird.dy += Gdx.graphics.getDeltaTime() * 24;

            //enemy
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).animation();
            }


            for (int i = 0; i < game.enemyArray.size; i++) {
                // Each enemy is updated against the newest tube; a true result marks an enemy as
                // active, and the tubes are then frozen.
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {

                    game.enemyIS = true;
                }
            }

            if (game.enemyIS)
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).dx = 0;

                }


            //TUBES
            for (int i = 0; i < game.tubesArray.size; i++) {

                // Tubes more than 100 design pixels past the left edge are dropped.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    game.tubesArray.removeIndex(i);
                }

            }

            // Shared collision and behaviour helpers run after the tubes and enemies have moved
            // this frame.
            game.InteractionTubesAndBullets();

            game.InteractionLazerAndBird();

            game.EnemyUpAndDown();

            game.InteractionBirdTubes();

            game.EnemyBehaviour2();

            game.InteractionBulletsAndBird();

            game.birdOverlapsCoin();

            for (int i = 0; i < game.tubesArray.size; i++) {

                // Each spawn flag on a tube produces at most one enemy, placed between that tube
                // and the next, and is cleared right away.
                if (game.tubesArray.get(i).canEnemy) {
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy = false;
                }
            }


            for (int i = 0; i < game.tubesArray.size - 1; i++) {

                if (game.tubesArray.get(i).canEnemy1) {
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy1 = false;
                }
            }




            for (int i = 0; i < game.tubesArray.size - 1; i++) {

                if (game.tubesArray.get(i).canEnemy2) {
                    // canEnemy2 spawns only when no enemy exists, but the flag is cleared either
                    // way.
                    if (game.enemyArray.size < 1)
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy2 = false;
                }
            }


            // Bullets that hit any enemy are only marked here and are removed further down.
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j)))
                        game.bulletArray.get(i).canDelete = true;
                }
            }

            // a touch outside the fire button makes the bird jump
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight()+game.bird.sprite.getHeight() && !auto && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1 && !(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())

            ) {
                // A tap jumps only when it falls outside the fire button, the bird is alive and
                // auto is off, so one touch never both jumps and fires.
                game.bird.Jump();
                game.bird.jump = true;
            }
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {

                // Keyboard fire uses a fixed speed of 300, while touch fire scales with width
                // (300/480 of it, so 600 at width 960).
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));

            }

            if (Gdx.input.justTouched()  && !game.bird.isdead && !game.bird.isdead1) {

                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1f);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                }
            } else {
                // The fire button dims on any frame without a live-bird touch and lights fully on
                // the frame it is pressed.
                game.fireSprite.setAlpha(0.4f);
            }

            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }

            //CALCULATE CREATE TUBES --------------------------------------------------------

            if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                // A new pair is made when the newest tube moves left of 70 design pixels. Below
                // the goal it is a random pair; otherwise a single boss pair at 300 design pixels
                // is added, with its lower tube moving up and all enemy spawns turned off.
                if (countEnemy1 < 5) {
                    height = Gdx.graphics.getHeight()/800.0f * MathUtils.random(100, 300);
                    game.tubesArray.add(new Tubes(game, 0, height));
                    game.tubesArray.add(new Tubes(game, 1, height + 30.0f * Gdx.graphics.getHeight() / 800.0f));
                } else if (!wasA) {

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

            // The boss tube is second to last right after the pair is added, so this runs in the
            // same frame, clears the enemies and turns off that tube's flags.
            if (game.tubesArray.size > 1 && game.tubesArray.get(game.tubesArray.size - 2).canBoss) {

                game.enemyArray.clear();
                game.enemyArray.clear();
                game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;

            }
            // Once the goal is met, level 1 is unlocked both in memory and in preferences, and the
            // saved value is only ever raised.
            if (countEnemy1 >= 5) {


                game.lostLevel = 1;
                game.levelOpened[1] = true;

                if (game.gamePreferences.getLevelOpened() < 2) {
                    game.gamePreferences.setLevelOpened(2);
                }

            if(game.tubesArray.size > 0) {

                float x = game.bird.sprite.getX();
                float x1 = game.tubesArray.get(0).sprite.getX();
                // The exit triggers when the bird passes a third of the way into the first tube;
                // for a tube at x 300 and width 90, the bird must be beyond 330.
                if (x > (x1 + game.tubesArray.get(0).sprite.getWidth() / 3)) {
                    dispose();
                    game.setScreen(new Level0_1(game));
                }
            }
        }

            for (int i = 0; i < game.enemyArray.size; i++) {
                // An active, living enemy fires once its last shot is more than three times
                // fireTimeLong nanoseconds old. Only behaviour 0 shoots left-moving bullets here,
                // but every qualifying enemy's timer is reset.
                if (game.enemyIS && !game.enemyArray.get(i).deadBehaviour && TimeUtils.nanoTime() - game.enemyArray.get(i).Time > game.enemyArray.get(i).fireTimeLong * 3.0) {

                    if (game.enemyArray.get(i).behaviour == 0)
                        game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, 0, 0));


                    timeBullet = TimeUtils.nanoTime();
                    game.enemyArray.get(i).Time = TimeUtils.nanoTime();


                }

            }

            if (game.tubesArray.size > 0 && game.bird.sprite.getX() > game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() && game.canPlay) {
                game.hit.play();

            }


            // Dying bird and enemies run their death animation each frame until they are removed.
            if (game.bird.isdead) {
                game.bird.deadBehaviour();
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                // A dying enemy is deleted only after it leaves through the right edge.
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).canDelete = true;
                }
            }


            for (int i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    // i-- keeps the element that shifts into slot i from being skipped.
                    game.bulletArray.removeIndex(i--);
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {

                    // Every removed enemy counts as a kill, but only behaviour 0 moves the level
                    // goal, lowers the shared counter and gives a coin. Clearing enemyIS lets the
                    // tubes scroll again on the next frame.
                    countOfKills+=1;
                    if (game.enemyArray.get(i).behaviour == 0) {
                        countEnemy1 += 1;
                        game.countEnemy11--;
                        game.addCoin();
                    }
                    game.enemyArray.removeIndex(i--);
                    if(game.canPlay) {
                        game.point.play();
                    }
                    addEnemy = true;
                    game.enemyIS = false;
                }
            }
            for (int i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
            }
        }else if(!wasBirdUpdated && !onPause){
            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }

            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);
            }
            game.batch.end();

            // Walk speed is 100/480 of the width per second in integer math, so at width 960 the
            // bird moves 200 px/s. From -100 to 40 design pixels at height 800 it covers 140 px.
            game.bird.x += Gdx.graphics.getWidth()*100/480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();

            if(game.bird.sprite.getX()> Gdx.graphics.getHeight() * 40 / 800 ){
                wasBirdUpdated = true;

            }
        }

        // Pause draws the frozen scene and ends the batch, since neither branch above runs while
        // paused.
        if (onPause) {
            Pause();

        }

        // This check runs in every mode, including pause. If the player has keys, SaveScreen gets
        // the current kill count; otherwise the arrays are cleared and the game ends.
        if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
            if(canhitPlay && game.canPlay) {
                game.hit.play();
            }
            canhitPlay = false;
            game.lostLevel = 1;
            game.bird.dy = 0;
            if(game.gamePreferences.getCountKeys()>0) {
                game.setScreen(new SaveScreen(game,countEnemy1,0,0));
            }else{
                dispose();
                game.setScreen(new GameOverScreen(game));
            }
        }
        //button pause
        if(Gdx.input.justTouched() &&
                Gdx.input.getX()> game.stopSprite.getX() && Gdx.input.getX()< game.stopSprite.getX()+game.stopSprite.getWidth()&&
                Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()){
            if(game.canPlay){game.buttonClick.play();}
            onPause  = true;
        }

        // F1 resumes from the keyboard, alongside the on-screen resume button.
        if(onPause && Gdx.input.isKeyJustPressed(Input.Keys.F1)){
            onPause = false;
        }


        System.out.println("TUBES: "+game.tubesArray.size);
        System.out.println("ENEMIES: "+game.enemyArray.size);
        System.out.println("COINS: "+game.coinArray.size);
        System.out.println("BULLETS: "+game.bulletArray.size);


    }

    /**
     * Draws the tubes, bird, enemies, bullets, HUD counter and pause buttons without updating
     * them, closes the batch begun in render, and resumes when buttonSprite2 is tapped.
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


        game.buttonSprite2.draw(game.batch);



        if(countEnemy1<=5) {
            game.font.draw(game.batch, "x" + (5-countEnemy1), enemy1.getX()+enemy1.getWidth()*1.1f, enemy1.getY()+enemy1.getHeight()/1.2f);
        }else{
            game.font.draw(game.batch, "x" + 0, enemy1.getX()+enemy1.getWidth()*1.1f, enemy1.getY()+enemy1.getHeight()/1.2f);
        }

        game.buttonSprite.draw(game.batch);
        game.batch.end();
        if(Gdx.input.justTouched() &&
                Gdx.input.getX()> game.buttonSprite2.getX()&&
                Gdx.input.getX()< game.buttonSprite2.getX()+ game.buttonSprite2.getWidth()&&
                Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY()&&
                Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY()+ game.buttonSprite2.getHeight()){
            if(game.canPlay){game.buttonClick.play();}

            onPause = false;

        }
    }

    @Override
    public void resize(int i, int i1) {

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
     * Empties the shared tube, enemy, bullet and coin arrays so the next screen starts without
     * this level's objects; blood effects are left in place.
     */
    @Override
    public void dispose() {

        game.enemyArray.clear();

        game.tubesArray.clear();

        game.bulletArray.clear();

        game.coinArray.clear();

    }
}
