/*
 * Shows a libGDX shop screen that draws the current background, the player's coin and key totals,
 * a button that buys a key for coins, and a row of birds with their key prices and perks. Each
 * frame, render draws everything, then polls touches to buy a key, unlock the next bird, select an
 * unlocked bird, or press the menu button. Counts and choices are saved through
 * game.gamePreferences, and the chosen bird's perks are copied into MainFlappy fields. The
 * constructor adds one coin to the shared game.coinArray; render reads it at index 0, and dispose
 * clears the array.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.TimeUtils;

public class ShopScreen implements Screen {

    final MainFlappy game;

    public Sprite menuSprite;
    /**
     * Press state for the menu button: wasClicked starts the sequence, timeButton holds the press
     * time in nanoseconds, and canAnimDown lets the return step run once.
     */
    boolean wasClicked = false;
    long timeButton = 0;
    boolean canAnimDown = true;

    Sprite keySprite, keySpriteIs, coinSpriteIs, birdChosen;
    /**
     * Coins spent for each key bought through keySprite.
     */
    int priceForKey = 20;

    public ShopScreen(final MainFlappy game) {

        this.game = game;

        // Takes a 104x58 region of the buttons texture, sized to a third of the screen width and a
        // tenth of its height, anchored bottom-left.
        menuSprite = new Sprite(game.buttons, 0, 58, 104, 58);
        menuSprite.setSize(Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 10);
        menuSprite.setPosition(0, 0);

        keySprite = new Sprite();
        // Assignment replaces the new Sprite with a reference to game.keyLostSprite, so the setY
        // below moves that shared sprite itself.
        keySprite = game.keyLostSprite;
        keySprite.setY(Gdx.graphics.getHeight() / 1.4f);
        // The coin sits a third of the way across the key sprite and half its height below it. It
        // is coinArray index 0, which render uses to place the price label.
        game.coinArray.add(new Coin(game, keySprite.getX() + keySprite.getWidth() / 3.1f, keySprite.getY() - keySprite.getHeight() / 2));

        keySpriteIs = new Sprite(game.itemsTexture, 50, 0, 30, 40);
        keySpriteIs.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getWidth() / 2);
        keySpriteIs.setPosition(0, Gdx.graphics.getHeight() - keySpriteIs.getHeight() * 2.1f);

        // The negative source width mirrors the coin region horizontally.
        coinSpriteIs = new Sprite(game.itemsTexture, 44, 0, -44, 54);
        coinSpriteIs.setSize(keySpriteIs.getWidth() / 1.1f, keySpriteIs.getHeight() / 1.1f);
        // The coin icon sits at the top-left, and the key icon sits 2.1 of its own heights below
        // the top.
        coinSpriteIs.setPosition(0, Gdx.graphics.getHeight() - keySpriteIs.getHeight());

        // Marks the chosen bird. It is placed at 1/1.4 of that bird's width from its left edge, so
        // getBirdsChosen must be a valid index into birdsNewArray.
        birdChosen = new Sprite(game.buttons, 103, 500, 103, 58);
        birdChosen.setSize(coinSpriteIs.getWidth(), coinSpriteIs.getHeight());
        birdChosen.setPosition(game.birdsNewArray.get(game.gamePreferences.getBirdsChosen()).sprite.getX() + game.birdsNewArray.get(game.gamePreferences.getBirdsChosen()).sprite.getWidth() / 1.4f, game.birdsNewArray.get(game.gamePreferences.getBirdsChosen()).sprite.getY());
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        // Backgrounds go in bands of four levels: 1-8 bgsprite, 9-12 bgsprite2, 13-16 bgsprite3,
        // 17-24 bgsprite4, 25-28 bgsprite5, 29-32 bgsprite6. For example, lostLevel 10 draws
        // bgsprite2. Outside 1-32, only the red clear color shows.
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
        menuSprite.draw(game.batch);
        keySprite.draw(game.batch);
        keySpriteIs.draw(game.batch);
        coinSpriteIs.draw(game.batch);
        for (int i = 0; i < game.birdsNewArray.size; i++) {
            game.birdsNewArray.get(i).sprite.draw(game.batch);
            game.birdsNewArray.get(i).keySprite.draw(game.batch);
            // Locked birds show their key price, and unlocked ones hide it.
            if (!game.birdsNewArray.get(i).wasOpened)
                game.font.draw(game.batch, " x " + game.birdsNewArray.get(i).price, game.birdsNewArray.get(i).keySprite.getX() + game.birdsNewArray.get(i).keySprite.getWidth(), game.birdsNewArray.get(i).keySprite.getY() + game.birdsNewArray.get(i).keySprite.getHeight() / 1.8f);
            // The perk label depends on position: birds 0-2 show a coin count, 3-5 a bullet size
            // percent, and 6 onward a power percent.
            if (i >= 0 && i <= 2) {
                game.birdsNewArray.get(i).featureSprite.draw(game.batch);
                game.font.draw(game.batch, " x " + game.birdsNewArray.get(i).featureCoin, game.birdsNewArray.get(i).featureSprite.getX() + game.birdsNewArray.get(i).featureSprite.getWidth(), game.birdsNewArray.get(i).featureSprite.getY() + game.birdsNewArray.get(i).featureSprite.getHeight() / 1.2f);
            }
            if (i >= 3 && i <= 5) {
                game.birdsNewArray.get(i).featureSprite.draw(game.batch);
                game.font.draw(game.batch, "+" + game.birdsNewArray.get(i).featureBiggerBullet + "% size", game.birdsNewArray.get(i).featureSprite.getX() + game.birdsNewArray.get(i).featureSprite.getWidth(), game.birdsNewArray.get(i).featureSprite.getY() + game.birdsNewArray.get(i).featureSprite.getHeight() / 1.2f);
            }
            if (i >= 6) {
                game.birdsNewArray.get(i).featureSprite.draw(game.batch);
                game.font.draw(game.batch, "+" + game.birdsNewArray.get(i).featurePower + "% power", game.birdsNewArray.get(i).featureSprite.getX() + game.birdsNewArray.get(i).featureSprite.getWidth(), game.birdsNewArray.get(i).featureSprite.getY() + game.birdsNewArray.get(i).featureSprite.getHeight() / 1.2f);
            }
        }
        game.font.draw(game.batch, " x " + game.gamePreferences.getCountCoins(), coinSpriteIs.getX() + coinSpriteIs.getWidth(), coinSpriteIs.getY() + coinSpriteIs.getHeight() / 1.3f);
        game.font.draw(game.batch, " x " + game.gamePreferences.getCountKeys(), keySpriteIs.getX() + keySpriteIs.getWidth(), keySpriteIs.getY() + keySpriteIs.getHeight() / 1.3f);
        // This needs coinArray to be non-empty, which the constructor ensures by adding the coin
        // at index 0.
        game.font.draw(game.batch, " = " + priceForKey, game.coinArray.get(0).x + game.coinArray.get(0).sprite.getWidth(), game.coinArray.get(0).y + game.coinArray.get(0).sprite.getHeight() / 1.3f);
        for (int i = 0; i < game.coinArray.size; i++) {
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        birdChosen.draw(game.batch);
        game.batch.end();

        // 100,000,000 ns (100 ms) after the press, the button drops back the eighth it was raised.
        // canAnimDown keeps this from repeating each frame.
        if (wasClicked && TimeUtils.nanoTime() - timeButton > 100000000 && canAnimDown) {
            menuSprite.setY(menuSprite.getY() - menuSprite.getHeight() / 8);
            canAnimDown = false;
        }
        // At 150 ms, dispose clears the shared coins and control moves to the main menu.
        if (wasClicked && TimeUtils.nanoTime() - timeButton > 150000000) {
            dispose();
            game.setScreen(new MainMenuScreen(game));
        }

        // Input y counts from the top while sprite y counts from the bottom, hence the height
        // minus getY. Edges are excluded by the strict comparisons.
        if (Gdx.input.justTouched() && Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() < menuSprite.getX() + menuSprite.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY()) > menuSprite.getY() && (Gdx.graphics.getHeight() - Gdx.input.getY()) < menuSprite.getY() + menuSprite.getHeight()) {
            if (game.canPlay) {
                game.buttonClick.play();
            }
            wasClicked = true;
            timeButton = TimeUtils.nanoTime();
            // The press raises the button by an eighth of its height, and the delayed step above
            // undoes it.
            menuSprite.setY(menuSprite.getY() + menuSprite.getHeight() / 8);
        }
        // debug shortcut: pressing "1" sets the key count to 90
        if (Gdx.input.isKeyJustPressed(Input.Keys.NUM_1)) {
            game.gamePreferences.setCountKeys(90);
        }
        // Only fires when coins reach priceForKey. For example, 25 coins become 5 and keys go up
        // by one. Below 20 coins the tap does nothing and plays no sound.
        if (Gdx.input.justTouched() && Gdx.input.getX() > keySprite.getX() && Gdx.input.getX() < keySprite.getX() + keySprite.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY()) > keySprite.getY() && (Gdx.graphics.getHeight() - Gdx.input.getY()) < keySprite.getY() + keySprite.getHeight() && game.gamePreferences.getCountCoins() >= priceForKey) {
            game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys() + 1);
            game.gamePreferences.setCountCoins(game.gamePreferences.getCountCoins() - priceForKey);
            if (game.canPlay) {
                game.pay.play();
            }
        }
        if (Gdx.input.justTouched()) {
            for (int i = 0; i < game.birdsNewArray.size; i++) {
                if (Gdx.input.getX() > game.birdsNewArray.get(i).sprite.getX() && Gdx.input.getX() < game.birdsNewArray.get(i).sprite.getX() + game.birdsNewArray.get(i).sprite.getWidth() && (Gdx.graphics.getHeight() - Gdx.input.getY()) > game.birdsNewArray.get(i).sprite.getY() && (Gdx.graphics.getHeight() - Gdx.input.getY()) < game.birdsNewArray.get(i).sprite.getY() + game.birdsNewArray.get(i).sprite.getHeight()) {
                    // Birds unlock strictly in order, because getBirdsOpened counts the unlocked
                    // ones and only the bird at that index can be bought. For example, with
                    // birdsOpened 2, bird 2 at price 3 and 5 keys, birdsOpened becomes 3, keys
                    // become 2, and bird 2 is selected.
                    if (game.gamePreferences.getBirdsOpened() == i && game.gamePreferences.getCountKeys() >= game.birdsNewArray.get(i).price) {
                        game.gamePreferences.setBirdsOpened(game.gamePreferences.getBirdsOpened() + 1);
                        game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys() - game.birdsNewArray.get(i).price);
                        game.birdsNewArray.get(i).wasOpened = true;
                        // After unlocking, the key icon switches to the same region used by the
                        // birdChosen marker.
                        game.birdsNewArray.get(i).keySprite.setRegion(103, 500, 103, 58);
                        game.choiceYourBird = i;
                        game.gamePreferences.setBirdsChosen(i);
                        birdChosen.setPosition(game.birdsNewArray.get(i).sprite.getX() + game.birdsNewArray.get(i).sprite.getWidth() / 1.4f, game.birdsNewArray.get(i).sprite.getY());
                        if (game.canPlay) {
                            game.pay.play();
                        }
                        game.featureCoins = game.birdsNewArray.get(i).featureCoin;
                        game.featureBiggerBullet = game.birdsNewArray.get(i).featureBiggerBullet;
                        // Power is stored as a percent and converted to a fraction, so 25 becomes
                        // 0.25f.
                        game.featurePower = game.birdsNewArray.get(i).featurePower / 100.0f;
                    } else if (game.gamePreferences.getBirdsOpened() > i) {
                        if (game.canPlay) {
                            game.buttonClick.play();
                        }
                        game.choiceYourBird = i;
                        game.gamePreferences.setBirdsChosen(i);

                        birdChosen.setPosition(game.birdsNewArray.get(i).sprite.getX() + game.birdsNewArray.get(i).sprite.getWidth() / 1.4f, game.birdsNewArray.get(i).sprite.getY());

                        game.featureCoins = game.birdsNewArray.get(i).featureCoin;
                        game.featureBiggerBullet = game.birdsNewArray.get(i).featureBiggerBullet;
                        game.featurePower = game.birdsNewArray.get(i).featurePower / 100.0f;
                    }
                }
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
        // Clearing the shared coinArray means the next ShopScreen's constructor puts its coin back
        // at index 0. The textures and sprites belong to game and are left alone.
        game.coinArray.clear();
    }
}
