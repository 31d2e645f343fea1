/*
 * Runs one level of a side-scrolling flyer: after a short intro the bird flies through scrolling
 * tube pairs, shooting enemies that spawn between tubes until 15 are killed, after which the
 * screen replaces itself with a boss-phase copy of the level. All moving objects (tubes, enemies,
 * bullets, coins, blood) live in shared arrays on the game object, so the constructors add to them
 * and dispose() empties the first four before the next screen takes over. render() begins the
 * sprite batch once per frame, and exactly one of three paths ends it: the intro branch, the main
 * play branch or Pause(). Progress is written to the game's level flags and preferences when the
 * normal phase or the boss is cleared, and a ground hit leads to the save or game-over screen.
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
import com.jalnetor.biggins.Boss;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

public class Level0_2 implements Screen {
    /**
     * Small enemy icon in the top-left corner, drawn next to the remaining-kills counter.
     */
    Sprite enemy1;
    boolean addEnemy = true;
    int level = 0;
    long timeBullet = TimeUtils.nanoTime();
    float lazer = 100;
    int countOfKills = 0;
    Boss boss;
    boolean isBoss = false;
    boolean wasA = false;
    final MainFlappy game;
    /**
     * Kills of behaviour-0 enemies in this run; 15 ends the normal phase, and the boss phase
     * starts already at 15 so no normal tube pairs spawn.
     */
    int countEnemy1 = 0;
    /**
     * Random height of the most recently spawned tube pair, in screen pixels.
     */
    float height = 0;
    /**
     * False during the intro slide-in; once true, the full play update runs each frame.
     */
    boolean wasBirdUpdated = false;
    boolean onPause = false;
    /**
     * Keeps the ground-hit sound to a single play for the life of this screen, since the ground
     * check repeats every frame.
     */
    boolean canhitPlay = true;
    /**
     * Starts the level from scratch; the game's bossAtMoment flag picks the normal phase or the
     * boss phase.
     */
    public Level0_2(final MainFlappy game) {
        this.game = game;
        this.game.handler.showAds(true);
        this.game.randomRange = 0;
        this.game.enemyIS = false;
        game.countEnemy11 = 15;
        // Normal phase: counter at zero and level music restarted. Boss phase: kills start at 15
        // so tube spawning goes straight to the boss pair, and the music is left running.
        if (!game.bossAtMoment) {
            countEnemy1 = 0;
            game.countEnemy11 = 15;
            if (game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }
        }
        else {
            countEnemy1 = 15;
            game.countEnemy11 = 0;
        }
        enemy1 = new Sprite(this.game.enemyTexture, 0, 0, 262, 280);
        // Icon is half the bird's size, pinned to the top-left, and the coin sprite sits just
        // below it with a gap of a tenth of the coin's height.
        enemy1.setSize(this.game.bird.sprite.getWidth() / 2, this.game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        this.game.coinSpriteIs.setY(enemy1.getY() - this.game.coinSpriteIs.getHeight() * 1.1f);
        // Start position scales with screen height: on an 800-pixel-high screen the bird starts at
        // (-100, 480), off the left edge, and render() slides it in.
        this.game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        // The collision rectangle is rebuilt from the sprite so it matches the new position and
        // size.
        this.game.bird.rectangle = new Rectangle(this.game.bird.sprite.getX(), this.game.bird.sprite.getY(),
                this.game.bird.sprite.getWidth(), this.game.bird.sprite.getHeight());
        this.game.bird.x = this.game.bird.sprite.getX();
        this.game.bird.y = this.game.bird.sprite.getY();
        this.game.bird.dy = 0;
        this.game.bird.isdead = false;
        this.game.bird.isdead1 = false;
        // Local value, not the field; on an 800-high screen it falls between 100 and 300 pixels,
        // and the second tube of the pair is placed 30 scaled pixels above it.
        float height = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);
        this.game.tubesArray.add(new Tubes(this.game, 0, height));
        this.game.tubesArray.add(new Tubes(this.game, 1, 30 * Gdx.graphics.getHeight() / 800f + height));
        this.game.bird.sprite.setRotation(0);
        this.game.bulletArray = new Array<Bullet>();
        // Clears every spawn flag on the first tube so the opening pair never spawns an enemy.
        this.game.tubesArray.get(0).canEnemy = false;
        this.game.tubesArray.get(0).canEnemy1 = false;
        this.game.tubesArray.get(0).canEnemy2 = false;
        if (this.game.bossAtMoment) {
            this.game.tubesArray.get(0).canEnemy = false;
            this.game.tubesArray.get(0).canEnemy1 = false;
            this.game.tubesArray.get(0).canEnemy2 = false;
        }
    }
    /**
     * Starts the level with a given tube height and a kill count already made, e.g. kolEnemy1 = 6
     * gives a counter of 6 and game.countEnemy11 = 9. Unlike the first constructor it does not
     * touch music, the coin sprite or the first tube's spawn flags, and both tubes get the same
     * height.
     */
    public Level0_2(final MainFlappy game, float heightOfTube, int kolEnemy1, int kolEnemy2, int kolEnemy3) {
        this.game = game;
        this.game.handler.showAds(true);
        this.game.randomRange = 0;
        this.game.enemyIS = false;
        game.countEnemy11 = 15;
        countEnemy1 = kolEnemy1;
        game.countEnemy11 = 15 - kolEnemy1;
        enemy1 = new Sprite(this.game.enemyTexture, 0, 0, 262, 280);
        enemy1.setSize(this.game.bird.sprite.getWidth() / 2, this.game.bird.sprite.getHeight() / 2);
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
        this.game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
        this.game.bird.rectangle = new Rectangle(this.game.bird.sprite.getX(), this.game.bird.sprite.getY(),
                this.game.bird.sprite.getWidth(), this.game.bird.sprite.getHeight());
        this.game.bird.x = this.game.bird.sprite.getX();
        this.game.bird.y = this.game.bird.sprite.getY();
        this.game.bird.dy = 0;
        this.game.bird.isdead = false;
        this.game.bird.isdead1 = false;
        this.game.tubesArray.add(new Tubes(this.game, 0, heightOfTube));
        this.game.tubesArray.add(new Tubes(this.game, 1, heightOfTube));
        this.game.bird.sprite.setRotation(0);
        this.game.bulletArray = new Array<Bullet>();
    }
    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        // Clears to red; the background sprite drawn next covers it.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.bgsprite.draw(game.batch);
        for (int i = 0; i < game.bulletArray.size; i++)
            game.bulletArray.get(i).sprite.draw(game.batch);
        for (int i = 0; i < game.coinArray.size; i++)
            game.coinArray.get(i).sprite.draw(game.batch);
        game.groundClass.sprite.draw(game.batch);
        // During the intro the bird is drawn here; in the play branch it is drawn later so it
        // appears above the tubes.
        if (!wasBirdUpdated)
            game.bird.sprite.draw(game.batch);
        if (wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.coinArray.size; i++) {
                // Coins move by the tube speed so they scroll with the world and stop when it
                // stops.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }
            for (int i = 0; i < game.bloodArray.size; i++) {
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            // The first enemy's laser sprite is drawn only in behaviour 3 and only once its
            // timeBeh has passed 2.
            if (game.enemyArray.size > 0)
                if (game.enemyArray.get(0).behaviour == 3) {
                    if (game.enemyArray.get(0).timeBeh > 2) {
                        game.enemyArray.get(0).spriteLazer.draw(game.batch);
                    }
                }
            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();
                game.tubesArray.get(i).update();
            }
            game.fireSprite.draw(game.batch);
            game.bird.sprite.draw(game.batch);
            if (isBoss) {
                boss.sprite.draw(game.batch);
                boss.healthSprite.draw(game.batch);
                boss.healthSpriteRed.draw(game.batch);
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);
            }
            enemy1.draw(game.batch);
            game.drawCoinsAndKeys(game.batch);
            // The "+ coins" text shows for 0.2 seconds (200,000,000 ns) after timeDrawCoin, then
            // the flag is cleared.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
            }
            else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000)
                game.drawCoinFont = false;
            // Level label: "3" in the normal phase, "4" in the boss phase.
            if (!game.bossAtMoment)
                game.font2.draw(game.batch, "3", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            else
                game.font2.draw(game.batch, "4", Gdx.graphics.getWidth() / game.posXFont2, Gdx.graphics.getHeight() - game.posYFont2 * Gdx.graphics.getHeight() / 800f);
            // Shows the kills still needed, e.g. 4 kills gives "x11"; above 15 kills it stays at
            // "x0" instead of going negative.
            if (countEnemy1 <= 15)
                game.font.draw(game.batch, "x" + (15 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            else
                game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
            game.stopSprite.draw(game.batch);
            // The batch is closed here, before the update logic, so nothing after this point in
            // the branch may draw.
            game.batch.end();
            // With no enemies on screen the scroll speed is reset every frame to 200 pixels per
            // second on an 800-high screen; the enemyIS check below can override it to zero in the
            // same frame.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.enemyArray.size == 0)
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
            }
            game.bird.update();
            // Gravity is added after bird.update(), so the new dy takes effect on the next frame.
            game.bird.dy += 24 * Gdx.graphics.getDeltaTime();
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).animation();
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                // Each enemy is updated against the newest tube; any enemy reporting true marks
                // the game as engaged.
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
                    game.enemyIS = true;
                }
            }
            // While an enemy is engaged the tubes stop, holding the fight in place until enemyIS
            // is cleared by a kill or the boss's death.
            if (game.enemyIS) {
                for (int i = 0; i < game.tubesArray.size; i++)
                    game.tubesArray.get(i).dx = 0;
            }
            for (int i = 0; i < game.tubesArray.size; i++) {
                // Tubes are dropped once they pass -100/800 of the screen height to the left;
                // after a removal the next tube shifts into index i and is checked on a later
                // frame.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }
            game.InteractionTubesAndBullets();
            game.InteractionLazerAndBird();
            //moving enemy up and down
            game.EnemyUpAndDown();
            //interaction bird and tubes
            game.InteractionBirdTubes();
            //move closer to bird
            game.EnemyBehaviour2();
            //interaction bullet and bird
            game.InteractionBulletsAndBird();
            //interaction coin and bird
            game.birdOverlapsCoin();
            // Each spawn flag adds one behaviour-0 enemy between tube i and tube i+1, then is
            // cleared so the same tube never spawns twice.
            for (int i = 0; i < game.tubesArray.size; i++) {
                if (game.tubesArray.get(i).canEnemy) {
                    game.enemyArray.add(new Enemy(this.game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy = false;
                }
            }
            for (int i = 0; i < game.tubesArray.size - 1; i++) {
                if (game.tubesArray.get(i).canEnemy1) {
                    game.enemyArray.add(new Enemy(this.game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy1 = false;
                }
            }
            for (int i = 0; i < game.tubesArray.size - 1; i++) {
                if (game.tubesArray.get(i).canEnemy2) {
                    // canEnemy2 spawns only when no enemy exists, but its flag is cleared either
                    // way.
                    if (game.enemyArray.size < 1)
                        game.enemyArray.add(new Enemy(this.game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 0));
                    game.tubesArray.get(i).canEnemy2 = false;
                }
            }
            for (int i = 0; i < game.bulletArray.size; i++) {
                for (int j = 0; j < game.enemyArray.size; j++) {
                    // A bullet that hits any enemy is only flagged here; it is removed in the
                    // sweep further down.
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
                        game.bulletArray.get(i).canDelete = true;
                    }
                }
            }

            // Screen touches have y measured from the top while sprites use a bottom-left origin,
            // hence height minus getY(). A tap anywhere except the fire button makes a living bird
            // jump.
            if (this.game.bird.sprite.getY() < Gdx.graphics.getHeight() + this.game.bird.sprite.getHeight() && (Gdx.input.justTouched() && !this.game.bird.isdead && !this.game.bird.isdead1)) {
                if (!(Gdx.input.getX() > this.game.fireSprite.getX() && Gdx.input.getX() < this.game.fireSprite.getX() + this.game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.fireSprite.getY() + this.game.fireSprite.getHeight())) {
                    this.game.bird.Jump();
                    this.game.bird.jump = true;
                }
            }
            // Space fires at a fixed 300; a tap on the fire button fires at 300 per 480 pixels of
            // screen width, e.g. 600 on a 960-wide screen.
            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && (!this.game.bird.isdead && !this.game.bird.isdead1)) {
                this.game.bulletArray.add(new Bullet(this.game, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(), this.game.bird.sprite.getY(), 300, 0, 1));
            }
            if (Gdx.input.justTouched() && (!this.game.bird.isdead && !this.game.bird.isdead1)) {
                if (Gdx.input.getX() > this.game.fireSprite.getX() && Gdx.input.getX() < this.game.fireSprite.getX() + this.game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > this.game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < this.game.fireSprite.getY() + this.game.fireSprite.getHeight()) {
                    this.game.fireSprite.setAlpha(1);
                    this.game.bulletArray.add(new Bullet(this.game, this.game.bird.sprite.getX() + this.game.bird.sprite.getWidth(), this.game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0, 1));
                }
            } else
                game.fireSprite.setAlpha(0.4f);
            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).update();
            }
            // A new pair is spawned once the newest tube has scrolled left of 70/800 of the screen
            // height. Normal pairs keep coming until 15 kills; after that, in the boss phase only,
            // one boss pair is added.
            if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {
                if (countEnemy1 < 15) {
                    height = Gdx.graphics.getHeight() / 800f * MathUtils.random(100, 300);
                    game.tubesArray.add(new Tubes(this.game, 0, height));
                    game.tubesArray.add(new Tubes(this.game, 1, height + 30 * Gdx.graphics.getHeight() / 800f));
                } else if (!wasA && this.game.bossAtMoment) {
                    game.tubesArray.add(new Tubes(this.game, 0, Gdx.graphics.getHeight() * 300 / 800));
                    game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
                    game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
                    game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
                    game.tubesArray.add(new Tubes(this.game, 1, Gdx.graphics.getHeight() * 300 / 800));
                    game.enemyArray.clear();
                    wasA = true;
                }
            }
            if (game.tubesArray.size > 1) {
                // Every spawn adds two tubes, so the boss pair's first tube is the second-to-last
                // entry. Seeing its canBoss flag creates the boss once, off the right edge (650 on
                // a 480-wide screen), and the flags are cleared so it is not recreated.
                if (game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                    game.enemyArray.clear();
                    boss = new Boss(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(0).sprite.getY(), 0);
                    game.enemyArray.clear();
                    isBoss = true;
                    // Saved boss unlock only ever rises to 1, never lowers a higher stored value.
                    if (game.gamePreferences.getBossOpened() < 1)
                        game.gamePreferences.setBossOpened(1);
                    game.bossOpened[0] = true;
                    game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;
                }
            }
            // Normal phase cleared: level 3 is opened and the saved level raised to at least 4.
            // The switch waits until the bird is past a third of the first tube's width, then the
            // screen is rebuilt with bossAtMoment set, which starts the boss phase.
            if (!game.bossAtMoment && countEnemy1 >= 15) {
                game.enemyIS = false;
                game.lostLevel = 3;
                game.levelOpened[3] = true;
                if (game.gamePreferences.getLevelOpened() < 4)
                    game.gamePreferences.setLevelOpened(4);
                if (game.tubesArray.size > 0) {
                    float birdX = game.bird.sprite.getX();
                    float tube0 = game.tubesArray.get(0).sprite.getX();
                    if (birdX > tube0 + game.tubesArray.get(0).sprite.getWidth() / 3f) {
                        dispose();
                        game.bossAtMoment = true;
                        game.setScreen(new Level0_2(game));
                    }
                }
            }
            if (isBoss && game.bossAtMoment) {
                // The boss is tied to the second-to-last tube, the same boss pair found above.
                if (boss.update(game.tubesArray.get(game.tubesArray.size - 2)))
                    game.enemyIS = true;
                boss.animation();
                // The boss fires at most every 2 seconds (2,000,000,000 ns), only after its own
                // update has run and not while dying; fromBoss keeps its bullets from hurting it.
                if (TimeUtils.nanoTime() - boss.firetime > 2000000000) {
                    if (boss.wasUpdated && !boss.deadBehaviour) {
                        game.bulletArray.add(new Bullet(this.game, boss.sprite.getX(), boss.sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, 0, game.bird.sprite.getWidth() / 2, 0));
                        game.bulletArray.get(game.bulletArray.size - 1).fromBoss = true;
                        boss.firetime = TimeUtils.nanoTime();
                    }
                }
                // The boss tube pair moves up and down together, and the boss follows its tube.
                game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1));
                boss.GoUpAndDown(game.tubesArray.get(game.tubesArray.size - 2));
                for (int i = 0; i < game.bulletArray.size; i++) {
                    if (game.bulletArray.get(i).rectangle.overlaps(boss.rectangle) && !game.bulletArray.get(i).fromBoss) {
                        game.bulletArray.get(i).canDelete = true;
                        // Each player bullet deals 1 plus the power upgrade, e.g. featurePower 2
                        // takes 3 health per hit.
                        boss.health -= 1 + game.featurePower;
                        System.out.println(game.featurePower);
                        System.out.println(game.featureBiggerBullet);
                        System.out.println(game.featureCoins);
                        System.out.println(game.featureBiggerBullet / 100f);
                    }
                }
                // Boss defeated: the world resumes, level 4 is opened, the saved level rises to at
                // least 5, and the bird jumps by itself until it passes a third of the first tube,
                // when the game-over screen is shown.
                if (boss.health <= 0) {
                    boss.isDead = true;
                    game.enemyIS = false;
                    boss.deadBehaviour = true;
                    boss.deadBehaviourBoss();
                    game.lostLevel = 4;
                    game.levelOpened[4] = true;
                    if (game.gamePreferences.getLevelOpened() < 5)
                        game.gamePreferences.setLevelOpened(5);
                    game.bird.autoJump(game.tubesArray.get(0));
                    if (game.tubesArray.size > 0) {
                        float birdX = game.bird.sprite.getX();
                        float tube0 = game.tubesArray.get(0).sprite.getX();
                        if (birdX > tube0 + game.tubesArray.get(0).sprite.getWidth() / 3f) {
                            isBoss = false;
                            dispose();
                            game.setScreen(new GameOverScreen(game));
                        }
                    }
                }
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    if (!game.enemyArray.get(i).deadBehaviour) {
                        // Enemies fire only while engaged and not dying, once their timer exceeds
                        // twice fireTimeLong in nanoseconds. Only behaviour 0 actually shoots,
                        // leftward from just in front of the sprite, but the timer resets for
                        // every behaviour.
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > game.enemyArray.get(i).fireTimeLong * 2.0) {
                            if (game.enemyArray.get(i).behaviour == 0) {
                                game.bulletArray.add(new Bullet(this.game, game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f, game.enemyArray.get(i).sprite.getY(), Gdx.graphics.getWidth() * -300 / 480, 0, 0));
                            }
                            timeBullet = TimeUtils.nanoTime();
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();
                        }
                    }
                }
            }

            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {
                    game.enemyArray.get(i).Jumo();
                }
            }
            // Ground hit in the normal phase: with at least one saved key the save screen gets the
            // current kill count, otherwise the run ends.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 3;
                if (game.gamePreferences.getCountKeys() > 0) {
                    game.setScreen(new SaveScreen(game, countEnemy1, 0, 0));
                } else {
                    dispose();
                    game.setScreen(new GameOverScreen(this.game));
                }
            } else {
                // A ground hit in the boss phase ends the run at level 4 and opens nothing.
                if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                    if (game.canPlay)
                        game.hit.play();
                    game.enemyIS = false;
                    game.lostLevel = 4;
                    dispose();
                    game.setScreen(new GameOverScreen(this.game));
                }
            }
            if (game.bird.isdead) {
                game.bird.deadBehaviour();
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).deadBehaviour)
                    game.enemyArray.get(i).deadBehaviour();
            }
            // A dying enemy is removed only after it has moved past the right edge of the screen.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()) {
                    if (game.enemyArray.get(i).deadBehaviour) {
                        game.enemyArray.get(i).canDelete = true;
                    }
                }
            }
            for (int i = 0; i < game.bulletArray.size; i++) {
                // Decrementing i after removal keeps the next bullet from being skipped.
                if (game.bulletArray.get(i).canDelete)
                    game.bulletArray.removeIndex(i--);
            }
            // Every removed enemy counts as a kill, but only behaviour 0 advances the level
            // counter and pays a coin; clearing enemyIS lets the tubes scroll again.
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyArray.get(i).canDelete) {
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
            for (int i = 0; i < game.bloodArray.size; i++) {
                if (game.bloodArray.get(i).candelete)
                    game.bloodArray.removeIndex(i);
            }
        }
        else if (!wasBirdUpdated && !onPause) {
            for (int i = 0; i < game.bulletArray.size; i++)
                game.bulletArray.get(i).sprite.draw(game.batch);
            // The batch is closed before the bird is moved, since nothing more is drawn in this
            // branch.
            game.batch.end();
            game.bird.x += Gdx.graphics.getWidth() * 100 / 480 * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800)
                wasBirdUpdated = true;
        }
        // In pause neither branch above ran, so the batch opened at the top of render() is still
        // open for Pause() to draw into and close.
        if (onPause)
            Pause();
        // Tapping the stop button pauses; the flag is set after this frame's drawing, so the pause
        // view appears from the next frame.
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX() && Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY() + game.stopSprite.getHeight()) {
            if (game.canPlay)
                game.buttonClick.play();
            onPause = true;
        }
        if (onPause) {
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
                onPause = false;
            }
        }
    }
    /**
     * Draws the frozen scene, the kill counter and the pause buttons into the batch already begun
     * by render(), then ends it; nothing moves. A tap on buttonSprite2 resumes play, and render()
     * also resumes on Escape.
     */
    public void Pause() {
        for (int i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();
        }
        game.bird.sprite.draw(game.batch);
        if (isBoss) {
            boss.sprite.draw(game.batch);
            boss.healthSprite.draw(game.batch);
            boss.healthSpriteRed.draw(game.batch);
        }
        for (int i = 0; i < game.enemyArray.size; i++) {
            game.enemyArray.get(i).sprite.draw(game.batch);
        }
        for (int i = 0; i < game.bulletArray.size; i++) {
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);
        game.buttonSprite2.draw(game.batch);
        if (countEnemy1 <= 15)
            game.font.draw(game.batch, "x" + (15 - countEnemy1), enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        else
            game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f, enemy1.getY() + enemy1.getHeight() / 1.2f);
        game.buttonSprite.draw(game.batch);
        game.batch.end();
        if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX() && Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY() + game.buttonSprite2.getHeight()) {
            if (game.canPlay)
                game.buttonClick.play();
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

    @Override
    public void dispose() {
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
    }
}
