/*
 * Runs one side-scrolling level as a libGDX screen. Each frame it draws and updates a bird, pairs
 * of tubes, enemies, bullets, boomerangs, blood and coins, all held in arrays on the shared game
 * object. Play moves through three phases: an intro walk-in, the main loop, and a pause overlay.
 * Which phase runs is set by `wasBirdUpdated` and `onPause`. Kills of three enemy kinds are
 * counted toward five each; when all reach five, a boss tube pair is spawned, progress is saved
 * and the next level screen replaces this one. `dispose` clears the shared arrays, and the code
 * calls it before it builds the next screen.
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

public class Level4_1 implements Screen {
    boolean addEnemy=true;
    int level=0;
    long timeBullet=TimeUtils.nanoTime();
    /**
     * True when the newest tube group was built with three tubes. This picks the behaviour of
     * `canEnemy2` spawns and switches off the splash and laser block in `render`.
     */
    boolean tripleApp=false;
    /**
     * `wasOver`, `tubeHit` and `enemyKilled` drive the splash cycle in `render`. All three are
     * reset together once the tube pair finishes `behaviourUpandDown`.
     */
    boolean wasOver=false;
    boolean tubeHit=false;
    boolean enemyKilled=false;
     float lazer=100;
     int countOfKills=0;
     boolean isBoss=false;
     /**
      * Latches the one-time spawn of the boss tube pair, so it is added only once even though its
      * trigger condition stays true on later frames.
      */
     boolean wasA=false;
     /**
      * Kill counters: `countEnemy1` counts behaviour-2 kills, `countEnemy2` counts behaviour-3
      * kills and `countEnemy3` counts behaviour-4 kills. The level ends once all three are at
      * least 5.
      */
     int countEnemy1=0;
    int countEnemy2=0;
    int countEnemy3=0;
    /**
     * Time in nanoseconds of the last splash tick. The next tick is allowed only after a further
     * 2,000,000,000 ns (2 s).
     */
    long lastTime;
    /**
     * Bottom-tube height chosen for the latest group. It is kept so the matching top tube can be
     * offset from it.
     */
    float height=0;
    /**
     * HUD icons, one per enemy kind. Each shows the remaining count for that kind beside it.
     */
    Sprite enemy1;
    Sprite enemy2;
    Sprite enemy3;
    /**
     * False during the intro walk-in. It becomes true once the bird crosses the start line, which
     * enables the main loop.
     */
    boolean wasBirdUpdated=false;
    boolean onPause=false;
    /**
     * Lets the ground-hit sound play only once for this screen.
     */
    boolean canhitPlay=true;
    final MainFlappy game;
    /**
     * Starts the level fresh, or with all kill counters full when `game.bossAtMoment` is set. It
     * resets the bird, places the HUD and adds the first tube pair.
     */
    public Level4_1(final MainFlappy gam){

            game = gam;
            game.handler.showAds(true);

        game.randomRange=0;
        // Remaining-kill counters on the game object start at 5. They are decremented as enemies
        // of each kind are removed in `render`.
        game.countEnemy11=5;
        game.countEnemy22=5;
        game.countEnemy33=5;

        game.enemyIS=false;
// On a normal start the counters begin at 0 and the level music restarts from the beginning. When
// `bossAtMoment` is set, the counters begin at 5, so the completion branch in `render` is already
// satisfied.
if(!game.bossAtMoment){
    countEnemy1=0;
    countEnemy2=0;
    countEnemy3=0;
    if(game.canMusic){
        game.musicLevel.setPosition(0);
        game.musicLevel.play();
        game.musicLevel.setLooping(true);
        game.musicLevel.setVolume(0.6f);

    }
}else {
    countEnemy1=5;
    countEnemy2=5;
    countEnemy3=5;
}

            // Each icon is a 262×280 region of the enemy texture, sized to half the bird. The
            // icons are stacked from the top edge down, one icon height apart. Example: with an
            // icon 40 px high on an 800 px screen, they sit at y=760, 720 and 680.
            enemy1=new Sprite(game.enemyTexture,550,0,262,280);
            enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
            enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());
            enemy2=new Sprite(game.enemyTexture,825,0,262,280);
            enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
            enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);
            enemy3=new Sprite(game.enemyTexture,1100,0,262,280);
            enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
            enemy3.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*3);

            // The coin HUD sits just under the third icon, with a gap of 0.1 coin height.
            game.coinSpriteIs.setY(enemy3.getY()-game.coinSpriteIs.getHeight()*1.1f);
            // Both coordinates scale with screen height. On an 800 px screen the bird starts at
            // (-100, 480), off the left edge, ready for the walk-in.
            game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800,
                    Gdx.graphics.getHeight() * 480 / 800);
            // The rectangle is rebuilt from the repositioned sprite, so collision checks start
            // from the new position and not from the last level's.
            game.bird.rectangle=new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),
                    game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
            game.bird.x=game.bird.sprite.getX();
            game.bird.y=game.bird.sprite.getY();
            game.bird.dy=0;

            game.bird.isdead=false;
            game.bird.isdead1=false;
    // Gap height is a random value from 100 to 300, scaled by screen height / 800. On a 1600 px
    // screen the range is 200 to 600.
    float height1=Gdx.graphics.getHeight()/800f*MathUtils.random(100,300);
            game.tubesArray.add(new Tubes(game,0, height1));
            // The top tube (kind 1) is placed 30 units, scaled the same way, above the bottom
            // tube's height.
            game.tubesArray.add(new Tubes(game,1,height1+(30*Gdx.graphics.getHeight()/800f)));
            game.bird.sprite.setRotation(0);
            // A new bullet list is made, so no bullets carry over from an earlier screen.
            game.bulletArray=new Array<Bullet>();
    }
    /**
     * Restores the level with kill counters rebuilt from the game's remaining counts. The first
     * tube pair is placed at a given height expressed in 800-unit terms.
     */
    public Level4_1(final MainFlappy gam ,float tubesHeight){

            game = gam;
            game.handler.showAds(true);

        game.randomRange=0;
        // Each counter is 5 minus the matching remaining count. Note the pairing: `countEnemy2`
        // comes from `countEnemy33` and `countEnemy3` from `countEnemy22`, which matches the
        // decrements in the removal loop. Example: `countEnemy11`=2 gives `countEnemy1`=3, and the
        // HUD shows x2.
        countEnemy1=5-game.countEnemy11;
        countEnemy2=5-game.countEnemy33;
        countEnemy3=5-game.countEnemy22;
        game.enemyIS=false;

            enemy1=new Sprite(game.enemyTexture,550,0,262,280);
            enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
            enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());
            enemy2=new Sprite(game.enemyTexture,825,0,262,280);
            enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
            enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);
            enemy3=new Sprite(game.enemyTexture,1100,0,262,280);
            enemy3.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
            enemy3.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*3);

            game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800,
                    Gdx.graphics.getHeight() * 480 / 800);
            game.bird.rectangle=new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),
                    game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
            game.bird.x=game.bird.sprite.getX();
            game.bird.y=game.bird.sprite.getY();
            game.bird.dy=0;

            game.bird.isdead=false;
            game.bird.isdead1=false;
            // `tubesHeight` is in 800-unit space. With 150 on a 1600 px screen, the bottom tube
            // gets 300 and the top tube gets 300+40.
            game.tubesArray.add(new Tubes(game,0, Gdx.graphics.getHeight() * tubesHeight / 800f));
            game.tubesArray.add(new Tubes(game,1,Gdx.graphics.getHeight() * tubesHeight / 800f+20*Gdx.graphics.getHeight()/800f));
            game.bird.sprite.setRotation(0);
            game.bulletArray=new Array<Bullet>();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {




        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);






        // The batch opened here is closed on exactly one path per frame: in the main loop, in the
        // intro branch, or inside `Pause`.
        game.batch.begin();
        game.bgsprite4.draw(game.batch);
        // The first enemy's laser beam is drawn before the ground and the bird, so it appears
        // behind them. It shows only for a behaviour-3 enemy whose `timeBeh` is past 2.
        if(game.enemyArray.size>0){
            if(game.enemyArray.get(0).behaviour==3 && game.enemyArray.get(0).timeBeh>2){
                game.enemyArray.get(0).spriteLazer.draw(game.batch);
            }
        }
        game.groundClass.sprite.draw(game.batch);
        // Before the walk-in ends, the bird is drawn here. Afterwards it is drawn later, above the
        // tubes.
        if(!wasBirdUpdated){
            game.bird.sprite.draw(game.batch);
        }
        for(int i=0;i< game.coinArray.size;i++){
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        // Main loop: draw the scene, close the batch, then run physics, collisions, spawning,
        // input, scoring and cleanup, in that order.
        if(wasBirdUpdated&&!onPause){
            for(int i=0;i< game.coinArray.size;i++){
                // Coins move with the first tube's `dx`, so they scroll with the tubes and stop
                // when the tubes stop.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }
            for(int i=0;i< game.bloodArray.size;i++){
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();

            }
            game.fireSprite.draw(game.batch);
            game.bird.sprite.draw(game.batch);
            for(int i=0;i<game.enemyArray.size;i++){
                game.enemyArray.get(i).sprite.draw(game.batch);
            }
            for(int i=0;i<game.bulletArray.size;i++){
                game.bulletArray.get(i).sprite.draw(game.batch);
            }
            for(int i=0;i<game.boomerangArray.size;i++){
                game.boomerangArray.get(i).sprite.draw(game.batch);
            }
            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            enemy3.draw(game.batch);
            game.drawCoinsAndKeys(game.batch);
            // This label matches the lostLevel value 18 set on completion and on death.
            game.font2.draw(game.batch,"18",Gdx.graphics.getWidth()/game.posXFont2,
                    Gdx.graphics.getHeight()-game.posYFont2*Gdx.graphics.getHeight()/800f);
            // The "+ coins" popup stays next to the bird for 200,000,000 ns (0.2 s) after
            // `timeDrawCoin`; after that the flag is cleared.
            if(game.drawCoinFont&&(TimeUtils.nanoTime()-game.timeDrawCoin)<200000000){
                game.font.draw(game.batch," + "+game.featureCoins,
                        game.bird.sprite.getX()+game.bird.sprite.getWidth(),
                        game.bird.sprite.getY()+game.bird.sprite.getHeight()*1.4f);

            }else if((TimeUtils.nanoTime()-game.timeDrawCoin)>200000000){
                game.drawCoinFont=false;
            }
            // Remaining count for a kind is 5 minus its kills, clamped to 0. A counter of 7 still
            // shows x0.
            if(countEnemy1<=5){
                game.font.draw(game.batch,"x"+(5-countEnemy1),
                        enemy1.getX()+enemy1.getWidth()*1.1f,
                        enemy1.getY()+enemy1.getHeight()/1.2f);

            }else {
                game.font.draw(game.batch,"x"+ 0,
                        enemy1.getX()+enemy1.getWidth()*1.1f,
                        enemy1.getY()+enemy1.getHeight()/1.2f);
            }

            if(countEnemy2<=5){
                game.font.draw(game.batch,"x"+(5-countEnemy2),
                        enemy2.getX()+enemy2.getWidth()*1.1f,
                        enemy2.getY()+enemy1.getHeight()/1.2f);

            }else {
                game.font.draw(game.batch,"x"+ 0,
                        enemy2.getX()+enemy2.getWidth()*1.1f,
                        enemy2.getY()+enemy1.getHeight()/1.2f);
            }
            if(countEnemy3<=5){
                game.font.draw(game.batch,"x"+( 5-countEnemy3),
                        enemy3.getX()+enemy3.getWidth()*1.1f,
                        enemy3.getY()+enemy1.getHeight()/1.2f);

            }else {
                game.font.draw(game.batch,"x"+ 0,
                        enemy3.getX()+enemy3.getWidth()*1.1f,
                        enemy3.getY()+enemy1.getHeight()/1.2f);
            }
            game.stopSprite.draw(game.batch);
            // Drawing ends here, so everything below only updates state for the next frame.
            game.batch.end();
            // Tubes scroll at 200 units per 800 px of height only while no enemy exists. Any enemy
            // leaves `dx` at whatever it was, and an engaged enemy sets it to 0 further down.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if(game.enemyArray.size==0)
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
            }
            game.bird.update();
            // Gravity is added to the bird's vertical speed after its update, at 24 per second,
            // scaled by frame time.
            game.bird.dy += 24f * Gdx.graphics.getDeltaTime();
            // The splash and laser cycle runs only for two-tube groups, and only while an enemy
            // exists or a tube hit is pending.
            if(!tripleApp){
                if(game.enemyArray.size>0||tubeHit){
                    // Every 2 s it marks a splash as active and re-aims it.
                    if((TimeUtils.nanoTime()-lastTime)>2000000000
                            ){
                        enemyKilled=true;
                        // For a charged behaviour-3 first enemy, the splash tube is chosen by
                        // position. With the enemy below the bird, `posSplash`=1 picks the last
                        // tube and the enemy stops moving down. Otherwise `posSplash`=2 picks the
                        // tube before it and the enemy may move down.
                        if(game.enemyArray.size>0 && game.enemyArray.get(0).behaviour==3 && game.enemyArray.get(0).timeBeh>2){
                            if(game.enemyArray.get(0).sprite.getY()<game.bird.sprite.getY()){
                                game.posSplash=1;
                                game.enemyArray.get(0).candown=false;

                            }else {
                                game.posSplash=2;
                                game.enemyArray.get(0).candown=true;

                            }
                            game.tubesArray.get(game.tubesArray.size-game.posSplash).spriteSplash.setAlpha(1);
                            game.tubesArray.get(game.tubesArray.size-game.posSplash).canSplashDraw=true;
                        }

                        // The splash behaviour runs on the tube chosen by `posSplash`, which is
                        // kept on the game object between ticks.
                        game.tubesArray.get(game.tubesArray.size-game.posSplash).behaviourSpriteSlash();

                        lastTime = TimeUtils.nanoTime();
                    }



                    // A bullet touching the splash area, while the last enemy is behaviour 3, arms
                    // the reset below.
                    for(int i=0;i<game.bulletArray.size;i++){
                        if(game.enemyArray.size>0){
                            if(game.bulletArray.get(i).rectangle.overlaps(game.tubesArray.get(game.tubesArray.size-game.posSplash).rectangleSplash)
                                    &&  game.enemyArray.get(game.enemyArray.size-(1)).behaviour==3)
                                wasOver=true;

                        }
                    }
                    // When the second-to-last tube reports an overlap, a behaviour-3 last enemy
                    // leaves blood at its position and is marked for deletion. The tube hit is
                    // also recorded, which keeps this block running without enemies.
                    if (game.tubesArray.get(game.tubesArray.size-2).overlaaaps) {
                        if(game.enemyArray.size>0 && game.enemyArray.get(game.enemyArray.size-(1)).behaviour==3){
                            game.bloodArray.add(new Blood(game,
                                    game.enemyArray.get(game.enemyArray.size-(1)).sprite.getX(),
                                    game.enemyArray.get(game.enemyArray.size-(1)).sprite.getY() ));
                            game.enemyArray.get(game.enemyArray.size-(1)).canDelete=true;

                        }
                        tubeHit=true;
                    }
                    // The reset happens only when the splash was hit and the tube pair's up-down
                    // movement reports it is done. Then all splash flags clear.
                    if(wasOver && game.tubesArray.get(game.tubesArray.size-2).behaviourUpandDown(game.tubesArray.get(game.tubesArray.size-1))){
                        game.tubesArray.get(game.tubesArray.size-2).canSplash=false;
                        game.tubesArray.get(game.tubesArray.size-2).canSplashDraw=false;

                        wasOver=false;
                        tubeHit=false;
                        enemyKilled=false;
                    }


                }
            }
            // Without an active splash, no tube draws one.
            if(!enemyKilled){
                for (int i=0; i<game.tubesArray.size; i++)
                    game.tubesArray.get(i).canSplashDraw=false;
            }
            for(int i=0;i< game.bloodArray.size;i++){
                game.bloodArray.get(i).anim();
            }
            // With no enemies, every splash sprite and rectangle is moved to x=-20000. That puts
            // them off screen and out of reach of any overlap test.
            if(game.enemyArray.size==0){
                for (int i=0; i<game.tubesArray.size; i++){
                    game.tubesArray.get(i).canSplashDraw=false;
                    game.tubesArray.get(i).spriteSplash.setX(-20000);
                    game.tubesArray.get(i).rectangleSplash.setX(-20000);
                }
            }
            for (int i=0; i<game.enemyArray.size; i++){
                game.enemyArray.get(i).animation();
            }
            for(int i=0;i<game.enemyArray.size;i++){
                // Each enemy updates against the last tube. If any of them reports true, the level
                // is in combat: tubes stop scrolling and enemy firing and jumping are enabled.
                if(game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size-1))){
                    game.enemyIS=true;
                }
            }
            if(game.enemyIS)
                for (int i=0; i<game.tubesArray.size; i++){
                    game.tubesArray.get(i).dx=0;
                }
            for (int i = 0; i < game.tubesArray.size; i++) {

                // Tubes are dropped once they pass 100 units (scaled by height) beyond the left
                // edge. That is the same x the bird starts from.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }
            // Shared collision and enemy routines on the game object run here, after movement and
            // before new spawns, in this fixed order.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();

            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();
            for(int i=0;i<game.boomerangArray.size;i++){
                // A boomerang touching the bird kills it. The bird tips toward the boomerang's
                // travel direction: `rotateTo` is -1 when `dx` is positive and 1 otherwise.
                if(game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)){
                    game.boomerangArray.get(i).canDelete=true;
                    if(game.boomerangArray.get(i).dx>0){
                        game.bird.rotateTo=-1;

                    }else {
                        game.bird.rotateTo=1;

                    }
                    game.bird.isdead=true;
                }
            }
            for(int i=0;i<game.boomerangArray.size;i++){
                if(game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle)){
                    game.boomerangArray.get(i).canDelete=true;

                }
            }
            // Tubes flagged with `canEnemy` spawn enemies. Each new enemy is bound to the flagged
            // tube and the one after it, so a flagged tube must not be last in the array. Each
            // flag is cleared at once so that only one enemy spawns per flag.
            if(tripleApp){
                for(int i=0; i<game.tubesArray.size; i++){

                    if(game.tubesArray.get(i).canEnemy){
                        game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),2));
                        game.tubesArray.get(i).canEnemy=false;
                    }
                    if(game.tubesArray.get(i).canEnemy1){

                        game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),4));
                        game.tubesArray.get(i).canEnemy1=false;

                    }
                    if(game.tubesArray.get(i).canEnemy2){

                        game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),4));
                        game.tubesArray.get(i).canEnemy2=false;

                    }
                }
            }else if(!tripleApp){
                for(int i=0; i<game.tubesArray.size; i++){

                    if(game.tubesArray.get(i).canEnemy){
                        game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),2));
                        game.tubesArray.get(i).canEnemy=false;
                    }
                    if(game.tubesArray.get(i).canEnemy1){

                        game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),4));
                        game.tubesArray.get(i).canEnemy1=false;

                    }
                    if(game.tubesArray.get(i).canEnemy2){

                        // Only this slot differs between the two branches: two-tube groups spawn
                        // behaviour 3 here, three-tube groups spawn behaviour 4.
                        game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),3));
                        game.tubesArray.get(i).canEnemy2=false;

                    }
                }
            }

            // A bullet that reports a hit on any enemy is marked for removal. The removal happens
            // in the cleanup pass below.
            for(int i=0; i<game.bulletArray.size; i++){

                for(int j=0; j<game.enemyArray.size; j++){
                    if(game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))){
                        game.bulletArray.get(i).canDelete=true;

                    }
                }

            }

            // A tap jumps only when the bird is alive, not far above the top edge, and the tap is
            // outside the fire button.
            if(game.bird.sprite.getY() < Gdx.graphics.getHeight() + (game.bird.sprite.getHeight()) && Gdx.input.justTouched()&&!game.bird.isdead&&!game.bird.isdead1) {
                if(!(Gdx.input.getX()>game.fireSprite.getX() &&  Gdx.input.getX()<game.fireSprite.getX()+game.fireSprite.getWidth()&&
                        Gdx.graphics.getHeight()-Gdx.input.getY()>game.fireSprite.getY()&&  Gdx.graphics.getHeight()-Gdx.input.getY()<game.fireSprite.getY()+game.fireSprite.getHeight()))

                {
                    game.bird.Jump();
                    game.bird.jump=true;

                }

            }

            // The keyboard shot uses a fixed speed of 300. The on-screen button scales its speed
            // with screen width.
            if(Gdx.input.isKeyJustPressed(Input.Keys.SPACE)&&!game.bird.isdead&&!game.bird.isdead1){
                game.bulletArray .add(new Bullet(game,game.bird.sprite.getX()+game.bird.sprite.getWidth(),
                        game.bird.sprite.getY(),300,0,1));
            }
            // A tap on the fire button shoots at 300 per 480 px of width and shows the button at
            // full alpha. On any frame without a live tap, the button is dimmed to 0.4.
            if (Gdx.input.justTouched()&&!game.bird.isdead&&!game.bird.isdead1) {
                if(Gdx.input.getX()>game.fireSprite.getX() &&  Gdx.input.getX()<game.fireSprite.getX()+game.fireSprite.getWidth()&&
                        Gdx.graphics.getHeight()-Gdx.input.getY()>game.fireSprite.getY()&&  Gdx.graphics.getHeight()-Gdx.input.getY()<game.fireSprite.getY()+game.fireSprite.getHeight())
                {
                    game.fireSprite.setAlpha(1);

                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(),
                            game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));

                }

            }else game.fireSprite.setAlpha(0.4f);


            // Bullets and boomerangs move after the new shots are added, so a new shot moves on
            // the same frame it is added.
            for(int i=0; i<game.bulletArray.size; i++){
                game.bulletArray.get(i).update();
            }
            for(int i=0; i<game.boomerangArray.size; i++){
                game.boomerangArray.get(i).update();

            }
            // A new tube group spawns when the last tube has scrolled left of 70 units (scaled by
            // height).
            if(game.tubesArray.size>0){

                if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() <
                        Gdx.graphics.getHeight() * 70 / 800) {
                    // With all kills done, one boss pair at 300 units is added instead. It has no
                    // enemy flags, its bottom tube moves up, and any remaining enemies are
                    // cleared.
                    if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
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
                        // Until five behaviour-2 kills are reached, the gap height ranges over 100
                        // to 300. After that it ranges over 210 to 300, both scaled by height /
                        // 800.
                        if (countEnemy1 < 5) {
                            height = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);
                        } else if (countEnemy1 >= 5) {
                            height = Gdx.graphics.getHeight() / 800f * MathUtils.random(210, 300);
                        }
                        game.tubesArray.add(new Tubes(game, 0, height));


                        // A short bottom tube, with remaining counts for behaviours 2 and 4, gets
                        // a middle tube. Its top tube is placed a fifth of the screen height below
                        // the middle tube's y, forming a three-tube group.
                        if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < (Gdx.graphics.getHeight()) * 200 / 800
                                && game.countEnemy11 > 0 && game.countEnemy22 > 0) {
                            game.tubesArray.add(new Tubes(game, height, 100));
                            game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));
                            tripleApp = true;
                        } else {
                            // Otherwise the top tube sits 10 units (scaled) above the gap height.
                            game.tubesArray.add(new Tubes(game, 1, height + (10 * Gdx.graphics.getHeight() / 800f)));
                            tripleApp = false;

                        }
                    }
                }
            }

            // Completion: progress is recorded as level 18, slot 18 is unlocked, and the saved
            // unlock count is raised to 19 but never lowered.
            if(countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5){

                game.enemyIS=false;
                game.lostLevel=18;
                game.levelOpened[18]=true;
                if(game.gamePreferences.getLevelOpened()<19){
                    game.gamePreferences.setLevelOpened(19);
                }
                // The switch waits until the bird has passed a third of the first tube's width.
                if(game.tubesArray.size>0){
                    if(game.bird.sprite.getX()>game.tubesArray.get(0).sprite.getX() +
                            game.tubesArray.get(0).sprite.getWidth()/3){
                        // `dispose` runs first, so the shared arrays are empty before the next
                        // level's constructor adds its tubes.
                        Level4_1.this.dispose();
                        game.setScreen(new Level4_2(game));
                    }
                }
            }
            // Enemies fire only while in combat and not dying.
            for(int i=0;i<game.enemyArray.size;i++){

                if(game.enemyIS){
                    // `k` comes from the enemy's aim toward the bird and divides the vertical
                    // speed. Example: with k=2 on a 480 px-wide screen, a shot moves at -300
                    // horizontally and -150 vertically.
                    float k=game.enemyArray.get(i).fire(game.bird.sprite.getX(),game.bird.sprite.getY());
                    if(!game.enemyArray.get(i).deadBehaviour) {
                        if((TimeUtils.nanoTime()-game.enemyArray.get(i).Time)>800000000&&game.enemyArray.get(i).canFire){
                            game.bulletArray.add(new Bullet(game,game.enemyArray.get(i).sprite.getX()-game.bird.sprite.getWidth()/3.35f,
                                    game.enemyArray.get(i).sprite.getY(),
                                    Gdx.graphics.getWidth() * -300 / 480,
                                    -300f/k*Gdx.graphics.getWidth()/480f,2));
                            timeBullet=TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time=TimeUtils.nanoTime();

                        }
                        // Bullets and boomerangs reset the same `Time` stamp. An enemy with
                        // `canFire` set resets it at 0.8 s, before the 1.2 s boomerang threshold
                        // can pass.
                        if((TimeUtils.nanoTime()-game.enemyArray.get(i).Time)>1200000000&&game.enemyArray.get(i).canBoomerang){
                            game.boomerangArray.add(new Boomerang(game,game.enemyArray.get(i).sprite.getX()-game.bird.sprite.getWidth()/3.35f,
                                    game.enemyArray.get(i).sprite.getY(),
                                   Gdx.graphics.getWidth() * -300 / 480,
                                    -300f/k*Gdx.graphics.getWidth()/480f));
                            timeBullet=TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time=TimeUtils.nanoTime();

                        }
                    }
                }
            }
            System.out.println("E1=  "+game.countEnemy11+"   E2 =  "+game.countEnemy22+"   E3=  "+game.countEnemy33);
            // Each behaviour-3 enemy advances its laser every frame, whether or not combat is
            // active.
            for(int i=0;i<game.enemyArray.size;i++){
                if( game.enemyArray.get(i).behaviour==3){
                    game.enemyArray.get(i).fireLazer();
                }
            }


            for(int i=0;i<game.enemyArray.size;i++){
                if(game.enemyIS){
                    game.enemyArray.get(i).Jumo();
                }
            }
            // Touching the ground ends the run. The hit sound plays only once, and level 18 is
            // recorded as the level reached.
            if(game.bird.rectangle.overlaps(game.groundClass.rectangle)){
                if((canhitPlay && game.canPlay)){
                    game.hit.play();
                    canhitPlay=false;
                }

                game.lostLevel=18;
                // With keys saved, the save screen opens without `dispose`, so the shared arrays
                // keep their contents. Without keys, the arrays are cleared and the game-over
                // screen opens.
                if(game.gamePreferences.getCountKeys()>0){
                    game.setScreen(new SaveScreen(game));
                }else {
                    Level4_1.this.dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }


            if(game.bird.isdead) {
                game.bird.deadBehaviour();
            }
            // Dying enemies run their death motion. Once past the right edge, they are marked for
            // deletion.
            for(int i=0;i<game.enemyArray.size;i++){
                if (game.enemyArray.get(i).deadBehaviour) {
                    game.enemyArray.get(i).deadBehaviour();
                }
            }
            for(int i=0;i<game.enemyArray.size;i++){
                if(game.enemyArray.get(i).sprite.getX()> Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour){
                    game.enemyArray.get(i).canDelete=true;
                }
            }
            // Bullets are removed with an index step-back, so the element that shifts into slot
            // `i` is still checked.
            for(int i=0;i<game.bulletArray.size;i++){
                if(game.bulletArray.get(i).canDelete){

                    game.bulletArray.removeIndex(i--);
                }
            }
            for(int i=0;i<game.boomerangArray.size;i++){
                if(game.boomerangArray.get(i).canDelete){

                    game.boomerangArray.removeIndex(i);
                }
            }

            // Every deleted enemy plays the point sound. Behaviours 2 and 3 each add a coin and
            // move their counters as soon as they are marked.
            for(int i=0;i<game.enemyArray.size;i++){
                if(game.enemyArray.get(i).canDelete){
                    countOfKills++;
                    if(game.enemyArray.get(i).behaviour==2){
                        game.countEnemy11--;
                        countEnemy1++;
                        game.addCoin();
                    }

                    if(game.enemyArray.get(i).behaviour==3){
                        game.countEnemy33--;
                        countEnemy2++;
                        game.addCoin();
                    }
                    // A behaviour-4 enemy is removed, counted and paid only once no boomerangs
                    // remain in flight. Until then it stays in the array.
                    if(game.enemyArray.get(i).behaviour==4 && game.boomerangArray.size==0){
                game.addCoin();

                        game.enemyArray.removeIndex(i--);
                        countEnemy3++;
                        game.countEnemy22--;
                        if(game.canPlay)
                            game.point.play();
                        addEnemy=true;
                        game.enemyIS=false;
                    }else if(game.enemyArray.get(i).behaviour!=4){
                        game.enemyArray.removeIndex(i--);
                        if(game.canPlay)
                            game.point.play();

                        addEnemy=true;
                        game.enemyIS=false;
                    }


                }
            }

            for(int i=0;i< game.bloodArray.size;i++){
                if(game.bloodArray.get(i).candelete){

                    game.bloodArray.removeIndex(i);
                }
            }


        }else if(!wasBirdUpdated &&!onPause){
            // Intro walk-in: the batch closes at once and the bird moves right at 100 per 480 px
            // of width per second.
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x,game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
            game.bird.animate();
            // The walk-in ends past 40 units (scaled by height). Example: on an 800×480 screen the
            // bird moves from -100 to 40 at 100 px/s, which takes about 1.4 s.
            if(game.bird.sprite.getX()>Gdx.graphics.getHeight()*40/800){
                wasBirdUpdated=true;
            }
        }
        // While paused, the open batch is handed to `Pause`, which draws the overlay and closes
        // the batch.
        if(onPause){
            Pause();
        }

        // A tap on the stop button pauses from the next frame. The same flipped-y hit test as the
        // fire button is used.
        if(Gdx.input.justTouched()&&Gdx.input.getX()>game.stopSprite.getX()
                &&Gdx.input.getX()<game.stopSprite.getX()+game.stopSprite.getWidth()
                &&Gdx.graphics.getHeight()-Gdx.input.getY()>game.stopSprite.getY()
                &&Gdx.graphics.getHeight()-Gdx.input.getY()<game.stopSprite.getY()+game.stopSprite.getHeight()){
            if(game.canPlay)
                game.buttonClick.play();
            onPause=true;
        }
        // Escape resumes play as well as the on-screen button does.
        if(onPause&&Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)){
            onPause=false;
        }

    }

    /**
     * Draws the frozen scene, the HUD counts and two buttons, with nothing moving. It then closes
     * the batch that `render` opened, so it must only be called while that batch is active.
     */
    public void Pause(){

        for(int i=0; i<game.tubesArray.size; i++){
            game.tubesArray.get(i).draw();

        }
        game.bird.sprite.draw(game.batch);
        for(int i=0;i<game.enemyArray.size;i++){
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for(int i=0;i<game.bulletArray.size;i++){
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        for(int i=0;i<game.boomerangArray.size;i++){
            game.boomerangArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        enemy3.draw(game.batch);

        // `buttonSprite2` is drawn before the counts, and `buttonSprite` is drawn after them, so
        // `buttonSprite` appears on top.
        game.buttonSprite2.draw(game.batch);
        if(countEnemy1<=5){
            game.font.draw(game.batch,"x"+(5-countEnemy1),
                    enemy1.getX()+enemy1.getWidth()*1.1f,
                    enemy1.getY()+enemy1.getHeight()/1.2f);

        }else {
            game.font.draw(game.batch,"x"+ 0,
                    enemy1.getX()+enemy1.getWidth()*1.1f,
                    enemy1.getY()+enemy1.getHeight()/1.2f);
        }

        if(countEnemy2<=5){
            game.font.draw(game.batch,"x"+(5-countEnemy2),
                    enemy2.getX()+enemy2.getWidth()*1.1f,
                    enemy2.getY()+enemy1.getHeight()/1.2f);

        }else {
            game.font.draw(game.batch,"x"+ 0,
                    enemy2.getX()+enemy2.getWidth()*1.1f,
                    enemy2.getY()+enemy1.getHeight()/1.2f);
        }
        if(countEnemy3<=5){
            game.font.draw(game.batch,"x"+( 5-countEnemy3),
                    enemy3.getX()+enemy3.getWidth()*1.1f,
                    enemy3.getY()+enemy1.getHeight()/1.2f);

        }else {
            game.font.draw(game.batch,"x"+ 0,
                    enemy3.getX()+enemy3.getWidth()*1.1f,
                    enemy3.getY()+enemy1.getHeight()/1.2f);
        }
        game.buttonSprite.draw(game.batch);
        game.batch.end();
        // Only a tap inside `buttonSprite2` resumes play. Taps elsewhere on the overlay do
        // nothing.
        if(Gdx.input.justTouched()&&Gdx.input.getX()>game.buttonSprite2.getX()&&Gdx.input.getX()<game.buttonSprite2.getX()+
                game.buttonSprite2.getWidth()&&Gdx.graphics.getHeight()-Gdx.input.getY()>game.buttonSprite2.getY()&&Gdx.graphics.getHeight()-Gdx.input.getY()<game.buttonSprite2.getY()+game.buttonSprite2.getHeight()){
            if(game.canPlay)
                game.buttonClick.play();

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
     * Clears every shared object array this level filled. Textures and sounds stay on the game
     * object. `render` calls this before building the next level or the game-over screen.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.boomerangArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.bloodArray.clear();
        game.coinArray.clear();
    }
}
