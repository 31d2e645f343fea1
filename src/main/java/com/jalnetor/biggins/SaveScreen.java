/*
 * Shows the frozen scene of a lost level and offers three ways out: spend a key within three
 * seconds to resume that level, tap the play button to restart it, or tap the menu button to go to
 * the main menu. Both constructors lay out the buttons and reset the shared game.timeForKeyUse
 * countdown. render then draws each frame, advances that countdown and polls taps. A button tap
 * only records a choice and a timestamp, and later frames act on it after short delays so the
 * press animation shows first. Every exit path calls dispose to clear the game's shared entity
 * arrays before setScreen.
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

public class SaveScreen implements Screen {
	final MainFlappy game;
	Sprite playBt;
	Sprite menuSprite;
	/**
	 * Set by a tap on either button; while true a screen switch is pending, and the timeout branch
	 * waits up to 200 ms for it.
	 */
	boolean canScreen = false;
	/**
	 * TimeUtils.nanoTime() at the last button tap; the delays in render are measured from it in
	 * nanoseconds, so 80000000 is 80 ms.
	 */
	long timeClicked = 0;
	/**
	 * Set once the pressed button has been moved back down, so the release step runs only once;
	 * both buttons share this flag.
	 */
	boolean endAnim = false;
	/**
	 * Enemy counts passed to some level constructors when a key is spent; they come from the
	 * constructor arguments or from game.countEnemy11, countEnemy22 and countEnemy33.
	 */
	int countEnemy1;
	int countEnemy2;
	int countEnemy3;
	/**
	 * Which button was tapped: 0 for none, 1 for play, 2 for menu; a later tap overwrites it.
	 */
	int choice = 0;

	/**
	 * Takes the enemy counts as arguments, whereas the other constructor reads them from the game;
	 * both clear game.coinArray and build the same buttons.
	 */
	public SaveScreen(final MainFlappy game, int count1,int count2,int count3) {
		this.game = game;
		this.countEnemy1 = count1;
		this.countEnemy2 = count2;
		this.countEnemy3 = count3;
		
		game.coinArray.clear();
		// Region 104×58 of game.buttons at (0, 58), scaled to a third of the screen width and a
		// tenth of its height and placed in the bottom-right corner; on an 800×480 screen that is
		// 266×48 at x = 800 - 266 = 534.
		menuSprite = new Sprite(game.buttons, 0, 58, 104, 58);
		menuSprite.setSize(Gdx.graphics.getWidth() / 3,
				Gdx.graphics.getHeight() / 10);
		menuSprite.setPosition(Gdx.graphics.getWidth() - menuSprite.getWidth(),
				0);

		playBt = new Sprite();
		// playBt refers to the game's own buttonSprite1 object, so the position set here and the
		// press offsets applied in render stay on that shared sprite after this screen is left.
		playBt = game.buttonSprite1;
		playBt.setPosition(0, 0);
		
		// Restarts the key countdown; render adds frame time to it and closes the key window at 3
		// seconds.
		game.timeForKeyUse = 0;
		
		// The key counter, the countdown text and the key tap test in render are all placed
		// relative to this position.
		game.keyLostSprite.setPosition(Gdx.graphics.getWidth()/3, Gdx.graphics.getHeight()/2);
		
		game.handler.showAds(false);	
	}
	
/**
 * Same setup as the other constructor, except the enemy counts are taken from the values stored on
 * the game.
 */
public SaveScreen(final MainFlappy game) {
		this.game = game;
		countEnemy1 = game.countEnemy11;
		countEnemy2 = game.countEnemy22;
		countEnemy3 = game.countEnemy33;		
		game.coinArray.clear();
		playBt = new Sprite();
		playBt = game.buttonSprite1;
		playBt.setPosition(0, 0);
		menuSprite = new Sprite(game.buttons, 0, 58, 104, 58);
		menuSprite.setSize(Gdx.graphics.getWidth() / 3,
				Gdx.graphics.getHeight() / 10);
		menuSprite.setPosition(Gdx.graphics.getWidth() - menuSprite.getWidth(),
				0);
		
		game.timeForKeyUse = 0;
		
		game.keyLostSprite.setPosition(Gdx.graphics.getWidth()/3, Gdx.graphics.getHeight()/2);
		
		game.handler.showAds(false);	

	}

	@Override
	public void show() {
	}

	/**
	 * Order each frame: draw, advance the countdown, handle a key tap or the timeout, act on
	 * earlier button taps, then record new ones. setScreen returns normally, so the rest of the
	 * frame still runs on this screen.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		// Backgrounds go by lostLevel in groups of four: 1-8 share bgsprite and 17-24 share
		// bgsprite4. A value outside 1-32 draws no background.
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
		// Redraws the lost level's ground, tubes, bird and enemies without moving them; these come
		// from the game's shared arrays, which dispose empties on the way out.
		game.groundClass.sprite.draw(game.batch);

		for (int i = 0; i < game.tubesArray.size; i++) {
			game.tubesArray.get(i).draw();
		}
		game.bird.sprite.draw(game.batch);
		for (int i = 0; i < game.enemyArray.size; i++) {
			game.enemyArray.get(i).sprite.draw(game.batch);
		}

		game.keyLostSprite.draw(game.batch);
		playBt.draw(game.batch);
		menuSprite.draw(game.batch);
		
		game.font.draw(game.batch,
				" x "+game.gamePreferences.getCountKeys(),
				game.keyLostSprite.getX()+game.keyLostSprite.getWidth()/1.8f,
				game.keyLostSprite.getY()+game.keyLostSprite.getHeight()/1.8f);
		
		
		// Seconds left are shown as (int)(4 - elapsed) and drawn before elapsed grows, so the
		// first frame shows 4. At 0.5 s this gives 3, and at 2.9 s it gives 1, so the display then
		// counts 3, 2, 1 until the window closes.
		game.font.draw(game.batch,
				""+(int)(4-game.timeForKeyUse),
				game.keyLostSprite.getX()+game.keyLostSprite.getWidth()/2,
				game.keyLostSprite.getY()+game.keyLostSprite.getHeight()*1.2f);
		
		// Advances by real frame time, so the three-second window lasts the same at any frame
		// rate.
		game.timeForKeyUse+=Gdx.graphics.getDeltaTime();
		
		// A key can be spent to continue the level within 3 seconds, otherwise the game is over
		if(game.timeForKeyUse<3){
			// Screen y grows downward and sprite y upward, so the touch y is flipped with height -
			// y; the strict comparisons leave the exact border outside.
			if (Gdx.input.justTouched()
					&& Gdx.input.getX() > game.keyLostSprite.getX() && Gdx.input.getX() < game.keyLostSprite.getX()
							+ game.keyLostSprite.getWidth()
					&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > game.keyLostSprite.getY()
					&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < game.keyLostSprite.getY()
							+ game.keyLostSprite.getHeight()) {	
				game.timeForKeyUse = 0;
				if (game.canPlay)
					game.buttonClick.play();
				dispose();
				// Each case spends one key and rebuilds the level with 200 as the extra argument
				// (250 for cases 30 and 31); cases 1, 2, 3, 5 and 6 also pass the enemy counts.
				// lostLevel values with no case, such as 4, 8 or 12, restart the countdown and
				// clear the arrays without leaving this screen or spending a key.
				switch(game.lostLevel) {
					case 1:
					dispose();
					game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
					game.setScreen(new Level0(game,200,countEnemy1,countEnemy2,countEnemy3));
					break;
					case 2:
					dispose();
					game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
					game.setScreen(new Level0_1(game,200,countEnemy1,countEnemy2,countEnemy3));
					break;
					case 3:
					dispose();
					game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
					game.setScreen(new Level0_2(game,200,countEnemy1,countEnemy2,countEnemy3));
					break;
					case 5:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level1(game,200,countEnemy1,countEnemy2,countEnemy3));
					break;
					case 6:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level1_1(game,200,countEnemy1,countEnemy2,countEnemy3));
					break;
					case 7:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level1_2(game,200));
					break;
					case 9:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level2(game,200));
					break;
					case 10:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level2_1(game,200));
					break;
					case 11:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level2_2(game,200));
					break;
					case 13:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level3(game,200));
					break;
					case 14:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level3_1(game,200));
					break;
					case 15:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level3_2(game,200));
					break;
					case 17:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level4(game,200));
					break;
					case 18:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level4_1(game,200));
					break;
					case 19:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level4_2(game,200));
					break;
					case 21:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level5(game,200));
					break;
					case 22:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level5_1(game,200));
					break;
					case 23:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level5_2(game,200));
					break;
					case 25:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level6(game,200));
					break;
					case 26:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level6_1(game,200));
					break;
					case 27:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level6_2(game,200));
					break;
					case 29:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level7(game,200));
					break;
					case 30:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level7_1(game,250));
					break;
					case 31:
						dispose();
						game.gamePreferences.setCountKeys(game.gamePreferences.getCountKeys()-1);
						game.setScreen(new Level7_2(game,250));
					break;
					}
				}
		}
		else if (!canScreen || TimeUtils.nanoTime() - timeClicked > 200000000){
			// Time ran out: the music is muted and stopped before the game-over screen replaces
			// this one. A button tapped just before gets its own switch, due 150 ms after the tap.
			game.timeForKeyUse = 0;
			dispose();
			game.musicLevel.setVolume(0);
			game.musicLevel.stop();
			game.setScreen(new GameOverScreen(game));
		}
		
		// Menu press animation: 80 ms after the tap the button drops back by the eighth of its
		// height it was raised, and at 150 ms the main menu replaces this screen. These checks
		// come before the tap tests below, so a tap is acted on only from the next frame on.
		if (canScreen && TimeUtils.nanoTime() - timeClicked > 80000000
				&& !endAnim && choice == 2) {
			menuSprite.setPosition(menuSprite.getX(), menuSprite.getY()
					- menuSprite.getHeight() / 8);
			endAnim = true;
		}
		if (canScreen && TimeUtils.nanoTime() - timeClicked > 150000000
				&& choice == 2) {
			dispose();
			game.setScreen(new MainMenuScreen(game));
		}
		// Same one-time release step for the play button.
		if (canScreen && TimeUtils.nanoTime() - timeClicked > 80000000
				&& !endAnim && choice == 1) {
			playBt.setPosition(playBt.getX(), playBt.getY()
					- playBt.getHeight() / 8);
			endAnim = true;
		}
		// Restarts the lost level through the one-argument constructors, so no key is spent and no
		// enemy counts are passed; this can happen before the key countdown ends.
		if (canScreen && TimeUtils.nanoTime() - timeClicked > 150000000
				&& choice == 1) {
			switch(game.lostLevel) {
				case 1:
				dispose();
				game.setScreen(new Level0(game));
				break;
				case 2:
				dispose();
				game.setScreen(new Level0_1(game));
				break;
				case 3:
				dispose();
				game.setScreen(new Level0_2(game));
				break;
				case 5:
					dispose();
					game.setScreen(new Level1(game));
				break;
				case 6:
					dispose();
					game.setScreen(new Level1_1(game));
				break;
				case 7:
					dispose();
					game.setScreen(new Level1_2(game));
				break;
				case 9:
					dispose();
					game.setScreen(new Level2(game));
				break;
				case 10:
					dispose();
					game.setScreen(new Level2_1(game));
				break;
				case 11:
					dispose();
					game.setScreen(new Level2_2(game));
				break;
				case 13:
					dispose();
					game.setScreen(new Level3(game));
				break;
				case 14:
					dispose();
					game.setScreen(new Level3_1(game));
				break;
				case 15:
					dispose();
					game.setScreen(new Level3_2(game));
				break;
				case 17:
					dispose();
					game.setScreen(new Level4(game));
				break;
				case 18:
					dispose();
					game.setScreen(new Level4_1(game));
				break;
				case 19:
					dispose();
					game.setScreen(new Level4_2(game));
				break;
				case 21:
					dispose();
					game.setScreen(new Level5(game));
				break;
				case 22:
					dispose();
					game.setScreen(new Level5_1(game));
				break;
				case 23:
					dispose();
					game.setScreen(new Level5_2(game));
				break;
				case 25:
					dispose();
					game.setScreen(new Level6(game));
				break;
				case 26:
					dispose();
					game.setScreen(new Level6_1(game));
				break;
				case 27:
					dispose();
					game.setScreen(new Level6_2(game));
				break;
				case 29:
					dispose();
					game.setScreen(new Level7(game));
				break;
				case 30:
					dispose();
					game.setScreen(new Level7_1(game));
				break;
				case 31:
					dispose();
					game.setScreen(new Level7_2(game));
				break;
				}
		}
		// A play tap raises the button by an eighth of its height and starts the timer that the
		// checks above read.
		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > playBt.getX() && Gdx.input.getX() < playBt.getX()
						+ playBt.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > playBt.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < playBt.getY()
						+ playBt.getHeight()) {
			if (game.canPlay)
				game.buttonClick.play();
			canScreen = true;
			playBt.setPosition(playBt.getX(), playBt.getY()
					+ playBt.getHeight() / 8);
			timeClicked = TimeUtils.nanoTime();
			choice = 1;
		}

		// Menu tap: the same raise and timer as the play button, with choice 2.
		if (Gdx.input.justTouched()
				&& Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() < menuSprite.getX()
						+ menuSprite.getWidth()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) > menuSprite
						.getY()
				&& (Gdx.graphics.getHeight() - Gdx.input.getY()) < menuSprite
						.getY() + menuSprite.getHeight()) {
			if (game.canPlay)
				game.buttonClick.play();
			timeClicked = TimeUtils.nanoTime();
			menuSprite.setPosition(menuSprite.getX(), menuSprite.getY()
					+ menuSprite.getHeight() / 8);
			canScreen = true;
			choice = 2;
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
	 * Empties the game's shared tube, coin, enemy, bullet, blood and boomerang arrays so the next
	 * screen starts without them; no textures or sounds are released. Every screen switch in
	 * render calls it first.
	 */
	@Override
	public void dispose() {
		game.tubesArray.clear();
		game.coinArray.clear();
		game.enemyArray.clear();
		game.bulletArray.clear();
		game.bloodArray.clear();
		game.boomerangArray.clear();
	}

}
