/*
 * A libGDX screen that runs one level of a flappy-style shooter in two phases. In the regular
 * phase the player must kill 8 enemies of behaviour 1 and 7 of behaviour 2 while tube pairs scroll
 * in; a fresh instance built with game.bossAtMoment set to true then runs the boss phase. Each
 * render frame first slides the bird in from the left, then draws the scene, moves the bird,
 * tubes, enemies, bullets and coins, hands collisions to MainFlappy helpers, spawns tubes and
 * enemies, and checks the win and lose rules. Nearly all state lives on the shared MainFlappy
 * object, so dispose empties its shared arrays before each screen switch.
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
import com.jalnetor.biggins.Boss2;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

public class Level2_2 implements Screen {
    final MainFlappy game;
    Sprite enemy1, enemy2;
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    boolean tripleApp = false;
    float lazer = 100;
    /**
     * Incremented once for every enemy removed from enemyArray, whatever its behaviour.
     */
    int countOfKills = 0;
    boolean isBoss = false;
    /**
     * Set once the boss tube pair has been queued, so that pair is added only once per instance.
     */
    boolean wasA=false;
    /**
     * Kills of behaviour-1 enemies in this phase; the HUD shows 8 minus this value, never below
     * zero.
     */
    int countEnemy1=0;
    /**
     * Kills of behaviour-2 enemies in this phase; the HUD shows 7 minus this value, never below
     * zero.
     */
    int countEnemy2=0;
    /**
     * Scaled gap height chosen for the next spawned tube group.
     */
    float height=0;
    /**
     * False during the intro slide-in; the full game loop runs only once it is true.
     */
    boolean wasBirdUpdated=false;
    boolean onPause=false;
    /**
     * Gates the hit sound when the bird touches the ground in the regular phase.
     */
    boolean canhitPlay=true;
    /**
     * Created only when a tube flagged canBoss becomes the second-to-last tube; it is read only
     * while isBoss is true.
     */
    Boss2 boss2;

    /**
     * Starts either the regular phase or the boss phase, depending on game.bossAtMoment, and
     * queues the first tube pair.
     */
    public Level2_2(final MainFlappy gam) {
        this.game = gam;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.countEnemy11=8;
        game.countEnemy22=7;
        game.countEnemy33=0;
        game.enemyIS=false;
        // In the boss phase both quotas count as already met (8 and 7), and the shared remaining
        // counters drop to zero. As a result the HUD shows x0 and the tube spawner goes straight
        // to its boss branch. Music is rewound and started only in the regular phase.
        if(game.bossAtMoment){
            countEnemy1=8;
            countEnemy2=7;
            game.countEnemy11=0;
            game.countEnemy22=0;
        }
        else {
            countEnemy1=0;
            countEnemy2=0;
            game.countEnemy11=8;
            game.countEnemy22=7;

            if(game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }
        }
        // HUD icons cut from enemyTexture at half the bird's size. enemy1 sits at the top-left
        // corner and enemy2 sits one icon height below it.
        enemy1=new Sprite(game.enemyTexture,275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());
        enemy2=new Sprite(game.enemyTexture,550,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);
        // Puts the coin icon just under the enemy2 icon, with a gap of 1.1 times its own height.
        game.coinSpriteIs.setY(enemy2.getY() - game.coinSpriteIs.getHeight()*1.1f);
        // Places the bird off-screen left, using integer maths on an 800-tall design scale. For
        // example, a height of 1080 gives x = -108000/800 = -135 and y = 518400/800 = 648.
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800,Gdx.graphics.getHeight() * 480 / 800);
        // The rectangle and bird.x/bird.y are synced to the sprite because the intro moves the
        // bird through bird.x and copies it back into the sprite.
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // The first gap is 100 to 300 design units scaled to the screen. For example, at 1080
        // height a roll of 200 gives h1 = 270, and the type-1 tube gets 270 + 40.5.
        float h1 = (Gdx.graphics.getHeight() / 800f) * (MathUtils.random(100, 300));
        game.tubesArray.add(new Tubes(game, 0, h1));
        game.tubesArray.add(new Tubes(game, 1, (30 * Gdx.graphics.getHeight() / 800f) + h1));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();
        // In the boss phase the first tube must not spawn an enemy.
        if(game.bossAtMoment){
            game.tubesArray.get(0).canEnemy=false;
            game.tubesArray.get(0).canEnemy1=false;
            game.tubesArray.get(0).canEnemy2=false;}

    }
    /**
     * Rebuilds the phase at a given design height. Kill counts are derived from the shared
     * remaining counters rather than reset. For example, a game.countEnemy11 of 3 gives
     * countEnemy1 = 5 kills already made. Music and game.bossAtMoment are left untouched.
     */
    public Level2_2(final MainFlappy gam, float h) {
        this.game = gam;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS=false;
        countEnemy1=8-game.countEnemy11;
        countEnemy2=7-game.countEnemy22;
        enemy1=new Sprite(game.enemyTexture,275,0,262,280);
        enemy1.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy1.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight());
        enemy2=new Sprite(game.enemyTexture,550,0,262,280);
        enemy2.setSize(game.bird.sprite.getWidth()/2,game.bird.sprite.getHeight()/2);
        enemy2.setPosition(0,Gdx.graphics.getHeight()-enemy1.getHeight()*2);
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800,Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),game.bird.sprite.getY(),game.bird.sprite.getWidth(),game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;
        // Two tubes: a type-0 tube at h scaled, and a type-1 tube whose value is 20 scaled units
        // larger.
        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight()*h/800f));
        game.tubesArray.add(new Tubes(game, 1, (Gdx.graphics.getHeight()*h/800f) +(20 * Gdx.graphics.getHeight() / 800f)));
        game.bird.sprite.setRotation(0);
        game.bulletArray = new Array<Bullet>();

    }
    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // The batch is begun once here. Each path must end it: the active branch ends it after
        // drawing, the intro branch ends it at once, and when paused Pause() draws the overlay and
        // then ends it.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite2.draw(game.batch);
        game.groundClass.sprite.draw(game.batch);
        int i;
        for (i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        if(!wasBirdUpdated)
            game.bird.sprite.draw(game.batch);
        if (wasBirdUpdated && !onPause) {
            for (i = 0; i < game.coinArray.size; i++) {
                // Coins scroll by the first tube's dx, so they stop whenever the tubes are frozen;
                // this needs at least one tube.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }

            for(i=0;i<game.bloodArray.size;i++){
                game.bloodArray.get(i).sprite.draw(game.batch);
            }

            // The laser sprite is drawn only for the first enemy, and only when its behaviour is 3
            // and its timeBeh has passed 2.
            if(game.enemyArray.size>0)
                if(game.enemyArray.get(0).behaviour==3)
                    if(game.enemyArray.get(0).timeBeh>2)
                        game.enemyArray.get(0).spriteLazer.draw(game.batch);

            for (i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }
            game.fireSprite.draw(game.batch);
            game.bird.sprite.draw(game.batch);
            if(isBoss) {
                boss2.sprite.draw(game.batch);
                boss2.healthSprite.draw(game.batch);
                boss2.healthSpriteRed.draw(game.batch);
            }
            for (i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);
            }
            for (i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }
            enemy1.draw(game.batch);
            enemy2.draw(game.batch);
            game.drawCoinsAndKeys( game.batch);
            // The "+N" coin text stays for 200 ms (200000000 ns) after game.timeDrawCoin; after
            // that the flag is cleared.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000)
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + (game.bird.sprite.getHeight() * 1.4f));
            else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                game.drawCoinFont = false;
            }
            // Level label: "11" in the regular phase, "12" in the boss phase.
            if(!game.bossAtMoment)
            game.font2.draw(game.batch, "11", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            else
                game.font2.draw(game.batch, "12", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
                // Remaining-enemy counters are clamped at zero. For example, countEnemy1 = 5 shows
                // "x3", and 9 shows "x0".
                if(countEnemy1<=8)
            game.font.draw( game.batch, "x" + (8-countEnemy1), enemy1.getX()+(enemy1.getWidth()*1.1f), enemy1.getY()+(enemy1.getHeight()/1.2f));
                else
                    game.font.draw( game.batch, "x" + 0, enemy1.getX()+(enemy1.getWidth()*1.1f), enemy1.getY()+(enemy1.getHeight()/1.2f));
            if(countEnemy2<=7)
            game.font.draw( game.batch, "x" + (7-countEnemy2), enemy2.getX()+(enemy2.getWidth()*1.1f), enemy2.getY()+(enemy1.getHeight()/1.2f));
            else
                game.font.draw( game.batch, "x" + 0, enemy2.getX()+(enemy2.getWidth()*1.1f), enemy2.getY()+(enemy1.getHeight()/1.2f));
            game.stopSprite.draw(game.batch);
            game.batch.end();
            // While no enemy exists, tubes get the default speed of 200/800 of the screen height;
            // for example, 1080 gives 270. This reset comes before the enemy updates so that an
            // engaged enemy can still freeze the tubes afterwards.
            for (i = 0; i < game.tubesArray.size; i++) {
                    if (game.enemyArray.size == 0)
                        game.tubesArray.get(i).dx = (Gdx.graphics.getHeight()*200/800);

            }
            game.bird.update();
            // Gravity: dy grows by 24 per second, scaled by the frame time.
            game.bird.dy += (24 * Gdx.graphics.getDeltaTime());
            for (i = 0; i < game.enemyArray.size; i++){
                game.enemyArray.get(i).animation();
            }
            for (i = 0; i < game.enemyArray.size; i++) {

                    // Each enemy updates against the newest tube. A true result sets game.enemyIS,
                    // which freezes the tubes and enables enemy firing and Jumo later in this
                    // frame.
                    if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1)))
                        game.enemyIS = true;

            }
                if ( game.enemyIS) {
                    for (i = 0; i < game.tubesArray.size; i++) {
                        game.tubesArray.get(i).dx = 0;
                    }
                }
            for (i = 0; i < game.tubesArray.size; i++) {
                // A tube is dropped once it is past the same left offset the bird starts at.
                if (game.tubesArray.get(i).sprite.getX() < (Gdx.graphics.getHeight() * -100 / 800))
                    game.tubesArray.removeIndex(i);
            }
            // Collision and enemy-behaviour steps are delegated to MainFlappy. They run after the
            // tubes have moved and before new enemies are spawned from tube flags.
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            game.EnemyUpAndDown();
            game.InteractionBirdTubes();
            game.EnemyBehaviour2();
            game.InteractionBulletsAndBird();
            game.birdOverlapsCoin();
            // Spawn flags on a tube produce enemies once and are then cleared. canEnemy places an
            // enemy off-screen right at 650/480 of the width, 7 pixels above the tube's top edge.
            // canEnemy1 and canEnemy2 build an enemy from this tube and the following one, so they
            // need a next tube to exist.
            for (i = 0; i < game.tubesArray.size; i++) {
                    if(game.tubesArray.get(i).canEnemy)
                {game.enemyArray.add(new Enemy(game,Gdx.graphics.getWidth()*650/480,game.tubesArray.get(i).sprite.getY()+game.tubesArray.get(i).sprite.getHeight()+7));
                game.tubesArray.get(i).canEnemy=false;
                }
                if(game.tubesArray.get(i).canEnemy1)
                {game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),2));
                    game.tubesArray.get(i).canEnemy1=false;
                }
                if(game.tubesArray.get(i).canEnemy2)
                {game.enemyArray.add(new Enemy(game,game.tubesArray.get(i),game.tubesArray.get(i+1),2));
                    game.tubesArray.get(i).canEnemy2=false;
                }
            }

            // Hits only mark a bullet with canDelete; removal waits until later so indexes stay
            // valid during these loops.
            for (i = 0; i < game.bulletArray.size; i++) {

                for (int j = 0; j < game.enemyArray.size; j++) {
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }

            // A tap jumps only when the bird is alive, below the top limit, and the tap is outside
            // the fire button. Touch Y is top-down in libGDX, so it is flipped with height minus
            // getY to match sprite coordinates.
            if (game.bird.sprite.getY() < (Gdx.graphics.getHeight() + game.bird.sprite.getHeight()) && Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if (!( Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()) && (Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()))) {
                    game.bird.Jump();
                    game.bird.jump = true;
                }
            }
               // SPACE fires a kind-1 bullet at an unscaled speed of 300; the touch fire button
               // uses the width-scaled 300/480 instead. Enemy bullets use kind 2.
               if ((Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1)) {
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), 300, 0, 1));

            }
            // The fire button is fully opaque only on the frame it is tapped and dims to 0.4
            // otherwise.
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                if ( Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()) && (Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight())) {
                    game.fireSprite.setAlpha(1);
                    game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300/480, 0, 1));

                }
            } else
                game.fireSprite.setAlpha(0.4f);
            for (i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }


            // A new tube group spawns when the newest tube passes 70/800 of the height. While the
            // behaviour-1 quota is open the gap is rolled in 100 to 300, and after that in 210 to
            // 300.
            if (game.tubesArray.size > 0&& game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() <(Gdx.graphics.getHeight() * 70 / 800) ) {
                if (!(countEnemy1 >=8 && countEnemy2>=7)) {
                    if (countEnemy1 < 8)
                        height = (Gdx.graphics.getHeight() / 800f) * (MathUtils.random(100, 300));
                    else if(countEnemy1>=8)
                        height = (Gdx.graphics.getHeight() / 800f) * (MathUtils.random(210, 300));

                    game.tubesArray.add(new Tubes(game, 0, height));
                    // A short type-0 tube (under 200/800 of the height) turns the group into three
                    // tubes. The third is placed a fifth of the screen height below the second's
                    // Y. The first of the three, at size-3, randomly gets either canEnemy or
                    // canEnemy1.
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800) {
                        game.tubesArray.add(new Tubes(game, height, 100));
                        game.tubesArray.add(new Tubes(game, 1, (game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - (Gdx.graphics.getHeight() / 5))));
                        if (MathUtils.random(1, 2) == 1){
                            game.tubesArray.get(game.tubesArray.size-3).canEnemy=true;game.tubesArray.get(game.tubesArray.size-3).canEnemy1=false;}
                        else {game.tubesArray.get(game.tubesArray.size-3).canEnemy1=true;game.tubesArray.get(game.tubesArray.size-3).canEnemy=false;}
                        tripleApp = true;
                    } else {
                        // Otherwise the group is a pair, with the type-1 value 15 scaled units
                        // larger than height.
                        game.tubesArray.add(new Tubes(game, 1, height + (15 * Gdx.graphics.getHeight() / 800f)));
                        tripleApp = false;
                    }
                }
                else {
                    // all enemies are down: add the boss tube pair once
                    if (!wasA) {
                        // The boss pair sits at 300/800 of the height. Its type-0 tube carries
                        // canBoss and no enemy flags, and queued enemies are cleared.
                        game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * 300 / 800));
                        game.tubesArray.get(game.tubesArray.size-1).upGo=true;
                        game.tubesArray.get(game.tubesArray.size-1).downGo=false;
                        game.tubesArray.get(game.tubesArray.size-1).canBoss=true;
                        game.tubesArray.get(game.tubesArray.size-1).canEnemy=false;
                        game.tubesArray.get(game.tubesArray.size-1).canEnemy1=false;
                        game.tubesArray.get(game.tubesArray.size-1).canEnemy2=false;
                        game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * 300 / 800));
                        game.enemyArray.clear();
                        wasA=true;
                    }
                }

            }
            // The boss appears when the canBoss tube becomes second-to-last. This holds right
            // after the boss pair is added, because the type-1 tube is appended after it. Boss
            // unlocks are recorded, and the flags are cleared so the spawn happens once.
            if(game.tubesArray.size>1&&game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                game.enemyArray.clear();
                boss2 = new Boss2(game, (Gdx.graphics.getWidth() * 650 / 480), game.tubesArray.get(game.tubesArray.size - 2).sprite.getY());
                game.enemyArray.clear();
                isBoss=true;

                if(  game.gamePreferences.getBossOpened()<2)
                    game.gamePreferences.setBossOpened(2);
                game.bossOpened[1] = true;
                game.tubesArray.get(game.tubesArray.size-2).canBoss=false;
                game.tubesArray.get(game.tubesArray.size-2).canEnemy=false;
                game.tubesArray.get(game.tubesArray.size-2).canEnemy1=false;
                game.tubesArray.get(game.tubesArray.size-2).canEnemy2=false;

            }
            if(isBoss)
            {
                System.out.println(boss2.sprite.getX());
                System.out.println(boss2.sprite.getY());
                // While not retreating, the boss updates against its tube; a true result freezes
                // the tubes through enemyIS. JumpOnFlappy runs only after the boss has reported
                // wasUpdated.
                if(!boss2.back&&boss2.update(game.tubesArray.get(game.tubesArray.size - 2)))
                    game.enemyIS=true;
                if(!boss2.back)
                    boss2.animation();
                else
                    boss2.animation1();
                if(!boss2.back&&boss2.wasUpdated)
                    boss2.JumpOnFlappy(game.bird);
                if(boss2.back)
                    boss2.backBehaviour(game.tubesArray.get(game.tubesArray.size-2));
                // The boss tube moves together with the newest tube.
                game.tubesArray.get(game.tubesArray.size-2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size-1));
                for (i=0;i<game.bulletArray.size;i++)
                    if (game.bulletArray.get(i).rectangle.overlaps(boss2.rectangle)&&!game.bulletArray.get(i).fromBoss) {
                        game.bulletArray.get(i).canDelete = true;
                        boss2.health -= (1 + game.featurePower);
                    }
                // The boss phase ends when health reaches zero or the boss leaves past the left or
                // bottom edge. This unlocks level 13 (index 12) and goes to the game-over screen.
                if( boss2.health <= 0||boss2.sprite.getY()<0||boss2.sprite.getX() < 0) {
                    boss2.isDead = true;
                    game.enemyIS=false;
                    isBoss=false;
                    game.lostLevel=12;

                    if(  game.gamePreferences.getLevelOpened()<13)
                        game.gamePreferences.setLevelOpened(13);
                    game.levelOpened[12] = true;
                    dispose();

                    game.setScreen(new GameOverScreen(game));

                }
            }



            // Enemies fire only while enemyIS is set and they are not dying, once per fireTimeLong
            // nanoseconds. The vertical speed is -300/distance scaled by the width. The timer
            // restarts even when canFire blocks the shot.
            for (i = 0; i < game.enemyArray.size; i++) {
                if ( game.enemyIS) {
                    float distance=game.enemyArray.get(i).fire(game.bird.sprite.getX(),game.bird.sprite.getY());
                    if(!game.enemyArray.get(i).deadBehaviour)
                    if (TimeUtils.nanoTime()  - game.enemyArray.get(i).Time > game.enemyArray.get(i).fireTimeLong) {

                        if(game.enemyArray.get(i).canFire)
                            game.bulletArray.add(new Bullet(game, game.enemyArray.get(i).sprite.getX() - (game.bird.sprite.getWidth() / 3.35f), game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, -300/distance* Gdx.graphics.getWidth()/480, 2));
                        timeBullet = TimeUtils.nanoTime();
                        game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                    }
                }
            }
            for (i = 0; i < game.enemyArray.size; i++) {
                if ( game.enemyIS)
                game.enemyArray.get(i).Jumo();
            }

            // Ground contact in the regular phase saves lostLevel 11. A player holding keys goes
            // to SaveScreen without dispose, so this path does not clear the shared arrays;
            // otherwise play ends.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)&&!game.bossAtMoment) {
                if(canhitPlay&&game.canPlay) game.hit.play();
                game.lostLevel=11;
                if( game.gamePreferences.getCountKeys()>0)
                    game.setScreen(new SaveScreen(game));
                else {
                    dispose();
                    game.setScreen(new GameOverScreen(game));
                }
            }
            // In the boss phase ground contact always ends play, with lostLevel 12.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle)&&game.bossAtMoment) {
                if(game.canPlay) game.hit.play();
                game.lostLevel=12;

                dispose();
                game.setScreen(new GameOverScreen(game));
            }
            // With both quotas met, level 12 is unlocked. Once the bird passes the first tube's X
            // plus a third of its width, a new instance starts the boss phase. dispose runs first
            // because the constructor adds its tubes to the shared tubesArray.
            if(!game.bossAtMoment&&countEnemy1>=8&&countEnemy2>=7) {
                game.enemyIS = false;
                game.lostLevel=11;
                game.levelOpened[11] = true;
                if(  game.gamePreferences.getLevelOpened()<12)
                    game.gamePreferences.setLevelOpened(12);
                if(game.tubesArray.size > 0 &&game.bird.sprite.getX() > (game.tubesArray.get(0).sprite.getX()+ (game.tubesArray.get(0).sprite.getWidth() / 3))) {
                    dispose();
                    game.bossAtMoment=true;
                    game.setScreen(new Level2_2(game));
                }

            }
            if (game.bird.isdead)
                game.bird.deadBehaviour();

            // Dying enemies animate, and they are marked for removal once they pass the right
            // edge.
            for (i = 0; i < game.enemyArray.size; i++) {
                    if(game.enemyArray.get(i).deadBehaviour)
                        game.enemyArray.get(i).deadBehaviour();
            }
            for (i = 0; i < game.enemyArray.size; i++) {
                    if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()&&game.enemyArray.get(i).deadBehaviour)
                        game.enemyArray.get(i).canDelete = true;
            }
            for (i = 0; i < game.bulletArray.size; i++) {
                // removeIndex(i--) re-checks the element that shifts into slot i.
                if (game.bulletArray.get(i).canDelete) game.bulletArray.removeIndex(i--);
            }
            for (i = 0; i < game.enemyArray.size; i++) {
                // Removing a behaviour-1 or behaviour-2 enemy counts a kill, lowers the shared
                // remaining count and adds a coin. Any removal plays the point sound and clears
                // enemyIS, so tubes can scroll again unless another enemy sets it.
                if (game.enemyArray.get(i).canDelete) {
                    countOfKills++;

                    if(game.enemyArray.get(i).behaviour==1)
                    {countEnemy1++; game.countEnemy11--; game.addCoin();}
                    if(game.enemyArray.get(i).behaviour==2)
                    {countEnemy2++; game.countEnemy22--; game.addCoin();}
                    game.enemyArray.removeIndex(i--);
                    if(game.canPlay)
                    game.point.play();
                    addEnemy=true;
                    game.enemyIS=false;
                }
            }
            for (i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete) game.bloodArray.removeIndex(i);
            }
        }
        else  if (!wasBirdUpdated&&!onPause){
            game.batch.end();
            // Intro slide at 100/480 of the width per second; for example, 960 width gives 200
            // px/s. It ends once x passes 40/800 of the height, for example 54 at 1080.
            game.bird.x+=(Gdx.graphics.getWidth()*100/480)*Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x,game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(),game.bird.sprite.getY());
            game.bird.animate();
            if(game.bird.sprite.getX() > (Gdx.graphics.getHeight() * 40 / 800))
                wasBirdUpdated=true;
        }
        if(onPause)
            Pause();
        // A tap inside the stop sprite pauses the game; while paused, key code 131 or the resume
        // button in Pause() ends the pause.
        if(Gdx.input.justTouched()&&(Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY()) && (Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) ) {
            if(game.canPlay) game.buttonClick.play();
            onPause=true;
        }
        if(onPause&&Gdx.input.isKeyJustPressed(131))
        {
            onPause=false;
        }
    }
    /**
     * Draws the frozen scene without updating anything, then ends the batch begun in render. A tap
     * inside buttonSprite2 resumes the game.
     */
    public void Pause(){
        int i;
        for (i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        if(isBoss) {
            boss2.sprite.draw(game.batch);
            boss2.healthSprite.draw(game.batch);
            boss2.healthSpriteRed.draw(game.batch);
        }
        for (i = 0; i < game.enemyArray.size; i++) {
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        enemy2.draw(game.batch);
        game.buttonSprite2.draw(game.batch);
        // Same clamped remaining-enemy counters as the live HUD.
        if(countEnemy1<=8)
            game.font.draw( game.batch, "x" + (8-countEnemy1), enemy1.getX()+(enemy1.getWidth()*1.1f), enemy1.getY()+(enemy1.getHeight()/1.2f));
        else
            game.font.draw( game.batch, "x" + 0, enemy1.getX()+(enemy1.getWidth()*1.1f), enemy1.getY()+(enemy1.getHeight()/1.2f));
        if(countEnemy2<=7)
            game.font.draw( game.batch, "x" + (7-countEnemy2), enemy2.getX()+(enemy2.getWidth()*1.1f), enemy2.getY()+(enemy2.getHeight()/1.2f));
        else
            game.font.draw( game.batch, "x" + 0, enemy2.getX()+(enemy2.getWidth()*1.1f), enemy2.getY()+(enemy2.getHeight()/1.2f));
        game.buttonSprite.draw(game.batch);
        game.batch.end();
        if(Gdx.input.justTouched()&&Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY()) && (Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) ) {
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
     * Only empties the shared enemy, tube, bullet and coin arrays, so the next screen starts with
     * no leftover objects.
     */
    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();

    }
}
