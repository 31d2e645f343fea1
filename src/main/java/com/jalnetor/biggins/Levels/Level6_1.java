/*
 * Runs one side-scrolling level: the bird first flies in from the left, then each frame draws the
 * scene and, unless paused, moves tubes, enemies, bullets, boomerangs, rain and lightning held
 * mostly in arrays on the shared game object. Enemies are created from spawn flags on tubes, and
 * each kill raises one of three per-type counters. Once all three reach 5, one boss tube pair is
 * added, progress is saved, and passing the first tube hands over to Level6_2. Both constructors
 * reset the shared state, and dispose() empties the shared arrays. Touching the ground leads to a
 * save screen or a game-over screen.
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

public class Level6_1 implements Screen {
	boolean addEnemy = true;
	/**
	 * random picks the lightning pattern for each cycle as 2 or 3; only 3 also shows the third
	 * bolt.
	 */
	int random, level = 0;
	/**
	 * lastSplashTime limits the splash trigger to once every 2 seconds.
	 */
	long lastSplashTime, timeBullet = TimeUtils.nanoTime();
	/**
	 * tripleApp is true when the last spawned tube set had three tubes; it selects the enemy spawn
	 * table and blocks the splash and up-down tube logic. wasOver records a bullet reaching the
	 * splash area, splashDone records a splash hit, and enemyKilled marks a running splash cycle.
	 */
	boolean tripleApp = false, wasOver = false, splashDone = false, enemyKilled = false;
	float lazer = 100;
	/**
	 * Incremented for each frame an enemy is found flagged for deletion.
	 */
	int countOfKills = 0;
	final MainFlappy game;
	/**
	 * wasA makes sure the boss tube pair is added only once.
	 */
	boolean isBoss = false, wasA = false;
	/**
	 * HUD icons for the three enemy kinds, stacked down from the top-left corner.
	 */
	Sprite enemy1, enemy2, enemy3;
	/**
	 * Kills per type: countEnemy1 counts behaviour-6 enemies, countEnemy2 behaviour 4 and
	 * countEnemy3 behaviour 5; 5 of each completes the level.
	 */
	int countEnemy1 = 0, countEnemy2 = 0, countEnemy3 = 0;
	/**
	 * height keeps the last random tube height, so it is reused when neither height range in
	 * render applies.
	 */
	float height = 0, dyRain = 0;
	/**
	 * False during the intro fly-in; it becomes true once the bird's x passes 40/800 of the screen
	 * height and play begins.
	 */
	boolean wasBirdUpdated = false;
	Array<Sprite> rainArray;
	long LastDropTime = 0;
	Sprite lightingSprite, lightingSprite1, lightingSprite2;
	/**
	 * Start of the current lightning cycle, in nanoseconds.
	 */
	long LightingTime = TimeUtils.nanoTime();
	boolean onPause = false;
	/**
	 * Lets the ground-hit sound play only once per level instance.
	 */
	boolean canhitPlay = true;

	/**
	 * Starts the level fresh: the game-wide remaining counts are reset to 5 and the bird, tubes,
	 * rain, bullets and lightning are set up.
	 */
	public Level6_1(final MainFlappy gam) {
		this.game = gam;
		game.handler.showAds(true);
		game.enemyIS = false;
		game.countEnemy11 = 5;
		game.countEnemy22 = 5;
		game.countEnemy33 = 5;
		game.randomRange = 0;
		LightingTime = TimeUtils.nanoTime();
		// With bossAtMoment, all three kill counters start at 5, so the first spawn check in
		// render adds the boss tubes directly; otherwise the counters start at 0 and the level
		// music restarts from the beginning.
		if (game.bossAtMoment) {
			countEnemy1 = 5;
			countEnemy2 = 5;
			countEnemy3 = 5;
		} else {
			countEnemy1 = 0;
			countEnemy2 = 0;
			countEnemy3 = 0;
			if (game.canMusic) {
				game.musicLevel.setPosition(0);
				game.musicLevel.play();
				game.musicLevel.setLooping(true);
				game.musicLevel.setVolume(0.6f);
			}

		}
		// Each icon is half the bird's size and sits one icon height lower than the one before;
		// for a 100-pixel-tall bird, the icons are 50 tall at y = H-50, H-100 and H-150.
		enemy1 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
		enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
		enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
		enemy2 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
		enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
		enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
		enemy3 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
		enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
		enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);
		// Puts the coin icon just under the third enemy icon, with a gap of a tenth of its own
		// height.
		game.coinSpriteIs.setY(enemy3.getY() - game.coinSpriteIs.getHeight() * 1.1f);
		// Integer arithmetic places the bird off-screen to the left, scaled from an 800-pixel
		// design height; for H=720, x = -72000/800 = -90 and y = 432.
		game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
		// The collision rectangle is rebuilt to match the sprite's new position and size.
		game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(),
				game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
		game.bird.x = game.bird.sprite.getX();
		game.bird.y = game.bird.sprite.getY();
		game.bird.dy = 0;
		game.bird.isdead = false;
		game.bird.isdead1 = false;
		// Random height in design units from 100 to 300, scaled by H/800; for H=1600 and a roll of
		// 200 it gives 400. The partner tube is placed 30 design units higher.
		float HeightOne = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(100, 300);
		game.tubesArray.add(new Tubes(game, 0, HeightOne));
		game.tubesArray.add(new Tubes(game, 1, HeightOne + (30) * ((float) Gdx.graphics.getHeight() / 800)));
		game.bird.sprite.setRotation(0f);
		// Rain starts with one drop at the top middle, a square an eighth of the bird's width.
		rainArray = new Array<Sprite>();
		rainArray.add(new Sprite(game.rainTexture));
		rainArray.get(0).setSize(game.bird.sprite.getWidth() / 8, game.bird.sprite.getWidth() / 8);
		rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		LastDropTime = TimeUtils.nanoTime();
		// Only bulletArray is replaced here; the other shared arrays are reused and are emptied by
		// dispose().
		game.bulletArray = new Array<Bullet>();
		// Three bolt images, each as wide as the bird divided by 1.8 and a fraction of the screen
		// tall, tilted 15 degrees about their centres.
		lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
		lightingSprite.setPosition(Gdx.graphics.getWidth() / 2.4f,
				Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
		lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
		lightingSprite.setRotation(15f);
		lightingSprite.setOriginCenter();
		lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
		lightingSprite1.setPosition(Gdx.graphics.getWidth() / 2f,
				Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
		lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
		lightingSprite1.setRotation(15f);
		lightingSprite1.setOriginCenter();
		lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
		lightingSprite2.setPosition(Gdx.graphics.getWidth() / 2.7f,
				Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
		lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
		lightingSprite2.setRotation(15f);
		lightingSprite2.setOriginCenter();
	}

	/**
	 * Re-enters the level with a given tube height in design units. The local kill counters are
	 * rebuilt from the game's remaining counts, so earlier kills carry over; for example
	 * countEnemy33 = 2 gives countEnemy1 = 3. The remaining counts are not reset here, and the
	 * music is left as it is.
	 */
	public Level6_1(final MainFlappy gam, float tubesHeight) {
		this.game = gam;
		game.handler.showAds(true);
		game.enemyIS = false;
		game.randomRange = 0;
		LightingTime = TimeUtils.nanoTime();
		countEnemy1 = 5 - game.countEnemy33;
		countEnemy2 = 5 - game.countEnemy22;
		countEnemy3 = 5 - game.countEnemy11;
		enemy1 = new Sprite(game.enemyTexture, 1100, 0, 262, 280);
		enemy1.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
		enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());
		enemy2 = new Sprite(game.enemyTexture, 1375, 0, 262, 280);
		enemy2.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
		enemy2.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 2);
		enemy3 = new Sprite(game.enemyTexture, 1650, 0, 262, 280);
		enemy3.setSize(game.bird.sprite.getWidth() / 2, game.bird.sprite.getHeight() / 2);
		enemy3.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight() * 3);
		game.bird.sprite.setPosition(Gdx.graphics.getHeight() * -100 / 800, Gdx.graphics.getHeight() * 480 / 800);
		game.bird.rectangle = new Rectangle(game.bird.sprite.getX(), game.bird.sprite.getY(),
				game.bird.sprite.getWidth(), game.bird.sprite.getHeight());
		game.bird.x = game.bird.sprite.getX();
		game.bird.y = game.bird.sprite.getY();
		game.bird.dy = 0;
		game.bird.isdead = false;
		game.bird.isdead1 = false;
		// The pair is placed at tubesHeight scaled by H/800, with the partner 20 design units
		// higher.
		game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * tubesHeight / 800));
		game.tubesArray.add(new Tubes(game, 1,
				Gdx.graphics.getHeight() * tubesHeight / 800 + (20f) * Gdx.graphics.getHeight() / 800f));
		game.bird.sprite.setRotation(0f);
		rainArray = new Array<Sprite>();
		rainArray.add(new Sprite(game.rainTexture));
		rainArray.get(0).setSize(game.bird.sprite.getWidth() / 8, game.bird.sprite.getWidth() / 8);
		rainArray.get(0).setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		LastDropTime = TimeUtils.nanoTime();
		game.bulletArray = new Array<Bullet>();
		lightingSprite = new Sprite(game.lighting, 0, 0, 70, 226);
		lightingSprite.setPosition(Gdx.graphics.getWidth() / 2.4f,
				Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
		lightingSprite.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 3f);
		lightingSprite.setRotation(15f);
		lightingSprite.setOriginCenter();
		lightingSprite1 = new Sprite(game.lighting, 72, 0, 74, 240);
		lightingSprite1.setPosition(Gdx.graphics.getWidth() / 2f,
				Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
		lightingSprite1.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
		lightingSprite1.setRotation(15f);
		lightingSprite1.setOriginCenter();
		lightingSprite2 = new Sprite(game.lighting, 144, 0, 44, 218);
		lightingSprite2.setPosition(Gdx.graphics.getWidth() / 2.7f,
				Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 3f);
		lightingSprite2.setSize(game.bird.sprite.getWidth() / 1.8f, Gdx.graphics.getHeight() / 2.4f);
		lightingSprite2.setRotation(15f);
		lightingSprite2.setOriginCenter();
	}

	@Override
	public void show() {

	}

	/**
	 * Moves every drop down 300 design units per second; at 60 fps on an 800-pixel screen that is
	 * 5 pixels per frame.
	 */
	public void rainFall() {
		dyRain = 300 * Gdx.graphics.getDeltaTime() * ((float) Gdx.graphics.getHeight() / 800);
		for (int i = 0; i < rainArray.size; i++) {
			rainArray.get(i).setPosition(rainArray.get(i).getX(), rainArray.get(i).getY() - dyRain);
		}
	}

	public void rainAdd() {
		// Adds one drop every half second (500,000,000 ns) at a random x along the top edge.
		if (TimeUtils.nanoTime() - LastDropTime > 500000000) {
			rainArray.add(new Sprite(game.rainTexture));
			rainArray.get(rainArray.size - 1).setSize(game.bird.sprite.getWidth() / 8, game.bird.sprite.getWidth() / 8);
			rainArray.get(rainArray.size - 1).setPosition(MathUtils.random(0, Gdx.graphics.getWidth()),
					Gdx.graphics.getHeight());
			LastDropTime = TimeUtils.nanoTime();
		}
	}

	/**
	 * Removes drops whose y has gone below the bottom of the screen.
	 */
	public void DeleteRainDrop() {
		for (int i = 0; i < rainArray.size; i++) {
			if (rainArray.get(i).getY() < 0) {
				rainArray.removeIndex(i);
			}
		}
	}

	/**
	 * Each frame runs one of three modes: intro fly-in, play, or pause. The batch begun here is
	 * ended inside whichever mode runs (Pause() ends it while paused), so every path must call end
	 * exactly once.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		game.bgsprite5.draw(game.batch);
		for (int i = 0; i < rainArray.size; i++) {
			rainArray.get(i).draw(game.batch);
		}
		// The laser is drawn early, behind bullets and the bird, and only while the first enemy is
		// behaviour 3 with timeBeh above 2.
		if (game.enemyArray.size > 0 && (game.enemyArray.get(0).behaviour == 3
				&& game.enemyArray.get(0).timeBeh > 2f)) {
			game.enemyArray.get(0).spriteLazer.draw(game.batch);
		}
		for (int i = 0; i < game.bulletArray.size; i++) {
			game.bulletArray.get(i).sprite.draw(game.batch);
		}
		// During the intro the bird is drawn here; in play it is drawn later, above the tubes.
		if (!wasBirdUpdated) {
			game.bird.sprite.draw(game.batch);
		}
		for (int i = 0; i < game.coinArray.size; i++) {
			game.coinArray.get(i).sprite.draw(game.batch);
		}
		if (wasBirdUpdated && !onPause) {

			for (int i = 0; i < game.coinArray.size; i++) {
				// Coins move by the first tube's dx, so they scroll together with the tubes.
				game.coinArray.get(i).update(game.tubesArray.get(0).dx);
			}
			// Lightning timeline from LightingTime: bolt 1 shows from 0 to 0.2 s, bolt 2 from 0.2
			// to 0.4 s only when random is 3, the first bolt from 2.0 to 2.2 s, and after 2.2 s
			// the cycle restarts with a new random.
			if (TimeUtils.nanoTime() - LightingTime > 2000000000L
					&& TimeUtils.nanoTime() - LightingTime < 2200000000L) {
				lightingSprite.draw(game.batch);
			} else if (TimeUtils.nanoTime() - LightingTime > 2200000000L) {
				random = MathUtils.random(2, 3);
				LightingTime = TimeUtils.nanoTime();
			}

			if (TimeUtils.nanoTime() - LightingTime < 200000000) {
				lightingSprite1.draw(game.batch);
			}

			if (TimeUtils.nanoTime() - LightingTime > 200000000
					&& TimeUtils.nanoTime() - LightingTime < 400000000 && random == 3) {
				lightingSprite2.draw(game.batch);
			}
			rainFall();
			rainAdd();
			DeleteRainDrop();
			for (int i = 0; i < game.bloodArray.size; i++) {
				game.bloodArray.get(i).sprite.draw(game.batch);
			}
			// Each tube is drawn and then updated in the same pass.
			for (int i = 0; i < game.tubesArray.size; i++) {
				game.tubesArray.get(i).draw();
				game.tubesArray.get(i).update();
			}

			game.bird.sprite.draw(game.batch);
			for (int i = 0; i < game.enemyArray.size; i++) {
				game.enemyArray.get(i).sprite.draw(game.batch);
				// Behaviour-6 enemies also draw a two-part health bar.
				if (game.enemyArray.get(i).behaviour == 6) {
					game.enemyArray.get(i).healthSprite.draw(game.batch);
					game.enemyArray.get(i).healthSpriteRed.draw(game.batch);
				}
			}
			for (int i = 0; i < game.boomerangArray.size; i++) {
				game.boomerangArray.get(i).sprite.draw(game.batch);
			}
			enemy1.draw(game.batch);
			enemy2.draw(game.batch);
			enemy3.draw(game.batch);
			game.drawCoinsAndKeys(game.batch);
			// The same 26 is written to lostLevel and levelOpened below, so keep them in step.
			game.font2.draw(game.batch, 26 + "", Gdx.graphics.getWidth() / game.posXFont2,
					Gdx.graphics.getHeight()
							- game.posYFont2 * (((float) Gdx.graphics.getHeight() / 800)));
			if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
				game.font.draw(game.batch, " + " + game.featureCoins,
						game.bird.sprite.getX() + game.bird.sprite.getWidth(),
						game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f);
			} else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
				game.drawCoinFont = false;
			}
			// Each label shows the kills still needed, never below x0. The first icon shows the
			// behaviour-4 count, the second behaviour 5, and the third behaviour 6.
			if (countEnemy2 <= 5) {
				game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f,
						enemy1.getY() + enemy1.getHeight() / 1.2f);
			} else {
				game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f,
						enemy1.getY() + enemy1.getHeight() / 1.2f);
			}
			if (countEnemy3 <= 5) {
				game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f,
						enemy2.getY() + enemy1.getHeight() / 1.2f);
			} else {
				game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f,
						enemy2.getY() + enemy1.getHeight() / 1.2f);
			}
			if (countEnemy1 <= 5) {
				game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f,
						enemy3.getY() + enemy1.getHeight() / 1.2f);
			} else {
				game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f,
						enemy3.getY() + enemy1.getHeight() / 1.2f);
			}
			game.groundClass.sprite.draw(game.batch);
			game.fireSprite.draw(game.batch);
			game.stopSprite.draw(game.batch);
			// Drawing ends here; everything below is game logic for this frame.
			game.batch.end();
			for (int i = 0; i < game.tubesArray.size; i++) {
				// With no enemies, tube dx is restored to 200 design units (H*200/800, so 200 at
				// H=800); it is set to 0 further down while an enemy holds the tubes.
				if (game.enemyArray.size == 0) {
					game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;
				}
			}
			game.bird.update();
			// Gravity adds 24 to dy per second of frame time, after the bird has moved.
			game.bird.dy += 24 * Gdx.graphics.getDeltaTime();
			System.out.println(game.bird.dy);

			// The splash sequence needs a two-tube set, an enemy present or a splash already done,
			// and a splash-enabled second-to-last tube; indexing size-2 assumes at least two
			// tubes. At most every 2 s it triggers the tube's splash behaviour, and the splash
			// sprite is made visible only while the first enemy is a charged laser enemy.
			if (!tripleApp
					&& (game.enemyArray.size > 0 || splashDone) && game.tubesArray.get(game.tubesArray.size - 2).canSplash) {
				if (TimeUtils.nanoTime() - lastSplashTime > 2000000000) {
					enemyKilled = true;
					if (game.enemyArray.size > 0 && (game.enemyArray.get(0).behaviour == 3
							&& game.enemyArray.get(0).timeBeh > 2f)) {
						game.tubesArray.get(game.tubesArray.size - 2).spriteSplash.setAlpha(1);
						game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = true;
					}
					game.tubesArray.get(game.tubesArray.size - 2).behaviourSpriteSlash();
					lastSplashTime = TimeUtils.nanoTime();
				}
				// A bullet inside the splash area while the last enemy is a laser enemy sets
				// wasOver.
				for (int i = 0; i < game.bulletArray.size; i++) {
					if (game.enemyArray.size > 0 && game.bulletArray.get(i).rectangle
							.overlaps(game.tubesArray.get(game.tubesArray.size - 2).rectangleSplash)
							&& game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
						wasOver = true;
					}
				}
				// When the splash hits, a laser enemy gets a blood effect and is flagged for
				// deletion.
				if (game.tubesArray.get(game.tubesArray.size - 2).overlaaaps) {
					if (game.enemyArray.size > 0 && game.enemyArray.get(game.enemyArray.size - 1).behaviour == 3) {
						game.bloodArray.add(new Blood(game, game.enemyArray.get(game.enemyArray.size - 1).sprite.getX(),
								game.enemyArray.get(game.enemyArray.size - 1).sprite.getY()));
						game.enemyArray.get(game.enemyArray.size - 1).canDelete = true;
					}
					splashDone = true;
				}
				// Once a bullet has reached the splash area and the tube pair's up-and-down
				// movement reports true, the splash is switched off and all three flags reset for
				// the next cycle.
				if (wasOver && game.tubesArray.get(game.tubesArray.size - 2)
						.behaviourUpandDown(game.tubesArray.get(game.tubesArray.size - 1))) {
					game.tubesArray.get(game.tubesArray.size - 2).canSplash = false;
					game.tubesArray.get(game.tubesArray.size - 2).canSplashDraw = false;
					wasOver = false;
					splashDone = false;
					enemyKilled = false;
				}
			}

			// Outside a splash cycle, no tube may draw its splash.
			if (!enemyKilled) {
				for (int i = 0; i < game.tubesArray.size; i++) {
					game.tubesArray.get(i).canSplashDraw = false;
				}
			}
			for (int i = 0; i < game.bloodArray.size; i++) {
				game.bloodArray.get(i).anim();
			}
			// With no enemies, the splash sprites and rectangles are moved to x = -20000 so they
			// neither draw nor overlap anything.
			if (game.enemyArray.size == 0) {
				for (int i = 0; i < game.tubesArray.size; i++) {
					game.tubesArray.get(i).canSplashDraw = false;
					game.tubesArray.get(i).spriteSplash.setX(-20000);
					game.tubesArray.get(i).rectangleSplash.setX(-20000);
				}
			}
			for (int i = 0; i < game.enemyArray.size; i++) {
				game.enemyArray.get(i).animation();
			}
			// Each enemy updates against the last tube; any true result sets enemyIS, which stops
			// the tubes. enemyIS is cleared only by a kill or by level completion.
			for (int i = 0; i < game.enemyArray.size; i++) {
				if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {
					game.enemyIS = true;
				}
			}
			if (game.enemyIS) {
				for (int i = 0; i < game.tubesArray.size; i++) {
					game.tubesArray.get(i).dx = 0;
				}
			}

			for (int i = 0; i < game.tubesArray.size; i++) {
				// Tubes are dropped once they pass x < -H/8, the same line the bird starts from.
				if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * -100 / 800) {
					game.tubesArray.removeIndex(i);
				}
			}
			// The game's shared collision and enemy helpers run after movement and before new
			// enemies spawn.
			game.InteractionTubesAndBullets();
			game.InteractionLazerAndBird();
			game.EnemyUpAndDown();
			game.InteractionBirdTubes();
			game.EnemyBehaviour2();
			game.InteractionBulletsAndBird();
			game.birdOverlapsCoin();
			for (int i = 0; i < game.boomerangArray.size; i++) {
				// A boomerang touching the bird kills it and sets the bird's rotateTo sign from
				// the boomerang's direction; boomerangs hitting the ground are only removed.
				if (game.boomerangArray.get(i).rectangle.overlaps(game.bird.rectangle)) {
					game.boomerangArray.get(i).canDelete = true;
					if (game.boomerangArray.get(i).dx > 0) {
						game.bird.rotateTo = -1;
					} else {
						game.bird.rotateTo = 1;
					}
					game.bird.isdead = true;
				}
			}
			for (int i = 0; i < game.boomerangArray.size; i++) {
				if (game.boomerangArray.get(i).rectangle.overlaps(game.groundClass.rectangle)) {
					game.boomerangArray.get(i).canDelete = true;
				}
			}
			// Spawn flags on a tube create an enemy between it and the next tube, then clear the
			// flag so each flag spawns once; a flagged tube must not be the last in the array.
			// Three-tube sets spawn behaviours 5 and 4, plus a second 4 only while fewer than two
			// enemies exist. Pairs spawn 5, 4 and 6.
			if (tripleApp) {
				for (int i = 0; i < game.tubesArray.size; i++) {
					if (game.tubesArray.get(i).canEnemy) {
						game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
						game.tubesArray.get(i).canEnemy = false;
					}
					if (game.tubesArray.get(i).canEnemy1) {
						game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
						game.tubesArray.get(i).canEnemy1 = false;
					}
					if (game.tubesArray.get(i).canEnemy2 && game.enemyArray.size < 2) {
						game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
						game.tubesArray.get(i).canEnemy2 = false;
					}
				}
			} else if (!tripleApp) {
				for (int i = 0; i < game.tubesArray.size; i++) {
					if (game.tubesArray.get(i).canEnemy) {
						game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 5));
						game.tubesArray.get(i).canEnemy = false;
					}
					if (game.tubesArray.get(i).canEnemy1) {
						game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 4));
						game.tubesArray.get(i).canEnemy1 = false;
					}
					if (game.tubesArray.get(i).canEnemy2) {
						game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 6));
						game.tubesArray.get(i).canEnemy2 = false;
					}
				}
			}
			// Any bullet that reports a hit on any enemy is flagged for removal at the end of the
			// frame.
			for (int i = 0; i < game.bulletArray.size; i++) {
				for (int j = 0; j < game.enemyArray.size; j++) {
					if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(j))) {
						game.bulletArray.get(i).canDelete = true;
					}
				}
			}
			// jump on a touch outside the fire button while alive and on screen
			if (game.bird.sprite.getY() < Gdx.graphics.getHeight() + game.bird.sprite.getHeight() &&
					Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1
					&& !(Gdx.input.getX() > game.fireSprite.getX()
							&& Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()
							&& Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()
							&& Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY()
									+ game.fireSprite.getHeight())) {
				// The jump is skipped for touches on the fire button, so firing does not also
				// jump.
				game.bird.Jump();
				game.bird.jump = true;
			}
			// Space fires at a fixed 300, while a touch fires at W*300/480, for example 600 on a
			// 960-wide screen.
			if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {
				game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(),
						game.bird.sprite.getY() + 0, (300), 0, 1));
			}
			// Touch y is flipped with H - getY() because input y grows downward. The button goes
			// fully opaque on a frame with a touch inside it, back to 0.4 on any frame without a
			// touch, and keeps its alpha after a touch elsewhere.
			if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
				if (Gdx.input.getX() > game.fireSprite.getX()
						&& Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()
						&& Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()
						&& Gdx.graphics.getHeight() - Gdx.input.getY() < game.fireSprite.getY()
								+ game.fireSprite.getHeight()) {
					game.fireSprite.setAlpha(1f);
					game.bulletArray.add(
							new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(),
									game.bird.sprite.getY() + 0, (Gdx.graphics.getWidth() * 300 / 480), 0, 1));
				}
			} else {
				game.fireSprite.setAlpha(0.4f);
			}
			// Projectiles move after this frame's shots are added, so new shots move at once.
			for (int i = 0; i < game.bulletArray.size; i++) {
				game.bulletArray.get(i).update();
			}
			for (int i = 0; i < game.boomerangArray.size; i++) {
				game.boomerangArray.get(i).update();
			}
			// spawn new tubes, or the boss tubes once all enemies are killed
			if (game.tubesArray.size > 0
					&& game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < (Gdx.graphics.getHeight() * 70 / 800)) {
				if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
					if (!wasA) {
						game.tubesArray.add(new Tubes(game, 0, Gdx.graphics.getHeight() * 300 / 800));
						game.tubesArray.get(game.tubesArray.size - 1).upGo = true;
						game.tubesArray.get(game.tubesArray.size - 1).downGo = false;
						game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;
						game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;
						game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;
						game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;
						game.tubesArray.add(new Tubes(game, 1, Gdx.graphics.getHeight() * 300 / 800));
						game.enemyArray.clear();
						wasA = true;
					}
				} else {
					if (countEnemy2 < 5 && countEnemy3 < 5) {
						height = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(100, 300);
					} else if (countEnemy2 >= 5 && countEnemy3 >= 5) {
						height = ((float) Gdx.graphics.getHeight() / 800) * MathUtils.random(210, 300);
					}
					game.tubesArray.add(new Tubes(game, 0, height));
					// A first tube shorter than H*200/800 starts a three-tube set, with the third
					// tube H/5 below the middle one; otherwise a pair is added with the partner 10
					// design units higher.
					if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight()
							* 200 / 800) {
						game.tubesArray.add(new Tubes(game, height, 100));
						game.tubesArray.add(
								new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY()
										- Gdx.graphics.getHeight() / 5));
						tripleApp = true;
					} else {
						game.tubesArray.add(
								new Tubes(game, 1, height + Gdx.graphics.getHeight() * 10 / 800f));
						tripleApp = false;
					}
				}
			}

			// While complete, enemyIS is cleared every frame, and the saved level count is only
			// raised to 27, never lowered. The switch happens once the bird's x passes the first
			// tube's x plus a third of its width; a tube at 300 with width 90 needs x > 330.
			if (countEnemy1 >= 5 && countEnemy2 >= 5 && countEnemy3 >= 5) {
				game.enemyIS = false;
				game.lostLevel = 26;
				game.levelOpened[26] = true;
				if (game.gamePreferences.getLevelOpened() < 27) {
					game.gamePreferences.setLevelOpened(27);
				}
				if (game.tubesArray.size > 0) {
					float bx = game.bird.sprite.getX(), tuX = game.tubesArray.get(0).sprite.getX();
					if (bx > tuX + game.tubesArray.get(0).sprite.getWidth() / 3) {
						// dispose() runs before the next level is built, so the shared arrays are
						// already empty when the Level6_2 constructor runs.
						this.dispose();
						game.setScreen(new Level6_2(game));
					}
				}
			}
			// Enemies shoot only while they hold the tubes. fire() returns a scale that divides
			// the vertical bullet speed; with shotScale 2 on a 480-wide screen, vy is -150.
			for (int i = 0; i < game.enemyArray.size; i++) {
				if (game.enemyIS) {
					float shotScale = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());
					// ----------------SHOOTING LOGIC------------------
					if (!game.enemyArray.get(i).deadBehaviour) {
						// The bullet (0.8 s) and boomerang (1.2 s) timers share one Time field,
						// and either shot resets it.
						if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 800000000
								&& game.enemyArray.get(i).canFire) {
							game.bulletArray.add(new Bullet(game,
									game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1f,
									game.enemyArray.get(i).sprite.getY(), (Gdx.graphics.getWidth() * -300 / 480),
									(-300 / shotScale) * Gdx.graphics.getWidth() / 480, 3));
							timeBullet = TimeUtils.nanoTime();
							game.enemyArray.get(i).Time = TimeUtils.nanoTime();
						}
						if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > 1200000000
								&& game.enemyArray.get(i).canBoomerang) {
							game.boomerangArray.add(new Boomerang(game,
									game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 3.35f,
									game.enemyArray.get(i).sprite.getY(), (Gdx.graphics.getWidth() * -300 / 480),
									(-300 / shotScale) * Gdx.graphics.getWidth() / 480));
							timeBullet = TimeUtils.nanoTime();
							game.enemyArray.get(i).Time = TimeUtils.nanoTime();
						}
						// A behaviour-6 enemy fires every firr nanoseconds for 1.5 s of frame
						// time. During the next second its enemy bullets (choice 3) are removed
						// unless its health is 1, and then the cycle restarts.
						if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime < 1.5f) {
							if (TimeUtils.nanoTime() - game.enemyArray.get(i).timeT > game.enemyArray.get(i).firr) {
								game.bulletArray.add(new Bullet(game,
										game.enemyArray.get(i).sprite.getX() - game.bird.sprite.getWidth() / 1f,
										game.enemyArray.get(i).sprite.getY(), (Gdx.graphics.getWidth() * -300 / 480),
										(-300 / shotScale) * Gdx.graphics.getWidth() / 480, 3));
								game.enemyArray.get(i).timeT = TimeUtils.nanoTime();
							}
							game.enemyArray.get(i).fireTime += Gdx.graphics.getDeltaTime();
						} else if (game.enemyArray.get(i).behaviour == 6 && game.enemyArray.get(i).fireTime >= 1.5f) {
							for (int j = 0; j < game.bulletArray.size; j++) {
								if (game.bulletArray.get(j).choice == 3 && game.enemyArray.get(i).health != 1) {
									game.bulletArray.removeIndex(j);
								}
							}
							game.enemyArray.get(i).fireTime1 += Gdx.graphics.getDeltaTime();
							if (game.enemyArray.get(i).fireTime1 > 1) {
								game.enemyArray.get(i).fireTime1 = 0;
								game.enemyArray.get(i).fireTime = 0;
							}
						}
					}
				}
			}
			// ----------lazer logic------------
			for (int i = 0; i < game.enemyArray.size; i++) {
				// Laser enemies update their laser every frame, whether or not they hold the
				// tubes.
				if (game.enemyArray.get(i).behaviour == 3) {
					game.enemyArray.get(i).fireLazer();
				}
			}
			// ----------movemovemove logic------------
			for (int i = 0; i < game.enemyArray.size; i++) {
				if (game.enemyIS) {
					game.enemyArray.get(i).Jumo();
				}
			}
			// -------------------------DEAD BEHAVIOUR LOGIC-------------------------------
			if (game.bird.rectangle.overlaps(game.groundClass.rectangle)) {
				if (canhitPlay && game.canPlay) {
					game.hit.play();
					canhitPlay = false;
				}
				game.lostLevel = 26;
				if (game.gamePreferences.getCountKeys() > 0) {
					game.setScreen(new SaveScreen(game));
				} else {
					this.dispose();
					game.setScreen(new GameOverScreen(game));
				}

			}
			if (game.bird.isdead) {
				game.bird.deadBehaviour();
			}
			// With a two-tube set and no enemies, the last pair moves up and down in steps of
			// H/35.
			if (game.tubesArray.size > 1
					&& !tripleApp && game.enemyArray.size == 0) {
				game.tubesArray.get(game.tubesArray.size - 2)
						.tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1), Gdx.graphics.getHeight() / 35f);
			}
			for (int i = 0; i < game.enemyArray.size; i++) {
				if (game.enemyArray.get(i).deadBehaviour) {
					game.enemyArray.get(i).deadBehaviour();
				}
			}
			// Dying enemies are flagged for deletion once they pass the right edge.
			for (int i = 0; i < game.enemyArray.size; i++) {
				if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth()
						&& game.enemyArray.get(i).deadBehaviour) {
					game.enemyArray.get(i).canDelete = true;
				}
			}
			for (int i = 0; i < game.bulletArray.size; i++) {
				if (game.bulletArray.get(i).canDelete) {

					// The i-- keeps the element that slides into slot i from being skipped.
					game.bulletArray.removeIndex(i--);
				}
			}
			for (int i = 0; i < game.boomerangArray.size; i++) {
				if (game.boomerangArray.get(i).canDelete) {

					game.boomerangArray.removeIndex(i);
				}
			}
			// Kill accounting: behaviour 6 and 5 raise their counters, lower the game's remaining
			// counts and add a coin. A behaviour-4 enemy is counted and removed only when no
			// boomerang is in flight; otherwise it stays flagged and is tried again next frame.
			// Each removal plays the point sound, if allowed, and clears enemyIS so the tubes move
			// again.
			for (int i = 0; i < game.enemyArray.size; i++) {
				if (game.enemyArray.get(i).canDelete) {
					countOfKills++;
					if (game.enemyArray.get(i).behaviour == 6) {
						countEnemy1++;
						game.countEnemy33--;
						game.addCoin();
					}
					if (game.enemyArray.get(i).behaviour == 4 && game.boomerangArray.size == 0) {
						game.addCoin();
						game.enemyArray.removeIndex(i--);
						countEnemy2++;
						game.countEnemy22--;
						if (game.canPlay) {
							game.point.play();
						}
						addEnemy = true;
						game.enemyIS = false;
					} else {
						if (game.enemyArray.get(i).behaviour == 5) {
							countEnemy3++;
							game.countEnemy11--;
							game.addCoin();
						}
						if (game.enemyArray.get(i).behaviour != 4) {
							game.enemyArray.removeIndex(i--);
							if (game.canPlay) {
								game.point.play();
							}
							addEnemy = true;
							game.enemyIS = false;
						}

					}
				}
			}
			for (int i = 0; i < game.bloodArray.size; i++) {
				if (game.bloodArray.get(i).candelete) {
					game.bloodArray.removeIndex(i);
				}
			}
		} else if (!wasBirdUpdated && !onPause) {
			game.groundClass.sprite.draw(game.batch);
			game.batch.end();
			// Intro: the bird moves right at W*100/480 pixels per second (100 at W=480). From -100
			// on an 800-high screen it passes 40 in about 1.4 s, and then play begins.
			game.bird.x += (Gdx.graphics.getWidth() * 100 / 480) * (Gdx.graphics.getDeltaTime());
			game.bird.sprite.setPosition(game.bird.x, game.bird.y);
			game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
			game.bird.animate();
			if (game.bird.sprite.getX() > Gdx.graphics.getHeight() * 40 / 800) {
				wasBirdUpdated = true;
			}
		}
		// Pause() draws the frozen scene and ends the batch that render began.
		if (onPause) {
			Pause();
		}
		// A touch inside the stop button pauses the game; Escape or the resume button in Pause()
		// unpauses it.
		if (Gdx.input.justTouched() && Gdx.input.getX() > game.stopSprite.getX()
				&& Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth()
				&& Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY()
				&& Gdx.graphics.getHeight() - Gdx.input.getY() < game.stopSprite.getY()
						+ game.stopSprite.getHeight()) {
			if (game.canPlay) {
				game.buttonClick.play();
			}
			onPause = true;
		}
		if (onPause && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
			onPause = false;
		}
	}

	/**
	 * Draws the frozen scene with the kill counters and pause buttons, then ends the batch. A
	 * touch inside buttonSprite2 resumes play on the next frame.
	 */
	public void Pause() {
		game.groundClass.sprite.draw(game.batch);
		for (int i = 0; i < game.tubesArray.size; i++) {
			game.tubesArray.get(i).draw();
		}
		game.bird.sprite.draw(game.batch);
		for (int i = 0; i < game.enemyArray.size; i++) {
			game.enemyArray.get(i).sprite.draw(game.batch);
		}
		for (int i = 0; i < game.bulletArray.size; i++) {
			game.bulletArray.get(i).sprite.draw(game.batch);
		}
		enemy1.draw(game.batch);
		enemy2.draw(game.batch);
		enemy3.draw(game.batch);
		game.buttonSprite2.draw(game.batch);
		if (countEnemy2 <= 5) {
			game.font.draw(game.batch, "x" + (5 - countEnemy2), enemy1.getX() + enemy1.getWidth() * 1.1f,
					enemy1.getY() + enemy1.getHeight() / 1.2f);
		} else {
			game.font.draw(game.batch, "x0", enemy1.getX() + enemy1.getWidth() * 1.1f,
					enemy1.getY() + enemy1.getHeight() / 1.2f);
		}
		if (countEnemy3 <= 5) {
			game.font.draw(game.batch, "x" + (5 - countEnemy3), enemy2.getX() + enemy2.getWidth() * 1.1f,
					enemy2.getY() + enemy1.getHeight() / 1.2f);
		} else {
			game.font.draw(game.batch, "x0", enemy2.getX() + enemy2.getWidth() * 1.1f,
					enemy2.getY() + enemy1.getHeight() / 1.2f);
		}
		if (countEnemy1 <= 5) {
			game.font.draw(game.batch, "x" + (5 - countEnemy1), enemy3.getX() + enemy3.getWidth() * 1.1f,
					enemy3.getY() + enemy1.getHeight() / 1.2f);
		} else {
			game.font.draw(game.batch, "x0", enemy3.getX() + enemy3.getWidth() * 1.1f,
					enemy3.getY() + enemy1.getHeight() / 1.2f);
		}
		game.buttonSprite.draw(game.batch);
		game.groundClass.sprite.draw(game.batch);
		game.batch.end();
		if (Gdx.input.justTouched() && Gdx.input.getX() > game.buttonSprite2.getX()
				&& Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth()
				&& Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY()
				&& Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite2.getY()
						+ game.buttonSprite2.getHeight()) {
			if (game.canPlay) {
				game.buttonClick.play();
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

	@Override
	public void dispose() {
		// Empties the shared game arrays so the next screen starts without leftover enemies,
		// tubes, bullets, boomerangs or coins.
		game.enemyArray.clear();
		game.boomerangArray.clear();
		game.tubesArray.clear();
		game.bulletArray.clear();
		rainArray.clear();
		game.coinArray.clear();

	}

}
