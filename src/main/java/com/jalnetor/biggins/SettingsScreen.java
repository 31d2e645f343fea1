/*
 * Builds a settings layout scaled from the screen size and polls taps each frame. The music and
 * sound buttons flip game.canMusic and game.canPlay at once and swap their texture regions to
 * match. Help and about replace this screen on the same frame. The menu button instead plays a
 * short press animation timed with TimeUtils before switching to the main menu.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Lets the player toggle music and sound flags and open the help, about or main menu screens,
 * drawn over the background for game.lostLevel.
 */
public class SettingsScreen implements Screen {

	final MainFlappy game;
	public Sprite musicSprite;
	public Sprite menuSprite;

	public Sprite soundSprite;

	public Sprite helpSprite;
	public Sprite aboutSprite;
	/**
	 * nanoTime of the menu tap; wasClicked marks a pending switch, and animate marks that the
	 * button has been lowered back.
	 */
	long timeButton = 0;
	boolean wasClicked = false;
	boolean animate = false;

	/**
	 * On an 800×480 screen, music is 200×40 at (150, 342.9). Sound is the same size, mirrored to x
	 * = 800 - 150 - 200 = 450. Help runs from x 150 to the sound button's right edge, so it is 500
	 * wide, at y 266.7. About sits 1.2 heights (48) lower, at y 218.7.
	 */
	public SettingsScreen(final MainFlappy game) {
		this.game = game;
		// The starting region reflects the current flag, so the button matches the setting on
		// entry.
		if (game.canMusic) {
			musicSprite = new Sprite(game.buttons, 200, 0, 272, 120);
		} else {
			musicSprite = new Sprite(game.buttons, 473, 0, 272, 120);
		}
		musicSprite.setSize(Gdx.graphics.getWidth() / 4f,
				Gdx.graphics.getHeight() / 12f);
		musicSprite.setPosition(Gdx.graphics.getWidth() * 15f / 80f,
				Gdx.graphics.getHeight() / 1.4f);

		menuSprite = new Sprite(game.buttons, 0, 58, 104, 58);
		menuSprite.setSize(Gdx.graphics.getWidth() / 3,
				Gdx.graphics.getHeight() / 10);
		menuSprite.setPosition(0, 0);

		if (game.canPlay) {
			soundSprite = new Sprite(game.buttons, 747, 0, 270, 120);
		} else {
			soundSprite = new Sprite(game.buttons, 1016, 0, 270, 120);
		}
		soundSprite.setSize(musicSprite.getWidth(), musicSprite.getHeight());
		soundSprite.setPosition(Gdx.graphics.getWidth()
				- Gdx.graphics.getWidth() * 15f / 80f - musicSprite.getWidth(),
				musicSprite.getY());

		helpSprite = new Sprite(game.buttons, 200, 124, 564, 120);
		helpSprite.setSize(soundSprite.getX() + soundSprite.getWidth()
				- musicSprite.getX(), soundSprite.getHeight());
		helpSprite.setPosition(musicSprite.getX(),
				Gdx.graphics.getHeight() / 1.8f);

		aboutSprite = new Sprite(game.buttons, 770, 124, 564, 120);
		aboutSprite.setSize(helpSprite.getWidth(), helpSprite.getHeight());
		aboutSprite.setPosition(helpSprite.getX(),
				helpSprite.getY() - helpSprite.getHeight() * 1.2f);

	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		// Same grouping of lostLevel to background as the lost-level screen; values outside 1-32
		// draw no background.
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
		
		musicSprite.draw(game.batch);
		soundSprite.draw(game.batch);
		helpSprite.draw(game.batch);
		aboutSprite.draw(game.batch);
		menuSprite.draw(game.batch);

		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > soundSprite.getX() && Gdx.input.getX() < soundSprite.getX()
						+ soundSprite.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > soundSprite
						.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < soundSprite
						.getY() + soundSprite.getHeight()) {
			// Each toggle flips the flag and picks the matching region at once, with no delay and
			// no click sound.
			if (game.canPlay) {
				soundSprite.setRegion(1020, 0, 272, 120);
				game.canPlay = false;
			} else {
				soundSprite.setRegion(745, 0, 272, 120);
				game.canPlay = true;
			}
		}
		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > musicSprite.getX() && Gdx.input.getX() < musicSprite.getX()
						+ musicSprite.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > musicSprite
						.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < musicSprite
						.getY() + musicSprite.getHeight()) {
			// Only the flag changes here; this screen does not start or stop any music itself.
			if (game.canMusic) {
				musicSprite.setRegion(473, 0, 272, 120);
				game.canMusic = false;
			} else {
				musicSprite.setRegion(200, 0, 272, 120);
				game.canMusic = true;
			}
		}
		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > aboutSprite.getX() && Gdx.input.getX() < aboutSprite
						.getX() + aboutSprite.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > aboutSprite
						.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < aboutSprite
						.getY() + aboutSprite.getHeight()) {
			if (game.canPlay)
				game.buttonClick.play();
			// This screen's dispose does nothing, so the switch happens on the tap itself with no
			// press animation.
			dispose();
			game.setScreen(new AboutScreen(game));

		}
		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > helpSprite.getX() && Gdx.input.getX() < helpSprite
						.getX() + helpSprite.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > helpSprite
						.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < helpSprite
						.getY() + helpSprite.getHeight()) {
			if (game.canPlay)
				game.buttonClick.play();
			dispose();
			game.setScreen(new HelpScreen(game));

		}
		// The menu button drops back 100 ms after the tap and the main menu follows at 150 ms.
		// These checks come before the tap test below, so they act from the next frame on.
		if (wasClicked && TimeUtils.nanoTime() - timeButton > 100000000
				&& !animate) {
			menuSprite.setY(menuSprite.getY() - menuSprite.getHeight() / 8);
			animate = true;
		}

		if (wasClicked && TimeUtils.nanoTime() - timeButton > 150000000) {
			dispose();
			game.setScreen(new MainMenuScreen(game));
		}
		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() < menuSprite.getX()
						+ menuSprite.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > menuSprite
						.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < menuSprite
						.getY() + menuSprite.getHeight()) {
			if (game.canPlay)
				game.buttonClick.play();
			wasClicked = true;
			timeButton = TimeUtils.nanoTime();
			// Raised by an eighth of its height; the step above lowers it by the same amount.
			menuSprite.setY(menuSprite.getY() + menuSprite.getHeight() / 8);

		}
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
	 * Nothing is released because the sprites only reference regions of the game's shared buttons
	 * texture.
	 */
	@Override
	public void dispose() {
	}

}
