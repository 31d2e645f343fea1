/*
 * Shows the screen after a lost level. The constructor resets shared game state and lays out three
 * buttons. Each render() frame then fades in the two bottom buttons, slides the title down, draws
 * a background chosen by game.lostLevel and checks taps. game.lostLevel alone decides the
 * background and which level screen a tap opens; levels 1 to 32 come in groups of four, where the
 * fourth reuses the third level class with game.bossAtMoment set to true. A menu tap starts a
 * short press animation timed with TimeUtils.nanoTime, and the switch to MainMenuScreen happens on
 * a later frame.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.TimeUtils;
import com.jalnetor.biggins.Levels.Level0;
import com.jalnetor.biggins.Levels.Level0_1;
import com.jalnetor.biggins.Levels.Level0_2;
import com.jalnetor.biggins.Levels.Level1;
import com.jalnetor.biggins.Levels.Level1_1;
import com.jalnetor.biggins.Levels.Level1_2;
import com.jalnetor.biggins.Levels.Level2;
import com.jalnetor.biggins.Levels.Level2_1;
import com.jalnetor.biggins.Levels.Level2_2;
import com.jalnetor.biggins.Levels.Level3;
import com.jalnetor.biggins.Levels.Level3_1;
import com.jalnetor.biggins.Levels.Level3_2;
import com.jalnetor.biggins.Levels.Level4;
import com.jalnetor.biggins.Levels.Level4_1;
import com.jalnetor.biggins.Levels.Level4_2;
import com.jalnetor.biggins.Levels.Level5;
import com.jalnetor.biggins.Levels.Level5_1;
import com.jalnetor.biggins.Levels.Level5_2;
import com.jalnetor.biggins.Levels.Level6;
import com.jalnetor.biggins.Levels.Level6_1;
import com.jalnetor.biggins.Levels.Level6_2;
import com.jalnetor.biggins.Levels.Level7;
import com.jalnetor.biggins.Levels.Level7_1;
import com.jalnetor.biggins.Levels.Level7_2;

/**
 * Shown after a lost level. It offers a replay of game.lostLevel, the next level when unlocked, and
 * a return to the main menu. The two bottom buttons fade in first and ignore taps until the fade
 * is done.
 */
public class GameOverScreen implements Screen {

    /**
     * Shared game object whose sprites, sounds, flags and level state this screen reads and
     * modifies.
     */
    final MainFlappy game;
    Sprite buttonSprite, menuSprite, nextLevelSprite;
    /**
     * Opacity of the two bottom buttons, raised each frame from 0f. Their taps compare it with
     * exactly 1f, the value the else branch in render() assigns once the fade passes 0.9.
     */
    float alpha = 0f;
    /**
     * Timestamp in nanoseconds of the accepted menu tap; stays 0 until then.
     */
    long animate = 0;
    /**
     * clicked marks that a menu press was accepted; wasAnim makes the button drop back only once.
     */
    boolean clicked = false, wasAnim = false; //Animate is used to make small delay for animation;

    /**
     * Must run after game.buttonSprite1, game.buttons and game.gameOverSprite exist, since the
     * sprites here are sized and placed from them. It also moves the shared buttonSprite1 and
     * gameOverSprite, so their positions change for any other code that draws them.
     */
    public GameOverScreen(final MainFlappy game) {

        this.game = game;
        // Empties the shared coin list and mutes the level music by setting its volume to 0.
        game.coinArray.clear();
        game.musicLevel.setVolume(0f);
        // space is half the width left over by a span of W/1.7. For W=480, W/1.7 ≈ 282.4, so space
        // ≈ 98.8 and the replay button's left edge lands at 1.6 × 98.8 ≈ 158 px, with its bottom
        // at mid-height.
        float space = Gdx.graphics.getWidth() - Gdx.graphics.getWidth()/1.7f;
        space /= 2f;
        game.buttonSprite1.setPosition(1.6f * space, Gdx.graphics.getHeight() / 2f);

        //Button, which changes to the next level
        nextLevelSprite = new Sprite(game.buttons, 0, 116, 104, 58);
        // Takes the replay button's size so the buttons match; this must come before setPosition,
        // whose x offset uses this width.
        nextLevelSprite.setSize(game.buttonSprite1.getWidth(), game.buttonSprite1.getHeight());
        // Flush against the bottom-right corner: x is the screen width minus the button width, y
        // is 0.
        nextLevelSprite.setPosition(Gdx.graphics.getWidth() - nextLevelSprite.getWidth(),
        0f);

        //Button, which changes to MainMenu
        menuSprite = new Sprite(game.buttons, 0, 58, 104, 58);
        // Same size as the replay button, placed at the bottom-left corner.
        menuSprite.setSize(game.buttonSprite1.getWidth(), game.buttonSprite1.getHeight());
        menuSprite.setPosition(0f,
                0f);
        // Starts fully transparent; render() raises alpha from here.
        menuSprite.setAlpha(alpha);

        //Game over title starts above the screen and slides down in render()

        game.gameOverSprite.setPosition(Gdx.graphics.getWidth() / 4f, Gdx.graphics.getHeight());

        nextLevelSprite.setAlpha(alpha);

        game.handler.showAds(false);
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Clears to opaque red. For a lostLevel outside 1 to 32 no background sprite is drawn, so
        // this red shows behind the buttons.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();

        // Fades at 0.9 alpha units per second. At 60 fps each frame adds about 0.015, so after
        // roughly one second alpha passes 0.9 and the else branch snaps it to exactly 1f.
        if (alpha < 0.9f) {
            alpha += 0.9f * Gdx.graphics.getDeltaTime();
        }
        else{
            alpha = 1f;
        }

        menuSprite.setAlpha(alpha);
        nextLevelSprite.setAlpha(alpha);

        // Picks the background by lostLevel: 1–8 use bgsprite, 9–12 bgsprite2, 13–16 bgsprite3,
        // 17–24 bgsprite4, 25–28 bgsprite5 and 29–32 bgsprite6. The ranges do not overlap, so at
        // most one background is drawn.
        if (game.lostLevel >= 1 && game.lostLevel <= 4) {
            game.bgsprite.draw(game.batch);
        }
        if (game.lostLevel >= 5 && game.lostLevel <= 8) {
            game.bgsprite.draw(game.batch);
        }
        if (game.lostLevel >= 9 && game.lostLevel <= 12) {
            game.bgsprite2.draw(game.batch);
        }
        if (game.lostLevel >= 13 && game.lostLevel <= 16) {
            game.bgsprite3.draw(game.batch);
        }
        if (game.lostLevel >= 17 && game.lostLevel <= 20) {
            game.bgsprite4.draw(game.batch);
        }
        if (game.lostLevel >= 21 && game.lostLevel <= 24) {
            game.bgsprite4.draw(game.batch);
        }
        if (game.lostLevel >= 25 && game.lostLevel <= 28) {
            game.bgsprite5.draw(game.batch);
        }
        if (game.lostLevel >= 29 && game.lostLevel <= 32) {
            game.bgsprite6.draw(game.batch);
        }

        // Draw order sets the stacking: background, then the bottom buttons, then the title and
        // the replay button on top.
        menuSprite.draw(game.batch);

        // The next-level button is drawn only when levelOpened[lostLevel] is true. Index 0 is never
        // checked, and a lostLevel at or beyond the array length draws nothing.
        for (int i = 1; i < game.levelOpened.length; i++) {
            if (game.lostLevel == i) {
                if (game.levelOpened[i]) {
                    nextLevelSprite.draw(game.batch);
                }
            }
        }

        // Slides the title down until its y is at or below screen height minus 1.5 title heights.
        // Speed is 100 px per second scaled by H/800. With H=800 and a 100 px tall title it moves
        // from 800 to 650 in about 1.5 seconds, and the last step may pass 650 slightly.
        if (game.gameOverSprite.getY() > Gdx.graphics.getHeight() - game.gameOverSprite.getHeight() * 1.5f) {
            game.gameOverSprite.setY(game.gameOverSprite.getY() - 100f * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight() / 800f);
        }

        game.gameOverSprite.draw(game.batch);
        game.buttonSprite1.draw(game.batch);

        // Input is read after the batch is ended; a tap below may replace the screen.
        game.batch.end();

        // Replay hit test. getY() counts from the top, so H - getY() turns it into the bottom-up
        // space of sprite coordinates. This test does not wait for the fade, and the bounds are
        // strict, so a tap exactly on an edge misses.
        if (Gdx.input.justTouched()) {
            if (Gdx.input.getX() > game.buttonSprite1.getX() && Gdx.input.getX() <
                    game.buttonSprite1.getX() + game.buttonSprite1.getWidth()
                    && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite1.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite1.getY() + game.buttonSprite1.getHeight()) {
                if (game.canPlay) {
                    game.buttonClick.play();
                }
                // Each lostLevel replays its own screen. In every group of four, the first three
                // cases open three different level classes with bossAtMoment false, and the fourth
                // reopens the third class with bossAtMoment true. bossAtMoment is assigned before
                // the screen is constructed. A lostLevel outside 1 to 32 matches no case, so the
                // tap only plays the click.
                switch (game.lostLevel) {
                    case 1:
                        game.bossAtMoment = false;
                        game.setScreen(new Level0(game));
                        break;
                    case 2:
                        game.bossAtMoment = false;
                        game.setScreen(new Level0_1(game));
                        break;
                    case 3:
                        game.bossAtMoment = false;
                        game.setScreen(new Level0_2(game));
                        break;
                    case 4:
                        game.bossAtMoment = true;
                        game.setScreen(new Level0_2(game));
                        break;
                    case 5:
                        game.bossAtMoment = false;
                        game.setScreen(new Level1(game));
                        break;
                    case 6:
                        game.bossAtMoment = false;
                        game.setScreen(new Level1_1(game));
                        break;
                    case 7:
                        game.bossAtMoment = false;
                        game.setScreen(new Level1_2(game));
                        break;
                    case 8:
                        game.bossAtMoment = true;
                        game.setScreen(new Level1_2(game));
                        break;
                    case 9:
                        game.bossAtMoment = false;
                        game.setScreen(new Level2(game));
                        break;
                    case 10:
                        game.bossAtMoment = false;
                        game.setScreen(new Level2_1(game));
                        break;
                    case 11:
                        game.bossAtMoment = false;
                        game.setScreen(new Level2_2(game));
                        break;
                    case 12:
                        game.bossAtMoment = true;
                        game.setScreen(new Level2_2(game));
                        break;
                    case 13:
                        game.bossAtMoment = false;
                        game.setScreen(new Level3(game));
                        break;
                    case 14:
                        game.bossAtMoment = false;
                        game.setScreen(new Level3_1(game));
                        break;
                    case 15:
                        game.bossAtMoment = false;
                        game.setScreen(new Level3_2(game));
                        break;
                    case 16:
                        game.bossAtMoment = true;
                        game.setScreen(new Level3_2(game));
                        break;
                    case 17:
                        game.bossAtMoment = false;
                        game.setScreen(new Level4(game));
                        break;
                    case 18:
                        game.bossAtMoment = false;
                        game.setScreen(new Level4_1(game));
                        break;
                    case 19:
                        game.bossAtMoment = false;
                        game.setScreen(new Level4_2(game));
                        break;
                    case 20:
                        game.bossAtMoment = true;
                        game.setScreen(new Level4_2(game));
                        break;
                    case 21:
                        game.bossAtMoment = false;
                        game.setScreen(new Level5(game));
                        break;
                    case 22:
                        game.bossAtMoment = false;
                        game.setScreen(new Level5_1(game));
                        break;
                    case 23:
                        game.bossAtMoment = false;
                        game.setScreen(new Level5_2(game));
                        break;
                    case 24:
                        game.bossAtMoment = true;
                        game.setScreen(new Level5_2(game));
                        break;
                    case 25:
                        game.bossAtMoment = false;
                        game.setScreen(new Level6(game));
                        break;
                    case 26:
                        game.bossAtMoment = false;
                        game.setScreen(new Level6_1(game));
                        break;
                    case 27:
                        game.bossAtMoment = false;
                        game.setScreen(new Level6_2(game));
                        break;
                    case 28:
                        game.bossAtMoment = true;
                        game.setScreen(new Level6_2(game));
                        break;
                    case 29:
                        game.bossAtMoment = false;
                        game.setScreen(new Level7(game));
                        break;
                    case 30:
                        game.bossAtMoment = false;
                        game.setScreen(new Level7_1(game));
                        break;
                    case 31:
                        game.bossAtMoment = false;
                        game.setScreen(new Level7_2(game));
                        break;
                    case 32:
                        game.bossAtMoment = true;
                        game.setScreen(new Level7_2(game));
                        break;
                }
            }
        }
        // Next-level tap, accepted only after the fade completes. Here the sprite rectangle is
        // flipped into top-down coordinates instead of the touch; with y=0 and height h, getY()
        // must lie strictly between H-h and H.
        if(Gdx.input.justTouched() && alpha==1f) {
            if (Gdx.input.getX() > nextLevelSprite.getX() && Gdx.input.getX() <
                    nextLevelSprite.getX() + nextLevelSprite.getWidth()
                    && Gdx.input.getY() > Gdx.graphics.getHeight() - nextLevelSprite.getY() - nextLevelSprite.getHeight() &&
                    Gdx.input.getY() < Gdx.graphics.getHeight() - nextLevelSprite.getY()) {
                if (game.canPlay) {
                    game.buttonClick.play();
                }

                // lostLevel n opens what replay case n+1 opens, with the same bossAtMoment, when
                // levelOpened[n] is true. For example, lostLevel 4 with levelOpened[4] opens
                // Level1 with bossAtMoment false. Each condition reads levelOpened[n] before
                // comparing lostLevel, so levelOpened needs at least 32 entries. At most one
                // branch matches, and lostLevel 32 has no branch, so there a tap only plays the
                // click.
                if (game.levelOpened[1] == true && game.lostLevel == 1) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level0_1(game));
                }
                if (game.levelOpened[2] == true && game.lostLevel == 2) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level0_2(game));
                }
                if (game.levelOpened[3] == true && game.lostLevel == 3) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level0_2(game));
                }
                if (game.levelOpened[4] == true && game.lostLevel == 4) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level1(game));
                }
                if (game.levelOpened[5] == true && game.lostLevel == 5) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level1_1(game));
                }
                if (game.levelOpened[6] == true && game.lostLevel == 6) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level1_2(game));
                }
                if (game.levelOpened[7] == true && game.lostLevel == 7) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level1_2(game));
                }
                if (game.levelOpened[8] == true && game.lostLevel == 8) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level2(game));
                }
                if (game.levelOpened[9] == true && game.lostLevel == 9) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level2_1(game));
                }
                if (game.levelOpened[10] == true && game.lostLevel == 10) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level2_2(game));
                }
                if (game.levelOpened[11] == true && game.lostLevel == 11) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level2_2(game));
                }
                if (game.levelOpened[12] == true && game.lostLevel == 12) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level3(game));
                }
                if (game.levelOpened[13] == true && game.lostLevel == 13) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level3_1(game));
                }
                if (game.levelOpened[14] == true && game.lostLevel == 14) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level3_2(game));
                }
                if (game.levelOpened[15] == true && game.lostLevel == 15) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level3_2(game));
                }
                if (game.levelOpened[16] == true && game.lostLevel == 16) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level4(game));
                }
                if (game.levelOpened[17] == true && game.lostLevel == 17) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level4_1(game));
                }
                if (game.levelOpened[18] == true && game.lostLevel == 18) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level4_2(game));
                }
                if (game.levelOpened[19] == true && game.lostLevel == 19) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level4_2(game));
                }
                if (game.levelOpened[20] == true && game.lostLevel == 20) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level5(game));
                }
                if (game.levelOpened[21] == true && game.lostLevel == 21) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level5_1(game));
                }
                if (game.levelOpened[22] == true && game.lostLevel == 22) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level5_2(game));
                }
                if (game.levelOpened[23] == true && game.lostLevel == 23) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level5_2(game));
                }
                if (game.levelOpened[24] == true && game.lostLevel == 24) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level6(game));
                }
                if (game.levelOpened[25] == true && game.lostLevel == 25) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level6_1(game));
                }
                if (game.levelOpened[26] == true && game.lostLevel == 26) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level6_2(game));
                }
                if (game.levelOpened[27] == true && game.lostLevel == 27) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level6_2(game));
                }
                if (game.levelOpened[28] == true && game.lostLevel == 28) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level7(game));
                }
                if (game.levelOpened[29] == true && game.lostLevel == 29) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level7_1(game));
                }
                if (game.levelOpened[30] == true && game.lostLevel == 30) {
                    game.bossAtMoment = false;
                    game.setScreen(new Level7_2(game));
                }
                if (game.levelOpened[31] == true && game.lostLevel == 31) {
                    game.bossAtMoment = true;
                    game.setScreen(new Level7_2(game));
                }
            }
        }
        // Menu hit test. The click sound plays on any tap on the button, but the press only starts
        // once alpha is 1f.
        if(Gdx.input.justTouched()){
            if (Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() <
                    menuSprite.getX() + menuSprite.getWidth()
                    && Gdx.graphics.getHeight()- Gdx.input.getY() > menuSprite.getY() &&
                    Gdx.graphics.getHeight() - Gdx.input.getY() < menuSprite.getY() + menuSprite.getHeight()) {
                if(game.canPlay) {
                    game.buttonClick.play();
                }
                if(alpha==1f) {
                    // Records the press time and lifts the button by an eighth of its height as
                    // press feedback.
                    animate = TimeUtils.nanoTime();
                    menuSprite.setY(menuSprite.getY() + menuSprite.getHeight()/8f);
                    clicked = true;
                }

            }
        }

        // After 100 ms (100000000 ns) the button drops back by the same eighth, and wasAnim keeps
        // this to once.
        if(clicked && TimeUtils.nanoTime() - animate > 100000000 && !wasAnim) {
            menuSprite.setY(menuSprite.getY() - menuSprite.getHeight()/8f);
            wasAnim = true;
        }

        // After 150 ms the screen switches to the main menu. The check repeats every frame, so the
        // change happens on the first frame past 150 ms.
        if(clicked && TimeUtils.nanoTime() - animate > 150000000) {
            dispose();
            game.setScreen(new MainMenuScreen(game));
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
     * Empty; the sprites created here wrap the shared game.buttons texture, which this screen does
     * not free.
     */
    @Override
    public void dispose() {

    }
}
