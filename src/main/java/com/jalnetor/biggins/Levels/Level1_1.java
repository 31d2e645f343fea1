/*
 * Runs one level of a side-scrolling flappy-style shooter as a libGDX Screen: the bird flies
 * between pairs of tubes, enemies spawn on the tubes, both sides fire bullets, and the level is
 * won after 7 kills of behaviour-0 enemies and 8 of behaviour-1 enemies. Almost all state lives on
 * the shared MainFlappy object (bird, tube, enemy, bullet, coin and blood arrays, sounds,
 * preferences), which this screen resets in its constructors and changes every frame. render runs
 * an intro that glides the bird in from the left, then a main loop that draws, updates, resolves
 * collisions and removes dead objects, or else the frozen pause view drawn by Pause. dispose
 * clears the shared arrays before the screen hands over to the next level or to the game-over
 * screen.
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

public class Level1_1 implements Screen {
    /**
     * Icons for the two enemy kinds in the kill-quota display at the top left; each has the
     * remaining count drawn beside it.
     */
    Sprite enemy1;
    Sprite enemy2;
    boolean addEnemy = true;
    int level = 0;
    long timeBullet=TimeUtils.nanoTime();
    float lazer=100;
    int countOfKills=0;
    /**
     * Set once the pair of boss tubes has been queued after the quotas are met, so that pair is
     * added only once.
     */
    boolean wasA=false;
    /**
     * Kills of behaviour-0 enemies this level; the quota is 7.
     */
    int countEnemy1=0;
    /**
     * Kills of behaviour-1 enemies this level; the quota is 8.
     */
    int countEnemy2=0;
    float height = 0;
    final MainFlappy game;
    /**
     * False during the intro, while the bird slides in from the left; true once the main loop
     * takes over.
     */
    boolean wasBirdUpdated = false;
    boolean onPause=false;
    /**
     * Lets the ground-hit sound play only once, even though the overlap is seen on many frames.
     */
    boolean canhitPlay = true;



    /**
     * Starts the level from scratch: it restarts the level music if enabled, resets the shared
     * quota counters, places the bird off-screen left, creates the first tube pair and replaces
     * the bullet array.
     */
    public Level1_1(final MainFlappy game) {

        this.game = game;

        this.game.handler.showAds(true);

        this.game.randomRange = 0;

        if (game.canMusic) {
            this.game.musicLevel.setPosition(0);
            this.game.musicLevel.play();
            this.game.musicLevel.setLooping(true);
            this.game.musicLevel.setVolume(0.6f);
        }

        // The remaining quotas are kept on game, so the other constructor can rebuild the kill
        // counts from them.
        game.countEnemy11 = 7;
        game.countEnemy22 = 8;
        game.countEnemy33 = 0;

        this.game.enemyIS=false;


        // Both icons come from the same texture, from regions starting at x=0 and x=275, and are
        // half the bird's size; enemy2 sits one icon height below enemy1.
        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 275, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);

        game.coinSpriteIs.setY(enemy2.getY() - game.coinSpriteIs.getHeight() * 1.1f);

        //Гг позиция


        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The collision rectangle is rebuilt to match the sprite. The position above uses integer
        // math on the screen height: at height 800 the bird starts at (-100, 480), left of the
        // screen.
        game.bird.rectangle=new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(),
                game.bird.sprite.getWidth(), game.bird.sprite.getHeight());

        // bird.x and bird.y mirror the sprite; the intro moves the bird by changing bird.x.
        game.bird.x=game.bird.sprite.getX();
        game.bird.y=game.bird.sprite.getY();
        game.bird.dy = 0;

        game.bird.isdead=false;
        game.bird.isdead1=false;


        // The gap height is a random 100..300 scaled by height/800, e.g. 200 at height 1600 gives
        // 400. The second tube is placed 30 scaled units higher.
        float m = Gdx.graphics.getHeight() / 800.0f * MathUtils.random(100, 300);
        game.tubesArray.add(new Tubes(game, 0, m));
        game.tubesArray.add(new Tubes(game, 1, m + 30 * Gdx.graphics.getHeight() / 800.0f));
        game.bird.sprite.setRotation(0);

        game.bulletArray=new Array<Bullet>();
    }

    /**
     * Rebuilds the level partway through a run. The kill counts are taken from the quotas still
     * remaining on game, and the music and quota counters are left as they are.
     */
    public Level1_1(final MainFlappy game, float m,int countEnemy1,int countEnemy2,int countEnemy3) {

        this.game = game;
        this.game.handler.showAds(true);

        // Kills so far are the quota minus what remains, e.g. countEnemy11 = 3 gives 7 - 3 = 4
        // kills already made.
        this.countEnemy1 = 7 -game.countEnemy11;
        this.countEnemy2 = 8-game.countEnemy22 ;


        this.game.enemyIS=false;


        enemy1 = new Sprite(game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
                enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        enemy2 = new Sprite(game.enemyTexture, 275, 0, 262, 280);
        enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
        enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);


        //Гг позиция


        this.game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        this.game.bird.rectangle=new Rectangle(this.game.bird.sprite.getX(), this.game.bird.sprite.getY(),
                this.game.bird.sprite.getWidth(), this.game.bird.sprite.getHeight());

        this.game.bird.x=this.game.bird.sprite.getX();
        this.game.bird.y=this.game.bird.sprite.getY();
        this.game.bird.dy = 0;

        this.game.bird.isdead=false;
        this.game.bird.isdead1=false;




        // Unlike the fresh start, both tubes here use the same m with no offset.
        game.tubesArray.add(new Tubes(game, 0, m));
        game.tubesArray.add(new Tubes(game, 1,m));
        game.bird.sprite.setRotation(0);

        game.bulletArray=new Array<Bullet>();
    }

    @Override
    public void show() {


    }

    @Override
    public void render(float delta) {
        // The batch is begun here, and each path below ends it exactly once: the main loop at its
        // draw step, the intro branch, or Pause.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //Рисуем все
        game.batch.begin();
        // Draw order sets the layering: background, bullets, coins and ground first, with the
        // bird, tubes and enemies drawn later on top.
        game.bgsprite.draw(game.batch);

        for (int i=0;i<game.bulletArray.size;i++)
            this.game.bulletArray.get(i).sprite.draw(this.game.batch);

        for (int i=0;i<this.game.coinArray.size;i++)
            this.game.coinArray.get(i).sprite.draw(game.batch);

            game.groundClass.sprite.draw(this.game.batch);

        // During the intro the bird is drawn here. In the main loop it is drawn after the tubes so
        // it appears above them.
        if (!wasBirdUpdated)
            game.bird.sprite.draw(this.game.batch);

        if(wasBirdUpdated&&!onPause) {

            for (int i=0;i<this.game.coinArray.size;i++) {
                // Coins scroll with the first tube's dx, so the main loop needs at least one tube
                // in tubesArray.
                this.game.coinArray.get(i).update(this.game.tubesArray.get(0).dx);
            }

            for (int i=0;i<this.game.bloodArray.size;i++)
                this.game.bloodArray.get(i).sprite.draw(this.game.batch);

            // The laser sprite is drawn only for the first enemy, and only when it is in behaviour
            // 3 with timeBeh above 2.
            if (game.enemyArray.size > 0 && game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2)
                    game.enemyArray.get(0).spriteLazer.draw(game.batch);

            for (int i = 0; i < this.game.tubesArray.size; i++) {
                this.game.tubesArray.get(i).draw();
                this.game.tubesArray.get(i).update();
            }
            game.fireSprite.draw(game.batch);
            this.game.bird.sprite.draw(this.game.batch);



            for (int i = 0; i < game.enemyArray.size; i++) {
                this.game.enemyArray.get(i).sprite.draw(game.batch);
            }

            enemy1.draw(game.batch);
            enemy2.draw(game.batch);

            this.game.drawCoinsAndKeys(game.batch);


            //Выводим сколько очков добавило и где оно появилось
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins,
                        game.bird.sprite.getX() + game.bird.sprite.getWidth(),
                        game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000)
                game.drawCoinFont = false;

            //Номер уровня в левом верхнем углу
            game.font2.draw(game.batch, "" + 6, Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800.0f);

            // Shows the remaining count as 7 minus kills, and x0 once kills pass the quota, so no
            // negative number is shown.
            if (countEnemy1 <= 7)
                game.font.draw(game.batch, "x" + (7 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);


            if (countEnemy2 <=  8)
                game.font.draw(game.batch, "x" + (8 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);

            this.game.stopSprite.draw(this.game.batch);
            // Drawing ends here; everything after this point only updates state for the next
            // frame.
            this.game.batch.end();
            //Обновления

            for (int i = 0; i < this.game.tubesArray.size; i++)
                if (this.game.enemyArray.size == 0)
                    this.game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;

            // Gravity is applied after the bird's own update: dy grows by 24 per second of frame
            // time, about 0.4 per frame at 60 fps.
            this.game.bird.update();
            this.game.bird.dy += 24.0f * Gdx.graphics.getDeltaTime();

            //Анимация врагов
            for (int i = 0; i < this.game.enemyArray.size; i++)
                this.game.enemyArray.get(i).animation();

            // An enemy's update returns true when it engages, measured against the last tube. The
            // flag then stays set until an enemy is removed.
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).update(this.game.tubesArray.get(this.game.tubesArray.size - 1)))
                    this.game.enemyIS = true;
            }

            if (this.game.enemyIS) {
                for (int i = 0; i < this.game.tubesArray.size; i++)
                    this.game.tubesArray.get(i).dx = 0;
            }

            // Tubes are dropped once they pass x = height*-100/800, the same offset at which the
            // bird starts.
            for (int i = 0; i < this.game.tubesArray.size; i++)
                if (this.game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800)
                    this.game.tubesArray.removeIndex(i);


            // The shared collision and behaviour helpers on game run each frame in this fixed
            // order, before enemies are spawned and bullets are matched.
            this.game.InteractionTubesAndBullets();

            this.game.InteractionLazerAndBird();

            this.game.EnemyUpAndDown();

            this.game.InteractionBirdTubes();

            this.game.EnemyBehaviour2();

            this.game.InteractionBulletsAndBird();

            this.game.birdOverlapsCoin();

            //Добавляем противников
            for (int i = 0; i < this.game.tubesArray.size; i++) {

                // A tube with canEnemy1 spawns an enemy at x = width*650/480 (650 at width 480,
                // past the right edge), 7 units above the tube's top. The flag is then cleared so
                // it spawns only once.
                if (this.game.tubesArray.get(i).canEnemy1) {
                    this.game.enemyArray.add(new Enemy(this.game, Gdx.graphics.getWidth() * 650 / 480,
                            this.game.tubesArray.get(i).sprite.getY() +
                                    this.game.tubesArray.get(i).sprite.getHeight() + 7));
                    this.game.tubesArray.get(i).canEnemy1 = false;
                }
            }

            for (int i = 0; i < this.game.tubesArray.size; i++) {
                // A tube with canEnemy spawns an enemy between itself and the next tube, so such a
                // tube must have a following entry in tubesArray.
                if (this.game.tubesArray.get(i).canEnemy) {
                    this.game.enemyArray.add(new Enemy(this.game, this.game.tubesArray.get(i),
                            this.game.tubesArray.get(i + 1), 0));
                    this.game.tubesArray.get(i).canEnemy = false;
                }
            }

            //Взаимодействие с пулями
            for (int i = 0; i < this.game.bulletArray.size; i++) {
                for (int j = 0; j < this.game.enemyArray.size; j++) {
                    if (this.game.bulletArray.get(i).InteractionEnemy(this.game.enemyArray.get(j)))
                        this.game.bulletArray.get(i).canDelete = true;
                }
            }


            // Touch is read only while the bird is below the top edge plus its own height. A tap
            // outside the fire button makes the bird jump, and a tap on the button is left to the
            // firing block below.
            if (this.game.bird.sprite.getY() < Gdx.graphics.getHeight() + this.game.bird.sprite.getHeight()) {
                //Прикосновение
                if (Gdx.input.justTouched() && !this.game.bird.isdead && !this.game.bird.isdead1) {
                    // Input y counts from the top of the screen while sprite y counts from the
                    // bottom, so the test uses height - getY().
                    if (Gdx.input.getX() > this.game.fireSprite.getX() &&//Проверка, что кликнул по спрайту пли
                            Gdx.input.getX() < this.game.fireSprite.getX() + this.game.fireSprite.getWidth() &&
                            Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.fireSprite.getY() &&
                            Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.fireSprite.getY() + this.game.fireSprite.getHeight()) {
                    }
                    else {
                        this.game.bird.Jump();
                        this.game.bird.jump = true;
                    }
                }
            }

            // The space bar fires at a fixed speed of 300, while the touch fire button fires at
            // width*300/480.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) {
                if (!this.game.bird.isdead && !this.game.bird.isdead1)
                    this.game.bulletArray.add(new Bullet(this.game, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(),
                            this.game.bird.sprite.getY(), 300, 0, 1));
            }

            // On a frame with a tap on the fire button the button shows at full alpha and a bullet
            // is fired. When there is no tap, or the bird is dead, it is dimmed to 0.4; a tap
            // elsewhere leaves its alpha unchanged.
            if (Gdx.input.justTouched()&& !this.game.bird.isdead && !this.game.bird.isdead1) {
                if (Gdx.input.getX() > this.game.fireSprite.getX() &&//Проверка, что кликнул по спрайту пли
                        Gdx.input.getX() < this.game.fireSprite.getX() + this.game.fireSprite.getWidth() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.fireSprite.getY() &&
                        Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.fireSprite.getY() + this.game.fireSprite.getHeight()) {
                    this.game.fireSprite.setAlpha(1);

                        this.game.bulletArray.add(new Bullet(this.game, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(),
                                this.game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                    }
                }
            else
                this.game.fireSprite.setAlpha(0.4f);

            for (int i=0;i<this.game.bulletArray.size;i++)
                this.game.bulletArray.get(i).update();

            // When the last tube passes x = height*70/800, the next pair is queued. Once both
            // quotas are met, a single boss pair at height*300/800 is added and enemies are
            // cleared; otherwise a random pair is added with a 20-unit offset. After the boss
            // pair, nothing more is added.
            if (this.game.tubesArray.get(this.game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                if (countEnemy1>=7&&countEnemy2>=8){
                    if (!wasA) {
                        this.game.tubesArray.add(new Tubes(this.game, 0, (Gdx.graphics.getHeight() * 300 / 800)));
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).upGo = true;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).downGo = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canBoss = true;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canEnemy = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canEnemy1 = false;
                        this.game.tubesArray.get(this.game.tubesArray.size - 1).canEnemy2 = false;
                        this.game.tubesArray.add(new Tubes(this.game, 1, (Gdx.graphics.getHeight() * 300 / 800)));
                        this.game.enemyArray.clear();
                        wasA = true;
                    }
                }
                else {
                    height = Gdx.graphics.getHeight() / 800.0f * MathUtils.random(100, 300);
                    this.game.tubesArray.add(new Tubes(this.game, 0, height));
                    this.game.tubesArray.add(new Tubes(this.game, 1, height + 20 * Gdx.graphics.getHeight() / 800.0f));
                }
            }

            // The boss pair's first tube is second to last right after it is added. Its flags are
            // cleared and enemies removed, so no enemy ever spawns on it, and canBoss is reset so
            // this runs only once.
            if (this.game.tubesArray.size > 1 &&
                    this.game.tubesArray.get(this.game.tubesArray.size - 2).canBoss) {
                this.game.enemyArray.clear();
                this.game.enemyArray.clear();
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canBoss = false;
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canEnemy = false;
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canEnemy1 = false;
                this.game.tubesArray.get(this.game.tubesArray.size - 2).canEnemy2 = false;

            }


            // With both quotas met, further fighting stops, level 7 is unlocked both in memory and
            // in preferences (only ever raised), and the next level starts once the bird passes a
            // third of the way into the first tube.
            if (countEnemy1 >= 7&& countEnemy2>=8) {
                this.game.enemyIS = false;

                game.lostLevel = 6;
                game.levelOpened[6] = true;
                if(this.game.gamePreferences.getLevelOpened()<7)
                    this.game.gamePreferences.setLevelOpened(7);

                if (game.tubesArray.size > 0) {
                    if (this.game.bird.sprite.getX() > this.game.tubesArray.get(0).sprite.getX() +
                            this.game.tubesArray.get(0).sprite.getWidth() / 3) {
                        // dispose empties the shared arrays before the next level's constructor
                        // adds its own tubes.
                        dispose();
                        game.setScreen(new Level1_2(game));
                    }
                }
            }


            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyIS) {
                    // Enemies fire only while a fight is on. fire returns p, which divides the
                    // aimed bullet's vertical speed: vy = -300/p * width/480.
                    float p = this.game.enemyArray.get(i).fire(this.game.bird.sprite.getX(), this.game.bird.sprite.getY());

                    if (!this.game.enemyArray.get(i).deadBehaviour) {
                        // Every fireTimeLong ns an enemy that canFire shoots an aimed bullet of
                        // type 2. Because that shot resets Time, the straight type-0 shot below
                        // only fires for behaviour-0 enemies once twice the interval has passed
                        // since the last shot.
                        if (TimeUtils.nanoTime() - this.game.enemyArray.get(i).Time > this.game.enemyArray.get(i).fireTimeLong && this.game.enemyArray.get(i).canFire) {
                            this.game.bulletArray.add(new Bullet(this.game, this.game.enemyArray.get(i).sprite.getX() -
                                    this.game.bird.sprite.getWidth() / 3.35f, this.game.enemyArray.get(i).sprite.getY(),
                                    Gdx.graphics.getWidth() * -300 / 480, -300 / p * Gdx.graphics.getWidth() / 480, 2));
                            timeBullet = TimeUtils.nanoTime();
                            this.game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                        if (TimeUtils.nanoTime() - this.game.enemyArray.get(i).Time > this.game.enemyArray.get(i).fireTimeLong * 2 && this.game.enemyArray.get(i).behaviour == 0) {
                            this.game.bulletArray.add(new Bullet(this.game, this.game.enemyArray.get(i).sprite.getX() -
                                    this.game.bird.sprite.getWidth() / 3.35f, this.game.enemyArray.get(i).sprite.getY(),
                                    Gdx.graphics.getWidth() * -300 / 480,0, 0));
                            this.game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                    }
                }
            }

            for (int i = 0; i < this.game.enemyArray.size; i++)
                if (this.game.enemyIS)
                    this.game.enemyArray.get(i).Jumo();



            //ColisionsBords
            if (this.game.bird.rectangle.overlaps(
                    this.game.groundClass.rectangle)) {
                if (canhitPlay&&this.game.canPlay){
                    this.game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 6;

                if (this.game.gamePreferences.getCountKeys() > 0) {
                    game.setScreen(new SaveScreen(this.game));
                }
                else {
                    dispose();
                    game.setScreen(new GameOverScreen(this.game));
                }
            }

            //Dead Smooth
            if (this.game.bird.isdead)
                this.game.bird.deadBehaviour();

            // Enemies in their death behaviour keep moving, and are flagged for deletion once they
            // leave past the right edge.
            for (int i = 0; i < this.game.enemyArray.size; i++)
                if (this.game.enemyArray.get(i).deadBehaviour)
                    this.game.enemyArray.get(i).deadBehaviour();

            for (int i = 0; i < this.game.enemyArray.size; i++)
                if (this.game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && this.game.enemyArray.get(i).deadBehaviour)
                    this.game.enemyArray.get(i).canDelete = true;


            //Удаляем пульки и врагов
            for (int i = 0; i < this.game.bulletArray.size; i++)
                if (this.game.bulletArray.get(i).canDelete)
                    this.game.bulletArray.removeIndex(i--);

            // Each removed enemy counts toward its quota by behaviour and gives a coin. Enemies of
            // other behaviours are removed without counting. Clearing enemyIS lets the tubes
            // scroll again.
            for (int i = 0; i < this.game.enemyArray.size; i++) {
                if (this.game.enemyArray.get(i).canDelete) {
                    countOfKills++;
                    if (game.enemyArray.get(i).behaviour == 0) {
                        game.countEnemy11--;
                        countEnemy1++;
                        game.addCoin();
                    }

                    if (game.enemyArray.get(i).behaviour == 1) {
                        game.countEnemy22--;
                        countEnemy2++;
                        game.addCoin();
                    }

                    this.game.enemyArray.removeIndex(i--);
                    if (this.game.canPlay)
                        this.game.point.play();
                    addEnemy = true;
                    this.game.enemyIS = false;
                }
            }

            for (int i = 0; i < this.game.bloodArray.size; i++)
                if (this.game.bloodArray.get(i).candelete)
                    this.game.bloodArray.removeIndex(i);
        }
        else {
            // Intro phase: the bird moves right at width*100/480 per second (100 px/s at width
            // 480) without gravity or input, and the main loop starts once x passes height*40/800.
            if (!wasBirdUpdated&&!onPause) {

                for (int i = 0; i < this.game.bulletArray.size; i++)
                    this.game.bulletArray.get(i).sprite.draw(this.game.batch);

                this.game.batch.end();

               this.game.bird.x+= Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
                this.game.bird.sprite.setPosition(this.game.bird.x,this.game.bird.y);
                this.game.bird.rectangle.setPosition(this.game.bird.sprite.getX(),this.game.bird.sprite.getY());
                this.game.bird.animate();

                if (this.game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800 )
                    wasBirdUpdated = true;
            }
        }
        // Pause draws into the batch that is still open and ends it. No updates run, so the scene
        // stays frozen.
        if (onPause) {
            Pause();
        }


        // The pause button is checked every frame, in the intro as well, with the same flipped-y
        // hit test as the fire button.
        if (Gdx.input.justTouched()) {
            if (Gdx.input.getX() > this.game.stopSprite.getX() &&//Проверка, что кликнул по кнопке паузы
                    Gdx.input.getX() < this.game.stopSprite.getX() + this.game.stopSprite.getWidth() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.stopSprite.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.stopSprite.getY() + this.game.stopSprite.getHeight()) {

                if(this.game.canPlay)
                    this.game.buttonClick.play();
                onPause=true;
            }
        }

        // Key code 131 also clears the pause.
        if (onPause&&Gdx.input.isKeyJustPressed(131))
            onPause=false;

    }

    /**
     * Draws the frozen scene with the resume button and the quota counts, then ends the batch. A
     * tap on the resume button clears onPause, and render resumes updating on the next frame.
     */
    public void Pause(){
        for (int i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(this.game.batch);

        for (int i = 0; i < game.enemyArray.size; i++)
            game.enemyArray.get(i).sprite.draw(game.batch);

        for (int i=0;i<game.bulletArray.size;i++)
            game.bulletArray.get(i).sprite.draw(game.batch);

        enemy1.draw(game.batch);
        enemy2.draw(game.batch);

        game.buttonSprite2.draw(this.game.batch);

        if (countEnemy1 <= 7)
            game.font.draw(game.batch, "x" + (7 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);


        if (countEnemy2 <=  8)
            game.font.draw(game.batch, "x" + (8 - countEnemy2), enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f, enemy2.getY() + enemy2.getHeight() / 1.2f);

        game.buttonSprite.draw(game.batch);


        game.batch.end();


        if (Gdx.input.justTouched()) {
            if (Gdx.input.getX() > this.game.buttonSprite2.getX() &&//Проверка, что кликнул по кнопке продолжения
                    Gdx.input.getX() < this.game.buttonSprite2.getX() + this.game.buttonSprite2.getWidth() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.buttonSprite2.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.buttonSprite2.getY() + this.game.buttonSprite2.getHeight()) {
                if (game.canPlay)
                    game.buttonClick.play();
                onPause=false;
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

    /**
     * Clears the shared arrays so that the next screen to use them starts with no leftover tubes,
     * enemies, bullets or coins.
     */
    @Override
    public void dispose() {

        this.game.enemyArray.clear();
        this.game.tubesArray.clear();
        this.game.bulletArray.clear();
        this.game.coinArray.clear();
    }
}
