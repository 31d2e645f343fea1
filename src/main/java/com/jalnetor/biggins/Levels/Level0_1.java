/*
 * Runs one side-scrolling shooter level as a libGDX Screen, keeping its moving objects in the
 * shared tube, enemy, bullet, coin and blood arrays of the MainFlappy instance. Each render call
 * first flies the bird in from the left, then scrolls tubes, spawns enemies from tube flags, reads
 * touch and key input for jumping and shooting, and removes objects once they are flagged. When
 * ten behaviour-0 enemies have been removed, one last pair of tubes is spawned, level 3 is saved
 * as unlocked, and passing that pair switches to Level0_2. Each frame opens the batch once and
 * closes it once, either in the play path, in the intro path or in Pause.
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

public class Level0_1 implements Screen {
    final MainFlappy game;

    boolean addEnemy = true;



    int level = 0;

    long timeBullet = TimeUtils.nanoTime();

    float lazer = 100;

    int countOfKills = 0;

    boolean wasA = false;
    /**
     * Count of removed behaviour-0 enemies; the level is won when it reaches 10, and the on-screen
     * counter shows 10 minus this value.
     */
    int countEnemy1 = 0;
    /**
     * Scaled gap height of the most recently spawned pair of tubes.
     */
    float height = 0;
    /**
     * Enemy icon in the top-left corner, drawn next to the remaining-enemies counter.
     */
    Sprite enemy1;
    /**
     * Stays false during the fly-in intro and becomes true once, when the bird crosses its start
     * line; from then on render runs the play path.
     */
    boolean wasBirdUpdated = false;
    /**
     * While true, neither the play path nor the intro runs and Pause draws the frozen scene
     * instead.
     */
    boolean onPause = false;

    /**
     * Makes sure the hit sound plays only once for this screen, even though the ground overlap is
     * detected on every frame the bird stays on the ground.
     */
    boolean canhitPlay = true;
    public Level0_1(final MainFlappy gam){
        game = gam;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 10;

        if (game.canMusic){
            game.musicLevel.setPosition(0);
            game.musicLevel.play();
            game.musicLevel.setLooping(true);
            game.musicLevel.setVolume(0.6f);
        }
        // Uses a 262×280 region of the enemy texture, shown at half the bird's size and placed
        // flush with the top-left corner of the screen.
        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth()/2, game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        // Places the coin icon just below the enemy icon, with a gap of a tenth of the coin icon's
        // height.
        game.coinSpriteIs.setY(enemy1.getY()-game.coinSpriteIs.getHeight()*1.1f);

        // Integer arithmetic scales a position laid out for an 800-pixel-high screen; at 800 high
        // the bird starts at x = -100, off the left edge, and at y = 480.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100/800, Gdx.graphics.getHeight() * 480/800);
        // The collision rectangle is rebuilt from the sprite so it matches the reset position
        // before the first update.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // Picks a random gap height between 100 and 300 on an 800-pixel scale; the second tube is
        // placed 30 scaled pixels higher.
        float height1 = Gdx.graphics.getHeight()/800f * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, height1));
        game.tubesArray.add(new Tubes(game, 1, height1 + 30f * Gdx.graphics.getHeight()/800f));

        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
    }

    /**
     * Sets up the level so it continues with the given tube height and enemies already counted:
     * keys is added to the kill counter and taken off countEnemy11. Unlike the first constructor,
     * it does not start the music or move the coin icon, and both tubes use the same height.
     */
    public Level0_1(final MainFlappy gam, float height, int keys, int coins, int number){
        game = gam;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 10;
        game.countEnemy11 -= keys;
        countEnemy1 = keys;
        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth()/2, game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100/800, Gdx.graphics.getHeight() * 480/800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(), game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        game.tubesArray.add(new Tubes(game, 0, height));
        game.tubesArray.add(new Tubes(game, 1,  height));

        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
    }


    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        int i;

        // The batch opened here is closed by whichever path runs below: the play path, the intro
        // path or Pause.
        game.batch.begin();

        game.bgsprite.draw(game.batch);

        for (i = 0; i < game.coinArray.size; i++){
            game.coinArray.get(i).sprite.draw(game.batch);
        }


        // During the intro the bird is drawn here beneath the bullets and again after the ground.
        if (!wasBirdUpdated)
            game.bird.sprite.draw(game.batch);
        for (i = 0; i < game.bulletArray.size; i++){
            game.bulletArray.get(i).sprite.draw(game.batch);

        }

        game.groundClass.sprite.draw(game.batch);

        game.bird.sprite.draw(game.batch);

        if (wasBirdUpdated && !onPause) {
            for (i = 0; i < game.coinArray.size; i++){
                // Coins move with the horizontal speed of the first tube, so they stop whenever
                // the tubes stop.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }
            game.coinSpriteIs.draw(game.batch);

            for (i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            // The laser sprite of the first enemy is drawn only while it is in behaviour 3 and its
            // timeBeh is above 2.
            if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2)
                game.enemyArray.get(0).spriteLazer.draw(game.batch);

            for (i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }

            game.fireSprite.draw(game.batch);

            game.bird.sprite.draw(game.batch);
            for (i = 0; i < game.enemyArray.size; i++)
                game.enemyArray.get(i).sprite.draw(game.batch);

            enemy1.draw(game.batch);

            game.drawCoinsAndKeys(game.batch);
            game.font.draw(game.batch, " x " + game.gamePreferences.getCountCoins(), game.coinSpriteIs.getX() + game.coinSpriteIs.getWidth(), game.coinSpriteIs.getY() + game.coinSpriteIs.getHeight()/1.2f);
            // Shows "+N" beside the bird for 200,000,000 ns (0.2 s) after timeDrawCoin and then
            // clears the flag; at exactly 0.2 s neither branch runs.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000){
                game.font.draw(game.batch, " + "  + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight()* 1.4f);
            }else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000){
                game.drawCoinFont = false;
            }
            game.font2.draw(game.batch, "2", Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2*Gdx.graphics.getHeight()/800f);

            // Keeps the counter from going negative; for example, countEnemy1 = 12 shows "x0"
            // rather than "x-2".
            if (countEnemy1 <= 10) {
                game.font.draw(game.batch, "x" + (10 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            } else {
                game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }

            game.stopSprite.draw(game.batch);

            game.batch.end();

            // With no enemies present, tubes scroll at a speed of 200 on an 800-pixel-high screen;
            // the enemyIS check below runs after this, so it can set the speed back to 0 in the
            // same frame.
            for (i = 0; i < game.tubesArray.size; i++){
                if (game.enemyArray.size == 0)
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200/800;
            }


            game.bird.update();
            // Gravity is added after bird.update, so this frame's increase of 24 per second takes
            // effect on the next update.
            game.bird.dy += 24*Gdx.graphics.getDeltaTime();

            for (i = 0; i < game.enemyArray.size; i++)
                game.enemyArray.get(i).animation();

            for (i = 0; i < game.enemyArray.size; i++) {
                // An enemy's update, given the newest tube, returns true when the enemy is in
                // place; enemyIS then stays set until an enemy is removed or the level is won.
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))){
                    game.enemyIS = true;
                }
            }

            // tubes stop while an enemy is in place
            if (game.enemyIS){
                for (i = 0; i < game.tubesArray.size; i++)
                    game.tubesArray.get(i).dx = 0;
            }

            for (i = 0; i < game.tubesArray.size; i++){
                // Drops tubes that have moved past x = -100 on the 800-pixel scale.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100/800)
                    game.tubesArray.removeIndex(i);
            }


            // The shared interaction routines in MainFlappy run after this frame's movement and
            // before new enemies are spawned.
            game.InteractionTubesAndBullets();

            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            for (i = 0; i < game.tubesArray.size; i++){
                if (game.tubesArray.get(i).canEnemy){
                    // Places an enemy between tube i and the next tube, then clears the flag so
                    // each tube spawns at most once per flag.
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy = false;
                }
            }

            for (i = 0; i < game.tubesArray.size - 1; i++){
                if (game.tubesArray.get(i).canEnemy1){
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy1 = false;
                }
            }

            for (i = 0; i < game.tubesArray.size - 1; i++){
                if (game.tubesArray.get(i).canEnemy2){
                    // A canEnemy2 flag spawns an enemy only when none is alive, but the flag is
                    // cleared either way, so the chance is lost if an enemy is already present.
                    if (game.enemyArray.size < 1)
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy2 = false;
                }
            }

            for (i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++)
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        // Bullets that hit an enemy are only flagged here; they are removed
                        // further down, after all checks have read them.
                        game.bulletArray.get(i).canDelete = true;
                    }
            }



            // a touch outside the fire button makes the bird jump
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) {
                if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                    // Input y counts from the top, so it is flipped with height minus getY to
                    // compare with sprite coordinates; strict comparisons mean a touch exactly on
                    // the button edge counts as outside and makes the bird jump.
                    if (!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                        game.bird.Jump();
                        game.bird.jump = true;
                    }
                }
            }

            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1){
                // Firing with the space key uses a fixed bullet speed of 300, while a touch on the
                // fire button uses a speed scaled by width, which is also 300 at a 480-pixel
                // width.
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
            }


            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1){
                if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()){
                    game.fireSprite.setAlpha(1f);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300/480, 0, 1));
                }

            }else
                game.fireSprite.setAlpha(0.4f);

            for (i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();

            }

            // New tubes are added once the newest tube has moved left of x = 70 on the 800-pixel
            // scale.
            if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70/800) {

                // Until ten enemies are counted, each new pair gets a random gap; afterwards wasA
                // allows exactly one final pair at height 300, with every enemy flag turned off
                // and canBoss set, and any enemies left are cleared.
                if (countEnemy1 < 10) {
                    height = Gdx.graphics.getHeight()/800f * MathUtils.random(100, 300);
                    game.tubesArray.add(new Tubes(game, 0, height));
                    game.tubesArray.add(new Tubes(game, 1, height + 30f * Gdx.graphics.getHeight()/800f));
                }else if (!wasA){
                    // final pair of tubes after all enemies are killed
                    game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * 300/800));
                    game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                    game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                    game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                    game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * 300/800));
                    game.enemyArray.clear();
                    wasA = true;
                }

            }

            if (countEnemy1 >= 10) {
                game.enemyIS = false;
                game.lostLevel = 2;
                game.levelOpened[2] = true;
                // Only raises the saved level, so a player who has already unlocked further levels
                // keeps that progress.
                if (game.gamePreferences.getLevelOpened() < 3)
                    game.gamePreferences.setLevelOpened(3);
                if (game.tubesArray.size > 0) {
                    // The switch to Level0_2 waits until the bird's x is past a third of the first
                    // tube's width; dispose empties the shared arrays first so the next level
                    // starts without leftover objects.
                    if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth()/3) {
                        dispose();
                        game.setScreen(new Level0_2(game));
                    }
                }
            }

            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS && !game.enemyArray.get(i).deadBehaviour) {
                    // An enemy fires after twice its fireTimeLong in nanoseconds; only behaviour-0
                    // enemies shoot, aiming left at width*300/480, but the timer restarts for
                    // every behaviour.
                    if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > game.enemyArray.get(i).fireTimeLong * 2.0) {
                        if (game.enemyArray.get(i).behaviour == 0) {
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300/480, 0, 0));
                        }

                        timeBullet = TimeUtils.nanoTime();
                        game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                    }
                }
            }

            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 2;
                game.bird.dy = 0;
                // Touching the ground with at least one saved key opens the SaveScreen and passes
                // it the kill count; with no keys the level is disposed and the game-over screen
                // is shown.
                if (game.gamePreferences.getCountKeys() > 0) {
                    game.setScreen(new SaveScreen(game, countEnemy1, 0, 0));
                } else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }
            if (game.bird.isdead){
                game.bird.deadBehaviour();
            }

            for (i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour)
                    game.enemyArray.get(i).deadBehaviour();
            }

            for (i = 0; i < game.enemyArray.size; i++){
                // Dying enemies are flagged for deletion only after they have drifted past the
                // right edge of the screen.
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour){
                    game.enemyArray.get(i).canDelete = true;
                }
            }
            for (i = 0; i < game.bulletArray.size; i++){
                if (game.bulletArray.get(i).canDelete){
                    // Decrementing i after removeIndex makes the next loop pass check the element
                    // that moved into this slot.
                    game.bulletArray.removeIndex(i--);
                }
            }

            for (i = 0; i < game.enemyArray.size; i++){
                if (game.enemyArray.get(i).canDelete){
                    // Every removed enemy adds a kill and plays the point sound, but only
                    // behaviour-0 enemies count toward the ten needed and give a coin; clearing
                    // enemyIS lets the tubes scroll again.
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 0) {
                        countEnemy1++;
                        game.countEnemy11--;
                        game.addCoin();
                    }
                    game.enemyArray.removeIndex(i--);
                    if (game.canPlay)
                        game.point.play();
                    addEnemy = true;
                    game.enemyIS = false;
                }
            }

            for (i = 0; i < game.bloodArray.size; i++)
                if (game.bloodArray.get(i).candelete) {
                    game.bloodArray.removeIndex(i);
                }
        }else
        {
            // intro: the bird flies in from the left before the level starts
            if (!wasBirdUpdated && !onPause){
                for (i = 0; i < game.bulletArray.size; i++){
                    game.bulletArray.get(i).sprite.draw(game.batch);
                }

                game.batch.end();
                game.bird.x += Gdx.graphics.getWidth() * 100/480 * Gdx.graphics.getDeltaTime();
                game.bird.sprite.setPosition(game.bird.x, game.bird.y);
                game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
                game.bird.animate();

                if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40/800) {
                    wasBirdUpdated = true;
                }
            }
        }

        System.out.println(game.tubesArray.size);
        if (onPause){
            Pause();
        }
        // The stop button is checked on every frame, whatever state the screen is in; the pause
        // takes effect on the next frame, because this frame's batch is already closed.
        if (Gdx.input.justTouched()){
            if (Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()){
                if (game.canPlay)
                    game.buttonClick.play();
                onPause = true;
            }
        }

        // Key code 131 also ends the pause, besides the resume button handled in Pause.
        if (onPause && Gdx.input.isKeyJustPressed(131)){
            onPause = false;
        }
    }

    /**
     * Draws the frozen scene with the buttons and the enemy counter, then closes the batch that
     * render left open; nothing moves because no update runs. A touch inside buttonSprite2 plays
     * the click sound and resumes play.
     */
    public void Pause(){
        int i;

        for (i = 0; i < game.tubesArray.size; i++){
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        for (i = 0; i < game.enemyArray.size; i++)
            game.enemyArray.get(i).sprite.draw(game.batch);

        for (i = 0; i < game.bulletArray.size; i++){
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);

        game.buttonSprite2.draw(game.batch);
        if (countEnemy1 <= 10) {
            game.font.draw(game.batch, "x" + (10 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        } else {
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }

        game.buttonSprite.draw(game.batch);
        game.batch.end();

        if (Gdx.input.justTouched()){
            if (Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()){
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

    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
    }
}
