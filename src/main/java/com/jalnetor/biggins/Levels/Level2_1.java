/*
 * Runs one stage of a side-scrolling flying game as a libGDX Screen. The bird first glides in from
 * off-screen, then each frame scrolls tube pieces, spawns enemies from flags on those tubes, moves
 * bullets and tallies kills of two enemy kinds until five of each are gone. Nearly all state lives
 * on the shared MainFlappy object (tube, enemy, bullet, coin and blood arrays, sprites, sounds,
 * preferences), which this screen mutates every frame and empties in dispose. Touching the ground
 * leads to a save or game-over screen. Meeting both quotas unlocks the next stage and switches to
 * Level2_2.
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

public class Level2_1 implements Screen {
    final MainFlappy game;
    boolean addEnemy = true;
    int level = 0;
    /**
     * HUD icons for the two enemy kinds, drawn top-left with the number still to be killed beside
     * each.
     */
    Sprite enemy1, enemy2;
    /**
     * Reset each time an enemy's fire interval elapses in render.
     */
    long timeBullet = TimeUtils.nanoTime();
    /**
     * True when the latest spawn added three tube pieces instead of two.
     */
    boolean tripleApp = false;
    float lazer = 100;
    int countOfKills = 0;
    boolean isBoss = false;
    boolean wasA = false;
    /**
     * Kills of behaviour-1 and behaviour-2 enemies; the stage is complete once both are at least
     * 5.
     */
    int countEnemy1 = 0, countEnemy2 = 0;
    /**
     * Scaled vertical value used for the most recently spawned tubes.
     */
    float height = 0;
    /**
     * False while the bird is still gliding in; render runs the game loop only once this is true.
     */
    boolean wasBirdUpdated = false;
    boolean onPause = false;
    /**
     * Lets the hit sound play at most once for this screen instance.
     */
    boolean canhitPlay= true;

    /**
     * Fresh start of the stage: restarts music when allowed, resets the shared remaining counters
     * and seeds two starting tubes.
     */
    public Level2_1(final MainFlappy gam) {
        this.game = gam;
        game.handler.showAds(true);
        game.randomRange=0;
        if (game.canMusic) {
            game.musicLevel.setPosition(0);
            game.musicLevel.play();
            game.musicLevel.setLooping(true);
            game.musicLevel.setVolume(0.6f);
        }

        // Remaining-kill counters kept on the shared game object, so the two-argument constructor
        // can restore progress from them.
        game.countEnemy11=5;
        game.countEnemy22=5;
        game.countEnemy33=0;
        game.enemyIS=false;

        // With bossAtMoment set, both tallies start at 5, so the completion check in render is met
        // from the first frame and the stage ends once the bird passes a third of the first tube.
        if(game.bossAtMoment){
            countEnemy1=5;
            countEnemy2=5;
        }else{
            countEnemy1=0;
            countEnemy2=0;
        }

        // Both icons take 262x280 regions of the enemy texture (at x 275 and 550), are shrunk to
        // half the bird's size and stack down from the top-left corner.
        enemy1 = new Sprite(game.enemyTexture, 275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 550,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);

        // Places the coin sprite just below the second icon, with a gap of a tenth of its own
        // height.
        game.coinSpriteIs.setY(enemy2.getY()-game.coinSpriteIs.getHeight()*1.1f);
        // Coordinates scale from an 800-pixel-tall design using integer math; at height 800 the
        // bird starts at x -100, off the left edge, and y 480.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        // A new collision rectangle is built from the sprite so it matches the reset position.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());

        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();

        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // Random offset of 100 to 300 design pixels, scaled by screen height; the kind-1 tube sits
        // 30 scaled pixels above it.
        float tube = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, tube));
        game.tubesArray.add(new Tubes(game, 1, 30f * Gdx.graphics.getHeight() / 800f + tube));
        game.bird.sprite.setRotation(0);
        // Replaces the bullet list so no bullets carry over from an earlier screen.
        game.bulletArray = new Array<>();
    }

    /**
     * Resume constructor: rebuilds tallies from the shared remaining counters (countEnemy11 of 2
     * gives countEnemy1 of 3) and places the first tubes from tubesPart, in 800-high design units.
     * It leaves music and the coin sprite position as they are.
     */
    public Level2_1(final MainFlappy gam, float tubesPart) {
        this.game = gam;
        game.handler.showAds(true);
        game.randomRange=0;
        game.enemyIS=false;
        countEnemy1=5-game.countEnemy11;
        countEnemy2=5-game.countEnemy22;
        enemy1 = new Sprite(game.enemyTexture, 275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 550,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());

        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();

        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * tubesPart / 800));
        // The second tube sits 20 scaled design pixels above the first.
        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * tubesPart / 800 + 20f * Gdx.graphics.getHeight() / 800f));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<>();
    }

    @Override
    public void show() {

    }

    /**
     * Per frame, either the intro glide or the game loop runs while not paused. The pause overlay
     * and the stop-button check follow. Drawing comes first, then movement, collisions, spawning,
     * input, completion, enemy fire, ground contact and removal of flagged objects.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite2.draw(game.batch);
        game.groundClass.sprite.draw(game.batch);
        int i = 0, j = 0;

        // Coins are drawn in every state, including the intro and pause.
        for (i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }

        if(!wasBirdUpdated){
            game.bird.sprite.draw(game.batch);
        }

        if (wasBirdUpdated && !onPause) {
            for (i = 0; i < game.coinArray.size; i++) {
                // Coins move by the first tube's dx so they scroll with the tubes.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }


            for (i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            // The laser sprite of the first enemy is shown only in its behaviour 3 once its
            // timeBeh exceeds 2.
            if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2f) {
                game.enemyArray.get(0).spriteLazer.draw(game.batch);
            }
            for (i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }
            // Draw order puts the fire button and bird over the tubes, with enemies, bullets and
            // HUD on top.
            game.fireSprite.draw(game.batch);
            game.bird.sprite.draw(game.batch);

            for (i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);
            }
            for (i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }

            enemy1.draw(game.batch);
            enemy2.draw(game.batch);

            game.drawCoinsAndKeys(game.batch);
            if(game.drawCoinFont){
                // The "+ coins" text floats beside the bird for 0.2 seconds (200,000,000 ns) after
                // timeDrawCoin, then the flag is cleared.
                if (TimeUtils.nanoTime()-game.timeDrawCoin<200000000) {
                    game.font.draw(game.batch, " + "+game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(),
                            game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
                }else if(TimeUtils.nanoTime()-game.timeDrawCoin>200000000){
                    game.drawCoinFont=false;
                }
            }
            game.font2.draw(game.batch,"10", Gdx.graphics.getWidth()/game.posXFont2,
                    Gdx.graphics.getHeight()-game.posYFont2*Gdx.graphics.getHeight()/800f);

            // Shows 5 minus the tally, clamped to x0 once the tally exceeds 5.
            if(countEnemy1<=5)   game.font.draw(game.batch,"x"+(5-countEnemy1),enemy1.getX()+enemy1.getWidth()*1.1f,enemy1.getY()+enemy1.getHeight()/1.2f);
            else  game.font.draw(game.batch,"x0",enemy1.getX()+enemy1.getWidth()*1.1f,enemy1.getY()+enemy1.getHeight()/1.2f);

            if(countEnemy2<=5)   game.font.draw(game.batch,"x"+(5-countEnemy2),enemy2.getX()+enemy2.getWidth()*1.1f,enemy2.getY()+enemy1.getHeight()/1.2f);
            else  game.font.draw(game.batch,"x0",enemy2.getX()+enemy2.getWidth()*1.1f,enemy2.getY()+enemy1.getHeight()/1.2f);
            game.stopSprite.draw(game.batch);
            // The batch ends before the update logic, so nothing below this point draws.
            game.batch.end();
            // With no enemies on screen, tubes scroll at a quarter of screen height per frame unit
            // (200 at height 800); an active enemy sets dx to 0 below, halting the scroll.
            for (i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0) {
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
                }
            }
            game.bird.update();
            // Gravity: vertical speed grows by 24 per second of frame time.
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();
            for (i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).animation();
            }

            for (i = 0; i < game.enemyArray.size; i++) {
                // Each enemy updates against the newest tube; any that reports true sets enemyIS,
                // which freezes tube scrolling until an enemy is removed.
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.enemyIS = true;
                }
            }

            if (game.enemyIS) {
                for (i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).dx = 0;
                }
            }

            for (i = 0; i < game.tubesArray.size; i++) {
                // Tubes more than an eighth of the screen height past the left edge are dropped.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }
            // Shared collision and behaviour routines run after movement so they see this frame's
            // positions.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            // Each spawn flag on a tube produces one enemy and is then cleared, so a tube spawns
            // at most once per flag. canEnemy places the enemy beyond the right edge (x 650 on a
            // 480-wide screen) 7 pixels above the tube top. The other two flags build it from the
            // tube and the one after it.
            for (i = 0; i < game.tubesArray.size; i++) {
                if(game.tubesArray.get(i).canEnemy){
                    game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth()*650/480, game.tubesArray.get(i).sprite.getY() + game.tubesArray.get(i).sprite.getHeight() + 7));
                    game.tubesArray.get(i).canEnemy = false;
                }
                 if(game.tubesArray.get(i).canEnemy1){
                    game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),2));
                    game.tubesArray.get(i).canEnemy1 = false;
                }
                if(game.tubesArray.get(i).canEnemy2){
                    game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),2));
                    game.tubesArray.get(i).canEnemy2 = false;
                }
            }

            // A bullet overlapping any enemy is only flagged here; flagged bullets are removed
            // later in the frame.
            for (i = 0; i < game.bulletArray.size; i++) {
                for (j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }

            // a touch outside the fire button makes the bird jump
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight()
                    && (Gdx.input.justTouched()) && !game.bird.isdead && !game.bird.isdead1 &&
                    !(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() &&
                            Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                            Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                game.bird.Jump();
                game.bird.jump = true;
            }
            // Keyboard fire uses a fixed speed of 300, while the touch button scales speed by
            // screen width.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE)
                    && !game.bird.isdead && !game.bird.isdead1) {
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0,1));
            }
            // The fire button is fully opaque on the frame it is touched and 0.4 alpha on any
            // frame without a fresh touch or with a dead bird.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth()*300/480, 0,1));
                }
            } else {
                game.fireSprite.setAlpha(0.4f);
            }
            for (i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();

            }
            // New tubes are spawned once the newest tube passes x 70 (at height 800), and only
            // while either quota is unmet.
            if (game.tubesArray.size > 0 && game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800
                    && (countEnemy1<5 || countEnemy2<5)) {
                // Once the behaviour-1 quota is met, the random range narrows to 210 to 300.
                if(countEnemy1<5){
                    height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(100, 300);
                }else if(countEnemy1>=5){
                    height = (Gdx.graphics.getHeight() / 800f) * MathUtils.random(210, 300);
                }
                game.tubesArray.add(new Tubes(game, 0, height));
                System.out.println(game.tubesArray.get(game.tubesArray.size - 1).canEnemy + "   1: " + game.tubesArray.get(game.tubesArray.size - 1).canEnemy1);
                // If the new kind-0 tube is shorter than a quarter of screen height, a third piece
                // is added between them and the kind-1 tube goes a fifth of screen height below
                // it. Otherwise a plain pair is offset by 15 scaled pixels.
                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                    game.tubesArray.add(new Tubes(game, height, 100));
                    game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                    tripleApp = true;
                } else {
                    game.tubesArray.add(new Tubes(game, 1, height + 15f * Gdx.graphics.getHeight() / 800f));
                    tripleApp = false;
                }
            }

            System.out.println();

            // Completion: opens level index 10 and raises the saved unlock to 11 if lower, but
            // switches screens only after the bird passes a third of the way across the first
            // tube.
            if(countEnemy1>=5 && countEnemy2>=5){
                game.enemyIS=false;

                game.lostLevel = 10;
                game.levelOpened[10] = true;
                if (game.gamePreferences.getLevelOpened() < 11) {
                    game.gamePreferences.setLevelOpened(11);
                }
                if (game.tubesArray.size>0 &&game.bird.sprite.getX()>game.tubesArray.get(0).sprite.getX()+(game.tubesArray.get(0).sprite.getWidth()/3)) {
                    dispose();
                    game.setScreen(new Level2_2(game));
                }
            }

            // Enemies fire only while enemyIS is set and the enemy is not dying. The value from
            // fire sets the bullet's vertical speed as -300/fireLength, scaled by width. The timer
            // resets after each interval even when canFire is false.
            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    float fireLength = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                    if (!game.enemyArray.get(i).deadBehaviour && TimeUtils.nanoTime() - game.enemyArray.get(i).Time > game.enemyArray.get(i).fireTimeLong) {
                        if(game.enemyArray.get(i).canFire) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(),
                                    Gdx.graphics.getWidth()*-300/480, -300 / fireLength * Gdx.graphics.getWidth() / 480, 2));
                        }
                        timeBullet = TimeUtils.nanoTime();
                        game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                    }
                }
            }
            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    game.enemyArray.get(i).Jumo();
                }
            }

            // Ground contact ends the run. With keys saved, SaveScreen opens without dispose, so
            // the shared arrays stay filled. Otherwise the arrays are cleared and GameOverScreen
            // opens.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if(canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay=false;
                }
                game.lostLevel = 10;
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
            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }
            // Dying enemies are flagged for removal only after moving past the right edge.
            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).canDelete = true;
                }
            }

            // removeIndex(i--) steps back so the element shifted into slot i is still checked.
            for (i = 0; i < game.bulletArray.size; i++) {
                if (game.bulletArray.get(i).canDelete) {
                    game.bulletArray.removeIndex(i--);
                }
            }

            // Each removed enemy adds to countOfKills, plays the point sound and clears enemyIS so
            // tubes scroll again. Behaviour 1 or 2 also moves its tally and remaining counter and
            // awards a coin.
            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if(game.enemyArray.get(i).behaviour==1){
                        countEnemy1++;
                        game.countEnemy11--;
                        game.addCoin();
                    }
                    if(game.enemyArray.get(i).behaviour==2){
                        countEnemy2++;
                        game.countEnemy22--;
                        game.addCoin();
                    }
                    game.enemyArray.removeIndex(i--);
                    if(game.canPlay) {
                        game.point.play();
                    }
                    addEnemy = true;
                    game.enemyIS =false;
                }
            }
            for (i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
            }
        } else if (!wasBirdUpdated && !onPause) {
            game.batch.end();
            game.bird.x+=Gdx.graphics.getWidth()*100/480*Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x,game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
            game.bird.animate();
            if(game.bird.sprite.getX()>Gdx.graphics.getHeight()*40/800){
                wasBirdUpdated=true;
            }
        }
            // When paused, neither branch above ended the batch, so Pause draws into the
            // still-open batch and ends it.
            if (onPause) {
                Pause();
            }
            // Input y is measured from the top, so it is flipped against screen height before
            // comparing with sprite bounds.
            if((Gdx.input.justTouched()) && (Gdx.input.getX() > game.stopSprite.getX()
                    && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth()
                    && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY()
                    && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight())){
                if(game.canPlay) {
                    game.buttonClick.play();
                }
                onPause = true;
            }
        // Escape also leaves the pause state.
        if (onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
            onPause = false;
        }
    }
    /**
     * Draws a frozen view of the tubes, bird, enemies, bullets, HUD and both buttons without
     * updating anything, then ends the batch. A touch on buttonSprite2 resumes play.
     */
    public void Pause(){
        int i=0;
        for (i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        for (i = 0; i < game.enemyArray.size; i++) {
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        game.buttonSprite2.draw(game.batch);

        if(countEnemy1<=5)  game.font.draw(game.batch,"x"+(5-countEnemy1),enemy1.getX()+enemy1.getWidth()*1.1f,enemy1.getY()+enemy1.getHeight()/1.2f);
        else  game.font.draw(game.batch,"x0",enemy1.getX()+enemy1.getWidth()*1.1f,enemy1.getY()+enemy1.getHeight()/1.2f);

        if(countEnemy2<=5)   game.font.draw(game.batch,"x"+(5-countEnemy2),enemy2.getX()+enemy2.getWidth()*1.1f,enemy2.getY()+enemy2.getHeight()/1.2f);
        else  game.font.draw(game.batch,"x0",enemy2.getX()+enemy2.getWidth()*1.1f,enemy2.getY()+enemy2.getHeight()/1.2f);

        game.buttonSprite.draw(game.batch);
        game.batch.end();

        if((Gdx.input.justTouched()) && (Gdx.input.getX() > game.buttonSprite2.getX()
                && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth()
                && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY()
                && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight())){
            if(game.canPlay) {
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

    /**
     * Empties the shared enemy, tube, bullet and coin arrays so the next screen starts with no
     * leftovers; render calls it before switching to Level2_2 or GameOverScreen.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
    }
}
