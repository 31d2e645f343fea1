/*
 * Runs one rainy level of a side-scrolling flyer game as a libGDX Screen, keeping its moving
 * objects (pipes, coins, enemies, bullets, boomerangs, blood) in arrays owned by the shared game
 * object. Each frame first walks the bird in from the left, then runs the main loop. That loop
 * draws the scene with timed lightning flashes, moves everything, resolves collisions, spawns
 * pipes and enemies, and tallies kills of three enemy kinds (behaviour codes 3, 4 and 5) against a
 * quota of five each. Once every quota is met it adds a special pipe pair, records boss and level
 * progress in preferences, and switches to Level5_1 after the bird passes the first pipe. Hitting
 * the ground leads to a save or game-over screen, and a stop button toggles the pause overlay
 * drawn by Pause.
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

public class Level5 implements Screen {
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    /**
     * Chosen as 2 or 3 at the start of each lightning cycle; only 3 shows the third flash. It
     * starts at 0, so the first cycle never shows it.
     */
    int random;
    /**
     * True when the last pipe group spawned had three pipes. It selects the enemy kind for
     * canEnemy2 pipes and disables the splash block in render.
     */
    boolean tripleApp = false;
    /**
     * Latched when a bullet hits the splash rectangle of the chosen pipe while the newest enemy
     * has behaviour 3. It is cleared only after the pipes finish their up-and-down move.
     */
    boolean wasOver = false;
    /**
     * Latched when the second-to-last pipe reports overlaaaps, so the splash block keeps running
     * even after enemyArray becomes empty.
     */
    boolean ccc = false;
    /**
     * Nano time of the last splash step. It starts at 0, so the first check in render passes at
     * once.
     */
    long lt;
    /**
     * Set on each splash step. While it is false, every pipe's splash drawing is switched off each
     * frame.
     */
    boolean enemyKilled = false;
    float lazer = 100;
    int countOfKills = 0;
    boolean isBoss = false;
    /**
     * Guards the boss pipe pair so it is added only once.
     */
    boolean wasA = false;
    /**
     * Kill counts for behaviours 3, 4 and 5 respectively. The counters on screen show five minus
     * each value, and the level ends when all three reach 5.
     */
    int countEnemy1 = 0;
    int countEnemy2 = 0;
    int countEnemy3 = 0;
    /**
     * Height of the bottom pipe for the next spawned group, in screen pixels.
     */
    float height = 0;
    float dyRain = 0;
    /**
     * False during the walk-in intro. Becomes true once the bird passes its start mark, and never
     * resets.
     */
    boolean wasBirdUpdated = false;
    /**
     * While true, render skips all updates and Pause draws the frozen scene instead.
     */
    boolean onPause = false;
    /**
     * Shared state holder. Its arrays, sprites and sounds are read and changed by this screen.
     */
    final MainFlappy game;
    /**
     * Kill-counter icons stacked down from the top-left corner, each one icon-height lower than
     * the last.
     */
    Sprite enemy1,enemy2,enemy3;
    long LastDropTime = 0;
    Array<Sprite> rainArray;
    /**
     * Start of the current lightning cycle. render times every flash from this value.
     */
    long LightingTime = TimeUtils.nanoTime();
    Sprite lightingSprite,lightingSprite1,lightingSprite2;
    /**
     * Lets the ground-hit sound play only once, even though the hit check runs every frame.
     */
    boolean cahhitPlay = true;

    /**
     * Fresh start of the level. It resets the shared remaining-enemy counts to 5 each. When
     * game.bossAtMoment is set, the kill counts start at 5 so the level goes straight to the boss
     * pipes; otherwise they start at 0 and the level music restarts from the beginning, looping.
     */
    public Level5(MainFlappy game){//конструктор
        this.game = game;
        this.game.handler.showAds(true);
        this.game.randomRange = 0;
        this.game.enemyIS = false;
        this.game.countEnemy11 = 5;
        this.game.countEnemy22 = 5;
        this.game.countEnemy33 = 5;
        LightingTime = TimeUtils.nanoTime();
        if(this.game.bossAtMoment){
            countEnemy1 = 5;
            countEnemy2 = 5;
            countEnemy3 = 5;
        }
        else {
            countEnemy1 = 0;
            countEnemy2 = 0;
            countEnemy3 = 0;
            if(this.game.canMusic){
                this.game.musicLevel.setPosition(0);
                this.game.musicLevel.play();
                this.game.musicLevel.setLooping(true);
                this.game.musicLevel.setVolume(0.6f);
            }
        }
        // The three icons are 262x280 regions of the enemy texture sheet, scaled to half the
        // bird's size.
        enemy1 = new Sprite(this.game.enemyTexture,825,0,262,280);
        enemy1.setSize(this.game.bird.sprite.getWidth()/2,this.game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight());
        enemy2 = new Sprite(this.game.enemyTexture,1100,0,262,280);
        enemy2.setSize(this.game.bird.sprite.getWidth()/2,this.game.bird.sprite.getHeight()/2);
        // enemy2 and enemy3 use enemy1's height as the step; all three have the same size, so the
        // spacing is even.
        enemy2.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight()*2);
        enemy3 = new Sprite(this.game.enemyTexture,1375,0,262,280);
        enemy3.setSize(this.game.bird.sprite.getWidth()/2,this.game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight()*3);

        // Places the coin icon just below the third counter icon.
        this.game.coinSpriteIs.setY(enemy3.getY()-this.game.coinSpriteIs.getHeight()*1.1f);
        // Starts the bird off-screen to the left for the walk-in. Both coordinates scale with
        // screen height; for example, an 800-high screen gives x = -100 and y = 480.
        this.game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        // The collision rectangle is rebuilt to match the new sprite position, because the bird
        // object may carry one from an earlier screen.
        this.game.bird.rectangle = new Rectangle(this.game.bird.sprite.getX(),this.game.bird.sprite.getY(),this.game.bird.sprite.getWidth(),this.game.bird.sprite.getHeight());
        this.game.bird.x = this.game.bird.sprite.getX();
        this.game.bird.y = this.game.bird.sprite.getY();
        this.game.bird.dy = 0;
        this.game.bird.isdead = false;
        this.game.bird.isdead1 = false;
        // Random height of 100 to 300 in an 800-unit scale. For example, on a 1600-high screen a
        // roll of 200 gives 400 pixels.
        float height1 = ((float)Gdx.graphics.getHeight()/800) * MathUtils.random(100,300);
        this.game.tubesArray.add(new Tubes(this.game,0,height1));
        // The second pipe of the pair is built with kind 1 at height1 plus 30 scaled units.
        this.game.tubesArray.add(new Tubes(this.game,1,height1 + 30 * (float)Gdx.graphics.getHeight()/800));
        this.game.bird.sprite.setRotation(0);

        // Rain starts with one drop at the top centre, sized to an eighth of the bird's width on
        // both sides.
        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(this.game.rainTexture));
        rainArray.get(0).setSize(this.game.bird.sprite.getWidth()/8,this.game.bird.sprite.getWidth()/8);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();


        // Each level gets a new bullet array, so bullets from an earlier screen are dropped.
        this.game.bulletArray = new Array<>();

        // Three lightning bolts are cut from regions of the lighting texture and tilted 15 degrees
        // about their centres. The first bolt is a third of the screen tall; the other two are
        // taller.
        lightingSprite = new Sprite(this.game.lighting,0,0,70,226);
        lightingSprite.setPosition(Gdx.graphics.getWidth()/2.4f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/3f);
        lightingSprite.setSize(this.game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();
        lightingSprite1 = new Sprite(this.game.lighting,72,0,74,240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth()/2f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/3f);
        lightingSprite1.setSize(this.game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();
        lightingSprite2 = new Sprite(this.game.lighting,144,0,44,218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth()/2.7f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/3f);
        lightingSprite2.setSize(this.game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();


    }

    /**
     * Restart variant that continues the level from a saved pipe height. Kill counts are rebuilt
     * from the shared remaining counts, pairing countEnemy1 with countEnemy33 in the same way the
     * kill tally in render does; for example, countEnemy33 = 2 gives countEnemy1 = 3. It leaves
     * those shared counts, the music and the coin icon as they are.
     */
    public Level5(MainFlappy game,float tubesHeight){//конструктор
        this.game = game;
        this.game.handler.showAds(true);
        this.game.enemyIS = false;
        this.game.randomRange = 0;
        LightingTime = TimeUtils.nanoTime();
        countEnemy1 = 5 - this.game.countEnemy33;
        countEnemy2 = 5 - this.game.countEnemy22;
        countEnemy3 = 5 - this.game.countEnemy11;
        enemy1 = new Sprite(this.game.enemyTexture,825,0,262,280);
        enemy1.setSize(this.game.bird.sprite.getWidth()/2,this.game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight());
        enemy2 = new Sprite(this.game.enemyTexture,1100,0,262,280);
        enemy2.setSize(this.game.bird.sprite.getWidth()/2,this.game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight()*2);
        enemy3 = new Sprite(this.game.enemyTexture,1375,0,262,280);
        enemy3.setSize(this.game.bird.sprite.getWidth()/2,this.game.bird.sprite.getHeight()/2);
        enemy3.setPosition(0,Gdx.graphics.getHeight() - enemy1.getHeight()*3);

        this.game.bird.sprite.setPosition(Gdx.graphics.getHeight()*-100/800,Gdx.graphics.getHeight()*480/800);
        this.game.bird.rectangle = new Rectangle(this.game.bird.sprite.getX(),this.game.bird.sprite.getY(),this.game.bird.sprite.getWidth(),this.game.bird.sprite.getHeight());
        this.game.bird.x = this.game.bird.sprite.getX();
        this.game.bird.y = this.game.bird.sprite.getY();
        this.game.bird.dy = 0;
        this.game.bird.isdead = false;
        this.game.bird.isdead1 = false;
        // The pipe pair uses the given height on the 800-unit scale. The second pipe is offset by
        // 20 scaled units rather than 30.
        this.game.tubesArray.add(new Tubes(this.game,0,Gdx.graphics.getHeight()*tubesHeight/800));
        this.game.tubesArray.add(new Tubes(this.game,1,Gdx.graphics.getHeight()*tubesHeight/800 + (20)* ((float)Gdx.graphics.getHeight()/800)));
        this.game.bird.sprite.setRotation(0);

        rainArray = new Array<Sprite>();
        rainArray.add(new Sprite(this.game.rainTexture));
        rainArray.get(0).setSize(this.game.bird.sprite.getWidth()/8,this.game.bird.sprite.getWidth()/8);
        rainArray.get(0).setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight());
        LastDropTime = TimeUtils.nanoTime();



        this.game.bulletArray = new Array<>();

        lightingSprite = new Sprite(this.game.lighting,0,0,70,226);
        lightingSprite.setPosition(Gdx.graphics.getWidth()/2.4f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/3f);
        lightingSprite.setSize(this.game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/3f);
        lightingSprite.setRotation(15);
        lightingSprite.setOriginCenter();
        lightingSprite1 = new Sprite(this.game.lighting,72,0,74,240);
        lightingSprite1.setPosition(Gdx.graphics.getWidth()/2f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/3f);
        lightingSprite1.setSize(this.game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite1.setRotation(15);
        lightingSprite1.setOriginCenter();
        lightingSprite2 = new Sprite(this.game.lighting,144,0,44,218);
        lightingSprite2.setPosition(Gdx.graphics.getWidth()/2.7f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/3f);
        lightingSprite2.setSize(this.game.bird.sprite.getWidth()/1.8f,Gdx.graphics.getHeight()/2.4f);
        lightingSprite2.setRotation(15);
        lightingSprite2.setOriginCenter();



    }

    /**
     * Nothing to do here; all setup happens in the constructors.
     */
    @Override
    public void show() {

    }

    /**
     * Moves every drop down 300 scaled units per second. For example, an 800-high screen at 60
     * frames per second moves each drop 5 pixels per frame.
     */
    public void rainFall(){
        dyRain = 300 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight()/800;
        for(int i = 0;i<rainArray.size;i++){
            rainArray.get(i).setPosition(rainArray.get(i).getX(),rainArray.get(i).getY() - dyRain);
        }
    }

    /**
     * Adds at most one drop every 0.2 s (200,000,000 ns), at a random x along the top edge.
     */
    public void rainAdd(){
        if(TimeUtils.nanoTime() - LastDropTime > 200000000){
            rainArray.add(new Sprite(this.game.rainTexture));
            rainArray.get(rainArray.size - 1).setSize(this.game.bird.sprite.getWidth()/8,this.game.bird.sprite.getWidth()/8);
            rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0,Gdx.graphics.getWidth()),Gdx.graphics.getHeight());
            LastDropTime = TimeUtils.nanoTime();
        }

    }

    /**
     * Removes drops that have fallen below the bottom edge.
     */
    public void DeleteRainDrop(){
        for(int i = 0;i<rainArray.size;i++){
            if(rainArray.get(i).getY() < 0){
                rainArray.removeIndex(i);
            }
        }
    }

    /**
     * Each frame opens the batch once, and exactly one of three paths closes it: the play branch,
     * the intro branch, or Pause when paused. Pause input is checked last, so a pause tap takes
     * effect on the next frame.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);//цвет задний заднего фона
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//обновление кадров
        this.game.batch.begin();
        // Background, rain, laser beam, ground, intro bird and coins are drawn in every state,
        // before the state is checked.
        this.game.bgsprite4.draw(this.game.batch);
        for(int i = 0;i<rainArray.size;i++){
            rainArray.get(i).draw(this.game.batch);
        }
        // The leading enemy's laser beam is drawn behind the ground, but only for behaviour 3 once
        // its timeBeh passes 2.
        if((this.game.enemyArray.size > 0) && (this.game.enemyArray.get(0).behaviour == 3)) {
            if(this.game.enemyArray.get(0).timeBeh > 2) {
                this.game.enemyArray.get(0).spriteLazer.draw(this.game.batch);
            }
        }
        this.game.groundClass.sprite.draw(this.game.batch);
        // During the intro the bird is drawn here. In play it is drawn later, so it sits above the
        // pipes.
        if(!wasBirdUpdated) {
            this.game.bird.sprite.draw(this.game.batch);
        }
        for (int i = 0;i<this.game.coinArray.size;i++){
            this.game.coinArray.get(i).sprite.draw(this.game.batch);
        }
        if(wasBirdUpdated && !onPause) {
            for (int i = 0; i < this.game.coinArray.size; i++) {
                // Coins scroll with the first pipe's speed, so they stop whenever the pipes stop.
                this.game.coinArray.get(i).update(this.game.tubesArray.get(0).dx);
            }

            // Lightning cycle, measured from LightingTime: lightingSprite1 shows from 0 to 0.2 s,
            // lightingSprite2 from 0.2 to 0.4 s when random is 3, and lightingSprite from 2.0 to
            // 2.2 s. After 2.2 s the cycle restarts and random is rolled again.
            if(TimeUtils.nanoTime() - LightingTime > 2000000000 && TimeUtils.nanoTime() - LightingTime < 2200000000L){
                lightingSprite.draw(this.game.batch);
            }else if(TimeUtils.nanoTime() - LightingTime > 2200000000L){
                random = MathUtils.random(2,3);
                LightingTime = TimeUtils.nanoTime();
            }
            if(TimeUtils.nanoTime() - LightingTime < 200000000){
                lightingSprite1.draw(this.game.batch);
            }
            if(TimeUtils.nanoTime() - LightingTime > 200000000 && TimeUtils.nanoTime() - LightingTime < 400000000 && random == 3){
                lightingSprite2.draw(this.game.batch);
            }



            rainFall();
            rainAdd();
            DeleteRainDrop();

            for(int i = 0;i<this.game.bloodArray.size;i++){
                this.game.bloodArray.get(i).sprite.draw(this.game.batch);
            }
            // Pipes are drawn before they are updated, so each frame shows their previous
            // positions.
            for (int i = 0; i < this.game.tubesArray.size; i++) {
                this.game.tubesArray.get(i).draw();
                this.game.tubesArray.get(i).update();
            }
            this.game.fireSprite.draw(this.game.batch);
            this.game.bird.sprite.draw(this.game.batch);
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                this.game.enemyArray.get(i).sprite.draw(this.game.batch);
            }
            for (int i = 0; i < this.game.bulletArray.size; i++) {
                this.game.bulletArray.get(i).sprite.draw(this.game.batch);

            }
            for (int i = 0; i < this.game.boomerangArray.size; i++) {
                this.game.boomerangArray.get(i).sprite.draw(this.game.batch);

            }

            enemy1.draw(this.game.batch);
            enemy2.draw(this.game.batch);
            enemy3.draw(this.game.batch);
            game.drawCoinsAndKeys(game.batch);
            // Draws the fixed label 21, the same value this screen stores in lostLevel.
            this.game.font2.draw(this.game.batch, "" + 21, Gdx.graphics.getWidth() / this.game.posXFont2, Gdx.graphics.getHeight() - this.game.posYFont2 * Gdx.graphics.getHeight() / 800);

            // A "+N" coin popup stays beside the bird for 0.2 s after timeDrawCoin, then the flag
            // is cleared.
            if (this.game.drawCoinFont) {
                if (TimeUtils.nanoTime() - this.game.timeDrawCoin < 200000000) {
                    this.game.font.draw(this.game.batch, " + " + this.game.featureCoins, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(), this.game.bird.sprite.getY() + this.game.bird.sprite.getHeight() * 1.4f);
                } else if (TimeUtils.nanoTime() - this.game.timeDrawCoin > 200000000) {
                    this.game.drawCoinFont = false;
                }

            }
            // Each counter shows the kills still needed, clamped at zero. For example, countEnemy1
            // = 3 shows "x2", and 7 shows "x0".
            if(countEnemy1 <= 5) {
                this.game.font.draw(this.game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }else{
                this.game.font.draw(this.game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            }
            if(countEnemy2 <= 5){
                this.game.font.draw(this.game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }else {
                this.game.font.draw(this.game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
            }
            if(countEnemy3 <= 5){
                this.game.font.draw(this.game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }else{
                this.game.font.draw(this.game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
            }
            this.game.stopSprite.draw(this.game.batch);
            // The batch is closed here, so everything after this point updates state and draws
            // nothing more in this frame.
            this.game.batch.end();

            // With no enemies present, all pipes scroll at a speed set by screen height, using
            // integer arithmetic. For example, a 1080-high screen gives 1080*200/800 = 270.
            for (int i = 0; i < this.game.tubesArray.size; i++) {
                if(this.game.enemyArray.size == 0){
                    this.game.tubesArray.get(i).dx = Gdx.graphics.getHeight()*200/800;
                }

            }

            this.game.bird.update();
            // Gravity adds 24 to the bird's dy per second, about 0.4 per frame at 60 fps.
            this.game.bird.dy = this.game.bird.dy + 24 * Gdx.graphics.getDeltaTime();
            // Splash block. It runs only for two-pipe groups, while an enemy exists or ccc is
            // latched.
            if (!tripleApp && (this.game.enemyArray.size > 0 || ccc)) {

                // Every 2 s, a behaviour-3 enemy whose timeBeh exceeds 2 picks a target. It
                // chooses the last pipe (posSplash 1) when the enemy is below the bird, otherwise
                // the second-to-last (posSplash 2), and sets candown to match. The chosen pipe's
                // splash is then shown.
                if (TimeUtils.nanoTime() - lt > 2000000000) {
                    enemyKilled = true;
                    if (this.game.enemyArray.size > 0) {
                        System.out.println(this.game.enemyArray.get(0).timeBeh);
                        if (this.game.enemyArray.get(0).behaviour == 3 && this.game.enemyArray.get(0).timeBeh > 2) {
                            if (this.game.enemyArray.get(0).sprite.getY() < this.game.bird.sprite.getY()) {
                                this.game.posSplash = 1;
                                this.game.enemyArray.get(0).candown = false;
                            } else {
                                this.game.posSplash = 2;
                                this.game.enemyArray.get(0).candown = true;
                            }
                            this.game.tubesArray.get(this.game.tubesArray.size - this.game.posSplash).spriteSplash.setAlpha(1);
                            this.game.tubesArray.get(this.game.tubesArray.size - this.game.posSplash).canSplashDraw = true;
                        }
                    }
                    // This runs on every 2 s step, using posSplash from the last time it was
                    // chosen when no laser enemy qualified.
                    this.game.tubesArray.get(this.game.tubesArray.size - this.game.posSplash).behaviourSpriteSlash();
                    lt = TimeUtils.nanoTime();
                }

                // A bullet that hits the chosen splash rectangle while the newest enemy has
                // behaviour 3 starts the pipe move handled below.
                for (int i = 0; i < this.game.bulletArray.size; i++) {
                    if ((this.game.enemyArray.size > 0) && this.game.bulletArray.get(i).rectangle.overlaps(this.game.tubesArray.get(this.game.tubesArray.size - this.game.posSplash).rectangleSplash) && (this.game.enemyArray.get(this.game.enemyArray.size - 1).behaviour == 3)) {
                        wasOver = true;
                    }
                }
                // When the second-to-last pipe reports overlaaaps, a behaviour-3 newest enemy
                // leaves blood and is flagged for removal.
                if (this.game.tubesArray.get(this.game.tubesArray.size - 2).overlaaaps) {
                    if (this.game.enemyArray.size > 0 && (this.game.enemyArray.get(this.game.enemyArray.size - 1).behaviour == 3)) {
                        this.game.bloodArray.add(new Blood(this.game, this.game.enemyArray.get(this.game.enemyArray.size - 1).sprite.getX(), this.game.enemyArray.get(this.game.enemyArray.size - 1).sprite.getY()));
                        this.game.enemyArray.get(this.game.enemyArray.size - 1).canDelete = true;
                    }
                    ccc = true;

                }

                if (wasOver) {
                    // Moves the pipe pair. When behaviourUpandDown returns true, all splash state
                    // is cleared and the block goes quiet until the next trigger.
                    if (this.game.tubesArray.get(this.game.tubesArray.size - 2).behaviourUpandDown(this.game.tubesArray.get(this.game.tubesArray.size - 1))) {
                        this.game.tubesArray.get(this.game.tubesArray.size - 2).canSplash = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 2).canSplashDraw = false;
                        wasOver = false;
                        ccc = false;
                        enemyKilled = false;
                    }
                }
            }
            if (!enemyKilled) {
                for (int i = 0; i < this.game.tubesArray.size; i++) {
                    this.game.tubesArray.get(i).canSplashDraw = false;
                }
            }

            for (int i = 0; i < this.game.bloodArray.size; i++) {
                this.game.bloodArray.get(i).anim();
            }

            // With no enemies, every splash sprite and rectangle is parked far off-screen so
            // bullets cannot overlap them.
            if (this.game.enemyArray.size == 0) {
                for (int i = 0; i < this.game.tubesArray.size; i++) {
                    this.game.tubesArray.get(i).canSplashDraw = false;
                    this.game.tubesArray.get(i).spriteSplash.setX(-20000);
                    this.game.tubesArray.get(i).rectangleSplash.setX(-20000);
                }
            }
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                this.game.enemyArray.get(i).animation();
            }
            // An enemy update that returns true sets enemyIS, which stops all pipes. enemyIS stays
            // set until an enemy is removed in the kill tally or all quotas are met.
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).update(this.game.tubesArray.get(this.game.tubesArray.size - 1))) {
                    this.game.enemyIS = true;
                }
            }
            if (this.game.enemyIS) {
                for (int i = 0; i < this.game.tubesArray.size; i++) {
                    this.game.tubesArray.get(i).dx = 0.0f;

                }
            }
            // Pipes that have scrolled past -100/800 of the screen height to the left are dropped.
            for (int i = 0; i < this.game.tubesArray.size; i++) {
                if (this.game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    this.game.tubesArray.removeIndex(i);
                }
            }
            // Collision and enemy movement rules that live on the shared game object run here,
            // after this frame's movement.
            this.game.InteractionTubesAndBullets();
            this.game.InteractionLazerAndBird();
            this.game.EnemyUpAndDown();
            this.game.InteractionBirdTubes();
            this.game.EnemyBehaviour2();
            this.game.InteractionBulletsAndBird();
            this.game.birdOverlapsCoin();
            // A boomerang touching the bird kills it. The bird's rotateTo is set to the opposite
            // sign of the boomerang's dx.
            for (int i = 0; i < this.game.boomerangArray.size; i++) {
                if (this.game.boomerangArray.get(i).rectangle.overlaps(this.game.bird.rectangle)) {
                    this.game.boomerangArray.get(i).canDelete = true;
                    if (this.game.boomerangArray.get(i).dx > 0) {
                        this.game.bird.rotateTo = -1;
                    } else {
                        this.game.bird.rotateTo = 1;
                    }
                    this.game.bird.isdead = true;
                }
            }
            for (int i = 0; i < this.game.boomerangArray.size; i++) {
                if (this.game.boomerangArray.get(i).rectangle.overlaps(this.game.groundClass.rectangle)) {
                    this.game.boomerangArray.get(i).canDelete = true;
                }
            }


            // Pipes flagged for enemies each spawn one, paired with the next pipe in the array, so
            // a flagged pipe must not be last. canEnemy gives behaviour 5 and canEnemy1 gives 4.
            // canEnemy2 gives 4 in a three-pipe group and 3 otherwise. Each flag is cleared so it
            // spawns only once.
            if (tripleApp) {

                for (int i = 0; i < this.game.tubesArray.size; i++) {
                    if (this.game.tubesArray.get(i).canEnemy) {
                        this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i), this.game.tubesArray.get(i + 1), 5));
                        this.game.tubesArray.get(i).canEnemy = false;
                    }

                    if (this.game.tubesArray.get(i).canEnemy1) {
                        this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i), this.game.tubesArray.get(i + 1), 4));
                        this.game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (this.game.tubesArray.get(i).canEnemy2) {
                        this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i), this.game.tubesArray.get(i + 1), 4));
                        this.game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            } else if (!tripleApp) {
                for (int i = 0; i < this.game.tubesArray.size; i++) {
                    if (this.game.tubesArray.get(i).canEnemy) {
                        this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i), this.game.tubesArray.get(i + 1), 5));
                        this.game.tubesArray.get(i).canEnemy = false;
                    }

                    if (this.game.tubesArray.get(i).canEnemy1) {

                        this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i), this.game.tubesArray.get(i + 1), 4));
                        this.game.tubesArray.get(i).canEnemy1 = false;
                    }
                    if (this.game.tubesArray.get(i).canEnemy2) {

                        this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i), this.game.tubesArray.get(i + 1), 3));
                        this.game.tubesArray.get(i).canEnemy2 = false;
                    }
                }
            }


            // Each bullet is checked against every enemy. A hit flags the bullet for removal at
            // the end of the frame.
            for (int i = 0; i < this.game.bulletArray.size; i++) {

                for (int j = 0; j < this.game.enemyArray.size; j++) {
                    if (this.game.bulletArray.get(i).InteractionEnemy(this.game.enemyArray.get(j))) {
                        this.game.bulletArray.get(i).canDelete = true;
                    }
                }
            }
            // A tap makes the bird jump unless it is dead, too high, or the tap is on the fire
            // button. Touch y is flipped with height minus getY, because touch input counts from
            // the top while sprites count from the bottom.
            if (this.game.bird.sprite.getY() < Gdx.graphics.getHeight() + this.game.bird.sprite.getHeight() && Gdx.input.justTouched() && !this.game.bird.isdead && !this.game.bird.isdead1 && (!(Gdx.input.getX() > this.game.fireSprite.getX() && Gdx.input.getX() < this.game.fireSprite.getX() + this.game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.fireSprite.getY() + this.game.fireSprite.getHeight()))) {
                this.game.bird.Jump();
                this.game.bird.jump = true;
            }
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !this.game.bird.isdead && !this.game.bird.isdead1) {
                // Keyboard fire uses a fixed speed of 300, unlike the screen-scaled speed of touch
                // fire.
                this.game.bulletArray.add(new Bullet(this.game, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(), this.game.bird.sprite.getY(), 300, 0, 1));
            }
            // The fire button stays dim at 0.4 alpha unless it is tapped while the bird is alive.
            // Taps elsewhere fall into the empty branch and leave its alpha unchanged.
            if (!(Gdx.input.justTouched()) || this.game.bird.isdead || this.game.bird.isdead1) {
                this.game.fireSprite.setAlpha(0.4f);
            } else if (!(Gdx.input.getX() > this.game.fireSprite.getX() && Gdx.input.getX() < this.game.fireSprite.getX() + this.game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.fireSprite.getY() + this.game.fireSprite.getHeight())) {
            } else {
                this.game.fireSprite.setAlpha(1f);
                // Touch fire speed scales with screen width in integer arithmetic. For example, a
                // 1080-wide screen gives 1080*300/480 = 675.
                this.game.bulletArray.add(new Bullet(this.game, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(), this.game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
            }

            for (int i = 0; i < this.game.bulletArray.size; i++) {
                this.game.bulletArray.get(i).update();
            }
            for (int i = 0; i < this.game.boomerangArray.size; i++) {
                this.game.boomerangArray.get(i).update();
            }


            // A new pipe group is added once the newest pipe moves left of 70/800 of the screen
            // height.
            if (this.game.tubesArray.size > 0 && this.game.tubesArray.get(this.game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                    // After all quotas are met, one boss pipe pair is added at height 300 with no
                    // enemy flags, and all current enemies are cleared.
                    if (!wasA) {
                        this.game.tubesArray.add(new Tubes(this.game, 0, Gdx.graphics.getHeight() * 300 / 800));
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).upGo = true;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).downGo = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canBoss = true;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canEnemy = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canEnemy1 = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canEnemy2 = false;

                        this.game.tubesArray.add(new Tubes(this.game, 1, Gdx.graphics.getHeight() * 300 / 800));
                        this.game.enemyArray.clear();
                        wasA = true;
                    }
                } else {
                    // Pipe height is 100 to 300 units, narrowed to 210 to 300 once the behaviour-3
                    // quota is met.
                    if (countEnemy1 < 5) {
                        height = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(100, 300);
                    } else if (countEnemy1 >= 5) {
                        height = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(210, 300);
                    }
                    this.game.tubesArray.add(new Tubes(this.game, 0, height));
                    // When the new pipe is shorter than 200 scaled units, a middle pipe and a
                    // kind-1 pipe a fifth of the screen below it are added, making a three-pipe
                    // group. Otherwise a single kind-1 pipe is added 10 units away.
                    if (this.game.tubesArray.get(this.game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                        this.game.tubesArray.add(new Tubes(this.game, height, 100));
                        this.game.tubesArray.add(new Tubes(this.game, 1, this.game.tubesArray.get(this.game.tubesArray.size - 1).sprite.getY() - (Gdx.graphics.getHeight() / 5)));
                        tripleApp = true;
                    } else {
                        this.game.tubesArray.add(new Tubes(this.game, 1, height + (10) * ((float) Gdx.graphics.getHeight() / 800)));
                        tripleApp = false;
                    }
                }
            }
            // Once the boss pipe becomes second-to-last, enemies are cleared and boss slot 5
            // (array index 4) is unlocked; the stored value is only ever raised. Its flags are
            // cleared so this runs once.
            if (this.game.tubesArray.size > 1 && this.game.tubesArray.get(this.game.tubesArray.size - 2).canBoss) {
                this.game.enemyArray.clear();
                this.game.enemyArray.clear();
                if (this.game.gamePreferences.getBossOpened() < 5) {
                    this.game.gamePreferences.setBossOpened(5);
                }
                this.game.bossOpened[4] = true;

                this.game.tubesArray.get(this.game.tubesArray.size - 2).canBoss = false;
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canEnemy = false;
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canEnemy1 = false;
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canEnemy2 = false;
            }
            // With all quotas met, the level is marked beaten: index 21 opens and the stored
            // unlocked level becomes at least 22. The screen moves to Level5_1 once the bird
            // passes a third of the first pipe's width; dispose empties the shared arrays first.
            if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
                this.game.enemyIS = false;
                isBoss = false;
                this.game.lostLevel = 21;
                this.game.levelOpened[21] = true;
                if (this.game.gamePreferences.getLevelOpened() < 22) {
                    this.game.gamePreferences.setLevelOpened(22);
                }
                if (this.game.tubesArray.size > 0) {
                    float x = this.game.bird.sprite.getX();
                    float x1 = this.game.tubesArray.get(0).sprite.getX();

                    if (x > x1 + this.game.tubesArray.get(0).sprite.getWidth() / 3) {
                        dispose();
                        this.game.setScreen(new Level5_1(this.game));
                    }
                }
            }


            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyIS) {
                    // fire returns k, the divisor for the bullet's vertical speed. For example,
                    // with k = 2 on a 960-wide screen: -300/2*960/480 = -300.
                    float k = this.game.enemyArray.get(i).fire(this.game.bird.sprite.getX(), this.game.bird.sprite.getY());
                    if (!this.game.enemyArray.get(i).deadBehaviour) {

                        // Shooters fire a bullet every 0.8 s, while boomerang enemies throw a
                        // boomerang every 1.2 s and have canFire switched off. Each shot resets
                        // the enemy's Time.
                        if (TimeUtils.nanoTime() - this.game.enemyArray.get(i).Time > 800000000 && this.game.enemyArray.get(i).canFire && !this.game.enemyArray.get(i).canBoomerang) {
                            this.game.bulletArray.add(new Bullet(this.game, this.game.enemyArray.get(i).sprite.getX() - this.game.bird.sprite.getWidth() / 1, this.game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300 / k * Gdx.graphics.getWidth() / 480, 3));

                            timeBullet = TimeUtils.nanoTime();
                            this.game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                        if (TimeUtils.nanoTime() - this.game.enemyArray.get(i).Time > 1200000000 && this.game.enemyArray.get(i).canBoomerang) {
                            this.game.enemyArray.get(i).canFire = false;
                            this.game.boomerangArray.add(new Boomerang(this.game, this.game.enemyArray.get(i).sprite.getX() - this.game.bird.sprite.getWidth() / 3.35f, this.game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300 / k * Gdx.graphics.getWidth() / 480));
                            timeBullet = TimeUtils.nanoTime();
                            this.game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                    }
                }
            }
            // Every behaviour-3 enemy runs its laser routine each frame.
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).behaviour == 3) {
                    this.game.enemyArray.get(i).fireLazer();
                }
            }

            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyIS) {
                    this.game.enemyArray.get(i).Jumo();
                }
            }
            // Touching the ground records level 21 as lost. With at least one key the save screen
            // opens without clearing the shared arrays; otherwise dispose runs and the game-over
            // screen opens.
            if (this.game.bird.rectangle.overlaps(this.game.groundClass.rectangle)) {
                if (cahhitPlay && this.game.canPlay) {
                    this.game.hit.play();
                    cahhitPlay = false;
                }
                this.game.lostLevel = 21;
                if (this.game.gamePreferences.getCountKeys() > 0) {
                    this.game.setScreen(new SaveScreen(this.game));
                } else {
                    dispose();
                    this.game.setScreen(new GameOverScreen(game));
                }
            }
            // A dead bird and dying enemies run their death animations. A dying enemy that leaves
            // the right edge is flagged for removal.
            if (this.game.bird.isdead) {
                this.game.bird.deadBehaviour();
            }
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).deadBehaviour) {
                    this.game.enemyArray.get(i).deadBehaviour();
                }
            }
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && this.game.enemyArray.get(i).deadBehaviour) {
                    this.game.enemyArray.get(i).canDelete = true;
                }
            }
            for (int i = 0; i < this.game.bulletArray.size; i++) {
                if (this.game.bulletArray.get(i).canDelete) {
                    // Stepping i back after a removal keeps the next element from being skipped.
                    this.game.bulletArray.removeIndex(i--);
                }
            }
            for (int i = 0; i < this.game.boomerangArray.size; i++) {
                if (this.game.boomerangArray.get(i).canDelete) {
                    this.game.boomerangArray.removeIndex(i);
                }
            }
            // Kill tally for flagged enemies. Behaviours 3 and 5 raise countEnemy1 or countEnemy3,
            // lower the matching shared count, add a coin and are removed. Behaviour 4 is counted
            // and removed only when no boomerang is in flight; until then it stays flagged and is
            // rechecked every frame. Each removal plays the point sound and clears enemyIS so the
            // pipes move again.
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (this.game.enemyArray.get(i).behaviour == 3) {
                        countEnemy1++;
                        this.game.countEnemy33--;
                        game.addCoin();

                    }
                    if (this.game.enemyArray.get(i).behaviour == 4 && this.game.boomerangArray.size == 0) {
                        game.addCoin();
                        this.game.enemyArray.removeIndex(i--);
                        countEnemy2++;
                        this.game.countEnemy22--;
                        if (this.game.canPlay) {
                            this.game.point.play();
                        }
                        addEnemy = true;
                        this.game.enemyIS = false;
                    } else {
                        if (this.game.enemyArray.get(i).behaviour == 5) {
                            countEnemy3++;
                            this.game.countEnemy11--;
                            game.addCoin();
                        }
                        if (this.game.enemyArray.get(i).behaviour != 4) {
                            this.game.enemyArray.removeIndex(i--);
                            if (this.game.canPlay) {
                                this.game.point.play();
                            }
                            addEnemy = true;
                            this.game.enemyIS = false;
                        }
                    }
                }
            }
            for(int i = 0;i<this.game.bloodArray.size;i++){
                if(this.game.bloodArray.get(i).candelete){
                    this.game.bloodArray.removeIndex(i);
                }
            }

        }else if(!wasBirdUpdated && !onPause){
            this.game.batch.end();
            this.game.bird.x = this.game.bird.x + Gdx.graphics.getWidth()*100/480 * Gdx.graphics.getDeltaTime();
            this.game.bird.sprite.setPosition(this.game.bird.x,this.game.bird.y);
            this.game.bird.rectangle.setPosition(this.game.bird.sprite.getX(),this.game.bird.sprite.getY());
            this.game.bird.animate();
            if(this.game.bird.sprite.getX()>Gdx.graphics.getHeight() * 40/800){
                wasBirdUpdated = true;
            }
        }
        // Pause draws the frozen scene and closes the batch opened at the top of render.
        if(onPause){
            Pause();
        }
        // A tap inside the stop button pauses the game from the next frame on.
        if(Gdx.input.justTouched() && Gdx.input.getX() > this.game.stopSprite.getX() && Gdx.input.getX() < this.game.stopSprite.getX()+this.game.stopSprite.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.stopSprite.getY()+this.game.stopSprite.getHeight())){
            if(this.game.canPlay) {
                this.game.buttonClick.play();
            }
            onPause = true;
        }
        // Escape also resumes while paused.
        if (onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)){
            onPause = false;
        }
    }

    /**
     * Draws pipes, bird, enemies, shots, counters and the two overlay buttons without updating any
     * of them. A tap inside buttonSprite2 resumes play. It must run while the batch from render is
     * still open, since it ends that batch.
     */
    public void Pause(){
        for (int i = 0; i < this.game.tubesArray.size; i++) {
            this.game.tubesArray.get(i).draw();
        }
        this.game.bird.sprite.draw(this.game.batch);

        for (int i = 0; i < this.game.enemyArray.size; i++) {
            this.game.enemyArray.get(i).sprite.draw(this.game.batch);
        }
        for(int i = 0;i<this.game.bulletArray.size;i++){
            this.game.bulletArray.get(i).sprite.draw(this.game.batch);

        }
        for(int i = 0;i<this.game.boomerangArray.size;i++){
            this.game.boomerangArray.get(i).sprite.draw(this.game.batch);

        }
        enemy1.draw(this.game.batch);
        enemy2.draw(this.game.batch);
        enemy3.draw(this.game.batch);
        this.game.buttonSprite2.draw(this.game.batch);
        // Same clamped remaining-kill counters as in the play branch.
        if(countEnemy1 <= 5) {
            this.game.font.draw(this.game.batch, "x" + (5 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }else{
            this.game.font.draw(this.game.batch, "x" + 0, enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        }
        if(countEnemy2 <= 5){
            this.game.font.draw(this.game.batch, "x" + (5 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }else {
            this.game.font.draw(this.game.batch, "x" + 0, enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy1.getHeight() / 1.2f);
        }
        if(countEnemy3 <= 5){
            this.game.font.draw(this.game.batch, "x" + (5 - countEnemy3), enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }else{
            this.game.font.draw(this.game.batch, "x" + 0, enemy3.getX() + enemy3.getWidth() * 1.1f, enemy3.getY() + enemy1.getHeight() / 1.2f);
        }
        this.game.buttonSprite.draw(this.game.batch);
        this.game.batch.end();
        if(Gdx.input.justTouched() && Gdx.input.getX() > this.game.buttonSprite2.getX() && Gdx.input.getX() < this.game.buttonSprite2.getX()+this.game.buttonSprite2.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.buttonSprite2.getY()+this.game.buttonSprite2.getHeight())) {
            if(this.game.canPlay) {
                this.game.buttonClick.play();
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
     * Empties the shared game arrays and the rain, so the next screen starts without this level's
     * objects. render calls it before switching to Level5_1 or the game-over screen, but not
     * before the save screen.
     */
    @Override
    public void dispose() {
        this.game.enemyArray.clear();
        this.game.boomerangArray.clear();
        this.game.tubesArray.clear();
        this.game.bulletArray.clear();
        this.game.coinArray.clear();
        rainArray.clear();
        this.game.bloodArray.clear();
    }
}
