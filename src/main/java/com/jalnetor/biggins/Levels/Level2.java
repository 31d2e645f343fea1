/*
 * A libGDX screen that runs one side-scrolling level. The bird first walks in from the left; then
 * each frame draws the scene and scrolls tubes, coins and enemies. Tubes carry flags that spawn
 * enemies, and enemy kills are counted until five of each of two kinds are gone. Most state lives
 * on the shared game object: the tube, enemy, bullet, coin and blood arrays, the bird, and
 * counters carried between screens. The level ends by moving to Level2_1 once both tallies reach
 * five, or to a save or game-over screen when the bird hits the ground.
 */
package com.jalnetor.biggins.Levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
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

public class Level2 implements Screen {
    /**
     * Set to true each time a dead enemy is removed.
     */
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    boolean tripleApp=false;
    float lazer=100;
    int countOfKills = 0;
    /**
     * Kills of the first and second enemy kinds seen by this screen. The tally labels show 5 minus
     * each count, and the level is complete when both reach 5.
     */
    boolean isBoss = false;
    boolean wasA = false;
    int countEnemy1 = 0, countEnemy2 = 0, countEnemy3 = 0;
    /**
     * Scaled height of the last tube pair generated in render, reused to place that pair's upper
     * tube.
     */
    float height = 0;
    /**
     * False while the bird walks in; render switches to full gameplay once it becomes true.
     */
    boolean wasBirdUpdated=false;
    /**
     * While true, render skips the gameplay branch and Pause draws the frozen scene and closes the
     * batch.
     */
    boolean onPause=false;
    /**
     * Limits the ground-hit sound to one play per screen.
     */
    boolean canhitPlay=true;

    final MainFlappy game;
    Sprite enemy1, enemy2;
    /**
     * Starts the level fresh: resets the remaining-enemy counters on the game, starts looping
     * music, lays out the two tally icons and places the bird off screen to the left.
     */
    public Level2(final MainFlappy game){
        this.game = game;
        game.handler.showAds(true); game.randomRange=0;
        if(game.canMusic){
            game.musicLevel.setPosition(0f);
            game.musicLevel.play();
            game.musicLevel.setLooping(true);
            game.musicLevel.setVolume(0.6f);
        }

        game.countEnemy11=5; game.countEnemy22=5; game.countEnemy33=0;
        game.enemyIS=false;
        // A set bossAtMoment starts the local tallies at 8 and 7, already past 5, so the tallies
        // show x0 and the completion test in render passes at once.
        if(game.bossAtMoment){
            countEnemy1=8; countEnemy2=7;
        }
        else{
            countEnemy1=0; countEnemy2=0;
        }
        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        // The tally icons are half the bird's size and stack down from the top edge, enemy2 one
        // icon-height below enemy1.
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());


        enemy2 = new Sprite(game.enemyTexture, 550, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);


        game.coinSpriteIs.setY(enemy2.getY()-game.coinSpriteIs.getHeight()*1.1f);
        // Positions are fractions of screen height on an 800-unit scale: on an 800-pixel screen
        // the bird starts at x -100, y 480.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800, Gdx.graphics.getHeight()*480/800);
        // The rectangle is rebuilt from the new sprite position so collision tests start at the
        // bird's real place.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(),
                game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x=game.bird.sprite.getX(); game.bird.y=game.bird.sprite.getY(); game.bird.dy = 0; game.bird.isdead=false; game.bird.isdead1=false;

        // The first tube pair's height is random between 100 and 300 on the 800 scale; the second
        // tube sits 30 units above it.
        float height1 = Gdx.graphics.getHeight() / 800f * MathUtils.random(100,300);
        game.tubesArray.add(new Tubes(game, 0, height1));
        game.tubesArray.add(new Tubes(game, 1, height1 + 30f*Gdx.graphics.getHeight()/800f));
        game.bird.sprite.setRotation(0);
        // A new bullet list, so bullets from an earlier screen are not carried in.
        game.bulletArray = new Array<Bullet>();
    }
    /**
     * Resumes the level (for example after a save screen) without restarting music. The local
     * tallies are rebuilt from what the game still has left: with countEnemy11 at 2, countEnemy1
     * becomes 3 and its label reads x2.
     */
    public Level2(final MainFlappy game, float tubesHeight){
        this.game = game;
        game.handler.showAds(true);
        game.enemyIS=false;
        countEnemy1=5-game.countEnemy11;
        countEnemy2=5-game.countEnemy22;


        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());


        enemy2 = new Sprite(game.enemyTexture, 550, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);

        game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800, Gdx.graphics.getHeight()*480/800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(),
                game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
        game.bird.x=game.bird.sprite.getX(); game.bird.y=game.bird.sprite.getY(); game.bird.dy = 0; game.bird.isdead=false; game.bird.isdead1=false;

        // tubesHeight is on the 800 scale and is converted to pixels for the current screen.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight()*tubesHeight/800));
        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight()*tubesHeight/800 + 20f * Gdx.graphics.getHeight()/800f));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
    }
    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        // Clears to red before drawing; the background sprite then covers the frame.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);


        // The batch opened here is closed in exactly one place per frame: after the HUD in
        // gameplay, at the start of the walk-in branch, or inside Pause.
        game.batch.begin();
        game.bgsprite2.draw(game.batch);
        for(int i=0; i<game.coinArray.size ; i++){
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        game.groundClass.sprite.draw(game.batch);
        if(!wasBirdUpdated){
            game.bird.sprite.draw(game.batch);
        }
        // Gameplay branch: draws, then moves everything, resolves collisions and input, and
        // removes finished objects.
        if(wasBirdUpdated&&!onPause){
            for(int i=0; i<game.coinArray.size; i++){
                // Coins move by the first tube's dx, so they scroll with the tubes and stop when
                // the tubes stop.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }
            for(int i=0; i<game.bloodArray.size ; i++){
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            // The first enemy's laser is drawn only when it has behaviour 3 and its timeBeh is
            // past 2.
            if(game.enemyArray.size>0 && game.enemyArray.get(0).behaviour==3 && game.enemyArray.get(0).timeBeh>2){
                game.enemyArray.get(0).spriteLazer.draw(game.batch);
            }
            for(int i=0; i<game.tubesArray.size; i++){
                    game.tubesArray.get(i).draw();
                    game.tubesArray.get(i).update();
            }


            game.fireSprite.draw(game.batch);
            game.bird.sprite.draw(game.batch);
            for(int i=0; i<game.enemyArray.size; i++){
                game.enemyArray.get(i).sprite.draw(game.batch);
            }
            for(int i=0; i<game.bulletArray.size; i++){
                game.bulletArray.get(i).sprite.draw(game.batch);
            }
            enemy1.draw(game.batch); enemy2.draw(game.batch);

            game.drawCoinsAndKeys(game.batch);
            // The "+ coins" text shows for 200 ms (200000000 ns) after timeDrawCoin and is then
            // switched off.
            if(game.drawCoinFont&&TimeUtils.nanoTime()-game.timeDrawCoin<200000000){
                game.font.draw(game.batch,  " + " + game.featureCoins, game.bird.sprite.getX()+game.bird.sprite.getWidth(),
                        game.bird.sprite.getY()+game.bird.sprite.getHeight()*1.4f);
            }
            else if(TimeUtils.nanoTime()-game.timeDrawCoin>200000000){
                game.drawCoinFont=false;
            }
            // Draws the fixed label 9 at a position set by the game's font offsets.
            game.font2.draw(game.batch, "" + 9, Gdx.graphics.getWidth()/game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight()/800f);
            // Remaining kills for the first kind; a tally over 5 would give a negative number, so
            // it shows x0 instead.
            if(countEnemy1<=5){
                game.font.draw(game.batch, ("x"+(5-countEnemy1)), enemy1.getX()+enemy1.getWidth()*1.1f,
                        enemy1.getY()+enemy1.getHeight()/1.2f);
            }
            else game.font.draw(game.batch, ("x0"), enemy1.getX()+enemy1.getWidth()*1.1f,
                    enemy1.getY()+enemy1.getHeight()/1.2f);

            if(countEnemy2<=5){
                game.font.draw(game.batch, ("x"+(5-countEnemy2)), enemy2.getX()+enemy2.getWidth()*1.1f,
                        enemy2.getY()+enemy1.getHeight()/1.2f);
            }
            else game.font.draw(game.batch, ("x0"), enemy2.getX()+enemy2.getWidth()*1.1f,
                    enemy2.getY()+enemy1.getHeight()/1.2f);
            game.stopSprite.draw(game.batch);

            game.batch.end();

            for(int i=0; i<game.tubesArray.size; i++){
                // Tubes scroll at 200 units per second on the 800 scale only while no enemy is on
                // screen.
                if(game.enemyArray.size==0)
                game.tubesArray.get(i).dx=Gdx.graphics.getHeight()*200/800;
            }


            game.bird.update();
            // Gravity: 24 is added to the fall speed per second of frame time, after the bird has
            // moved with the previous value.
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();

            for(int i=0; i<game.enemyArray.size; i++){
                game.enemyArray.get(i).animation();
            }
            for(int i=0; i<game.enemyArray.size; i++){
                // An enemy whose update against the last tube returns true sets enemyIS; that
                // stops the tubes below, and it stays set until an enemy is removed or the level
                // completes.
                if(game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size-1))) game.enemyIS=true;

            }
            if(game.enemyIS){
                for(int i=0; i<game.tubesArray.size; i++){
                    game.tubesArray.get(i).dx=0;
                }
            }
            for(int i=0; i<game.tubesArray.size; i++){
                if(game.tubesArray.get(i).sprite.getX()<Gdx.graphics.getHeight()*(-100)/800) game.tubesArray.removeIndex(i);
            }
            // The game's interaction helpers run after movement, so collisions use this frame's
            // positions.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();

            // A tube whose spawn flag is set creates one enemy between itself and the next tube,
            // then clears the flag so it spawns only once. canEnemy gives behaviour 0; canEnemy1
            // and canEnemy2 both give behaviour 2.
            for(int i=0; i<game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).canEnemy) {
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy = false;
                }
                if (game.tubesArray.get(i).canEnemy1) {
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 2));
                    game.tubesArray.get(i).canEnemy1 = false;
                }
                if (game.tubesArray.get(i).canEnemy2) {
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 2));
                    game.tubesArray.get(i).canEnemy2 = false;
                }
            }
            // A bullet that hits any enemy is only marked here; it is removed further down.
            for(int i=0; i<game.bulletArray.size; i++){
                for(int j=0; j<game.enemyArray.size; j++){
                    if(game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))){
                        game.bulletArray.get(i).canDelete=true;
                    }
                }
            }
            // A touch makes the bird jump unless it lands inside the fire button. Touch y counts
            // down from the top, so it is flipped against screen height to match sprite
            // coordinates.
            if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() && Gdx.input.justTouched() &&!game.bird.isdead&&!game.bird.isdead1) {
                if (!(Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX()<game.fireSprite.getX()+
                        game.fireSprite.getWidth()&&Gdx.graphics.getHeight()-Gdx.input.getY()>game.fireSprite.getY()&&
                        Gdx.graphics.getHeight()-Gdx.input.getY()<game.fireSprite.getY()+game.fireSprite.getHeight())){
                    game.bird.Jump();
                    game.bird.jump = true;
                }
            }

            if(Gdx.input.isKeyJustPressed(Input.Keys.SPACE)&&!game.bird.isdead&&!game.bird.isdead1){
                // The space key fires at a fixed 300 per second, while the fire button below
                // scales speed with screen width: 300 on a 480-wide screen, 600 on 960.
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX()+game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));
            }
            if(Gdx.input.justTouched()&&!game.bird.isdead&&!game.bird.isdead1){
                if(Gdx.input.getX()>game.fireSprite.getX()&&Gdx.input.getX()<game.fireSprite.getX()+game.fireSprite.getWidth()&&
                        Gdx.graphics.getHeight()-Gdx.input.getY()>game.fireSprite.getY()&&
                Gdx.graphics.getHeight()-Gdx.input.getY()<game.fireSprite.getY()+game.fireSprite.getHeight()){
                    game.fireSprite.setAlpha(1f);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX()+game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth()*300/480, 0, 1));
                }
            }
            else game.fireSprite.setAlpha(0.4f);
            for(int i=0; i<game.bulletArray.size; i++){
                game.bulletArray.get(i).update();
            }


            // A new tube pair is made once the last tube passes 70 units on the 800 scale, for as
            // long as either kind still lacks kills.
            if(game.tubesArray.size>0&&game.tubesArray.get(game.tubesArray.size - 1).sprite.getX()<Gdx.graphics.getHeight()*70/800&&
                    (countEnemy1<5||countEnemy2<5)){
                // Once the first kind is done, gaps come only from 210 to 300, so later tubes are
                // higher.
                if(countEnemy1<5)
                height=Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);
                else if(countEnemy1>=5)
                    height=Gdx.graphics.getHeight() / 800f * MathUtils.random(210, 300);

                game.tubesArray.add(new Tubes(game, 0, height));
                    System.out.println(game.tubesArray.get(game.tubesArray.size-1).canEnemy + "   1: "+game.tubesArray.get(game.tubesArray.size-1).canEnemy1);

                // If the new lower tube is shorter than 200 units, a middle tube and an upper tube
                // one fifth of the screen below it are added as a three-tube set; otherwise the
                // upper tube sits 15 units above the lower tube's height.
                if(game.tubesArray.get(game.tubesArray.size-1).sprite.getHeight()<Gdx.graphics.getHeight()*200/800){
                    game.tubesArray.add(new Tubes(game, height, 100));
                    game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight()/5));
                    tripleApp=true;
                }
                else{
                    game.tubesArray.add(new Tubes(game, 1, height + 15f * Gdx.graphics.getHeight() / 800f));
                    tripleApp=false;
                }
            }
            System.out.println();

            // Both kinds done: unlocks level slot 9, raises the saved unlock level to 10 if lower,
            // and switches screens only when the bird's x is past one third of the first tube's
            // width beyond its left edge.
            if(countEnemy1>=5 && countEnemy2>=5){
                game.enemyIS=false;
                game.lostLevel=9;
                game.levelOpened[9]=true;
                if(game.gamePreferences.getLevelOpened()<10) game.gamePreferences.setLevelOpened(10);
                if(game.tubesArray.size>0) {
                    float birdCoordinate = game.bird.sprite.getX();
                    float firstTubeCoordinate = game.tubesArray.get(0).sprite.getX();
                    if(birdCoordinate > (firstTubeCoordinate + game.tubesArray.get(0).sprite.getWidth() / 3)){
                        // dispose empties the shared arrays so Level2_1 starts with no tubes,
                        // enemies, bullets or coins from this level.
                        dispose();
                        game.setScreen(new Level2_1(game));
                    }
                }
            }

            // Enemies act only while enemyIS holds. When an enemy's fire interval (fireTimeLong
            // nanoseconds) has passed, only behaviour 0 shoots a leftward bullet, but the timer
            // resets for every behaviour.
            for(int i=0; i<game.enemyArray.size; i++){
                if(game.enemyIS) {
                    game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
                        if(!game.enemyArray.get(i).deadBehaviour&&
                                TimeUtils.nanoTime()-game.enemyArray.get(i).Time>game.enemyArray.get(i).fireTimeLong){
                                if(game.enemyArray.get(i).behaviour==0)
                                game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth()/3.35f,
                                        game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth()*-300/480, 0, 0));
                                timeBullet=TimeUtils.nanoTime();
                                game.enemyArray.get(i).Time=TimeUtils.nanoTime();
                        }
                }
            }
            for(int i=0; i<game.enemyArray.size; i++) {
                if(game.enemyIS)
                game.enemyArray.get(i).Jumo();
            }
            // Touching the ground ends the run with the hit sound played once. It goes to the save
            // screen if keys remain, without disposing, so the arrays survive for the resuming
            // constructor; otherwise it disposes and goes to game over.
            if(game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
                if(canhitPlay&&game.canPlay) {game.hit.play(); canhitPlay=false;}
                game.lostLevel=9;
                if(game.gamePreferences.getCountKeys()>0) game.setScreen(new SaveScreen(game));
                else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }
            if(game.bird.isdead) game.bird.deadBehaviour();

            for(int i=0; i<game.enemyArray.size; i++) if(game.enemyArray.get(i).deadBehaviour)game.enemyArray.get(i).deadBehaviour();
            // Dying enemies are deleted only after they fly off the right edge.
            for(int i=0; i<game.enemyArray.size; i++){
                if(game.enemyArray.get(i).sprite.getX()>Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) game.enemyArray.get(i).canDelete=true;
            }
            // i-- after removal keeps the element that shifts into slot i from being skipped.
            for(int i=0; i<game.bulletArray.size; i++) if(game.bulletArray.get(i).canDelete) game.bulletArray.removeIndex(i--);
            // Each removed enemy adds a coin and a point sound, and counts toward its kind's tally
            // while lowering the game's remaining count, so the resuming constructor can rebuild
            // the tallies. Clearing enemyIS lets the tubes scroll again.
            for(int i=0; i<game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if(game.enemyArray.get(i).behaviour==0) {
                        countEnemy1++; game.countEnemy11--; game.addCoin();
                    }
                    if(game.enemyArray.get(i).behaviour==2) {
                        countEnemy2++; game.countEnemy22--; game.addCoin();
                    }


                    game.enemyArray.removeIndex(i--);
                    if(game.canPlay)
                    game.point.play();
                    addEnemy=true;
                    game.enemyIS=false;
                }
            }
            for(int i=0; i<game.bloodArray.size; i++){
                if(game.bloodArray.get(i).candelete) game.bloodArray.removeIndex(i);
            }
        }
        else if(!wasBirdUpdated&&!onPause){
            // Walk-in branch: closes the batch at once, then moves the bird right at 100 units per
            // second on the 480-wide scale until it passes 40 units on the 800 scale.
            game.batch.end();
            game.bird.x+=Gdx.graphics.getWidth()*100/480*Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y); game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            if(game.bird.sprite.getX()>Gdx.graphics.getHeight()*40/800) wasBirdUpdated=true;
        }

        // Pause runs with the batch still open, because neither branch above ran this frame.
        if(onPause) Pause();
        // A touch inside the stop button pauses; F1 or the resume button in Pause unpauses.
        if(Gdx.input.justTouched()&&Gdx.input.getX()>game.stopSprite.getX()&&
                Gdx.input.getX()<game.stopSprite.getX()+game.stopSprite.getWidth()&&Gdx.graphics.getHeight()-Gdx.input.getY()>game.stopSprite.getY()
                &&Gdx.graphics.getHeight()-Gdx.input.getY()<game.stopSprite.getY()+game.stopSprite.getHeight()){
            if(game.canPlay) game.buttonClick.play();
            onPause=true;
        }
        if(onPause&&Gdx.input.isKeyJustPressed(Input.Keys.F1)){
            onPause=false;
        }
    }
    /**
     * Draws the frozen scene, tally labels and pause buttons into the batch opened in render, then
     * closes it. No object is updated, so the game stands still while paused.
     */
    public void Pause(){
        for(int i=0; i<game.tubesArray.size; i++) game.tubesArray.get(i).draw();
        game.bird.sprite.draw(game.batch);
        for(int i=0; i<game.enemyArray.size; i++) game.enemyArray.get(i).sprite.draw(game.batch);
        for(int i=0; i<game.bulletArray.size; i++) game.bulletArray.get(i).sprite.draw(game.batch);
        enemy1.draw(game.batch); enemy2.draw(game.batch);

        game.buttonSprite2.draw(game.batch);
        if(countEnemy1<=5){
            game.font.draw(game.batch, ("x"+(5-countEnemy1)), enemy1.getX()+enemy1.getWidth()*1.1f,
                    enemy1.getY()+enemy1.getHeight()/1.2f);
        }
        else game.font.draw(game.batch, ("x0"), enemy1.getX()+enemy1.getWidth()*1.1f,
                enemy1.getY()+enemy1.getHeight()/1.2f);

        if(countEnemy2<=5){
            game.font.draw(game.batch, ("x"+(5-countEnemy2)), enemy2.getX()+enemy2.getWidth()*1.1f,
                    enemy2.getY()+enemy2.getHeight()/1.2f);
        }
        else game.font.draw(game.batch, ("x0"), enemy2.getX()+enemy2.getWidth()*1.1f,
                enemy2.getY()+enemy2.getHeight()/1.2f);

        game.buttonSprite.draw(game.batch);
        game.batch.end();

        // A touch inside buttonSprite2 resumes play on the next frame.
        if(Gdx.input.justTouched()&&Gdx.input.getX()>game.buttonSprite2.getX()&&
                Gdx.input.getX()<game.buttonSprite2.getX()+game.buttonSprite2.getWidth()&&Gdx.graphics.getHeight()-Gdx.input.getY()>game.buttonSprite2.getY()
                &&Gdx.graphics.getHeight()-Gdx.input.getY()<game.buttonSprite2.getY()+game.buttonSprite2.getHeight()){
            if(game.canPlay) game.buttonClick.play();
            onPause=false;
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
     * Empties the game's shared lists rather than freeing textures, since the next screen reuses
     * the same game object.
     */
    @Override
    public void dispose() {

        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
    }
}
