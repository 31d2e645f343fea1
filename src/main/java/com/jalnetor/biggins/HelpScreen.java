/*
 * Draws a three-page help screen over a background picked by game.lostLevel, and handles all of
 * its touch input inside render. Page 0 runs a practice scene. The bird falls under gravity. A tap
 * off the buttons makes it jump, and a tap on game.fireSprite adds a bullet to the shared
 * game.bulletArray. Once the bird sinks below the top of the menu button it freezes until the next
 * plain tap resets it. Page 1 shows item icons, and page 2 shows a grid of eight enemy sprites
 * whose descriptions appear on tap. Tapping menu presses the button and, after 150 ms, disposes
 * this screen and opens MainMenuScreen.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class HelpScreen implements Screen{

	/**
	 * wasTouched is set by a menu tap and starts the leave sequence; canScreen makes the button's
	 * spring-back step happen only once.
	 */
	boolean wasTouched = false,canScreen = false;
	/**
	 * Holds the nanoTime of the menu tap, from which the 100 ms and 150 ms delays in render are
	 * measured.
	 */
	long time = 0;
	/**
	 * Turns false once the bird drops below the menu button's top; it then stops bird.update and
	 * makes the next plain tap reset the bird instead of jumping.
	 */
	boolean canUpdate = true;
	/**
	 * Makes the hit sound play once per fall; it is cleared by the reset.
	 */
	boolean canS = false;
	/**
	 * Kept in 0..2 by the page bounds in the arrow tap checks.
	 */
	int page = 0;//странички
	float y;
	/**
	 * -1 means no enemy is selected; otherwise it indexes enArray and keeps its value across page
	 * changes.
	 */
	int choice = -1;
	final MainFlappy game;
	Sprite menuSprite,nextPageSprite,previousPageSprite;
	Sprite choicedSprite;
	Sprite keyLostSprite,coinSpriteIs;
	/**
	 * Holds eight enemy cells cut from game.enTexture, laid out as two rows of four.
	 */
	Array<Sprite> enArray;
	Bird bird;

	public HelpScreen(final MainFlappy gam) {

		game = gam;
		menuSprite = new Sprite(game.buttons,0,58,104,58);
		menuSprite.setSize(Gdx.graphics.getWidth()/3, Gdx.graphics.getHeight()/10);
		menuSprite.setPosition(0,0);

		bird = new Bird(game);
		y = bird.sprite.getY();
		bird.x = bird.sprite.getX();
		bird.y = bird.sprite.getY();
		bird.dy = 0;
		bird.isdead = false;
		bird.isdead1 = false;

		choicedSprite = new Sprite(game.enTexture);

		nextPageSprite = new Sprite(game.buttons, 0, 116, 104, 58);
		nextPageSprite.setSize(Gdx.graphics.getWidth()/8,Gdx.graphics.getHeight()/10);
		nextPageSprite.setPosition(Gdx.graphics.getWidth()-nextPageSprite.getWidth(),Gdx.graphics.getHeight()/2.2f);

		// A negative width starting at x 104 takes the same region as the next arrow, mirrored
		// horizontally.
		previousPageSprite = new Sprite(game.buttons, 104, 116, -104, 58);
		previousPageSprite.setSize(Gdx.graphics.getWidth()/8,Gdx.graphics.getHeight()/10);
		previousPageSprite.setPosition(0,Gdx.graphics.getHeight()/2.2f);

		enArray = new Array<Sprite>();
		int col = -1;
		int rows = 0;
		// col runs 0..3, then resets after i == 3 while rows becomes 1. For example, i = 5 gives
		// col 1 and row 1, so the region starts at x 340, y 203.
		for (int i = 0; i < 8; i++) {
			col++;
			enArray.add(new Sprite(game.enTexture,col*340, rows*203,343,203));
			if (i == 3) col = -1;
			if (i == 3)rows++;
		}

		// Only sprite 0 gets an absolute position, 1/1.4 of the way up the screen; the loop below
		// places the others relative to it.
		enArray.get(0).setPosition(0,Gdx.graphics.getHeight()/1.4f);

		for (int i = 0; i < enArray.size; i++) {
			enArray.get(i).setSize(Gdx.graphics.getWidth()/4f,Gdx.graphics.getHeight()/11f);
		}

		// Each sprite goes right of the previous one, except index 4, which starts a second row
		// under sprite 0, 1.1 heights lower. On an 800-wide screen the cells are 200 wide, so
		// sprites 1..3 sit at x 200, 400 and 600.
		for (int i = 1; i < enArray.size; i++) {
			if (i%4 != 0)
				enArray.get(i).setPosition(enArray.get(i-1).getX()+enArray.get(i-1).getWidth(),enArray.get(i-1).getY());
			else
				enArray.get(i).setPosition(enArray.get(0).getX(),enArray.get(0).getY()-enArray.get(0).getHeight()*1.1f);
		}

		// The key icon has the size of one grid cell and starts at mid-width, level with the
		// arrows; the coin icon sits directly to its left.
		keyLostSprite = new Sprite(game.buttons,0,500,103,58);
		keyLostSprite.setSize(enArray.get(0).getWidth(),enArray.get(0).getHeight());
		keyLostSprite.setPosition(Gdx.graphics.getWidth()/2f, nextPageSprite.getY());
		coinSpriteIs = new Sprite(game.buttons,208,500,103,58);
		coinSpriteIs.setSize(keyLostSprite.getWidth(),keyLostSprite.getHeight());
		coinSpriteIs.setPosition(keyLostSprite.getX()-keyLostSprite.getWidth(),nextPageSprite.getY());
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		// The background is chosen by lostLevel in bands of four from 1 to 32. Outside that range
		// only the red clear colour shows.
		if (game.lostLevel >= 1 && game.lostLevel <= 4) game.bgsprite.draw(game.batch);
		if (game.lostLevel >= 5 && game.lostLevel <= 8) game.bgsprite.draw(game.batch);
		if (game.lostLevel >= 9 && game.lostLevel <= 12) game.bgsprite2.draw(game.batch);
		if (game.lostLevel >= 13 && game.lostLevel <= 16) game.bgsprite3.draw(game.batch);
		if (game.lostLevel >= 17 && game.lostLevel <= 20) game.bgsprite4.draw(game.batch);
		if (game.lostLevel >= 21 && game.lostLevel <= 24) game.bgsprite4.draw(game.batch);
		if (game.lostLevel >= 25 && game.lostLevel <= 28) game.bgsprite5.draw(game.batch);
		if (game.lostLevel >= 29 && game.lostLevel <= 32) game.bgsprite6.draw(game.batch);

		// An arrow is drawn only when a page exists in its direction, matching the bounds used in
		// the arrow tap checks further down.
		if (page < 2) nextPageSprite.draw(game.batch);
		if (page > 0) previousPageSprite.draw(game.batch);
		menuSprite.draw(game.batch);
		switch (page){
			case 0:
				// getHeight()*14/800 is integer arithmetic. On a 1080-high screen it gives
				// 15120/800 = 18, so the text starts 18 px below the top.
				game.font.draw(game.batch,"**************Controls**************" +
						"\nThere are a lot of enemies which wants you to die." +
						"\nSo you have to protect yourself and kill all of them." +
						"\nTap anywhere you want except circle to jump" +
						"\nand on circle to fire",Gdx.graphics.getWidth()/4.2f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*14/800);

				// Bullets are drawn and moved only while page 0 renders, so on the other pages
				// they stay where they are.
				bird.sprite.draw(game.batch);
				for (int i = 0; i < game.bulletArray.size; i++) {
					game.bulletArray.get(i).sprite.draw(game.batch);
				}
				for (int i = 0; i < game.bulletArray.size; i++) {
					game.bulletArray.get(i).update();
				}

				// dy grows by 24 per second even while canUpdate is false; the reset sets it back
				// to 0.
				bird.dy += 24f*Gdx.graphics.getDeltaTime();

				if (canUpdate)bird.update();

				game.fireSprite.draw(game.batch);
				break;
			case 1:
				keyLostSprite.draw(game.batch);
				coinSpriteIs.draw(game.batch);
				game.font.draw(game.batch,"**************Items**************" +
						"\nThere are 2 kinds of items - coins and keys." +
						"\nYou have to collect coins to buy a keys, " +
						"\nfor which you can open a new characters" +
						"\nor to survive after your death.",Gdx.graphics.getWidth()/4.2f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*14/800);
				break;
			case 2:
				game.font.draw(game.batch,"**************Enemies**************" +
						"\nHere you can find all information about " +
						"\nyour future enemies.Just click on the " +
						"\nenemy in a rectangle to read about him.",Gdx.graphics.getWidth()/4.2f,Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*14/800);
				for (int i = 0; i < enArray.size; i++) {
					enArray.get(i).draw(game.batch);
				}
				// Touch Y is flipped with getHeight() - getY() because touch coordinates start at
				// the top while sprites use a bottom-left origin. The bounds are strict, so edge
				// pixels miss. The loop does not break, so the last matching index wins.
				if (Gdx.input.justTouched()) {
					for (int i = 0; i < enArray.size; i++) {
						if (Gdx.input.getX() > enArray.get(i).getX() && Gdx.input.getX()<enArray.get(i).getX()+ enArray.get(i).getWidth()
								&& Gdx.graphics.getHeight() - Gdx.input.getY() > enArray.get(i).getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < enArray.get(i).getY() +enArray.get(i).getHeight()){
							if (game.canPlay)game.buttonClick.play();
							choice = i;
						}
					}
				}
				// choicedSprite copies the selected cell's region and size and sits at width/2.66,
				// level with the arrows. On an 800-wide screen that is x ≈ 300.8.
				if (choice >= 0){
					choicedSprite.setRegion(enArray.get(choice).getRegionX(),enArray.get(choice).getRegionY(),enArray.get(choice).getRegionWidth(),enArray.get(choice).getRegionHeight());
					choicedSprite.setSize(enArray.get(choice).getWidth(),enArray.get(choice).getHeight());
					choicedSprite.setPosition(Gdx.graphics.getWidth()/2.66f,nextPageSprite.getY());

				}

				// Each description is drawn just below choicedSprite; choice -1 matches no case,
				// so nothing is shown.
				switch (choice){
					case 0:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy is a blind one." +
								"\nHe shoots directly and very slowly." +
								"\nHe begins to move from third level." +
								"\nYou will be meeting him between 1-9 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 1:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy is moving (up-down).  " +
								"\nHe can see, so he aims before firing.\n" +
								"You will be meeting him between 5-17 level. ",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 2:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy can't fire but he he has a" +
								"\nprotection against your shots.\n" +
								"when you meet him, he begins to move" +
								"\non you.There is only one way to kill him" +
								"\nand survive - hold out for 3 seconds when " +
								"\nhe tries to make you fall down.\n" +
								"You can do that by tapping on the screen" +
								"\nas quickly as you can\n" +
								"You will be meeting him between 9-19 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 3:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy can't move and can't fire." +
								"\nBut he has a protection against your shots" +
								"\nas a previous one.And the most important thing" +
								"\nabout him is that he can use a lazer which kills" +
								"\nyou in case you intersect it.Be careful." +
								"\nYou can kill him only if you hit the mark" +
								"\nwhich you will se on a tube" +
								"\nYou will be meeting him between 13-23 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 4:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy moves(up and down)" +
								"\nand can fire.But he fires using a boomerangs" +
								"\nnot just simple bullets,so you have to dodge " +
								"\nfrom 1 boomerang two times." +
								"\nYou will be meeting him between 17-27 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 5:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy moves(up and down)" +
								"\nand can fire.But he shots with bullets of fire" +
								"\nwhich are bigger than simple bullets." +
								"\nYou will be meeting him between 21-31 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 6:
						choicedSprite.draw(game.batch);
						game.font.draw(game.batch,"This enemy can't move but he has a 3 lives." +
								"\nIt is mean that you have to hurt him 3 times" +
								"\nto kill.And he shots using fire flame" +
								"\nYou will be meeting him between 25-31 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
						break;
					case 7:
					choicedSprite.draw(game.batch);
					game.font.draw(game.batch,"This enemy moves(up and down)" +
							"\nand fires with red bullets.The feature of red" +
							"\nbullet is that it creates another two red bullets." +
							"\nYou will be meeting him between 29-31 level.",Gdx.graphics.getWidth()/4.2f,choicedSprite.getY() -Gdx.graphics.getHeight()*14/800);
					break;
				}
				break;
		}
		game.batch.end();

		// This is handled after batch.end. A touch on fire or menu never jumps: only fire adds a
		// bullet, and a menu touch is left to the menu check further down. Any other touch jumps
		// while running, or resets a stopped bird.
		if (page == 0){
			if (Gdx.input.justTouched()) {
				if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight() ||
						Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() < menuSprite.getX() + menuSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > menuSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < menuSprite.getY() + menuSprite.getHeight()) {
					if (Gdx.input.getX() > game.fireSprite.getX() && Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY() + game.fireSprite.getHeight()) {
						// width / 1 is the full width, so the bullet starts at the bird's right
						// edge. The speed 300 * width / 480 is integer arithmetic, giving 600 on a
						// 960-wide screen.
						game.bulletArray.add(new Bullet(game, bird.sprite.getX() + bird.sprite.getWidth() / 1, bird.sprite.getY(), 300 * Gdx.graphics.getWidth() / 480, 0, 1));
					}
				} else {
					if (canUpdate) {
						bird.Jump();
						bird.jump = true;
					} else {
						// Both coordinates scale with height, giving (40, 500) on an 800-high
						// screen. The rectangle, rotation, velocity and sound flag are reset
						// together so the next fall starts fresh.
						bird.sprite.setPosition(40f * Gdx.graphics.getHeight() / 800f, 500f * Gdx.graphics.getHeight() / 800f);
						bird.rectangle = new Rectangle(bird.sprite.getX(), bird.sprite.getY(), bird.sprite.getWidth(), bird.sprite.getHeight());
						bird.x = bird.sprite.getX();
						bird.y = bird.sprite.getY();
						bird.sprite.setRotation(0);
						canUpdate = true;
						bird.dy = 0;
						bird.dx = 0;
						canS = false;
					}
				}
			}
		}

		// 100000000 ns is 100 ms after the menu tap. The button then moves back down by the same
		// eighth it rose, and canScreen keeps that from repeating.
		if (!canScreen && wasTouched && TimeUtils.nanoTime() - time>100000000){
			menuSprite.setY(menuSprite.getY() - menuSprite.getHeight()/8);
			canScreen = true;
		} if (wasTouched && TimeUtils.nanoTime() - time > 150000000){
			dispose();
			game.setScreen(new MainMenuScreen(game));
		}

		// Works on every page: it plays the click, records the time and raises the button by an
		// eighth of its height as a pressed look.
		if (Gdx.input.justTouched() && Gdx.input.getX() > menuSprite.getX() && Gdx.input.getX() < menuSprite.getX()+menuSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > menuSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < menuSprite.getY()+menuSprite.getHeight()){
			if (game.canPlay)game.buttonClick.play();
			wasTouched = true;
			time = TimeUtils.nanoTime();
			menuSprite.setY(menuSprite.getY() + menuSprite.getHeight()/8);
		}

		// Checked on every page, not only page 0, so the bird can only be stopped from moving
		// after it drops below the menu button.
		if (bird.sprite.getY() < menuSprite.getY() + menuSprite.getHeight()){
			if (!canS && game.canPlay) {
				game.hit.play();
				canS = true;
			}
			canUpdate = false;
		}

		// The page < 2 and page > 0 terms keep page within 0..2 even though an arrow's area is
		// tested whether or not the arrow is drawn.
		if (Gdx.input.justTouched() && Gdx.input.getX() > nextPageSprite.getX() && Gdx.input.getX() < nextPageSprite.getX()+nextPageSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > nextPageSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < nextPageSprite.getY()+nextPageSprite.getHeight() && page<2){
			if (game.canPlay)game.buttonClick.play();
			page++;
		}
		if (Gdx.input.justTouched() && Gdx.input.getX() > previousPageSprite.getX() && Gdx.input.getX() < previousPageSprite.getX()+previousPageSprite.getWidth() && Gdx.graphics.getHeight() - Gdx.input.getY() > previousPageSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < previousPageSprite.getY()+previousPageSprite.getHeight() && page > 0){
			if (game.canPlay)game.buttonClick.play();
			page--;
		}

		// Bullets whose x passes the right edge are dropped from the shared array.
		for(int i = 0; i < game.bulletArray.size; i++){
			if(game.bulletArray.get(i).sprite.getX() > Gdx.graphics.getWidth())
				game.bulletArray.removeIndex(i);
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

		// Clearing game.bulletArray keeps bullets fired here out of the next screen that reads it.
		game.bulletArray.clear();
	}
}
