/*
 * Shows a two-page grid of level circles over a background chosen by game.lostLevel and turns taps
 * into screen changes. The constructor colours the circles shared in game.circleArray by saved
 * progress and lays them out as 4x4 grids, with the second sixteen placed on the same spots as the
 * first. Each render call draws the current page's sixteen circles, their 1-based numbers, the
 * menu button and the page arrows, then checks taps. A level or menu tap starts a short press
 * animation timed with TimeUtils.nanoTime stamps kept in fields across frames, and only after it
 * finishes does setScreen open a level screen or MainMenuScreen. The page arrows only flip page
 * between 0 and 1.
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

public class ChoiceLevel implements Screen {

    /**
     * Shared game object; its circles, batch, fonts and sounds are used here, and the circle
     * positions set here are stored on those shared sprites.
     */
    final MainFlappy game;
    public Sprite menuSprite;
    Sprite nextPageSprite; // Спрайт для перехода на вторую страницу
    Sprite previousPageSprite; // Спрайт для перехода на первую страницу
    /**
     * Index of the tapped level circle; the loops in render declare their own local i, so the
     * chosen index is always read as this.i.
     */
    public int i;
    /**
     * Size of circle 0, used as the size of every circle for spacing, label offsets and hit boxes.
     */
    public float width;
    public float height;
    /**
     * Nanotime of the first level press; the raise at 100 ms and the screen switch at 150 ms are
     * measured from it.
     */
    public long time = TimeUtils.nanoTime();
    /**
     * Nanotime of construction; level taps are ignored until 250 ms after it.
     */
    public long time1 = TimeUtils.nanoTime();
    /**
     * Set once a level circle is pressed and never cleared, so the switch in render fires on the
     * first frame past 150 ms.
     */
    public boolean was = false;
    /**
     * Keeps the pressed circle from being raised again on later frames.
     */
    public boolean stopUp = false;
    /**
     * Nanotime of the menu press, driving the same kind of timed animation for the menu button.
     */
    long animate = 0;
    boolean clicked = false;
    boolean wasAnim = false;
    /**
     * Either 0 or 1; page p shows circles p*16 to p*16+15.
     */
    public int page; // Переменная для хранения текущей страницы

    public ChoiceLevel(final MainFlappy game) {
        this.game = game;
        // Index 0 is always marked open, so the first level can be tapped even with no saved
        // progress.
        game.levelOpened[0] = true;
        time = TimeUtils.nanoTime();
        time1 = TimeUtils.nanoTime();
        page = 0; // Начальная страница - первая

        game.circleArray.get(0).setPosition(Gdx.graphics.getWidth() / 12.4F, Gdx.graphics.getHeight() / 1.35F);
        for (int i = 0; i < game.circleArray.size; i++) {
            // Circles whose index is below the saved count get the texture cell at row 232 and the
            // rest the cell at row 290; taps are later gated by game.levelOpened, not by this
            // count.
            if (game.gamePreferences.getLevelOpened() > i) {
                game.circleArray.get(i).setRegion(0, 232, 104, 58);
            } else {
                game.circleArray.get(i).setRegion(0, 290, 104, 58);
            }
        }
        // Read after setRegion, so every circle is assumed to share circle 0's size.
        width = game.circleArray.get(0).getWidth();
        height = game.circleArray.get(0).getHeight();

        // j is the row, k-1 the circle in the first row to copy x from, h the horizontal step
        // factor; h is 1 only for the first row and stays 0 once i reaches 4.
        int j = 0;
        int k = 1;
        int h = 1;
        // Trace: i 1 to 3 step right by 1.1 widths from the previous circle; i 4 resets to row 1
        // below circle 0; i 5 sits below circle 1 because h is 0 and k-1 is 1.
        for (int i = 1; i < game.circleArray.size; i++) {
            // The quotient is whole only when i is a multiple of 4, which starts a new row.
            float c = (float) i / 4;
            if (c == (int) c) {
                j++;
                k = 1;
                h = 0;
            }
            // Multiples of 16 start a new page at circle 0's position with j reset to 0, so i 17
            // lands exactly on circle 1, i 20 on circle 4, and so on.
            double c1 = (double) i / 16;
            if (c1 == (int) c1) {
                game.circleArray.get(i).setPosition(Gdx.graphics.getWidth() / 12.4F, Gdx.graphics.getHeight() / 1.35F);
                j = 0;
            } else {
                // Rows are 1.3 heights apart downward; with height 90, row 2 sits 234 pixels below
                // row 0.
                game.circleArray.get(i).setPosition(game.circleArray.get(k - 1).getX() + width * 1.1F * h,
                    game.circleArray.get(k - 1).getY() - j * height * 1.3F);
            }

            k++;
        }

        menuSprite = new Sprite(game.buttons, 0, 58, 104, 58);
        // Sizes come from the screen size at construction and resize has no body, so the layout is
        // not recomputed if the window changes.
        menuSprite.setSize(Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 10);
        menuSprite.setPosition(0, 0);

        // Инициализация спрайта для перехода на вторую страницу
        nextPageSprite = new Sprite(game.buttons, 0, 116, 104, 58);
        nextPageSprite.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 10);
        // Aligned to the right edge at one eighth of the screen height, just above the menu
        // button's tenth-height band.
        nextPageSprite.setPosition(Gdx.graphics.getWidth() - nextPageSprite.getWidth(), Gdx.graphics.getHeight() / 8F);

        // Инициализация спрайта для перехода на первую страницу
        previousPageSprite = new Sprite(game.buttons, 104, 116, -104, 58);
        // The region starts at x 104 with width -104, which draws the same 104x58 cell as
        // nextPageSprite mirrored horizontally.
        previousPageSprite.setSize(Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 10);
        // On a 1080-pixel-tall screen the menu spans y 0 to 108 and the arrows start at y 135, so
        // the buttons do not overlap.
        previousPageSprite.setPosition(0, Gdx.graphics.getHeight() / 8F);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        // Clear the screen
        Gdx.gl.glClearColor(1, 0, 0, 1);
        // The red clear colour only shows where no background is drawn, which happens when
        // lostLevel is outside 1..32.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Begin rendering
        game.batch.begin();

        // Draw background based on the level
        if (game.lostLevel >= 1 && game.lostLevel <= 4) {
            // lostLevel picks the background in blocks of four: 1 to 8 use bgsprite, 9 to 12
            // bgsprite2, 13 to 16 bgsprite3, 17 to 24 bgsprite4, 25 to 28 bgsprite5, 29 to 32
            // bgsprite6.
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

        // Draw menu sprite
        menuSprite.draw(game.batch);

        // Draw navigation sprites
        nextPageSprite.draw(game.batch); // Draw move to next page sprite
        // The forward arrow is drawn on both pages; the back arrow only on page 1.
        if (page == 1) {
            previousPageSprite.draw(game.batch); // Draw return to first page sprite
        }

        // Draw level circles based on the current page
        for (int i = page * 16; i < page * 16 + 16; i++) {
            // Page 1 reads indices 16 to 31, so circleArray needs at least 32 entries.
            game.circleArray.get(i).draw(game.batch);
        }

        // Draw level numbers
        for (int i = page * 16; i < page * 16 + 16; i++) {
            // Labels are 1-based, so index 0 shows "1" and index 31 shows "32".
            game.font1.draw(game.batch, "" + (i + 1), game.circleArray.get(i).getX() + width / 2.2F, game.circleArray.get(i).getY() + height / 1.5F);
        }

        // Handle touch events for level selection
        if (TimeUtils.nanoTime() - time1 > 250000000 && Gdx.input.justTouched()) {
            for (int i = page * 16; i < page * 16 + 16; i++) {
                // Touch y counts down from the top while sprite y counts up from the bottom, hence
                // getHeight() minus getY(); on a 1080-pixel screen a touch at y 100 tests as 980.
                // The inequalities are strict, so a touch exactly on an edge misses.
                if (Gdx.input.getX() > game.circleArray.get(i).getX() && Gdx.input.getX() < game.circleArray.get(i).getX() + width && Gdx.graphics.getHeight() - Gdx.input.getY() > game.circleArray.get(i).getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.circleArray.get(i).getY() + height) {
                    // Taps on circles not marked open in game.levelOpened do nothing, not even the
                    // click sound.
                    if (game.levelOpened[i]) {
                        if (game.canPlay) game.buttonClick.play();
                        // Drops the circle by a ninth of its height as the pressed look; with
                        // height 90 that is 10 pixels.
                        game.circleArray.get(i).setY(game.circleArray.get(i).getY() - game.circleArray.get(i).getHeight() / 9F);
                        // Only the first press sets the timer, so a second tap before the switch
                        // keeps the original schedule but changes this.i to the later circle.
                        if (!was) time = TimeUtils.nanoTime();
                        was = true;
                        this.i = i;
                    }
                }
            }
        }

        // Animate level selection
        if (was && TimeUtils.nanoTime() - time > 100000000 && !stopUp) {
            // After 100 ms the circle chosen last is lifted back by the same ninth; if one frame
            // spans more than 150 ms, the lift and the switch below happen in the same frame.
            game.circleArray.get(this.i).setY(game.circleArray.get(this.i).getY() + game.circleArray.get(this.i).getHeight() / 9F);
            stopUp = true;
        }

        // Switch screens based on selected level
        if (TimeUtils.nanoTime() - time > 150000000 && was) {
            // dispose has an empty body, so this call and those inside each case release nothing.
            dispose();
            // Each block of four indices maps to one level family: index 4n opens LevelN, 4n+1
            // LevelN_1, 4n+2 LevelN_2, and 4n+3 sets bossAtMoment and opens LevelN_2 again; for
            // example index 7 opens Level1_2 with the flag set.
            switch (this.i) {
                case 0: {
                    dispose();
                    game.setScreen(new Level0(game));
                }
                break;
                case 1: {
                    dispose();
                    game.setScreen(new Level0_1(game));
                }
                break;
                case 2: {
                    dispose();
                    game.setScreen(new Level0_2(game));
                }
                break;
                case 3: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level0_2(game));
                }
                break;
                case 4: {
                    dispose();
                    game.setScreen(new Level1(game));
                }
                break;
                case 5: {
                    dispose();
                    game.setScreen(new Level1_1(game));
                }
                break;
                case 6: {
                    dispose();
                    game.setScreen(new Level1_2(game));
                }
                break;
                case 7: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level1_2(game));
                }
                break;
                case 8: {
                    dispose();
                    game.setScreen(new Level2(game));
                }
                break;
                case 9: {
                    dispose();
                    game.setScreen(new Level2_1(game));
                }
                break;
                case 10: {
                    dispose();
                    game.setScreen(new Level2_2(game));
                }
                break;
                case 11: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level2_2(game));
                }
                break;
                case 12: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level3(game));
                }
                break;
                case 13: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level3_1(game));
                }
                break;
                case 14: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level3_2(game));
                }
                break;
                case 15: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level3_2(game));
                }
                break;
                case 16: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level4(game));
                }
                break;
                case 17: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level4_1(game));
                }
                break;
                case 18: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level4_2(game));
                }
                break;
                case 19: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level4_2(game));
                }
                break;
                case 20: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level5(game));
                }
                break;
                case 21: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level5_1(game));
                }
                break;
                case 22: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level5_2(game));
                }
                break;
                case 23: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level5_2(game));
                }
                break;
                case 24: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level6(game));
                }
                break;
                case 25: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level6_1(game));
                }
                break;
                case 26: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level6_2(game));
                }
                break;
                case 27: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level6_2(game));
                }
                break;
                case 28: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level7(game));
                }
                break;
                case 29: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level7_1(game));
                }
                break;
                case 30: {
                    dispose();
                    game.bossAtMoment = false;
                    game.setScreen(new Level7_2(game));
                }
                break;
                case 31: {
                    dispose();
                    game.bossAtMoment = true;
                    game.setScreen(new Level7_2(game));
                }
                break;
            }
        }

        // Handle button animations and transitions
        if (clicked && TimeUtils.nanoTime() - animate > 100000000 && !wasAnim) {
            // After 100 ms the menu button is lowered back by the eighth it was raised on press,
            // once, guarded by wasAnim.
            menuSprite.setY(menuSprite.getY() - menuSprite.getHeight() / 8F);
            wasAnim = true;
        }
        // Checked every frame while clicked; once 150 ms have passed since the press it switches
        // to the main menu.
        if (clicked && TimeUtils.nanoTime() - animate > 150000000) {
            dispose();
            game.setScreen(new MainMenuScreen(game));
        }

        // Handle touch events for menu button
        if (Gdx.input.justTouched() && Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() < menuSprite.getX() + menuSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > menuSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < menuSprite.getY() + menuSprite.getHeight()) {
            if (game.canPlay) game.buttonClick.play();
            // Pressing raises the button by an eighth of its height; with height 108 that is 13.5
            // pixels.
            menuSprite.setY(menuSprite.getY() + menuSprite.getHeight() / 8F);
            animate = TimeUtils.nanoTime();
            // Menu taps are not held back by the 250 ms start delay that applies to level taps.
            clicked = true;
        }

        // Handle touch events for page navigation
        if (Gdx.input.justTouched() && Gdx.input.getX() > nextPageSprite.getX() && Gdx.input.getX() < nextPageSprite.getX() + nextPageSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > nextPageSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < nextPageSprite.getY() + nextPageSprite.getHeight()) {
            // Tapping the forward arrow on page 1 plays the sound but leaves page unchanged.
            if (game.canPlay) game.buttonClick.play();
            if (page == 0) page = 1; // Move to the second page
        }

        // This hit test runs on both pages even though the back arrow is drawn only on page 1; the
        // page check is what prevents a change on page 0.
        if (Gdx.input.justTouched() && Gdx.input.getX() > previousPageSprite.getX() && Gdx.input.getX() < previousPageSprite.getX() + previousPageSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > previousPageSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < previousPageSprite.getY() + previousPageSprite.getHeight()) {
            if (game.canPlay) game.buttonClick.play();
            // Setting page here takes effect on the next frame, since this frame's circles have
            // already been drawn and tested.
            if (page == 1) page = 0; // Return to the first page
        }

        // End rendering
        game.batch.end();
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
     * Has no body; render calls it before every screen switch.
     */
    @Override
    public void dispose() {
    }
}
